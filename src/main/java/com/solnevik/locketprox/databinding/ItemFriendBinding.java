/*
 * Gives typed access to the eleven required views of the item_friend layout. inflate creates the
 * tree and passes its root to bind. bind looks each child up by id under that root and builds the
 * binding through the private constructor only after all eleven are found. Otherwise it throws an
 * exception that names the first id it could not find.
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
import com.solnevik.locketprox.view.ScaleImageButton;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageButton ivAccept;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ScaleImageButton ivClose;

  @NonNull
  public final ScaleImageButton ivEnter;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ScaleImageButton ivRefresh;

  @NonNull
  public final ConstraintLayout myLl;

  @NonNull
  public final FontTextView tvFirstWord;

  @NonNull
  public final FontTextView tvId;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvNote;

  /**
   * Private, so every instance comes from bind with all twelve references non-null.
   */
  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ScaleImageButton ivAccept,
      @NonNull ImageView ivBg, @NonNull ScaleImageButton ivClose, @NonNull ScaleImageButton ivEnter,
      @NonNull ImageView ivPhoto, @NonNull ScaleImageButton ivRefresh,
      @NonNull ConstraintLayout myLl, @NonNull FontTextView tvFirstWord,
      @NonNull FontTextView tvId, @NonNull FontTextView tvName, @NonNull FontTextView tvNote) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivEnter = ivEnter;
    this.ivPhoto = ivPhoto;
    this.ivRefresh = ivRefresh;
    this.myLl = myLl;
    this.tvFirstWord = tvFirstWord;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the item root, which bind needs;
    // attach true would return parent.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.iv_accept;
      ScaleImageButton ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ScaleImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ScaleImageButton ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ScaleImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.my_ll;
      ConstraintLayout myLl = ViewBindings.findChildViewById(rootView, id);
      if (myLl == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      FontTextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_id;
      FontTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      FontTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFriendBinding((ConstraintLayout) rootView, ivAccept, ivBg, ivClose, ivEnter,
          ivPhoto, ivRefresh, myLl, tvFirstWord, tvId, tvName, tvNote);
    }
    // getResourceName produces a readable package:type/entry name for the id that made the block
    // exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
