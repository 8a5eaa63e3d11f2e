/*
 * Connects each widget field of the sold-out adapter's MyViewHolder to its view in an inflated
 * row, and releases them again. The constructor resolves fourteen ids under the source view into
 * the holder's fields. unbind sets them back to null, so the row's views are no longer held. Use
 * it once: construct, then unbind at most once.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityManagerSoldOutAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings were already cleared.
   */
  private CommodityManagerSoldOutAdapter.MyViewHolder target;

  @UiThread
  public CommodityManagerSoldOutAdapter$MyViewHolder_ViewBinding(
      CommodityManagerSoldOutAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view's class differs, and names the
    // quoted field in the message. The row layout must therefore provide all fourteen ids.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtJiaoqiTime = Utils.findRequiredViewAsType(source, R.id.txt_jiaoqi_time, "field 'txtJiaoqiTime'", TextView.class);
    target.llayoutJiaoqishijian = Utils.findRequiredViewAsType(source, R.id.llayout_jiaoqishijian, "field 'llayoutJiaoqishijian'", LinearLayout.class);
    target.cboxIsPutaway = Utils.findRequiredViewAsType(source, R.id.cbox_is_putaway, "field 'cboxIsPutaway'", CheckBox.class);
    target.saleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'saleVolume'", TextView.class);
    target.collete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'collete'", TextView.class);
    target.stoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'stoken'", TextView.class);
    target.llayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'llayoutTotal'", LinearLayout.class);
    target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
    target.txtPutaway = Utils.findRequiredViewAsType(source, R.id.txt_putaway, "field 'txtPutaway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerSoldOutAdapter.MyViewHolder target = this.target;
    // Clearing the reference before nulling the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must mirror the constructor's assignments; a field bound there but not cleared here stays
    // referenced.
    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtShopName = null;
    target.txtPrice = null;
    target.txtJiaoqiTime = null;
    target.llayoutJiaoqishijian = null;
    target.cboxIsPutaway = null;
    target.saleVolume = null;
    target.collete = null;
    target.stoken = null;
    target.llayoutTotal = null;
    target.txtApplyTime = null;
    target.txtChange = null;
    target.txtPutaway = null;
  }
}
