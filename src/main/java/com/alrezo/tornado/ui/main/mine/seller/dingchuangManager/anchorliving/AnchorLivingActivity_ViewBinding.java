/*
 * Wires the live-chat activity's views into its fields, and routes five of them to click handlers
 * on that activity. The view that gets a listener is also kept in a field of its own, so unbind
 * can remove the listener even after the activity's fields are cleared. Binding happens in the
 * constructor, either from the window's decor view or from a given root. unbind releases
 * everything in one pass and may be called only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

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
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

public class AnchorLivingActivity_ViewBinding implements Unbinder {
  private AnchorLivingActivity target;

  /**
   * These five fields hold the clickable views. unbind needs them to clear their listeners, since
   * it nulls the activity's fields first.
   */
  private View view7f0a1197;

  private View view7f0a0717;

  private View view7f0a0938;

  private View view7f0a1198;

  private View view7f0a1200;

  /**
   * With no root given, lookups search the whole window through its decor view, so the activity
   * must have set its content view before this runs.
   */
  public AnchorLivingActivity_ViewBinding(AnchorLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnchorLivingActivity_ViewBinding(final AnchorLivingActivity target, View source) {
    this.target = target;

    target.rlayoutLive = Utils.findRequiredViewAsType(source, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    View view;
    // Clickable views are fetched untyped first, then cast. That way the same reference can be
    // stored here for unbind and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.txt_chat_group, "field 'txtChatGroup' and method 'clickchatgroup'");
    target.txtChatGroup = Utils.castView(view, R.id.txt_chat_group, "field 'txtChatGroup'", TextView.class);
    view7f0a1197 = view;
    // DebouncingOnClickListener drops taps that arrive again before the first tap's handling has
    // finished, so rapid repeated taps do not call clickchatgroup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroup();
      }
    });
    target.txtChatSingle = Utils.findRequiredViewAsType(source, R.id.txt_chat_single, "field 'txtChatSingle'", TextView.class);
    // The up/down arrow is bound in the same way as the group chat label: typed field, saved
    // reference, debounced call to clickdownup.
    view = Utils.findRequiredView(source, R.id.iview_down_up, "field 'iviewDownUp' and method 'clickdownup'");
    target.iviewDownUp = Utils.castView(view, R.id.iview_down_up, "field 'iviewDownUp'", ImageView.class);
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdownup();
      }
    });
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.viewpagerChat = Utils.findRequiredViewAsType(source, R.id.viewpager_chat, "field 'viewpagerChat'", ViewPager.class);
    target.iviewMessageTip = Utils.findRequiredViewAsType(source, R.id.iview_message_tip, "field 'iviewMessageTip'", ImageView.class);
    // The whole single-chat row, not the txtChatSingle label inside it, receives the click that
    // calls clickchatsingle.
    view = Utils.findRequiredView(source, R.id.llayout_chat_single, "field 'llayoutChatSingle' and method 'clickchatsingle'");
    target.llayoutChatSingle = Utils.castView(view, R.id.llayout_chat_single, "field 'llayoutChatSingle'", LinearLayout.class);
    view7f0a0938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatsingle();
      }
    });
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_group_members, "field 'txtChatGroupMembers' and method 'clickchatgroupmembers'");
    target.txtChatGroupMembers = Utils.castView(view, R.id.txt_chat_group_members, "field 'txtChatGroupMembers'", TextView.class);
    view7f0a1198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroupmembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_friends, "field 'txtInviteFriends' and method 'clickinvitefriends'");
    target.txtInviteFriends = Utils.castView(view, R.id.txt_invite_friends, "field 'txtInviteFriends'", TextView.class);
    view7f0a1200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvitefriends();
      }
    });
    // The chat input panel and voice-sending indicator come from the Tencent qcloud UI library.
    // They are required like the rest, so the layout must declare them with these exact classes.
    target.mInputPanel = Utils.findRequiredViewAsType(source, R.id.input_panel_group, "field 'mInputPanel'", ChatInput.class);
    target.mVoiceSending = Utils.findRequiredViewAsType(source, R.id.voice_sending, "field 'mVoiceSending'", VoiceSendingView.class);
  }

  @Override
  public void unbind() {
    AnchorLivingActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutLive = null;
    target.txtChatGroup = null;
    target.txtChatSingle = null;
    target.iviewDownUp = null;
    target.llayoutBottomContent = null;
    target.rlayoutContentUnEtxt = null;
    target.rlayoutScreenshot = null;
    target.viewpagerChat = null;
    target.iviewMessageTip = null;
    target.llayoutChatSingle = null;
    target.llayoutMidType = null;
    target.txtChatGroupMembers = null;
    target.txtInviteFriends = null;
    target.mInputPanel = null;
    target.mVoiceSending = null;

    // Listeners are removed after the fields are nulled, using the saved references. Without this,
    // the views would keep anonymous listeners that hold the activity.
    view7f0a1197.setOnClickListener(null);
    view7f0a1197 = null;
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a0938.setOnClickListener(null);
    view7f0a0938 = null;
    view7f0a1198.setOnClickListener(null);
    view7f0a1198 = null;
    view7f0a1200.setOnClickListener(null);
    view7f0a1200 = null;
  }
}
