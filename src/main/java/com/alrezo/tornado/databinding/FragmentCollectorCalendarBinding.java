/*
 * Turns the inflated fragment_collector_calendar layout into an object holding typed references to
 * its CoordinatorLayout root and 21 child views. Callers either use one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up every child by id in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws and no binding is made. The constructor is private and only bind calls it,
 * so every public field is set once and is never null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.beta.AppBarLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.alrezo.tornado.R;

public final class FragmentCollectorCalendarBinding implements ViewBinding {
  /**
   * The root exactly as given to bind, kept private and returned by getRoot with its concrete
   * carbon CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is one child of the root, filled from a lookup that bind has already
   * checked against null, so callers can use them without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewFull;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout linearLayoutToolBar;

  @NonNull
  public final LinearLayout linearLayoutYearMonth;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDateTip;

  @NonNull
  public final TextView textViewMaskTip;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleMonth;

  @NonNull
  public final TextView textViewTitleYear;

  @NonNull
  public final TextView textViewToday;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Stores references only and checks nothing itself; it relies on bind having rejected any null
   * view first.
   */
  private FragmentCollectorCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull FrameLayout fragmentContainerView,
      @NonNull ImageView imageViewAdd, @NonNull ImageView imageViewFull,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewMask,
      @NonNull LinearLayout linearLayoutList, @NonNull LinearLayout linearLayoutToolBar,
      @NonNull LinearLayout linearLayoutYearMonth, @NonNull ProgressBar processBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDateTip,
      @NonNull TextView textViewMaskTip, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTitleMonth,
      @NonNull TextView textViewTitleYear, @NonNull TextView textViewToday,
      @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewAdd = imageViewAdd;
    this.imageViewFull = imageViewFull;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMask = imageViewMask;
    this.linearLayoutList = linearLayoutList;
    this.linearLayoutToolBar = linearLayoutToolBar;
    this.linearLayoutYearMonth = linearLayoutYearMonth;
    this.processBar = processBar;
    this.recyclerView = recyclerView;
    this.textViewDateTip = textViewDateTip;
    this.textViewMaskTip = textViewMaskTip;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.textViewTitleMonth = textViewTitleMonth;
    this.textViewTitleYear = textViewTitleYear;
    this.textViewToday = textViewToday;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it to a view tree.
   */
  @NonNull
  public static FragmentCollectorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is added
   * to it directly.
   */
  @NonNull
  public static FragmentCollectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent's type but still return the layout's own root rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.fragment_collector_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectorCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id, so at a break id names the view that failed. With
    // appBarLayout found but calendarLayout absent, the second check breaks with id equal to
    // R.id.calendarLayout and the remaining 19 lookups never run; if several views are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared class at this
      // assignment; the layout must use this class or a subclass, otherwise a ClassCastException
      // is thrown here instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewFull;
      ImageView imageViewFull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFull == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.linearLayoutList;
      LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutList == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolBar;
      LinearLayout linearLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutYearMonth;
      LinearLayout linearLayoutYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYearMonth == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDateTip;
      TextView textViewDateTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTip == null) {
        break missingId;
      }

      id = R.id.textViewMaskTip;
      TextView textViewMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaskTip == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleMonth;
      TextView textViewTitleMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMonth == null) {
        break missingId;
      }

      id = R.id.textViewTitleYear;
      TextView textViewTitleYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleYear == null) {
        break missingId;
      }

      id = R.id.textViewToday;
      TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewToday == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null. The cast throws a ClassCastException
      // if the view given to bind is not a carbon CoordinatorLayout.
      return new FragmentCollectorCalendarBinding((CoordinatorLayout) rootView, appBarLayout,
          calendarLayout, calendarView, fragmentContainerView, imageViewAdd, imageViewFull,
          imageViewLiveStatus, imageViewMask, linearLayoutList, linearLayoutToolBar,
          linearLayoutYearMonth, processBar, recyclerView, textViewDateTip, textViewMaskTip,
          textViewSubtitle, textViewTitle, textViewTitleMonth, textViewTitleYear, textViewToday,
          topAppbar);
    }
    // The label missingId and this local String share a name, which Java allows because labels
    // have their own namespace; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
