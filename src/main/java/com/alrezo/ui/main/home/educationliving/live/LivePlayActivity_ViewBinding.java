/*
 * Binds the live-play activity's views by ID and wires five tab clicks to its handler methods,
 * keeping the clicked views so unbind can detach their listeners. Each lookup fails at once with a
 * message naming the field when a required view is missing or of the wrong type. unbind nulls
 * every bound field and stored view, and may run only once.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.MyViewPager;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View livingLayoutView;
  private View dingGroupLayoutView;
  private View answerLayoutView;
  private View clsEvaluteView;
  private View historyClsView;

  /**
   * Uses the window's decor view as the root, so every ID in the activity's layout can be found.
   */
  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'liveImg'", ImageView.class);
    View view;
    // A view that also gets a click listener is looked up as a plain View first, so it can be
    // stored; the message names both the field and the method if it is missing.
    view = Utils.findRequiredView(source, R.id.living_layout, "field 'livingLayout' and method 'live'");
    target.livingLayout = Utils.castView(view, R.id.living_layout, "field 'livingLayout'", LinearLayout.class);
    livingLayoutView = view;
    // Forwards to the constructor's target parameter, not this.target, so only removing the
    // listener in unbind stops these calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
    target.studyGroupImg = Utils.findRequiredViewAsType(source, R.id.study_group_img, "field 'studyGroupImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ding_group_layout, "field 'dingGroupLayout' and method 'dingGroup'");
    target.dingGroupLayout = Utils.castView(view, R.id.ding_group_layout, "field 'dingGroupLayout'", RelativeLayout.class);
    dingGroupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dingGroup();
      }
    });
    target.answerImg = Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_layout, "field 'answerLayout' and method 'answer'");
    target.answerLayout = Utils.castView(view, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
    answerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer();
      }
    });
    view = Utils.findRequiredView(source, R.id.cls_evalute, "field 'clsEvalute' and method 'evalute'");
    target.clsEvalute = Utils.castView(view, R.id.cls_evalute, "field 'clsEvalute'", TextView.class);
    clsEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evalute();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_cls, "field 'historyCls' and method 'history'");
    target.historyCls = Utils.castView(view, R.id.history_cls, "field 'historyCls'", TextView.class);
    historyClsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    target.activityVideoPlay1 = Utils.findRequiredViewAsType(source, R.id.activity_video_play1, "field 'activityVideoPlay1'", LinearLayout.class);
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    target.redPointXuetuan = Utils.findRequiredViewAsType(source, R.id.redPoint_xuetuan, "field 'redPointXuetuan'", TextView.class);
    target.redPointTiwen = Utils.findRequiredViewAsType(source, R.id.redPoint_tiwen, "field 'redPointTiwen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.viewpager = null;
    target.liveImg = null;
    target.livingLayout = null;
    target.studyGroupImg = null;
    target.dingGroupLayout = null;
    target.answerImg = null;
    target.answerLayout = null;
    target.clsEvalute = null;
    target.historyCls = null;
    target.activityVideoPlay1 = null;
    target.llayoutBottom = null;
    target.redPointXuetuan = null;
    target.redPointTiwen = null;

    // Listeners are removed through the stored views, since the target's fields were already
    // cleared above.
    livingLayoutView.setOnClickListener(null);
    livingLayoutView = null;
    dingGroupLayoutView.setOnClickListener(null);
    dingGroupLayoutView = null;
    answerLayoutView.setOnClickListener(null);
    answerLayoutView = null;
    clsEvaluteView.setOnClickListener(null);
    clsEvaluteView = null;
    historyClsView.setOnClickListener(null);
    historyClsView = null;
  }
}
