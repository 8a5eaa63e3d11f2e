/*
 * Looks up the views of AnchorLivingActivity's layout, stores them in the activity's fields, and
 * connects five of them to the activity's click methods. `unbind` undoes all of this. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor does
 * the actual lookups. Each lookup casts the view to its field's type and fails with an exception
 * that includes the quoted description if the id is missing or the type is wrong. Each clickable
 * view is also kept in a private field here so `unbind` can remove its listener. `unbind` may run
 * only once; a second call throws `IllegalStateException`.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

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

public class AnchorLivingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set back to null in `unbind`, and that null is how a
   * repeated `unbind` is detected.
   */
  private AnchorLivingActivity target;

  /**
   * This and the next four fields hold the clickable views only so `unbind` can detach their
   * listeners after the activity's fields are cleared.
   */
  private View chatGroupView;

  private View downUpView;

  private View chatSingleView;

  private View chatGroupMembersView;

  private View inviteFriendsView;

  @UiThread
  public AnchorLivingActivity_ViewBinding(AnchorLivingActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorLivingActivity_ViewBinding(final AnchorLivingActivity target, View source) {
    this.target = target;

    target.rlayoutLive = Utils.findRequiredViewAsType(source, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    View view;
    // The view is fetched once and used for both the field and the click handler; the description
    // names both so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.txt_chat_group, "field 'txtChatGroup' and method 'clickchatgroup'");
    target.txtChatGroup = Utils.castView(view, R.id.txt_chat_group, "field 'txtChatGroup'", TextView.class);
    chatGroupView = view;
    // ButterKnife's debouncing listener drops repeat clicks in quick succession, so
    // `clickchatgroup` is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroup();
      }
    });
    // `txtChatSingle` is only a field and gets no listener here; single-chat taps are handled
    // through `llayoutChatSingle` further down.
    target.txtChatSingle = Utils.findRequiredViewAsType(source, R.id.txt_chat_single, "field 'txtChatSingle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_down_up, "field 'iviewDownUp' and method 'clickdownup'");
    target.iviewDownUp = Utils.castView(view, R.id.iview_down_up, "field 'iviewDownUp'", ImageView.class);
    downUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdownup();
      }
    });
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.inputMenuGroup = Utils.findRequiredViewAsType(source, R.id.input_menu_group, "field 'inputMenuGroup'", EaseChatInputMenu.class);
    target.inputMenuSingle = Utils.findRequiredViewAsType(source, R.id.input_menu_single, "field 'inputMenuSingle'", EaseChatInputMenu.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.viewpagerChat = Utils.findRequiredViewAsType(source, R.id.viewpager_chat, "field 'viewpagerChat'", ViewPager.class);
    target.iviewMessageTip = Utils.findRequiredViewAsType(source, R.id.iview_message_tip, "field 'iviewMessageTip'", ImageView.class);
    // The whole single-chat row is the click target, not its text.
    view = Utils.findRequiredView(source, R.id.llayout_chat_single, "field 'llayoutChatSingle' and method 'clickchatsingle'");
    target.llayoutChatSingle = Utils.castView(view, R.id.llayout_chat_single, "field 'llayoutChatSingle'", LinearLayout.class);
    chatSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatsingle();
      }
    });
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_chat_group_members, "field 'txtChatGroupMembers' and method 'clickchatgroupmembers'");
    target.txtChatGroupMembers = Utils.castView(view, R.id.txt_chat_group_members, "field 'txtChatGroupMembers'", TextView.class);
    chatGroupMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchatgroupmembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_friends, "field 'txtInviteFriends' and method 'clickinvitefriends'");
    target.txtInviteFriends = Utils.castView(view, R.id.txt_invite_friends, "field 'txtInviteFriends'", TextView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvitefriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means any later `unbind` call hits the null
    // check and throws.
    AnchorLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutLive = null;
    target.txtChatGroup = null;
    target.txtChatSingle = null;
    target.iviewDownUp = null;
    target.llayoutBottomContent = null;
    target.rlayoutContentUnEtxt = null;
    target.inputMenuGroup = null;
    target.inputMenuSingle = null;
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;
    target.viewpagerChat = null;
    target.iviewMessageTip = null;
    target.llayoutChatSingle = null;
    target.llayoutMidType = null;
    target.txtChatGroupMembers = null;
    target.txtInviteFriends = null;

    // The views are still reachable through this object's own fields even though the activity's
    // fields are already null, so listeners can be removed here.
    chatGroupView.setOnClickListener(null);
    chatGroupView = null;
    downUpView.setOnClickListener(null);
    downUpView = null;
    chatSingleView.setOnClickListener(null);
    chatSingleView = null;
    chatGroupMembersView.setOnClickListener(null);
    chatGroupMembersView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
  }
}
