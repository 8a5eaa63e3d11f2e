/*
 * Holds typed references to the views of the fragment_concentrator_list layout, whose root must be
 * a CoordinatorLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required id under that root in a fixed order and throws on the first one it cannot
 * find. Unlike FragmentConcentratorBinding, it has no nested binding and no field aliasing the
 * root, and its list and refresh views are the androidx RecyclerView and a PageRefreshLayout. All
 * fields are final, so an instance stays tied to the tree it was bound to.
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

public final class FragmentConcentratorListBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts it to CoordinatorLayout
   * only when building the result, after all lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final ImageView imageViewTypeArrow;

  @NonNull
  public final LinearLayout linearLayoutMulti;

  @NonNull
  public final LinearLayout linearLayoutOptionFilter;

  @NonNull
  public final LinearLayout linearLayoutOptionType;

  @NonNull
  public final LinearLayout linearLayoutSingle;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final LinearLayout linearLayoutTypeTag;

  /**
   * The androidx RecyclerView, not the carbon widget used in FragmentConcentratorBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A PageRefreshLayout, whereas FragmentConcentratorBinding exposes a SmartRefreshLayout under
   * the same field name.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewMulti;

  @NonNull
  public final TextView textViewSingle;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Reached only from bind, which passes only views it has checked for null. Arguments are
   * positional and several share a type, so the order here and in bind must stay aligned.
   */
  private FragmentConcentratorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageViewSort,
      @NonNull ImageView imageViewTypeArrow, @NonNull LinearLayout linearLayoutMulti,
      @NonNull LinearLayout linearLayoutOptionFilter, @NonNull LinearLayout linearLayoutOptionType,
      @NonNull LinearLayout linearLayoutSingle, @NonNull LinearLayout linearLayoutSort,
      @NonNull LinearLayout linearLayoutTypeTag, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView textViewCount,
      @NonNull TextView textViewMulti, @NonNull TextView textViewSingle,
      @NonNull TextView textViewSort, @NonNull TextView textViewType,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewSort = imageViewSort;
    this.imageViewTypeArrow = imageViewTypeArrow;
    this.linearLayoutMulti = linearLayoutMulti;
    this.linearLayoutOptionFilter = linearLayoutOptionFilter;
    this.linearLayoutOptionType = linearLayoutOptionType;
    this.linearLayoutSingle = linearLayoutSingle;
    this.linearLayoutSort = linearLayoutSort;
    this.linearLayoutTypeTag = linearLayoutTypeTag;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewCount = textViewCount;
    this.textViewMulti = textViewMulti;
    this.textViewSingle = textViewSingle;
    this.textViewSort = textViewSort;
    this.textViewType = textViewType;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcentratorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcentratorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately, so inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_concentrator_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcentratorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id holding the first missing view in
    // this order.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.imageViewTypeArrow;
      ImageView imageViewTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeArrow == null) {
        break missingId;
      }

      id = R.id.linearLayoutMulti;
      LinearLayout linearLayoutMulti = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMulti == null) {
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

      id = R.id.linearLayoutSingle;
      LinearLayout linearLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSingle == null) {
        break missingId;
      }

      id = R.id.linearLayoutSort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.linearLayoutTypeTag;
      LinearLayout linearLayoutTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTypeTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Resolves to the androidx type imported here. A view of another RecyclerView class at this
      // id fails the implicit cast with ClassCastException.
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

      id = R.id.textViewMulti;
      TextView textViewMulti = ViewBindings.findChildViewById(rootView, id);
      if (textViewMulti == null) {
        break missingId;
      }

      id = R.id.textViewSingle;
      TextView textViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSingle == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException. It runs only
      // after every child lookup has passed, so a missing view is always reported first.
      return new FragmentConcentratorListBinding((CoordinatorLayout) rootView, appBarLayout,
          imageViewSort, imageViewTypeArrow, linearLayoutMulti, linearLayoutOptionFilter,
          linearLayoutOptionType, linearLayoutSingle, linearLayoutSort, linearLayoutTypeTag,
          recyclerView, refreshLayout, textViewCount, textViewMulti, textViewSingle, textViewSort,
          textViewType, topAppbar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
