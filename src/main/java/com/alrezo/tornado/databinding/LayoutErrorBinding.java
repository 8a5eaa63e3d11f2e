/*
 * Binds the error-state layout, a ConstraintLayout root with an image, a linear container and two
 * text views. Its fields, lookup order and failure handling match LayoutEmptyBinding; only the
 * inflated resource, R.layout.layout_error, differs. Callers inflate or bind, and bind either
 * returns a binding with every field non-null or throws naming the first missing view. The root
 * also serves as the constraintLayout field.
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

import com.alrezo.tornado.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, because bind passes the cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewEmpty;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewOption;

  @NonNull
  public final TextView textViewTip;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewEmpty,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewOption,
      @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewEmpty = imageViewEmpty;
    this.linearLayout = linearLayout;
    this.textViewOption = textViewOption;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout_ attributes become layout params.
    // Attaching is kept separate so bind gets the inflated root, not the parent, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root up front means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in field order, and id always holds the one being tried. If linearLayout is
      // missing, the break leaves id at R.id.linearLayout, and the two text views are skipped.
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

      return new LayoutErrorBinding((ConstraintLayout) rootView, constraintLayout, imageViewEmpty,
          linearLayout, textViewOption, textViewTip);
    }
    // Only reached through a break, so id is the first child that returned null, reported by its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
