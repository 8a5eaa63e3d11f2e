/*
 * Connects each view field of a MyTuangouAdapter.MyViewHolder to its view inside one row layout,
 * and later clears those references. The constructor looks up fifteen ids in the source view with
 * Butter Knife's Utils.findRequiredViewAsType. That call throws if an id is absent or its view has
 * another type, and the quoted string names the field in the error. unbind is the other half of
 * the pair: it detaches the holder and nulls the same fifteen fields, and it works only once per
 * binding.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class MyTuangouAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views; it is null after unbind, which is how a second unbind call
   * is detected.
   */
  private MyTuangouAdapter.MyViewHolder target;

  @UiThread
  public MyTuangouAdapter$MyViewHolder_ViewBinding(MyTuangouAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", RoundImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goodsName, "field 'txtGoodsName'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_orderNo, "field 'txtOrderNo'", TextView.class);
    // The view with id price is stored in discountPrice, so the quoted text carries the field
    // name, not the id, to help match an error to this line.
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'discountPrice'", TextView.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.rlayoutGoodItem = Utils.findRequiredViewAsType(source, R.id.rlayout_good_item, "field 'rlayoutGoodItem'", RelativeLayout.class);
    target.cmdNumbers = Utils.findRequiredViewAsType(source, R.id.cmd_numbers, "field 'cmdNumbers'", TextView.class);
    target.cmdPrice = Utils.findRequiredViewAsType(source, R.id.cmd_price, "field 'cmdPrice'", TextView.class);
    target.cmdPostage = Utils.findRequiredViewAsType(source, R.id.cmd_postage, "field 'cmdPostage'", TextView.class);
    target.txtConnectSeller = Utils.findRequiredViewAsType(source, R.id.txt_connect_seller, "field 'txtConnectSeller'", TextView.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target and still reach the
    // holder's fields below.
    MyTuangouAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call fails at the check
    // above instead of nulling fields again.
    this.target = null;

    // Every view field is set to null so the holder no longer keeps the row's views reachable once
    // the binding is released.
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.txtOrderState = null;
    target.llayoutShopItem = null;
    target.iviewGood = null;
    target.txtGoodsName = null;
    target.txtOrderNo = null;
    target.discountPrice = null;
    target.txtDigit = null;
    target.rlayoutGoodItem = null;
    target.cmdNumbers = null;
    target.cmdPrice = null;
    target.cmdPostage = null;
    target.txtConnectSeller = null;
    target.txtSaleType = null;
  }
}
