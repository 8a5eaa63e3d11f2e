/*
 * Wraps layout_two_floor_title_and_list, whose carbon RelativeLayout root holds an ImageView,
 * three linear layouts, a RecyclerView, a SmartRefreshHorizontal, two TextViews and an included
 * layout bound as EmptyCartLayoutBinding. Both inflate overloads hand the inflated root to bind,
 * which checks nine ids in a fixed order and passes the results to the private constructor.
 * Lookups stop at the first absent id, which bind reports in a NullPointerException, so a returned
 * binding has no null fields. The root is exposed twice, through getRoot() and
 * relativeLayoutContainer.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.alrezo.tornado.R;

public final class LayoutTwoFloorTitleAndListBinding implements ViewBinding {
  /**
   * A carbon RelativeLayout, not the platform class, so bind's cast requires the inflated root to
   * be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewBg;

  /**
   * Nested binding built from the include_empty_layout view; the included layout's children are
   * reached through it.
   */
  @NonNull
  public final EmptyCartLayoutBinding includeEmptyLayout;

  @NonNull
  public final LinearLayout linearLayoutEnter;

  /**
   * Fully qualified because LinearLayout in this class already means the android widget;
   * findChildViewById is generic, so a layout tag of the other class fails with ClassCastException
   * at assignment in bind.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewEnter;

  @NonNull
  public final TextView textViewTitle;

  private LayoutTwoFloorTitleAndListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewBg, @NonNull EmptyCartLayoutBinding includeEmptyLayout,
      @NonNull LinearLayout linearLayoutEnter,
      @NonNull carbon.widget.LinearLayout linearLayoutList,
      @NonNull LinearLayout linearLayoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshHorizontal refreshLayout,
      @NonNull RelativeLayout relativeLayoutContainer, @NonNull TextView textViewEnter,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBg = imageViewBg;
    this.includeEmptyLayout = includeEmptyLayout;
    this.linearLayoutEnter = linearLayoutEnter;
    this.linearLayoutList = linearLayoutList;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewEnter = textViewEnter;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoFloorTitleAndListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoFloorTitleAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout params, and addView runs
    // afterwards, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_two_floor_title_and_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoFloorTitleAndListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    // Ids are checked in declaration order; if refresh_layout is missing, image_view_bg through
    // recycler_view are found, id is left at R.id.refresh_layout and only that id is reported.
    missingId: {
      id = R.id.image_view_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.include_empty_layout;
      View includeEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws comes before
      // the later ids are checked.
      EmptyCartLayoutBinding binding_includeEmptyLayout = EmptyCartLayoutBinding.bind(includeEmptyLayout);

      id = R.id.linear_layout_enter;
      LinearLayout linearLayoutEnter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEnter == null) {
        break missingId;
      }

      id = R.id.linear_layout_list;
      carbon.widget.LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.linear_layout_title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The only entry that needs no lookup: it cannot be missing and leaves id unchanged, so a
      // later failure reports the next id.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      id = R.id.text_view_enter;
      TextView textViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnter == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutTwoFloorTitleAndListBinding((RelativeLayout) rootView, imageViewBg,
          binding_includeEmptyLayout, linearLayoutEnter, linearLayoutList, linearLayoutTitle,
          recyclerView, refreshLayout, relativeLayoutContainer, textViewEnter, textViewTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
