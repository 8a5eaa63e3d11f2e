/*
 * Binds the empty_cart_layout layout: inflate creates the view tree from the resource and bind
 * resolves five required children under a RelativeLayout root, throwing a NullPointerException
 * that names the first one not found. The fields mix carbon TextView and platform TextView, which
 * is why the platform one is written fully qualified. A returned binding always has all five views
 * set.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class EmptyCartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonEmpty;

  @NonNull
  public final AppCompatImageView imageViewEmptyTip;

  @NonNull
  public final Space spacerCenter;

  @NonNull
  public final TextView textViewButtonTip;

  /**
   * Platform TextView, unlike buttonEmpty and textViewButtonTip, which are carbon TextViews.
   */
  @NonNull
  public final android.widget.TextView textViewEmptyTip;

  private EmptyCartLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonEmpty,
      @NonNull AppCompatImageView imageViewEmptyTip, @NonNull Space spacerCenter,
      @NonNull TextView textViewButtonTip,
      @NonNull android.widget.TextView textViewEmptyTip) {
    this.rootView = rootView;
    this.buttonEmpty = buttonEmpty;
    this.imageViewEmptyTip = imageViewEmptyTip;
    this.spacerCenter = spacerCenter;
    this.textViewButtonTip = textViewButtonTip;
    this.textViewEmptyTip = textViewEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the root after inflation and
   * before bind runs.
   */
  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order starting at button_empty, so when several views are absent
   * only the first in that order is reported.
   */
  @NonNull
  public static EmptyCartLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.button_empty;
      TextView buttonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.image_view_empty_tip;
      AppCompatImageView imageViewEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyTip == null) {
        break missingId;
      }

      id = R.id.spacer_center;
      Space spacerCenter = ViewBindings.findChildViewById(rootView, id);
      if (spacerCenter == null) {
        break missingId;
      }

      id = R.id.text_view_button_tip;
      TextView textViewButtonTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonTip == null) {
        break missingId;
      }

      id = R.id.text_view_empty_tip;
      android.widget.TextView textViewEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; requires a RelativeLayout root, else the
      // cast throws ClassCastException.
      return new EmptyCartLayoutBinding((RelativeLayout) rootView, buttonEmpty, imageViewEmptyTip,
          spacerCenter, textViewButtonTip, textViewEmptyTip);
    }
    // Converts the id left by the failed lookup to its resource name for the message; e.g. a
    // missing spacer_center leaves id at R.id.spacer_center after two successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
