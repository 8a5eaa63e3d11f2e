/*
 * Binds the closable error-state layout, whose root is a CoordinatorLayout, and exposes an inner
 * ConstraintLayout, a Guideline, a close image, an empty image, a linear container and two text
 * views. Its shape matches LayoutEmptyWithCloseBinding, with R.layout.layout_error_with_close as
 * the inflated resource. Both inflate overloads go through bind, which resolves the seven children
 * in order and throws naming the first one absent, so every field of a returned binding is
 * non-null.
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

public final class LayoutErrorWithCloseBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class after all
   * children are found.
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

  private LayoutErrorWithCloseBinding(@NonNull CoordinatorLayout rootView,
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
  public static LayoutErrorWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done separately so bind
    // receives the inflated root rather than the parent, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_error_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorWithCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break it still names the view that was not
    // found. For example, a missing close image stops the search at R.id.imageViewClose, and the
    // remaining four views are not checked.
    missingId: {
      // Found by id rather than cast from the root, since the root here is a CoordinatorLayout and
      // the ConstraintLayout is one of its descendants.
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

      // This cast runs only after every child has resolved, so a root of the wrong type surfaces
      // as ClassCastException rather than the missing-view message.
      return new LayoutErrorWithCloseBinding((CoordinatorLayout) rootView, constraintLayout,
          guidline, imageViewClose, imageViewEmpty, linearLayout, textViewOption, textViewTip);
    }
    // Only reached through a break, so id is the first lookup that came back null, named by its
    // package:type/entry resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
