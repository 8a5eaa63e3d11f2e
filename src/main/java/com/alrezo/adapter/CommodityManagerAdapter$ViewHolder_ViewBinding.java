/*
 * Binds the fourteen views of a CommodityManagerAdapter holder. The constructor looks up each view
 * by id in the source view and assigns it to the matching holder field. unbind clears those fields
 * and drops the holder reference, and it can succeed only once per binding.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityManagerAdapter.ViewHolder target;

  /**
   * Each lookup requires the view to exist with the stated type; the quoted field name labels the
   * exception thrown when it does not.
   */
  @UiThread
  public CommodityManagerAdapter$ViewHolder_ViewBinding(CommodityManagerAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later clear the same fields.
    this.target = target;

    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtJiaoqiTime = Utils.findRequiredViewAsType(source, R.id.txt_jiaoqi_time, "field 'txtJiaoqiTime'", TextView.class);
    target.llayoutJiaoqishijian = Utils.findRequiredViewAsType(source, R.id.llayout_jiaoqishijian, "field 'llayoutJiaoqishijian'", LinearLayout.class);
    target.saleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'saleVolume'", TextView.class);
    target.collete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'collete'", TextView.class);
    target.stoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'stoken'", TextView.class);
    target.llayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'llayoutTotal'", LinearLayout.class);
    target.txtFailReason = Utils.findRequiredViewAsType(source, R.id.txt_fail_reason, "field 'txtFailReason'", TextView.class);
    target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
    target.txtMixed = Utils.findRequiredViewAsType(source, R.id.txt_mixed, "field 'txtMixed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields releases the views the holder was pointing at.
    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtShopName = null;
    target.txtPrice = null;
    target.txtJiaoqiTime = null;
    target.llayoutJiaoqishijian = null;
    target.saleVolume = null;
    target.collete = null;
    target.stoken = null;
    target.llayoutTotal = null;
    target.txtFailReason = null;
    target.txtApplyTime = null;
    target.txtChange = null;
    target.txtMixed = null;
  }
}
