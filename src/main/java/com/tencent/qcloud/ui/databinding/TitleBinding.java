/*
 * Collects the views of the title layout under a RelativeLayout root: the back and more controls
 * with their text and image views, the title text, a tag-and-name block with three text views, and
 * a RealtimeBlurView. inflate produces the layout and passes it to bind. bind requires all twelve
 * child ids and builds the binding in one step, and getRoot returns the RelativeLayout. Because
 * bind checks every id, a layout variant that drops any one of these views cannot be bound with
 * this class.
 */
package com.tencent.qcloud.ui.databinding;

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
import com.tencent.qcloud.ui.R;

public final class TitleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the root of the title layout has to be one. getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBack;

  /**
   * The view type comes from the blur widget library. The binding only locates this view and
   * configures nothing on it.
   */
  @NonNull
  public final RealtimeBlurView titleViewBlurView;

  @NonNull
  public final LinearLayout titleViewLinearLayoutTagAndName;

  @NonNull
  public final TextView titleViewTextViewTagName;

  @NonNull
  public final TextView titleViewTextViewTagValue;

  @NonNull
  public final TextView titleViewTvTag;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtMore;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnMore,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMore,
      @NonNull TextView title, @NonNull LinearLayout titleBack,
      @NonNull RealtimeBlurView titleViewBlurView,
      @NonNull LinearLayout titleViewLinearLayoutTagAndName,
      @NonNull TextView titleViewTextViewTagName, @NonNull TextView titleViewTextViewTagValue,
      @NonNull TextView titleViewTvTag, @NonNull TextView txtBack, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.title = title;
    this.titleBack = titleBack;
    this.titleViewBlurView = titleViewBlurView;
    this.titleViewLinearLayoutTagAndName = titleViewLinearLayoutTagAndName;
    this.titleViewTextViewTagName = titleViewTextViewTagName;
    this.titleViewTextViewTagValue = titleViewTextViewTagValue;
    this.titleViewTvTag = titleViewTvTag;
    this.txtBack = txtBack;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the title root itself, which bind needs. A
    // given parent still supplies layout parameters, and the manual addView attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btn_more to txt_more, and a null result breaks out with id
    // still set to that lookup's id. For example, if img_more is absent, btn_more and img_back
    // pass, id becomes R.id.img_more, and the thrown message names it.
    missingId: {
      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_view_blur_view;
      RealtimeBlurView titleViewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBlurView == null) {
        break missingId;
      }

      id = R.id.title_view_linear_layout_tag_and_name;
      LinearLayout titleViewLinearLayoutTagAndName = ViewBindings.findChildViewById(rootView, id);
      if (titleViewLinearLayoutTagAndName == null) {
        break missingId;
      }

      id = R.id.title_view_text_view_tag_name;
      TextView titleViewTextViewTagName = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTextViewTagName == null) {
        break missingId;
      }

      id = R.id.title_view_text_view_tag_value;
      TextView titleViewTextViewTagValue = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTextViewTagValue == null) {
        break missingId;
      }

      id = R.id.title_view_tv_tag;
      TextView titleViewTvTag = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTvTag == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check: a root of any other type throws
      // ClassCastException here even though all twelve children were found.
      return new TitleBinding((RelativeLayout) rootView, btnMore, imgBack, imgMore, title,
          titleBack, titleViewBlurView, titleViewLinearLayoutTagAndName, titleViewTextViewTagName,
          titleViewTextViewTagValue, titleViewTvTag, txtBack, txtMore);
    }
    // The message is built from the resource name, so the exception names the view's id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
