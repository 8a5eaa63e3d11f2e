/*
 * Holds typed references for the item_calendar_schedule layout: a Carbon LinearLayout root with
 * one image view and three text views. inflate builds the tree detached, attaches it by hand if
 * asked, then calls bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The linearLayout field is the root itself,
 * not a looked-up child.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemCalendarScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewShutdownTip;

  /**
   * Set from the root in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewLeft;

  @NonNull
  public final TextView textViewRight;

  private ItemCalendarScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewShutdownTip, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull TextView textViewLeft, @NonNull TextView textViewRight) {
    this.rootView = rootView;
    this.imageViewShutdownTip = imageViewShutdownTip;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textViewLeft = textViewLeft;
    this.textViewRight = textViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the item's own root. When
    // attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_calendar_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarScheduleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // imageViewShutdownTip is checked first, then textView, textViewLeft and textViewRight. If
    // both textViewLeft and textViewRight are missing, the error names textViewLeft.
    missingId: {
      id = R.id.imageViewShutdownTip;
      ImageView imageViewShutdownTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShutdownTip == null) {
        break missingId;
      }

      // No lookup is needed for the root. This cast throws ClassCastException if the root is not a
      // Carbon LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewLeft;
      TextView textViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeft == null) {
        break missingId;
      }

      id = R.id.textViewRight;
      TextView textViewRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRight == null) {
        break missingId;
      }

      return new ItemCalendarScheduleBinding((LinearLayout) rootView, imageViewShutdownTip,
          linearLayout, textView, textViewLeft, textViewRight);
    }
    // getResourceName turns the kept id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
