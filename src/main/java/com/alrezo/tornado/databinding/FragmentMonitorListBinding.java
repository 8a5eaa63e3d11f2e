/*
 * Inflates or wraps the fragment_monitor_list layout and exposes its views as typed final fields,
 * so callers do not have to look them up again. The static inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by id in a fixed order and hands them all to
 * the private constructor. An instance is created only when every looked-up view is present and
 * the root is a RelativeLayout; otherwise bind throws before anything is built. The binding holds
 * nothing beyond references into the tree the caller owns.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Fields are assigned once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class FragmentMonitorListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is also exposed as relativeLayout, because
   * bind passes the same cast object for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFilter;

  @NonNull
  public final AppCompatImageView imageViewJifen;

  @NonNull
  public final AppCompatImageView imageViewRenqi;

  /**
   * Declared as the Carbon ImageView, a different class from the three AppCompatImageView fields,
   * so it offers a different set of methods.
   */
  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final LinearLayout linearLayoutFilter;

  @NonNull
  public final LinearLayout linearLayoutJifen;

  @NonNull
  public final LinearLayout linearLayoutRenqi;

  @NonNull
  public final AppCompatImageView optionImageView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, not a child; bind fills it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Fully qualified because the imported android RelativeLayout already holds the short name; this
   * one is Carbon's class.
   */
  @NonNull
  public final carbon.widget.RelativeLayout relativeLayoutOption;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewJifen;

  @NonNull
  public final TextView textViewRenqi;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   */
  private FragmentMonitorListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewFilter, @NonNull AppCompatImageView imageViewJifen,
      @NonNull AppCompatImageView imageViewRenqi, @NonNull ImageView imageViewShare,
      @NonNull LinearLayout linearLayoutFilter, @NonNull LinearLayout linearLayoutJifen,
      @NonNull LinearLayout linearLayoutRenqi, @NonNull AppCompatImageView optionImageView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout,
      @NonNull carbon.widget.RelativeLayout relativeLayoutOption,
      @NonNull TextView textViewFilter, @NonNull TextView textViewJifen,
      @NonNull TextView textViewRenqi) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewJifen = imageViewJifen;
    this.imageViewRenqi = imageViewRenqi;
    this.imageViewShare = imageViewShare;
    this.linearLayoutFilter = linearLayoutFilter;
    this.linearLayoutJifen = linearLayoutJifen;
    this.linearLayoutRenqi = linearLayoutRenqi;
    this.optionImageView = optionImageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutOption = relativeLayoutOption;
    this.textViewFilter = textViewFilter;
    this.textViewJifen = textViewJifen;
    this.textViewRenqi = textViewRenqi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a given parent only supplies layout params and the
    // root is added by hand afterwards. A true attachToParent therefore needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_monitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root is already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its resource id in id before searching, so at a break id names exactly the
    // view that failed. For example, if the three AppCompatImageView views are found but
    // image_view_share is not, id holds R.id.image_view_share and the exception names that
    // resource.
    missingId: {
      id = R.id.image_view_filter;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      AppCompatImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.image_view_jifen;
      AppCompatImageView imageViewJifen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJifen == null) {
        break missingId;
      }

      id = R.id.image_view_renqi;
      AppCompatImageView imageViewRenqi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRenqi == null) {
        break missingId;
      }

      id = R.id.image_view_share;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.linear_layout_filter;
      LinearLayout linearLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilter == null) {
        break missingId;
      }

      id = R.id.linear_layout_jifen;
      LinearLayout linearLayoutJifen = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJifen == null) {
        break missingId;
      }

      id = R.id.linear_layout_renqi;
      LinearLayout linearLayoutRenqi = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRenqi == null) {
        break missingId;
      }

      id = R.id.option_image_view;
      AppCompatImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because the root itself is this view. A root of another type
      // throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.relative_layout_option;
      carbon.widget.RelativeLayout relativeLayoutOption = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOption == null) {
        break missingId;
      }

      id = R.id.text_view_filter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.text_view_jifen;
      TextView textViewJifen = ViewBindings.findChildViewById(rootView, id);
      if (textViewJifen == null) {
        break missingId;
      }

      id = R.id.text_view_renqi;
      TextView textViewRenqi = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenqi == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentMonitorListBinding((RelativeLayout) rootView, imageViewFilter,
          imageViewJifen, imageViewRenqi, imageViewShare, linearLayoutFilter, linearLayoutJifen,
          linearLayoutRenqi, optionImageView, recyclerView, refreshLayout, relativeLayout,
          relativeLayoutOption, textViewFilter, textViewJifen, textViewRenqi);
    }
    // Turns the numeric id into its full resource name, such as
    // com.alrezo.tornado:id/recycler_view, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
