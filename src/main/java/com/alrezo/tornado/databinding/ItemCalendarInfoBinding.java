/*
 * Holds typed references to the views of the item_calendar_info layout, rooted at a Carbon
 * LinearLayout: two image views, two nested linear layouts and four text views. Callers get a
 * binding from inflate, which builds the view tree and passes it to bind, or call bind directly on
 * an existing tree. bind checks every required child in a fixed order and fails fast with the
 * resource name of the first absent id. A returned binding therefore never holds a null field.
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

public final class ItemCalendarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewRepeat;

  /**
   * Not a child lookup: bind sets this to the root view, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutLevel;

  @NonNull
  public final LinearLayout linearLayoutShutdownTip;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewLevel;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView textViewTitle;

  private ItemCalendarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewColor, @NonNull ImageView imageViewRepeat,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutLevel,
      @NonNull LinearLayout linearLayoutShutdownTip, @NonNull TextView textViewEndTime,
      @NonNull TextView textViewLevel, @NonNull TextView textViewStartTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewColor = imageViewColor;
    this.imageViewRepeat = imageViewRepeat;
    this.linearLayout = linearLayout;
    this.linearLayoutLevel = linearLayoutLevel;
    this.linearLayoutShutdownTip = linearLayoutShutdownTip;
    this.textViewEndTime = textViewEndTime;
    this.textViewLevel = textViewLevel;
    this.textViewStartTime = textViewStartTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's LinearLayout root rather than the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_calendar_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run as imageViewColor, imageViewRepeat, linearLayoutLevel and
    // linearLayoutShutdownTip, then the four text views. For example, a layout missing only
    // textViewLevel and textViewTitle reports textViewLevel.
    missingId: {
      id = R.id.imageViewColor;
      ImageView imageViewColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = R.id.imageViewRepeat;
      ImageView imageViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRepeat == null) {
        break missingId;
      }

      // This cast needs no id. A root of another type throws ClassCastException here, after the
      // two image lookups have passed.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearLayoutLevel;
      LinearLayout linearLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevel == null) {
        break missingId;
      }

      id = R.id.linearLayoutShutdownTip;
      LinearLayout linearLayoutShutdownTip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShutdownTip == null) {
        break missingId;
      }

      id = R.id.textViewEndTime;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      TextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.textViewStartTime;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemCalendarInfoBinding((LinearLayout) rootView, imageViewColor, imageViewRepeat,
          linearLayout, linearLayoutLevel, linearLayoutShutdownTip, textViewEndTime, textViewLevel,
          textViewStartTime, textViewTitle);
    }
    // The id holds the value set just before the failed lookup, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
