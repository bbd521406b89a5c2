/*
 * Gives typed access to the six required views of the item_pick_friend layout. inflate creates the
 * tree and passes its root to bind. bind checks the children in a fixed order and builds the
 * binding through the private constructor only after all are present. Otherwise it throws an
 * exception naming the first id it could not find.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.FontTextView;
import com.solnevik.locketprox.view.ScaleImage;

public final class ItemPickFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final ImageView ivBgG;

  @NonNull
  public final ScaleImage ivPhoto;

  @NonNull
  public final ScaleImage siBt;

  @NonNull
  public final FontTextView tvFirstWord;

  @NonNull
  public final FontTextView tvName;

  /**
   * Private, so instances come only from bind with every reference checked.
   */
  private ItemPickFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgContainer, @NonNull ImageView ivBgG, @NonNull ScaleImage ivPhoto,
      @NonNull ScaleImage siBt, @NonNull FontTextView tvFirstWord, @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.ivBgG = ivBgG;
    this.ivPhoto = ivPhoto;
    this.siBt = siBt;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes are not applied
    // as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on attach being false here.
    View root = inflater.inflate(R.layout.item_pick_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bg_container;
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_g;
      ImageView ivBgG = ViewBindings.findChildViewById(rootView, id);
      if (ivBgG == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ScaleImage ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.si_bt;
      ScaleImage siBt = ViewBindings.findChildViewById(rootView, id);
      if (siBt == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      FontTextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type throws
      // ClassCastException.
      return new ItemPickFriendBinding((ConstraintLayout) rootView, bgContainer, ivBgG, ivPhoto,
          siBt, tvFirstWord, tvName);
    }
    // Converts the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
