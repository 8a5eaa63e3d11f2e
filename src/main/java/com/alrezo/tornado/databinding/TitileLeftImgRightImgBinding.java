/*
 * Inflates the titile_left_img_right_img layout, or wraps a view that is already inflated, and
 * holds its required child views as typed, non-null fields. Both inflate overloads end in bind,
 * which is the only place an instance is built. The private constructor only stores what bind
 * found. The root must be a LinearLayout and every listed child must exist below it, or bind
 * throws before any binding exists.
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

public final class TitileLeftImgRightImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView imgTitleRight;

  /**
   * This is not a child view: bind fills it with the root LinearLayout itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlayoutTitlebar;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final AppCompatImageView titleImageViewBack;

  @NonNull
  public final RelativeLayout titleRight;

  private TitileLeftImgRightImgBinding(@NonNull LinearLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView imgTitleRight,
      @NonNull LinearLayout rlayoutTitlebar, @NonNull RelativeLayout titleBack,
      @NonNull TextView titleCenter, @NonNull AppCompatImageView titleImageViewBack,
      @NonNull RelativeLayout titleRight) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imgTitleRight = imgTitleRight;
    this.rlayoutTitlebar = rlayoutTitlebar;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleImageViewBack = titleImageViewBack;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitileLeftImgRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false lets the root get layout params from the
   * parent without being added to it. Attaching is done by addView afterwards, so when
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static TitileLeftImgRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titile_left_img_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitileLeftImgRightImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing ID. For example, if blur_view is found but img_title_right is not, the exception
    // names img_title_right and the later IDs are never checked.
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

      // findChildViewById searches below rootView and not rootView itself, so the root is cast
      // rather than looked up. A root that is not a LinearLayout throws ClassCastException here,
      // once the first two children have been found.
      LinearLayout rlayoutTitlebar = (LinearLayout) rootView;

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

      return new TitileLeftImgRightImgBinding((LinearLayout) rootView, blurView, imgTitleRight,
          rlayoutTitlebar, titleBack, titleCenter, titleImageViewBack, titleRight);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
