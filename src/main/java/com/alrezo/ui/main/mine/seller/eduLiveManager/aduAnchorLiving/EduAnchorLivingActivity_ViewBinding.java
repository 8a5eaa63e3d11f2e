/*
 * Connects an EduAnchorLivingActivity to its layout: the constructor looks up each required view
 * by id and stores it in the activity's field, and for four of them it also installs a click
 * listener that calls the matching activity method. Those four clickable views are kept in this
 * object's own fields so that unbind can later remove their listeners. unbind may run once, after
 * the constructor; it nulls the activity's view fields and detaches the listeners.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

import easeui.widget.EaseChatInputMenu;

public class EduAnchorLivingActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EduAnchorLivingActivity target;

  /**
   * unbind reads these fields, not the activity fields it has already cleared, to detach the
   * listeners.
   */
  private View txtChatRoomView;

  private View txtChatSingleView;

  private View txtEvaluateView;

  private View iviewDownUpView;

  @UiThread
  public EduAnchorLivingActivity_ViewBinding(EduAnchorLivingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduAnchorLivingActivity_ViewBinding(final EduAnchorLivingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rlayoutLive = Utils.findRequiredViewAsType(source, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    // Clickable views are found and cast in two steps so the untyped View can also be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_chat_room, "field 'txtChatRoom' and method 'clickchatgroup'");
    target.txtChatRoom = Utils.castView(view, R.id.txt_chat_room, "field 'txtChatRoom'", TextView.class);
    txtChatRoomView = view;
    // A debouncing listener ignores further clicks, on any debouncing listener, until the main
    // thread has handled a posted re-enable, so a fast double tap calls clickchatgroup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_chat_single, "field 'txtChatSingle' and method 'clickchatsingle'");
    target.txtChatSingle = Utils.castView(view, R.id.txt_chat_single, "field 'txtChatSingle'", TextView.class);
    txtChatSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatsingle();
      }
    });
    target.iviewMessageTip = Utils.findRequiredViewAsType(source, R.id.iview_message_tip, "field 'iviewMessageTip'", ImageView.class);
    target.llayoutChatSingle = Utils.findRequiredViewAsType(source, R.id.llayout_chat_single, "field 'llayoutChatSingle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_evaluate, "field 'txtEvaluate' and method 'clickchatgroupmembers'");
    target.txtEvaluate = Utils.castView(view, R.id.txt_evaluate, "field 'txtEvaluate'", TextView.class);
    txtEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroupmembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.iview_down_up, "field 'iviewDownUp' and method 'clickdownup'");
    target.iviewDownUp = Utils.castView(view, R.id.iview_down_up, "field 'iviewDownUp'", ImageView.class);
    iviewDownUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdownup();
      }
    });
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", LinearLayout.class);
    target.viewpagerChat = Utils.findRequiredViewAsType(source, R.id.viewpager_chat, "field 'viewpagerChat'", ViewPager.class);
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.inputMenuGroup = Utils.findRequiredViewAsType(source, R.id.input_menu_group, "field 'inputMenuGroup'", EaseChatInputMenu.class);
    target.inputMenuSingle = Utils.findRequiredViewAsType(source, R.id.input_menu_single, "field 'inputMenuSingle'", EaseChatInputMenu.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduAnchorLivingActivity target = this.target;
    // A second call finds target already null and throws, so unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any later use of these fields in the activity
    // meets null.
    target.rlayoutLive = null;
    target.txtChatRoom = null;
    target.txtChatSingle = null;
    target.iviewMessageTip = null;
    target.llayoutChatSingle = null;
    target.txtEvaluate = null;
    target.iviewDownUp = null;
    target.llayoutMidType = null;
    target.viewpagerChat = null;
    target.llayoutBottomContent = null;
    target.rlayoutContentUnEtxt = null;
    target.inputMenuGroup = null;
    target.inputMenuSingle = null;
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;

    // Each listener captured the activity as its final target, so it is removed to stop taps on a
    // still-living view from calling into the unbound activity.
    txtChatRoomView.setOnClickListener(null);
    txtChatRoomView = null;
    txtChatSingleView.setOnClickListener(null);
    txtChatSingleView = null;
    txtEvaluateView.setOnClickListener(null);
    txtEvaluateView = null;
    iviewDownUpView.setOnClickListener(null);
    iviewDownUpView = null;
  }
}
