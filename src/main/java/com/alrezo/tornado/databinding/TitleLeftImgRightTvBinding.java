/*
 * Binds the title_left_img_right_tv layout to typed fields. Its RelativeLayout root holds a
 * RealtimeBlurView, a LinearLayout, a RelativeLayout, three TextViews and an AppCompatImageView.
 * The inflate overloads build the tree and pass its root to bind. bind finds each child by id in
 * turn and throws, naming the first id it cannot find. getRoot then returns that root.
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

public final class TitleLeftImgRightTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final LinearLayout llayoutRightTxts;

  /**
   * Holds the root view itself rather than a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView titleRight0;

  @NonNull
  public final AppCompatImageView titleRightImage;

  /**
   * Only bind calls this, after every lookup has found a view, so no field is ever null.
   */
  private TitleLeftImgRightTvBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull LinearLayout llayoutRightTxts,
      @NonNull RelativeLayout relativeLayoutTitleBar, @NonNull RelativeLayout titleBack,
      @NonNull TextView titleCenter, @NonNull TextView titleRight, @NonNull TextView titleRight0,
      @NonNull AppCompatImageView titleRightImage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.llayoutRightTxts = llayoutRightTxts;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleRight = titleRight;
    this.titleRight0 = titleRight0;
    this.titleRightImage = titleRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLeftImgRightTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLeftImgRightTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent as a source of layout params only. Attaching is done below so that
    // bind gets the inflated root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.title_left_img_right_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLeftImgRightTvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that lookup's id, and the throw after
    // the block turns it into a name. Later lookups are skipped.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.llayout_right_txts;
      LinearLayout llayoutRightTxts = ViewBindings.findChildViewById(rootView, id);
      if (llayoutRightTxts == null) {
        break missingId;
      }

      // Cast rather than found. A root that is not a RelativeLayout throws ClassCastException
      // here, after the two lookups above have passed.
      RelativeLayout relativeLayoutTitleBar = (RelativeLayout) rootView;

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

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_right0;
      TextView titleRight0 = ViewBindings.findChildViewById(rootView, id);
      if (titleRight0 == null) {
        break missingId;
      }

      id = R.id.title_right_image;
      // Must be an AppCompatImageView in the layout; another type fails the assignment with
      // ClassCastException instead of reaching the break.
      AppCompatImageView titleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
        break missingId;
      }

      return new TitleLeftImgRightTvBinding((RelativeLayout) rootView, blurView, llayoutRightTxts,
          relativeLayoutTitleBar, titleBack, titleCenter, titleRight, titleRight0, titleRightImage);
    }
    // getResourceName yields a name like package:id/title_center for the message when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
