/*
 * Wraps an inflated layout_loading_with_close tree in an object with typed references to its
 * CoordinatorLayout root and six child views, so callers read fields instead of repeating
 * findViewById. Both inflate overloads end in bind, which resolves the children by id in a fixed
 * order and either builds the binding or throws naming the first id it could not find.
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
import carbon.widget.ProgressView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class LayoutLoadingWithCloseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidline;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressView processBar;

  @NonNull
  public final TextView textViewTip;

  /**
   * Private, and called only from bind, so every instance holds views that were actually found in
   * the tree.
   */
  private LayoutLoadingWithCloseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidline,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayout,
      @NonNull ProgressView processBar, @NonNull TextView textViewTip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidline = guidline;
    this.imageViewClose = imageViewClose;
    this.linearLayout = linearLayout;
    this.processBar = processBar;
    this.textViewTip = textViewTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_loading_with_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingWithCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return to the throw, with id still holding the id just
    // tried; for example, if constraintLayout is found but the Guideline is not, the message names
    // R.id.guidline.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches below rootView and its generic result is cast on assignment, so
      // a view of another type under this id throws ClassCastException here.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressView processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // CoordinatorLayout gives ClassCastException, not the missing-view message.
      return new LayoutLoadingWithCloseBinding((CoordinatorLayout) rootView, constraintLayout,
          guidline, imageViewClose, linearLayout, processBar, textViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
