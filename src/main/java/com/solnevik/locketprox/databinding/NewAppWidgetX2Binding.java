/*
 * Wraps the new_app_widget_x2 layout so callers get its RelativeLayout root and four child views
 * as typed fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by ID and calls the private constructor only after all four are found, so a returned
 * instance never has an unset field.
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

/**
 * A view binding class for the layout resource R.layout.new_app_widget_x2.
 */
public final class NewAppWidgetX2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed only through getRoot, which satisfies the
   * ViewBinding contract.
   */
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

  /**
   * Private, so the only way to get an instance is through bind, after its checks have passed.
   */
  private NewAppWidgetX2Binding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NewAppWidgetX2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; passing parent still lets it size the root from
   * that container. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static NewAppWidgetX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_widget_x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are tried in a fixed order, and id holds the one being tried, so breaking out of the
   * labeled block leaves id naming the first absent view. A root that is not a RelativeLayout
   * fails the cast with a ClassCastException.
   */
  @NonNull
  public static NewAppWidgetX2Binding bind(@NonNull View rootView) {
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

      return new NewAppWidgetX2Binding((RelativeLayout) rootView, appName, ivPhoto, topLl, tvName);
    }
    // For example, a layout without tv_name gives "Missing required view with ID:
    // com.solnevik.locketprox:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
