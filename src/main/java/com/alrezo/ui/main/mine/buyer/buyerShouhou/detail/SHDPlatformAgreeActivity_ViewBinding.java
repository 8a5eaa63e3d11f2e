/*
 * Connects SHDPlatformAgreeActivity's annotated view fields to the views under a root and sends
 * clicks on the back area to clickback. Every lookup is required and typed, so a missing or
 * mismatched view fails at bind time. unbind nulls the fields and removes the one listener it
 * registered.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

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

public class SHDPlatformAgreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a second unbind call throws.
   */
  private SHDPlatformAgreeActivity target;

  /**
   * The back view is kept so unbind can take off its click listener.
   */
  private View view2131298849;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole content the activity has
   * set.
   */
  @UiThread
  public SHDPlatformAgreeActivity_ViewBinding(SHDPlatformAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDPlatformAgreeActivity_ViewBinding(final SHDPlatformAgreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeated taps before
    // calling clickback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without click handlers are found and cast in one call, each with a description for the
    // error message.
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

  /**
   * Must be called at most once. The activity's fields are nulled first, and then the saved back
   * view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    SHDPlatformAgreeActivity target = this.target;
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

    // Removing the listener drops the view's reference to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
