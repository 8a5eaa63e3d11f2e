/*
 * Wraps the calendar_picker tree: a ConstraintLayout root with a CalendarView, two arrow image
 * views, two row layouts and four text views. inflate builds the tree from the layout and passes
 * the root to bind; callers with an existing tree call bind directly. bind finds all nine children
 * in the order of its lookups and throws on the first absent one, so a returned instance never has
 * an unset field. Unlike some sibling bindings, no field aliases the root; it is reached only
 * through getRoot.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.kizitonwose.calendar.view.CalendarView;
import com.alrezo.tornado.R;

public final class CalendarPickerBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Month calendar view from the com.kizitonwose.calendar library, found by id like the other
   * children.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final LinearLayout linearLayoutStartTime;

  @NonNull
  public final LinearLayout linearLayoutWeek;

  @NonNull
  public final TextView textViewSelectedDate;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleYearMonth;

  private CalendarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewRight, @NonNull LinearLayout linearLayoutStartTime,
      @NonNull LinearLayout linearLayoutWeek, @NonNull TextView textViewSelectedDate,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitleYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.linearLayoutStartTime = linearLayoutStartTime;
    this.linearLayoutWeek = linearLayoutWeek;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.textViewTitleYearMonth = textViewTitleYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_picker, parent, false);
    // Inflation above used parent only for layout params; the view is added here only when asked,
    // and a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break out of this block leaves the id of the
    // child that was not found.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      // The result is cast to carbon's ImageView on assignment, so a child with this id but
      // another view type throws ClassCastException here rather than reaching the missing-id path.
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.linearLayoutStartTime;
      LinearLayout linearLayoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStartTime == null) {
        break missingId;
      }

      id = R.id.linearLayoutWeek;
      LinearLayout linearLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWeek == null) {
        break missingId;
      }

      id = R.id.textViewSelectedDate;
      TextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleYearMonth;
      TextView textViewTitleYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleYearMonth == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a wrong root type surfaces
      // last.
      return new CalendarPickerBinding((ConstraintLayout) rootView, calendarView, imageViewLeft,
          imageViewRight, linearLayoutStartTime, linearLayoutWeek, textViewSelectedDate,
          textViewTime, textViewTitle, textViewTitleYearMonth);
    }
    // For example, if the first eight lookups succeed but textViewTitleYearMonth is absent, the
    // message ends with the resource name for R.id.textViewTitleYearMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
