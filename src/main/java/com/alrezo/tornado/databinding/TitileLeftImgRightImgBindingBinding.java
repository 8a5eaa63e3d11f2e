/*
 * Inflates the titile_left_img_right_img_binding layout, or wraps an already inflated view, and
 * exposes its required children as non-null typed fields. Both inflate overloads funnel into bind,
 * and bind is the only caller of the private constructor. bind checks six child IDs in a fixed
 * order and fails on the first one absent. The root view must be a LinearLayout: it serves both as
 * getRoot's result and as the titlebar field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;

public final class TitileLeftImgRightImgBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView imgTitleRight;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final AppCompatImageView titleImageViewBack;

  @NonNull
  public final RelativeLayout titleRight;

  /**
   * This field holds the root view itself, taken by a cast in bind rather than by an ID lookup, so
   * it and getRoot return one object.
   */
  @NonNull
  public final LinearLayout titlebar;

  private TitileLeftImgRightImgBindingBinding(@NonNull LinearLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView imgTitleRight,
      @NonNull RelativeLayout titleBack, @NonNull TextView titleCenter,
      @NonNull AppCompatImageView titleImageViewBack, @NonNull RelativeLayout titleRight,
      @NonNull LinearLayout titlebar) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imgTitleRight = imgTitleRight;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleImageViewBack = titleImageViewBack;
    this.titleRight = titleRight;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitileLeftImgRightImgBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent only lets the inflated root take layout params from it. The root is attached
   * separately by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static TitileLeftImgRightImgBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titile_left_img_right_img_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitileLeftImgRightImgBindingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it set to the ID that failed.
    // If all children exist up to title_right and that one is missing, the message names
    // title_right.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.img_title_right;
      AppCompatImageView imgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.title_image_view_back;
      AppCompatImageView titleImageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (titleImageViewBack == null) {
        break missingId;
      }

      id = R.id.title_right;
      RelativeLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      LinearLayout titlebar = (LinearLayout) rootView;

      return new TitileLeftImgRightImgBindingBinding((LinearLayout) rootView, blurView,
          imgTitleRight, titleBack, titleCenter, titleImageViewBack, titleRight, titlebar);
    }
    // Only a break reaches this point. The numeric ID is turned into its resource name so the
    // exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
