/*
 * Connects DingchuangVideoPlayActivity2's view fields to views found in its window and sends
 * clicks on five of them to the activity's click methods. The one-argument constructor searches
 * the window's decor view, so it needs the activity's layout to be set first. Each clickable view
 * is also kept in a field of this class so that unbind can remove its listener. unbind nulls every
 * bound field of the activity, removes those listeners, and may run only once.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;
import easeui.widget.EaseChatInputMenu;

public class DingchuangVideoPlayActivity2_ViewBinding implements Unbinder {
  private DingchuangVideoPlayActivity2 target;

  /**
   * These five views are kept only so that unbind can remove their click listeners.
   */
  private View llayoutChatView;

  private View txtGroupView;

  private View txtGoodsListView;

  private View iviewDownUpView;

  private View txtDingView;

  public DingchuangVideoPlayActivity2_ViewBinding(DingchuangVideoPlayActivity2 target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DingchuangVideoPlayActivity2_ViewBinding(final DingchuangVideoPlayActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout. The message text names the field and method so the error points at them.
    view = Utils.findRequiredView(source, R.id.llayout_chat, "field 'llayoutChat' and method 'clickchat'");
    target.llayoutChat = Utils.castView(view, R.id.llayout_chat, "field 'llayoutChat'", LinearLayout.class);
    llayoutChatView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so clickchat is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchat();
      }
    });
    // Same pattern as above: the view is bound as the txtGroup field and its clicks call
    // clickgroup.
    view = Utils.findRequiredView(source, R.id.txt_group, "field 'txtGroup' and method 'clickgroup'");
    target.txtGroup = Utils.castView(view, R.id.txt_group, "field 'txtGroup'", TextView.class);
    txtGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_goods_list, "field 'txtGoodsList' and method 'clickgoodslist'");
    target.txtGoodsList = Utils.castView(view, R.id.txt_goods_list, "field 'txtGoodsList'", TextView.class);
    txtGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgoodslist();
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
    // These views are bound as fields only, with no click handling.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.rlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.rlayout_viewpager, "field 'rlayoutViewpager'", RelativeLayout.class);
    target.txtChat = Utils.findRequiredViewAsType(source, R.id.txt_chat1, "field 'txtChat'", TextView.class);
    // txt_ding1 is bound both as the txtDing field and as the trigger for clickding.
    view = Utils.findRequiredView(source, R.id.txt_ding1, "field 'txtDing' and method 'clickding'");
    target.txtDing = Utils.castView(view, R.id.txt_ding1, "field 'txtDing'", TextView.class);
    txtDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickding();
      }
    });
    target.llayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.llayout_bottom_content, "field 'llayoutBottomContent'", LinearLayout.class);
    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    // Two separate input menus are bound, one for single chat and one for group chat.
    target.inputMenuSingle = Utils.findRequiredViewAsType(source, R.id.input_menu_single, "field 'inputMenuSingle'", EaseChatInputMenu.class);
    target.inputMenuGroup = Utils.findRequiredViewAsType(source, R.id.input_menu_group, "field 'inputMenuGroup'", EaseChatInputMenu.class);
  }

  @Override
  public void unbind() {
    DingchuangVideoPlayActivity2 target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the ones that also have click
    // listeners.
    target.llayoutChat = null;
    target.txtGroup = null;
    target.txtGoodsList = null;
    target.iviewDownUp = null;
    target.viewpager = null;
    target.llayoutMidType = null;
    target.rlayoutParent = null;
    target.rlayoutScreenshot = null;
    target.rlayoutViewpager = null;
    target.txtChat = null;
    target.txtDing = null;
    target.llayoutBottomContent = null;
    target.rlayoutTopContent = null;
    target.rlayoutContentUnEtxt = null;
    target.rlayoutInput = null;
    target.inputMenuSingle = null;
    target.inputMenuGroup = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    llayoutChatView.setOnClickListener(null);
    llayoutChatView = null;
    txtGroupView.setOnClickListener(null);
    txtGroupView = null;
    txtGoodsListView.setOnClickListener(null);
    txtGoodsListView = null;
    iviewDownUpView.setOnClickListener(null);
    iviewDownUpView = null;
    txtDingView.setOnClickListener(null);
    txtDingView = null;
  }
}
