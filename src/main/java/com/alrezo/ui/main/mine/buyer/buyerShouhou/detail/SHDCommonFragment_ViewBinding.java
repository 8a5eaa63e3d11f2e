/*
 * Connects SHDCommonFragment's annotated view fields to the views found under a given root and
 * routes three of them to the fragment's click handlers. Each lookup fails with an exception if
 * the id is missing or has the wrong type. unbind nulls every field on the fragment, then detaches
 * the listeners from the three saved clickable views.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class SHDCommonFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind call throws.
   */
  private SHDCommonFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View view2131297794;

  private View view2131297392;

  private View view2131296784;

  @UiThread
  public SHDCommonFragment_ViewBinding(final SHDCommonFragment target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail' and method 'clickxieshang_detail'");
    target.llayoutXieshangDetail = Utils.castView(view, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail'", LinearLayout.class);
    view2131297794 = view;
    // DebouncingOnClickListener drops rapid repeated taps before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickxieshang_detail();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.storeUserName = Utils.findRequiredViewAsType(source, R.id.store_user_name, "field 'storeUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_contact_seller, "field 'iviewContactSeller' and method 'clickcontact_seller'");
    target.iviewContactSeller = Utils.castView(view, R.id.iview_contact_seller, "field 'iviewContactSeller'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_lay, "field 'chatLay' and method 'clickshop'");
    target.chatLay = Utils.castView(view, R.id.chat_lay, "field 'chatLay'", LinearLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshop();
      }
    });
    target.txtShouhouType = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
    target.llayoutTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.llayout_tuikuan_money, "field 'llayoutTuikuanMoney'", LinearLayout.class);
  }

  /**
   * Must be called once per binding. The target is cleared before any field, so a repeated call
   * fails at once instead of touching fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    SHDCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutXieshangDetail = null;
    target.iviewShopIcon = null;
    target.storeUserName = null;
    target.iviewContactSeller = null;
    target.chatLay = null;
    target.txtShouhouType = null;
    target.txtReturnMoney = null;
    target.txtTuikuanReason = null;
    target.txtGoodName = null;
    target.txtOrderno = null;
    target.txtApplyTime = null;
    target.llayoutTuikuanMoney = null;

    // The listeners hold the fragment, so removing them lets it be released even if the views
    // outlive it.
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
  }
}
