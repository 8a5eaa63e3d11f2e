/*
 * Connects EduVideoPlayActivity's fields to their views and routes four text tabs to its click
 * method. The constructor finds seventeen views by ID. Four of them (chat, evaluate, wait-play and
 * history courses) also get listeners that pass the tapped view to click(View). unbind nulls the
 * activity's fields, removes those four listeners and can run only once.
 */
package com.alrezo.ui.main.home.educationliving;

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

import easeui.widget.EaseChatInputMenu;

public class EduVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EduVideoPlayActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View txtChat1View;
  private View txtEvaluateView;
  private View txtWaitPlayView;
  private View txtHistoryCoursesView;

  @UiThread
  public EduVideoPlayActivity_ViewBinding(EduVideoPlayActivity target) {
    // Looks views up under the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduVideoPlayActivity_ViewBinding(final EduVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    // Each required lookup throws with this description if the layout lacks the ID.
    view = Utils.findRequiredView(source, R.id.txt_chat1, "field 'txtChat1' and method 'click'");
    target.txtChat1 = Utils.castView(view, R.id.txt_chat1, "field 'txtChat1'", TextView.class);
    txtChat1View = view;
    // Passes the clicked view p0, so the single click handler can tell the four tabs apart, for
    // example by ID.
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
    // The typed lookup also checks the view's class, so a layout element that is not a MyViewPager
    // fails here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.rlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.rlayout_viewpager, "field 'rlayoutViewpager'", RelativeLayout.class);
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.inputMenuGroup = Utils.findRequiredViewAsType(source, R.id.input_menu_group, "field 'inputMenuGroup'", EaseChatInputMenu.class);
    target.inputMenuSingle = Utils.findRequiredViewAsType(source, R.id.input_menu_single, "field 'inputMenuSingle'", EaseChatInputMenu.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduVideoPlayActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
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
    target.inputMenuGroup = null;
    target.inputMenuSingle = null;
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;
    target.rlayoutParent = null;

    // Listeners are removed through the kept view references, because the activity fields are
    // already null at this point.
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
