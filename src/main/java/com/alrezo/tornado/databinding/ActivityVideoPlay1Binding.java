/*
 * Holds typed references to the views of the activity_video_play1 layout, so callers reach them
 * without their own findViewById lookups. Either inflate overload builds the layout and hands the
 * new root to bind. bind resolves each required child by id, stops at the first one absent and
 * throws, and otherwise passes every view to the private constructor. The root is exposed twice,
 * through getRoot and the activityVideoPlay1 field, and it must be a LinearLayout. Every field is
 * final and non-null once an instance exists.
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

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

public final class ActivityVideoPlay1Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same object in activityVideoPlay1.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout activityVideoPlay1;

  @NonNull
  public final AppCompatImageView answerImg;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final TextView clsEvalute;

  @NonNull
  public final RelativeLayout dingGroupLayout;

  @NonNull
  public final TextView historyCls;

  @NonNull
  public final AppCompatImageView liveImg;

  @NonNull
  public final LinearLayout livingLayout;

  @NonNull
  public final LinearLayout llayoutBottom;

  @NonNull
  public final TextView redPointTiwen;

  @NonNull
  public final TextView redPointXuetuan;

  @NonNull
  public final AppCompatImageView studyGroupImg;

  /**
   * Declared as MyViewPager, so the view under R.id.viewpager must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyViewPager viewpager;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup returned
   * non-null.
   */
  private ActivityVideoPlay1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityVideoPlay1, @NonNull AppCompatImageView answerImg,
      @NonNull RelativeLayout answerLayout, @NonNull TextView clsEvalute,
      @NonNull RelativeLayout dingGroupLayout, @NonNull TextView historyCls,
      @NonNull AppCompatImageView liveImg, @NonNull LinearLayout livingLayout,
      @NonNull LinearLayout llayoutBottom, @NonNull TextView redPointTiwen,
      @NonNull TextView redPointXuetuan, @NonNull AppCompatImageView studyGroupImg,
      @NonNull MyViewPager viewpager) {
    this.rootView = rootView;
    this.activityVideoPlay1 = activityVideoPlay1;
    this.answerImg = answerImg;
    this.answerLayout = answerLayout;
    this.clsEvalute = clsEvalute;
    this.dingGroupLayout = dingGroupLayout;
    this.historyCls = historyCls;
    this.liveImg = liveImg;
    this.livingLayout = livingLayout;
    this.llayoutBottom = llayoutBottom;
    this.redPointTiwen = redPointTiwen;
    this.redPointXuetuan = redPointXuetuan;
    this.studyGroupImg = studyGroupImg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of parent, which bind
    // needs. A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_play1, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlay1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below, with id still
    // holding the id that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout activityVideoPlay1 = (LinearLayout) rootView;

      // Ids are checked in a fixed order and only the first absent one is reported. If both
      // answer_img and viewpager were missing, the message would name answer_img.
      id = R.id.answer_img;
      // findChildViewById searches below rootView by id, and its result is cast to this variable's
      // type. A view of another class under this id therefore throws ClassCastException here.
      AppCompatImageView answerImg = ViewBindings.findChildViewById(rootView, id);
      if (answerImg == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      RelativeLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.cls_evalute;
      TextView clsEvalute = ViewBindings.findChildViewById(rootView, id);
      if (clsEvalute == null) {
        break missingId;
      }

      id = R.id.ding_group_layout;
      RelativeLayout dingGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (dingGroupLayout == null) {
        break missingId;
      }

      id = R.id.history_cls;
      TextView historyCls = ViewBindings.findChildViewById(rootView, id);
      if (historyCls == null) {
        break missingId;
      }

      id = R.id.live_img;
      AppCompatImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.living_layout;
      LinearLayout livingLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingLayout == null) {
        break missingId;
      }

      id = R.id.llayout_bottom;
      LinearLayout llayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBottom == null) {
        break missingId;
      }

      id = R.id.redPoint_tiwen;
      TextView redPointTiwen = ViewBindings.findChildViewById(rootView, id);
      if (redPointTiwen == null) {
        break missingId;
      }

      id = R.id.redPoint_xuetuan;
      TextView redPointXuetuan = ViewBindings.findChildViewById(rootView, id);
      if (redPointXuetuan == null) {
        break missingId;
      }

      id = R.id.study_group_img;
      AppCompatImageView studyGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (studyGroupImg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityVideoPlay1Binding((LinearLayout) rootView, activityVideoPlay1, answerImg,
          answerLayout, clsEvalute, dingGroupLayout, historyCls, liveImg, livingLayout,
          llayoutBottom, redPointTiwen, redPointXuetuan, studyGroupImg, viewpager);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends in
    // something like id/answer_img rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
