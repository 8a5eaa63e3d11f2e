/*
 * Binds select_category_wheel_layout, whose root is Carbon's ConstraintLayout and which holds two
 * WheelView pickers, arrow and cancel icons, a bar layout and an OK text view. Both inflate
 * overloads end in bind, which resolves six IDs in the order imageViewArrow, imageViewCancel,
 * linearLayoutBar, textViewOk, wheelViewFirst, wheelViewSecond. It builds the binding only when
 * all six are found. If one is absent, bind throws a NullPointerException carrying that ID's
 * resource name, and later IDs are not checked.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.zyyoona7.wheel.WheelView;

public final class SelectCategoryWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final LinearLayout linearLayoutBar;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final WheelView wheelViewFirst;

  @NonNull
  public final WheelView wheelViewSecond;

  private SelectCategoryWheelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewCancel,
      @NonNull LinearLayout linearLayoutBar, @NonNull TextView textViewOk,
      @NonNull WheelView wheelViewFirst, @NonNull WheelView wheelViewSecond) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewCancel = imageViewCancel;
    this.linearLayoutBar = linearLayoutBar;
    this.textViewOk = textViewOk;
    this.wheelViewFirst = wheelViewFirst;
    this.wheelViewSecond = wheelViewSecond;
  }

  /**
   * Narrows the ViewBinding return type to the Carbon ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCategoryWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the inflater never attaches. Attaching
    // happens once, in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_category_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryWheelLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with a plain break
    // instead of six nested ifs.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCancel;
      ImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.linearLayoutBar;
      LinearLayout linearLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBar == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.wheelViewFirst;
      // The view declared under this ID must be a WheelView from the wheel library, or the generic
      // lookup's cast fails.
      WheelView wheelViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewFirst == null) {
        break missingId;
      }

      id = R.id.wheelViewSecond;
      WheelView wheelViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSecond == null) {
        break missingId;
      }

      // This cast requires the root to be a Carbon ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new SelectCategoryWheelLayoutBinding((ConstraintLayout) rootView, imageViewArrow,
          imageViewCancel, linearLayoutBar, textViewOk, wheelViewFirst, wheelViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
