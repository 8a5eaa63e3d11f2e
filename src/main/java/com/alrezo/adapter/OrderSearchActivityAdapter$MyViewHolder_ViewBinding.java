/*
 * Connects the view fields of OrderSearchActivityAdapter.MyViewHolder to views in its row by id,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds and runs
 * this binder. The constructor fills every field with a required, type-checked lookup. unbind
 * nulls the target and the fields, so it can succeed only once.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class OrderSearchActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderSearchActivityAdapter.MyViewHolder target;

  @UiThread
  public OrderSearchActivityAdapter$MyViewHolder_ViewBinding(OrderSearchActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name goes into that error message.
    target.iviewSaleType = Utils.findRequiredViewAsType(source, R.id.iview_sale_type, "field 'iviewSaleType'", ImageView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.layoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.layout_jump_To_Detail, "field 'layoutJumpToDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivityAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time reaches this check and throws, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewSaleType = null;
    target.iviewLogo = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtOrderState = null;
    target.txtPrice = null;
    target.txtDigit = null;
    target.layoutJumpToDetail = null;
  }
}
