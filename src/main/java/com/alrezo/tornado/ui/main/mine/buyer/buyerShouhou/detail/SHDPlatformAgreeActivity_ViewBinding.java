/*
 * Connects the views in SHDPlatformAgreeActivity's layout to that activity's fields and sends taps
 * on the back bar to its clickback method. The constructor looks up each view by id beneath a root
 * view and casts it to the field's type. unbind reverses this: it clears the fields and detaches
 * the one click listener. Bind once, after the layout exists, and unbind at most once afterwards.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left afterwards is how unbind detects a
   * repeated call.
   */
  private SHDPlatformAgreeActivity target;

  private View titleBackView;

  public SHDPlatformAgreeActivity_ViewBinding(SHDPlatformAgreeActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SHDPlatformAgreeActivity_ViewBinding(final SHDPlatformAgreeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when no view with this id exists under source; the description
    // text goes into that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its shared reset runs
    // on the main thread, so a quick double tap calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.llayoutJintuikuanTuihuotuikuan = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuotuikuan, "field 'llayoutJintuikuanTuihuotuikuan'", LinearLayout.class);
    target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SHDPlatformAgreeActivity target = this.target;
    // A second unbind finds target already null and fails here rather than clearing a released
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.txtSuccessTip = null;
    target.txtReturnMoney = null;
    target.llayoutJintuikuanTuihuotuikuan = null;
    target.llayoutHuanhuo = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;

    // The view is reached through the binding's own reference because target.titleBack was nulled
    // above; removing the listener drops the anonymous class that captured the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
