/*
 * Typed access to activity_pick_friend. bind looks up the send button iv_send and then the
 * RecyclerView rl, and builds the binding only when both exist. inflate produces the view tree and
 * hands its root to bind.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.ScaleImageButton;

/**
 * A view binding class for the layout resource R.layout.activity_pick_friend.
 */
public final class ActivityPickFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageButton ivSend;

  @NonNull
  public final RecyclerView rl;

  private ActivityPickFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageButton ivSend, @NonNull RecyclerView rl) {
    this.rootView = rootView;
    this.ivSend = ivSend;
    this.rl = rl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so bind gets this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_pick_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_send;
      // Lookups run in field order: if iv_send is absent, rl is never searched and the error names
      // iv_send.
      ScaleImageButton ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the shared throw below reports whichever lookup
      // failed.
      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Reached only when both children were found, so ivSend and rl are never null.
      return new ActivityPickFriendBinding((ConstraintLayout) rootView, ivSend, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
