/*
 * Binds item_shop_monitor's views to typed fields: a carbon ConstraintLayout root with one image
 * and three text views. inflate builds the layout and passes the root to bind. bind uses the root
 * as constraintLayout, looks up the other four children by id in turn, and returns them together.
 * It throws as soon as a lookup finds nothing, and the message names that id.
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
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemShopMonitorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewReasonForRecommendation;

  private ItemShopMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textViewIndex, @NonNull TextView textViewName,
      @NonNull TextView textViewReasonForRecommendation) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewReasonForRecommendation = textViewReasonForRecommendation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of the parent. Attaching is
    // done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast first; a non-ConstraintLayout root throws ClassCastException before any
      // child is looked up.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Each lookup result is cast to the declared type at assignment. A view of another class
      // under one of these ids therefore throws ClassCastException instead of the missing-view
      // error.
      id = R.id.textViewReasonForRecommendation;
      TextView textViewReasonForRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (textViewReasonForRecommendation == null) {
        break missingId;
      }

      // Three TextViews are passed in a row, so they must match the constructor's order; a swap
      // compiles but mislabels the fields.
      return new ItemShopMonitorBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          textViewIndex, textViewName, textViewReasonForRecommendation);
    }
    // Only the first missing id in check order is reported; if imageView and textViewName are both
    // absent, only imageView's name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
