/*
 * Binds the views of the fragment_two_floor layout to typed fields. Most of their classes come
 * from the carbon widget library; the others are a PageRefreshLayout, a RecyclerView and a plain
 * View. inflate builds the layout and hands the root to bind. bind checks each required view in
 * turn and either builds the binding or throws, naming the first view it could not find.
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

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.drake.brv.PageRefreshLayout;
import com.alrezo.tornado.R;

/**
 * Built only by bind through the private constructor, so every field refers to a view that bind
 * has checked. relativeLayoutContainer and the private rootView are the same root object.
 */
public final class FragmentTwoFloorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final ImageView floatActionButtonBackTop;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewStatusBarMask;

  private FragmentTwoFloorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonBack, @NonNull ImageView floatActionButtonBackTop,
      @NonNull LinearLayout linearLayoutBottom, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayoutContainer,
      @NonNull View viewStatusBarMask) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.floatActionButtonBackTop = floatActionButtonBackTop;
    this.linearLayoutBottom = linearLayoutBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.viewStatusBarMask = viewStatusBarMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root even when the root is not attached. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_two_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFloorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_back;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.float_action_button_back_top;
      ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonBackTop == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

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

      // The root is the container itself, so it is cast rather than looked up, since
      // findChildViewById searches only below the root. The cast is to
      // carbon.widget.RelativeLayout, so a root that is not that class throws ClassCastException.
      RelativeLayout relativeLayoutContainer = (RelativeLayout) rootView;

      id = R.id.view_status_bar_mask;
      View viewStatusBarMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarMask == null) {
        break missingId;
      }

      return new FragmentTwoFloorBinding((RelativeLayout) rootView, buttonBack,
          floatActionButtonBackTop, linearLayoutBottom, recyclerView, refreshLayout,
          relativeLayoutContainer, viewStatusBarMask);
    }
    // For example, a layout without button_back leaves id equal to R.id.button_back, and the
    // message ends in id/button_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
