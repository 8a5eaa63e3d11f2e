/*
 * Binds share_bottom_sheet_layout, a CoordinatorLayout root holding a scroll view, a flow layout,
 * title text and several linear and relative containers. inflate creates the tree and hands its
 * root to bind, which walks thirteen child IDs in a fixed order and returns a binding only when
 * every one is found. The first missing ID aborts the walk and is named in a NullPointerException.
 * The root is stored as both rootView and coordinatorLayout. Fields mix Carbon and platform widget
 * classes, so each view in the layout must be castable to the class its field declares.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class ShareBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from the root itself in bind rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is a platform LinearLayout, unlike the Carbon ones beside it. Changing the layout's
   * widget class for this ID means changing this type too.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutBody;

  @NonNull
  public final LinearLayout linearLayoutHome;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutClose;

  /**
   * relativeLayoutExt and relativeLayoutTopExt are declared as platform RelativeLayouts, while
   * relativeLayout, relativeLayoutClose and relativeLayoutFake are Carbon's. The view found under
   * each ID must be castable to the class declared here.
   */
  @NonNull
  public final android.widget.RelativeLayout relativeLayoutExt;

  @NonNull
  public final RelativeLayout relativeLayoutFake;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutTopExt;

  @NonNull
  public final TextView textViewTitle;

  private ShareBottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout linearLayout, @NonNull android.widget.LinearLayout linearLayoutBody,
      @NonNull LinearLayout linearLayoutHome, @NonNull LinearLayout linearLayoutMenu,
      @NonNull LinearLayout linearLayoutTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayoutClose,
      @NonNull android.widget.RelativeLayout relativeLayoutExt, @NonNull RelativeLayout relativeLayoutFake,
      @NonNull android.widget.RelativeLayout relativeLayoutTopExt, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.flowLayout = flowLayout;
    this.linearLayout = linearLayout;
    this.linearLayoutBody = linearLayoutBody;
    this.linearLayoutHome = linearLayoutHome;
    this.linearLayoutMenu = linearLayoutMenu;
    this.linearLayoutTitle = linearLayoutTitle;
    this.nestedScrollView = nestedScrollView;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutClose = relativeLayoutClose;
    this.relativeLayoutExt = relativeLayoutExt;
    this.relativeLayoutFake = relativeLayoutFake;
    this.relativeLayoutTopExt = relativeLayoutTopExt;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's own layout_width and layout_height
   * attributes, and the view is returned unattached.
   */
  @NonNull
  public static ShareBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_bottom_sheet_layout, parent, false);
    // Attaching is done here, not by the inflater, so bind always receives the layout's own root
    // rather than the parent. This requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast to CoordinatorLayout before any lookup, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in the order the fields are declared, and the first null ends the block. If
      // both flow_layout and text_view_title are missing, only flow_layout is reported.
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBody;
      android.widget.LinearLayout linearLayoutBody = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBody == null) {
        break missingId;
      }

      id = R.id.linear_layout_home;
      LinearLayout linearLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHome == null) {
        break missingId;
      }

      id = R.id.linear_layout_menu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_close;
      RelativeLayout relativeLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutClose == null) {
        break missingId;
      }

      id = R.id.relative_layout_ext;
      android.widget.RelativeLayout relativeLayoutExt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExt == null) {
        break missingId;
      }

      id = R.id.relative_layout_fake;
      RelativeLayout relativeLayoutFake = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFake == null) {
        break missingId;
      }

      id = R.id.relative_layout_top_ext;
      android.widget.RelativeLayout relativeLayoutTopExt = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTopExt == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast repeats the one above for the private root field, so the first two arguments are
      // the same view.
      return new ShareBottomSheetLayoutBinding((CoordinatorLayout) rootView, coordinatorLayout,
          flowLayout, linearLayout, linearLayoutBody, linearLayoutHome, linearLayoutMenu,
          linearLayoutTitle, nestedScrollView, relativeLayout, relativeLayoutClose,
          relativeLayoutExt, relativeLayoutFake, relativeLayoutTopExt, textViewTitle);
    }
    // getResourceName yields the full name, with package, type and entry, so the message
    // identifies the layout's ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
