/*
 * Gives typed access to the twelve views of the pop_set layout, whose root is a ConstraintLayout:
 * three ImageViews, two LinearLayouts, three RelativeLayouts and four FontTextViews. Callers get
 * an instance from inflate, which builds the layout and passes its root to bind, or from bind
 * directly on an existing tree. bind looks up each id in a fixed order and constructs the binding
 * only when all twelve resolve; the first one absent ends the search with an exception naming it.
 * The fields are final and set once in the private constructor, so a binding keeps referring to
 * the views it was built from.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.FontTextView;

public final class PopSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rllAddWidget;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvName1;

  @NonNull
  public final FontTextView tvName2;

  @NonNull
  public final FontTextView tvSendNote;

  /**
   * Only bind calls this, so every argument has already been found non-null.
   */
  private PopSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLogOut,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlService,
      @NonNull RelativeLayout rllAddWidget, @NonNull FontTextView tvName,
      @NonNull FontTextView tvName1, @NonNull FontTextView tvName2,
      @NonNull FontTextView tvSendNote) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.llContainer = llContainer;
    this.llLogOut = llLogOut;
    this.rlPrivacy = rlPrivacy;
    this.rlService = rlService;
    this.rllAddWidget = rllAddWidget;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvSendNote = tvSendNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached layout: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the throw below, with id naming
    // the view that failed. With ivPhoto present but iv_photo1 missing, for example, the message
    // reports iv_photo1 and stops before checking the rest.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.rll_add_widget;
      RelativeLayout rllAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (rllAddWidget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      FontTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      FontTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_send_note;
      FontTextView tvSendNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNote == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new PopSetBinding((ConstraintLayout) rootView, ivPhoto, ivPhoto1, ivPhoto2,
          llContainer, llLogOut, rlPrivacy, rlService, rllAddWidget, tvName, tvName1, tvName2,
          tvSendNote);
    }
    // getResourceName expands the numeric id into its full resource name so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
