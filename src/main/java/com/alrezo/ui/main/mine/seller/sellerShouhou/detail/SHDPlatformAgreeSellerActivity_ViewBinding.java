/*
 * Attaches SHDPlatformAgreeSellerActivity's view fields to the views with the matching ids,
 * looking them up under the window's decor view or under a given root view. Each required id is
 * checked against the field's declared type and written straight into the activity's fields. No
 * click handlers are attached here, so unbind only clears the fields. unbind works once only; a
 * second call throws because target is already null.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformAgreeSellerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SHDPlatformAgreeSellerActivity target;

  @UiThread
  public SHDPlatformAgreeSellerActivity_ViewBinding(SHDPlatformAgreeSellerActivity target) {
    // The decor view is the root of the activity's whole window, so ids anywhere in the content
    // set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDPlatformAgreeSellerActivity_ViewBinding(SHDPlatformAgreeSellerActivity target,
                                                    View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so every id
    // listed here must exist in the layout.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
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
    target.btnMoneyDirection = Utils.findRequiredViewAsType(source, R.id.btn_money_direction, "field 'btnMoneyDirection'", Button.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDPlatformAgreeSellerActivity target = this.target;
    // Guards against a second unbind; this.target is cleared next so that any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once it no longer needs
    // them.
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
    target.btnMoneyDirection = null;
    target.activityShouHouDetailProcessing = null;
  }
}
