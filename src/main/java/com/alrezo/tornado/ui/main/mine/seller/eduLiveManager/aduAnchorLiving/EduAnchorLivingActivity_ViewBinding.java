/*
 * Wires the views of EduAnchorLivingActivity's layout into its fields with ButterKnife and routes
 * taps on four of them to its click methods. Construction looks up every required view under a
 * root view and stores it in the activity. Each clickable view is also kept here so unbind can
 * detach its listener later. unbind must run at most once, after binding; it nulls the activity's
 * view fields and removes the listeners.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduAnchorLivingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private EduAnchorLivingActivity target;

  /**
   * Kept separately from the activity field so unbind can still reach the view and clear its
   * listener after nulling target.txtChatRoom.
   */
  private View txtChatRoomView;

  private View txtChatSingleView;

  private View txtEvaluateView;

  private View iviewDownUpView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below fail with an exception.
   */
  public EduAnchorLivingActivity_ViewBinding(EduAnchorLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EduAnchorLivingActivity_ViewBinding(final EduAnchorLivingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched once untyped, cast into the activity field, then
    // given a listener.
    View view;
    target.rlayoutLive = Utils.findRequiredViewAsType(source, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a layout lacking any listed id fails binding at that point, with earlier fields already
    // assigned.
    view = Utils.findRequiredView(source, R.id.txt_chat_room, "field 'txtChatRoom' and method 'clickchatgroup'");
    target.txtChatRoom = Utils.castView(view, R.id.txt_chat_room, "field 'txtChatRoom'", TextView.class);
    txtChatRoomView = view;
    // The debouncing listener ignores further debounced taps until the previous tap's re-enable
    // has been posted back to the main thread, so a quick double tap does not call clickchatgroup
    // twice.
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
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EduAnchorLivingActivity target = this.target;
    // A second unbind, or one after release, hits this check because target is nulled immediately
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;

    // The anonymous listeners capture the activity, so clearing them keeps these views from
    // holding it reachable after unbind.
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
