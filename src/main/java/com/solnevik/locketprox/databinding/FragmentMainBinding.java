/*
 * Typed access to fragment_main. Four ScaleImageButton children, iv_friend, iv_photos, iv_send and
 * iv_set, are looked up in that order under the ConstraintLayout root, and the binding is built
 * only if all four are found. inflate produces the tree, and bind can also wrap a view inflated
 * elsewhere.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.ScaleImageButton;

/**
 * A view binding class for the layout resource R.layout.fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final and are set once by the private constructor, which only bind
   * calls.
   */
  @NonNull
  public final ScaleImageButton ivFriend;

  @NonNull
  public final ScaleImageButton ivPhotos;

  @NonNull
  public final ScaleImageButton ivSend;

  @NonNull
  public final ScaleImageButton ivSet;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageButton ivFriend, @NonNull ScaleImageButton ivPhotos,
      @NonNull ScaleImageButton ivSend, @NonNull ScaleImageButton ivSet) {
    this.rootView = rootView;
    this.ivFriend = ivFriend;
    this.ivPhotos = ivPhotos;
    this.ivSend = ivSend;
    this.ivSet = ivSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout, a narrower type than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added to parent
    // afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent child breaks out with id still holding its id. E.g. if iv_photos is
      // missing, iv_send and iv_set are not searched and the exception names iv_photos.
      id = R.id.iv_friend;
      ScaleImageButton ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      ScaleImageButton ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ScaleImageButton ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ScaleImageButton ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, ivFriend, ivPhotos, ivSend,
          ivSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
