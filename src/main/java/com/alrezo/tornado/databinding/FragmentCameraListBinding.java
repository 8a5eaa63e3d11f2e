/*
 * Binds the camera-list fragment layout, rooted in a carbon CoordinatorLayout, to typed fields for
 * its app bar, toolbar, sort and filter controls, count and sort labels, the PageRefreshLayout and
 * the RecyclerView. inflate builds the tree from R.layout.fragment_camera_list and passes its root
 * to bind. bind looks up ten children by id in a fixed order and only then calls the private
 * constructor. Because that constructor is private, every instance comes from bind with all eleven
 * fields set to views of the same tree.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.CoordinatorLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

public final class FragmentCameraListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final LinearLayout linearLayoutOptionFilter;

  @NonNull
  public final LinearLayout linearLayoutOptionType;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final MaterialToolbar topAppbar;

  private FragmentCameraListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewSort,
      @NonNull LinearLayout linearLayoutOptionFilter, @NonNull LinearLayout linearLayoutOptionType,
      @NonNull LinearLayout linearLayoutSort, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView textViewCount,
      @NonNull TextView textViewSort, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewSort = imageViewSort;
    this.linearLayoutOptionFilter = linearLayoutOptionFilter;
    this.linearLayoutOptionType = linearLayoutOptionType;
    this.linearLayoutSort = linearLayoutSort;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewCount = textViewCount;
    this.textViewSort = textViewSort;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of the layout's root, so attach is
    // always false here and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_camera_list, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps bind working on the layout's own root while still placing it
      // in parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The generic lookup casts to the declared type, so a view of the wrong class under this id
      // throws ClassCastException here rather than taking the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.linearLayoutOptionFilter;
      LinearLayout linearLayoutOptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionFilter == null) {
        break missingId;
      }

      id = R.id.linearLayoutOptionType;
      LinearLayout linearLayoutOptionType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionType == null) {
        break missingId;
      }

      id = R.id.linearLayoutSort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so after a break id names exactly the view that
      // was missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, and only after all ten lookups have passed.
      return new FragmentCameraListBinding((CoordinatorLayout) rootView, appBarLayout,
          imageViewSort, linearLayoutOptionFilter, linearLayoutOptionType, linearLayoutSort,
          recyclerView, refreshLayout, textViewCount, textViewSort, topAppbar);
    }
    // With every view present except refreshLayout and topAppbar, the break happens at
    // refreshLayout and the message names that id; topAppbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
