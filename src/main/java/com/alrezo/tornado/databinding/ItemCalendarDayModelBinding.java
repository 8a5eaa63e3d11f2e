/*
 * Binds the item_calendar_day_model layout: an AndroidX ConstraintLayout root holding a background
 * image and a text view. Inflation goes through bind, which finds both children by id in order. If
 * one is missing, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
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
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemCalendarDayModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final TextView textView;

  private ItemCalendarDayModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageViewBg = imageViewBg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back. Attaching, if asked, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_day_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayModelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageViewBg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      // Reached only when imageViewBg was found, so a layout lacking both children reports
      // imageViewBg.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AndroidX ConstraintLayout.
      return new ItemCalendarDayModelBinding((ConstraintLayout) rootView, imageViewBg, textView);
    }
    // Turns the id kept from the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
