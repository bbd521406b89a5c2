/*
 * Binds the pop_leading layout, exposing a Banner, a CircleIndicator and two FontTextView children
 * under a ConstraintLayout root. The inflate overloads create the tree, and bind checks the four
 * IDs in order before building the object. An absent ID stops the process with an exception that
 * names it, so an instance only exists when the whole layout matched.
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
import com.solnevik.locketprox.view.FontTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * A view binding class for the layout resource R.layout.pop_leading.
 */
public final class PopLeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView bottomText;

  /**
   * Banner comes from the com.youth.banner library. Its ID is written as guideBanner in the
   * layout, unlike the snake_case IDs of the other fields.
   */
  @NonNull
  public final Banner guideBanner;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final FontTextView topText;

  /**
   * Parameter order must match the call in bind; bottomText and topText share a type, so swapping
   * them would compile but bind the wrong text view.
   */
  private PopLeadingBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView bottomText,
      @NonNull Banner guideBanner, @NonNull CircleIndicator indicator,
      @NonNull FontTextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.guideBanner = guideBanner;
    this.indicator = indicator;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attachment happens only
    // through the addView below. A null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.pop_leading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_text;
      FontTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.guideBanner;
      Banner guideBanner = ViewBindings.findChildViewById(rootView, id);
      if (guideBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.top_text;
      FontTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only after all four searches succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new PopLeadingBinding((ConstraintLayout) rootView, bottomText, guideBanner, indicator,
          topText);
    }
    // For example, a missing indicator gives "Missing required view with ID:
    // com.solnevik.locketprox:id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
