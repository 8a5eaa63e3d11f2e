/*
 * Wires an EduVideoPlayActivity to its layout. The constructor finds each required view by ID,
 * stores it in the activity's fields, and attaches debounced click listeners that send four text
 * tabs to the activity's shared click(View) method. The four clickable views are also kept here so
 * that unbind can detach their listeners later. unbind must follow binding and may run only once.
 */
package com.alrezo.tornado.ui.main.home.educationliving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

public class EduVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private EduVideoPlayActivity target;

  /**
   * Kept only so that unbind can remove this view's listener. The three other View fields below
   * serve the same purpose.
   */
  private View txtChat1View;

  private View txtEvaluateView;

  private View txtWaitPlayView;

  private View txtHistoryCoursesView;

  /**
   * Binds against the window's decor view, so every ID is searched across the whole activity
   * window. The activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public EduVideoPlayActivity_ViewBinding(EduVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an exception carrying the quoted description when the ID is
   * absent. castView and findRequiredViewAsType also throw when the view is not of the given
   * class. A layout change therefore fails here instead of leaving a null field to be found later.
   */
  @UiThread
  public EduVideoPlayActivity_ViewBinding(final EduVideoPlayActivity target, View source) {
    this.target = target;

    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_chat1, "field 'txtChat1' and method 'click'");
    target.txtChat1 = Utils.castView(view, R.id.txt_chat1, "field 'txtChat1'", TextView.class);
    txtChat1View = view;
    // All four tabs call the same target.click with the tapped view, so the activity must tell
    // them apart by that view, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llayoutChat = Utils.findRequiredViewAsType(source, R.id.llayout_chat, "field 'llayoutChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_evaluate, "field 'txtEvaluate' and method 'click'");
    target.txtEvaluate = Utils.castView(view, R.id.txt_evaluate, "field 'txtEvaluate'", TextView.class);
    txtEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_play, "field 'txtWaitPlay' and method 'click'");
    target.txtWaitPlay = Utils.castView(view, R.id.txt_wait_play, "field 'txtWaitPlay'", TextView.class);
    txtWaitPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_history_courses, "field 'txtHistoryCourses' and method 'click'");
    target.txtHistoryCourses = Utils.castView(view, R.id.txt_history_courses, "field 'txtHistoryCourses'", TextView.class);
    txtHistoryCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iviewDownUp = Utils.findRequiredViewAsType(source, R.id.iview_down_up, "field 'iviewDownUp'", ImageView.class);
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.rlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.rlayout_viewpager, "field 'rlayoutViewpager'", RelativeLayout.class);
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
  }

  /**
   * target is copied to a local and nulled before any field is cleared, so a second call throws at
   * the check instead of touching released views. After this, the activity's view fields are null
   * and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    EduVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutTopContent = null;
    target.txtChat1 = null;
    target.llayoutChat = null;
    target.txtEvaluate = null;
    target.txtWaitPlay = null;
    target.txtHistoryCourses = null;
    target.iviewDownUp = null;
    target.llayoutMidType = null;
    target.viewpager = null;
    target.rlayoutViewpager = null;
    target.llayoutBottomContent = null;
    target.rlayoutContentUnEtxt = null;
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;
    target.rlayoutParent = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    txtChat1View.setOnClickListener(null);
    txtChat1View = null;
    txtEvaluateView.setOnClickListener(null);
    txtEvaluateView = null;
    txtWaitPlayView.setOnClickListener(null);
    txtWaitPlayView = null;
    txtHistoryCoursesView.setOnClickListener(null);
    txtHistoryCoursesView = null;
  }
}
