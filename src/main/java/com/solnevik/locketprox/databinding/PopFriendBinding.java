/*
 * Binds the pop_friend layout, holding its ConstraintLayout root and 24 required descendant views
 * as public final fields. Either inflate overload creates the tree and passes it to bind. bind
 * searches for the 24 IDs one at a time in alphabetical order and constructs the object only if
 * every search succeeds. The first ID that cannot be found ends the process with a
 * NullPointerException naming that ID, so a returned binding always has every field set.
 */
package com.solnevik.locketprox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.locketprox.R;
import com.solnevik.locketprox.view.FontTextView;
import com.solnevik.locketprox.view.ScaleImageButton;

/**
 * A view binding class for the layout resource R.layout.pop_friend.
 */
public final class PopFriendBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the other ConstraintLayout fields are
   * descendants found by ID, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainerSearch;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etFind;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgG;

  @NonNull
  public final ImageView ivBgGSearch;

  @NonNull
  public final ImageView ivBgSearch;

  @NonNull
  public final ScaleImageButton ivCopySelf;

  @NonNull
  public final ScaleImageButton ivInput;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSearchHeader;

  @NonNull
  public final LinearLayout llAddContainer;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as ConstraintLayout despite its prefix, so the view with this ID in the layout must be a
   * ConstraintLayout or bind fails its assignment.
   */
  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayout llSentedContainer;

  @NonNull
  public final ConstraintLayout myLl;

  /**
   * Holds whatever RecyclerView carries this ID; the binding only locates it and sets nothing on
   * it.
   */
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvId;

  @NonNull
  public final FontTextView tvIdSearchShow;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvSearchId;

  @NonNull
  public final FontTextView tvSearchName;

  /**
   * Takes the root plus all 24 views in the same order that bind passes them. Several neighbouring
   * parameters share a type, such as the four ImageView backgrounds and the six FontTextView
   * fields. Reordering two of them here or in bind would still compile but attach a field to the
   * wrong view.
   */
  private PopFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContainerSearch,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etFind, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgG, @NonNull ImageView ivBgGSearch, @NonNull ImageView ivBgSearch,
      @NonNull ScaleImageButton ivCopySelf, @NonNull ScaleImageButton ivInput,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSearchHeader,
      @NonNull LinearLayout llAddContainer, @NonNull LinearLayout llItem,
      @NonNull ConstraintLayout llSearch, @NonNull LinearLayout llSentedContainer,
      @NonNull ConstraintLayout myLl, @NonNull RecyclerView rl, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvId, @NonNull FontTextView tvIdSearchShow, @NonNull FontTextView tvName,
      @NonNull FontTextView tvSearchId, @NonNull FontTextView tvSearchName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContainerSearch = clContainerSearch;
    this.clSearch = clSearch;
    this.etFind = etFind;
    this.ivBg = ivBg;
    this.ivBgG = ivBgG;
    this.ivBgGSearch = ivBgGSearch;
    this.ivBgSearch = ivBgSearch;
    this.ivCopySelf = ivCopySelf;
    this.ivInput = ivInput;
    this.ivPhoto = ivPhoto;
    this.ivSearchHeader = ivSearchHeader;
    this.llAddContainer = llAddContainer;
    this.llItem = llItem;
    this.llSearch = llSearch;
    this.llSentedContainer = llSentedContainer;
    this.myLl = myLl;
    this.rl = rl;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvIdSearchShow = tvIdSearchShow;
    this.tvName = tvName;
    this.tvSearchId = tvSearchId;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a container.
   */
  @NonNull
  public static PopFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_container_search;
      ConstraintLayout clContainerSearch = ViewBindings.findChildViewById(rootView, id);
      if (clContainerSearch == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_find;
      // Assigning the generic lookup result to EditText inserts a type check, so a view with this
      // ID of any other class throws a ClassCastException.
      EditText etFind = ViewBindings.findChildViewById(rootView, id);
      if (etFind == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_g;
      ImageView ivBgG = ViewBindings.findChildViewById(rootView, id);
      if (ivBgG == null) {
        break missingId;
      }

      id = R.id.iv_bg_g_search;
      ImageView ivBgGSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBgGSearch == null) {
        break missingId;
      }

      id = R.id.iv_bg_search;
      ImageView ivBgSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSearch == null) {
        break missingId;
      }

      id = R.id.iv_copy_self;
      // Both ScaleImageButton fields require that exact class or a subclass at these IDs; a plain
      // ImageView would fail the assignment.
      ScaleImageButton ivCopySelf = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySelf == null) {
        break missingId;
      }

      id = R.id.iv_input;
      ScaleImageButton ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_search_header;
      ImageView ivSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHeader == null) {
        break missingId;
      }

      id = R.id.ll_add_container;
      LinearLayout llAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddContainer == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sented_container;
      LinearLayout llSentedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSentedContainer == null) {
        break missingId;
      }

      id = R.id.my_ll;
      ConstraintLayout myLl = ViewBindings.findChildViewById(rootView, id);
      if (myLl == null) {
        break missingId;
      }

      id = R.id.rl;
      // If two descendants share an ID, the lookup returns the first one its search reaches, so
      // duplicate IDs bind silently to one of them.
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      FontTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_search_show;
      FontTextView tvIdSearchShow = ViewBindings.findChildViewById(rootView, id);
      if (tvIdSearchShow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search_id;
      FontTextView tvSearchId = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchId == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      FontTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // Runs only after all 24 checks; the root must itself be a ConstraintLayout for this cast to
      // succeed.
      return new PopFriendBinding((ConstraintLayout) rootView, clContainer, clContainerSearch,
          clSearch, etFind, ivBg, ivBgG, ivBgGSearch, ivBgSearch, ivCopySelf, ivInput, ivPhoto,
          ivSearchHeader, llAddContainer, llItem, llSearch, llSentedContainer, myLl, rl, tvCancel,
          tvId, tvIdSearchShow, tvName, tvSearchId, tvSearchName);
    }
    // For example, a missing rl gives "Missing required view with ID:
    // com.solnevik.locketprox:id/rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
