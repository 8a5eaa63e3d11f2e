/*
 * Binds the activity_one_screen_monitor layout, whose root is a carbon RelativeLayout, to eight
 * typed child-view fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each child by id and throws on the first absent one; otherwise it builds the binding.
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

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.alrezo.tornado.R;

public final class ActivityOneScreenMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatActionButtonBackTop;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshHorizontal container from the horizontal SmartRefresh library. bind requires
   * the view under refresh_layout to be that class.
   */
  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final TextView textViewTitle;

  private ActivityOneScreenMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatActionButtonBackTop, @NonNull ImageView imageViewExit,
      @NonNull ImageView imageViewFilter, @NonNull LinearLayout linearLayoutList,
      @NonNull LinearLayout linearLayoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshHorizontal refreshLayout, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.floatActionButtonBackTop = floatActionButtonBackTop;
    this.imageViewExit = imageViewExit;
    this.imageViewFilter = imageViewFilter;
    this.linearLayoutList = linearLayoutList;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the carbon RelativeLayout root, which bind obtained by an unchecked cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneScreenMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneScreenMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root rather than parent is
    // returned and bind gets the layout's own root. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_one_screen_monitor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneScreenMonitorBinding bind(@NonNull View rootView) {
    // Updated before each search so the error path after the labeled block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.float_action_button_back_top;
      // Searches run in the order listed. If, say, both recycler_view and text_view_title are
      // absent, the search stops at recycler_view and only that id is reported.
      ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonBackTop == null) {
        break missingId;
      }

      id = R.id.image_view_exit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.image_view_filter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.linear_layout_list;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.linear_layout_title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed as the AndroidX RecyclerView, so a view of another class under recycler_view throws
      // ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only the private root field refers to the root view, which is reachable through getRoot().
      // The cast throws ClassCastException if rootView is not a carbon RelativeLayout.
      return new ActivityOneScreenMonitorBinding((RelativeLayout) rootView,
          floatActionButtonBackTop, imageViewExit, imageViewFilter, linearLayoutList,
          linearLayoutTitle, recyclerView, refreshLayout, textViewTitle);
    }
    // Turns the failing id into its resource name for the message; for example, the message ends
    // in id/image_view_filter when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
