/*
 * Binds the pop_delete_photo layout, exposing four required children of its RelativeLayout root as
 * fields. Inflation and binding follow one path: the inflate overloads produce a tree, and bind
 * checks it ID by ID before constructing the object. A tree missing any of the four IDs makes bind
 * throw rather than return a partial binding.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.FontTextView;

/**
 * A view binding class for the layout resource R.layout.pop_delete_photo.
 */
public final class PopDeletePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView tvNote;

  /**
   * Parameter order must follow the argument list in bind; tvCancel and tvConfirm share a type, so
   * a swap would compile silently.
   */
  private PopDeletePhotoBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull FontTextView tvNote) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the root stays detached.
   */
  @NonNull
  public static PopDeletePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeletePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take layout params from that
    // container. Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.pop_delete_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeletePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // Reached only when all four lookups succeeded; a root of any class other than
      // RelativeLayout fails this cast.
      return new PopDeletePhotoBinding((RelativeLayout) rootView, line, tvCancel, tvConfirm,
          tvNote);
    }
    // For example, a missing tv_note gives "Missing required view with ID:
    // com.solnevik.locketprox:id/tv_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
