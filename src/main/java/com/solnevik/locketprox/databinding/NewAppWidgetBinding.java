/*
 * Gives typed access to the four views of the new_app_widget layout, whose root is a
 * RelativeLayout rather than the ConstraintLayout used elsewhere. inflate builds the tree and
 * hands its root to bind. bind finds each required child by id under that root and returns a
 * binding only when all four are present. Otherwise it throws an exception that names the first
 * missing id.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvName;

  private NewAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout topLl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appName = appName;
    this.ivPhoto = ivPhoto;
    this.topLl = topLl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container turns the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the RelativeLayout root that bind casts; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NewAppWidgetBinding((RelativeLayout) rootView, appName, ivPhoto, topLl, tvName);
    }
    // getResourceName gives the readable package:type/entry form of the id that ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
