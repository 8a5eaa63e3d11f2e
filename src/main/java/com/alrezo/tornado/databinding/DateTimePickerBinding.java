/*
 * Wraps the date_time_picker tree: a ConstraintLayout root with a checkbox, a DateTimePicker from
 * the com.loper7 library and two text views. inflate builds the tree from the layout and passes
 * its root to bind. bind looks the four children up in order and throws an exception naming the
 * first one absent, so a returned instance has every field set.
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

import carbon.widget.CheckBox;
import carbon.widget.TextView;

import com.loper7.date_time_picker.DateTimePicker;
import com.alrezo.tornado.R;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Picker widget from the com.loper7.date_time_picker library, found by id like the other
   * children.
   */
  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final TextView textViewSelectedDate;

  @NonNull
  public final TextView textViewTitle;

  private DateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull DateTimePicker dateTimePicker, @NonNull TextView textViewSelectedDate,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dateTimePicker = dateTimePicker;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    // Adding the view here rather than during inflation keeps parent's layout params without
    // attaching unless asked; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so breaking out of this block keeps the id of
    // the first missing child.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dateTimePicker;
      // The result is cast to DateTimePicker on assignment, so a view with this id but another
      // type throws ClassCastException rather than taking the missing-id path.
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.textViewSelectedDate;
      TextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DateTimePickerBinding((ConstraintLayout) rootView, checkBox, dateTimePicker,
          textViewSelectedDate, textViewTitle);
    }
    // For example, if checkBox is found but dateTimePicker is not, id is R.id.dateTimePicker and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
