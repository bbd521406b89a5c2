/*
 * Binds the pop_delete_friend layout by finding six required children under a RelativeLayout root
 * and holding them as public final fields. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing tree to bind. Both paths end in bind, which checks
 * every ID before it builds the object. The first absent ID stops the process with an exception
 * that names it.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.FontTextView;

/**
 * A view binding class for the layout resource R.layout.pop_delete_friend.
 */
public final class PopDeleteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView content;

  /**
   * Typed as plain View, so any widget class carrying the line ID is accepted; the other fields
   * require their exact widget types.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView tvNote;

  /**
   * The argument order here must match the call at the end of bind. Two TextView and two
   * FontTextView parameters sit side by side, so swapping them would still compile but wire the
   * wrong views.
   */
  private PopDeleteFriendBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView content,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull FontTextView tvNote) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, and a null parent with
   * attachToParent true ends in a NullPointerException.
   */
  @NonNull
  public static PopDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_delete_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_note;
      FontTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // This line is reached only when all six lookups are non-null; the cast requires the root
      // itself to be a RelativeLayout.
      return new PopDeleteFriendBinding((RelativeLayout) rootView, content, line, llBottom,
          tvCancel, tvConfirm, tvNote);
    }
    // For example, a missing tv_confirm gives "Missing required view with ID:
    // com.solnevik.locketprox:id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
