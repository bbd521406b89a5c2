/*
 * Keeps typed references to the views of the fragment_photo layout so callers read fields instead
 * of looking up ids. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds eight required children under that root and hands them to the private constructor,
 * together with the root cast to ConstraintLayout. An instance exists only once every child has
 * been found, and each field is final and set once.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.RecyclerViewAtViewPager2;
import com.solnevik.locketprox.view.ScaleImageButton;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ScaleImageButton ivDelete;

  @NonNull
  public final ScaleImageButton ivLib;

  @NonNull
  public final ScaleImageButton ivShare;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RecyclerViewAtViewPager2 rl;

  @NonNull
  public final ScaleImageButton scTopContainer;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so bind is the only caller, and bind has already rejected every null argument.
   */
  private FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCl, @NonNull ScaleImageButton ivDelete,
      @NonNull ScaleImageButton ivLib, @NonNull ScaleImageButton ivShare,
      @NonNull LinearLayout llTopContainer, @NonNull RecyclerViewAtViewPager2 rl,
      @NonNull ScaleImageButton scTopContainer, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.containerCl = containerCl;
    this.ivDelete = ivDelete;
    this.ivLib = ivLib;
    this.ivShare = ivShare;
    this.llTopContainer = llTopContainer;
    this.rl = rl;
    this.scTopContainer = scTopContainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the layout root itself; attaching inside inflate would
    // return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.container_cl;
      ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, id);
      if (containerCl == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ScaleImageButton ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_lib;
      ScaleImageButton ivLib = ViewBindings.findChildViewById(rootView, id);
      if (ivLib == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ScaleImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerViewAtViewPager2 rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.sc_top_container;
      ScaleImageButton scTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (scTopContainer == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((ConstraintLayout) rootView, containerCl, ivDelete, ivLib,
          ivShare, llTopContainer, rl, scTopContainer, vp);
    }
    // Turns the int id into a name of the form package:id/iv_share, so the error names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
