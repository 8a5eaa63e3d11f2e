/*
 * Binds the picker_date layout. inflate builds the tree and calls bind, which finds one
 * DatePickerView and two TextViews by id and keeps them, with the root, in final fields. A missing
 * id makes bind throw a NullPointerException naming it. A root that is not a carbon LinearLayout
 * fails the cast when the binding is created.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.zyyoona7.picker.DatePickerView;

public final class PickerDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewOk;

  private PickerDateBinding(@NonNull LinearLayout rootView, @NonNull DatePickerView datePicker,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.textViewEmpty = textViewEmpty;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The
    // caller's flag is applied by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in the order datePicker, textViewEmpty, textViewOk. If both text views are
      // missing, id stops at R.id.textViewEmpty and only that name is reported.
      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views are found.
      return new PickerDateBinding((LinearLayout) rootView, datePicker, textViewEmpty, textViewOk);
    }
    // Reached only through a break, so id always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
