/*
 * Connects the video-play activity's layout to its view fields and sends taps on five of those
 * views to the activity's click methods. The constructor searches a root view for each id and
 * checks the view's type. It writes the view into the target's field. For the five clickable views
 * it also keeps the view here, so that unbind can later take the listener off without searching
 * again. unbind works once per binding: it clears every field it set and detaches the listeners,
 * and a second call throws.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang;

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

public class DingchuangVideoPlayActivity2_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. A null value means unbind has already run, and the guard
   * in unbind relies on this.
   */
  private DingchuangVideoPlayActivity2 target;

  /**
   * The views that carry click listeners are kept here only so that unbind can reach them directly
   * and pass null to setOnClickListener.
   */
  private View llayoutChatView;

  private View txtGroupView;

  private View txtGoodsListView;

  private View iviewDownUpView;

  private View txtDingView;

  @UiThread
  public DingchuangVideoPlayActivity2_ViewBinding(DingchuangVideoPlayActivity2 target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    // The activity's content must already be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingchuangVideoPlayActivity2_ViewBinding(final DingchuangVideoPlayActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is not under source, and the
    // description text names the field and method in that error. Nothing is bound as optional.
    view = Utils.findRequiredView(source, R.id.llayout_chat, "field 'llayoutChat' and method 'clickchat'");
    // castView throws if the found view is not a LinearLayout. This keeps the field's declared
    // type true.
    target.llayoutChat = Utils.castView(view, R.id.llayout_chat, "field 'llayoutChat'", LinearLayout.class);
    llayoutChatView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity. The
    // anonymous class captures the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchat();
      }
    });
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
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no local reference.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.llayoutMidType = Utils.findRequiredViewAsType(source, R.id.llayout_mid_type, "field 'llayoutMidType'", RelativeLayout.class);
    target.rlayoutParent = Utils.findRequiredViewAsType(source, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    target.rlayoutInput = Utils.findRequiredViewAsType(source, R.id.rlayout_input, "field 'rlayoutInput'", RelativeLayout.class);
    target.rlayoutScreenshot = Utils.findRequiredViewAsType(source, R.id.rlayout_screenshot, "field 'rlayoutScreenshot'", RelativeLayout.class);
    target.rlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.rlayout_viewpager, "field 'rlayoutViewpager'", RelativeLayout.class);
    // The field txtChat is bound to the id txt_chat1, so renaming either side must keep this
    // pairing.
    target.txtChat = Utils.findRequiredViewAsType(source, R.id.txt_chat1, "field 'txtChat'", TextView.class);
    // Bound to txt_ding1 and, like the first four, also routed to a click method.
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
    target.inputMenuGroup = Utils.findRequiredViewAsType(source, R.id.input_menu_group, "field 'inputMenuGroup'", EaseChatInputMenu.class);
    target.inputMenuSingle = Utils.findRequiredViewAsType(source, R.id.input_menu_single, "field 'inputMenuSingle'", EaseChatInputMenu.class);
    target.rlayoutTopContent = Utils.findRequiredViewAsType(source, R.id.rlayout_top_content, "field 'rlayoutTopContent'", RelativeLayout.class);
    target.rlayoutContentUnEtxt = Utils.findRequiredViewAsType(source, R.id.rlayout_content_un_etxt, "field 'rlayoutContentUnEtxt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingchuangVideoPlayActivity2 target = this.target;
    // A repeated unbind fails fast here instead of dereferencing listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a partly finished unbind blocks a
    // second call.
    this.target = null;

    // Every field assigned in the constructor is nulled in the same set, so the activity keeps no
    // views after unbind.
    target.llayoutChat = null;
    target.txtGroup = null;
    target.txtGoodsList = null;
    target.iviewDownUp = null;
    target.viewpager = null;
    target.llayoutMidType = null;
    target.rlayoutParent = null;
    target.rlayoutInput = null;
    target.rlayoutScreenshot = null;
    target.rlayoutViewpager = null;
    target.txtChat = null;
    target.txtDing = null;
    target.llayoutBottomContent = null;
    target.inputMenuGroup = null;
    target.inputMenuSingle = null;
    target.rlayoutTopContent = null;
    target.rlayoutContentUnEtxt = null;

    // Removing each listener drops the last link from the view to the target through the captured
    // reference.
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
