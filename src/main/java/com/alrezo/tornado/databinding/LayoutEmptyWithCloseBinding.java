/*
 * Binds the closable empty-state layout, whose root is a CoordinatorLayout, and exposes an inner
 * ConstraintLayout, a Guideline, a close image, an empty image, a linear container and two text
 * views. Unlike LayoutEmptyBinding, the ConstraintLayout here is a child found by id, not the
 * root. Both inflate overloads go through bind, which resolves the seven children in field order
 * and throws naming the first one absent, so an instance exists only when every field is non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutEmptyWithCloseBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class; getRoot returns
   * this type to callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewEmpty;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewTip;

  private LayoutEmptyWithCloseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidline,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewEmpty,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewOption,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidline = guidline;
    this.imageViewClose = imageViewClose;
    this.imageViewEmpty = imageViewEmpty;
    this.linearLayout = linearLayout;
    this.textViewOption = textViewOption;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done separately so that
    // bind receives the inflated root, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyWithCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id still names the view that was not
    // found. For example, if the guideline is missing, the message names R.id.guidline and the
    // close image and later views are never searched.
    missingId: {
      // Looked up by id rather than cast from the root, because in this layout the root is a
      // CoordinatorLayout and the ConstraintLayout sits below it.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guidline;
      Guideline guidline = ViewBindings.findChildViewById(rootView, id);
      if (guidline == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_empty;
      ImageView imageViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_view_option;
      TextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new LayoutEmptyWithCloseBinding((CoordinatorLayout) rootView, constraintLayout,
          guidline, imageViewClose, imageViewEmpty, linearLayout, textViewOption, textViewTip);
    }
    // Only reached through a break, so id is the first lookup that returned null, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
