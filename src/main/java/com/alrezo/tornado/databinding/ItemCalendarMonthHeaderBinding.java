/*
 * Binds the item_calendar_month_header layout, whose root is a Carbon LinearLayout. bind looks up
 * no children. It checks for null, casts the root and stores that same view as both the root and
 * linearLayoutWeek.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

public final class ItemCalendarMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child, so this field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout linearLayoutWeek;

  private ItemCalendarMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutWeek) {
    this.rootView = rootView;
    this.linearLayoutWeek = linearLayoutWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root handed to bind is this layout's LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.item_calendar_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMonthHeaderBinding bind(@NonNull View rootView) {
    // Needed because there are no id lookups, and a cast of null would otherwise pass and leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Carbon LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new ItemCalendarMonthHeaderBinding((LinearLayout) rootView, linearLayout);
  }
}
