/*
 * Wires each view of a finished-order row to the matching field of
 * SellerOrderAdapter_Finish.MyViewHolder, and later clears those fields. The constructor finds
 * every view by resource id inside the given row view and casts it to the field's type. unbind
 * then sets each field back to null. One instance serves one holder, and the stored target records
 * whether the bindings are still live, so unbind can succeed only once.
 */
package com.alrezo.adapter.sellerOrderList;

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

public class SellerOrderAdapter_Finish$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SellerOrderAdapter_Finish.MyViewHolder target;

  @UiThread
  public SellerOrderAdapter_Finish$MyViewHolder_ViewBinding(SellerOrderAdapter_Finish.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails if the id is missing from source or
    // the view has another type, and the quoted field name is used in that error. A layout lacking
    // any of these thirteen ids therefore fails when the holder is built, not later at bind time.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", ImageView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.layoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.layout_jump_To_Detail, "field 'layoutJumpToDetail'", LinearLayout.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.txtShouliang = Utils.findRequiredViewAsType(source, R.id.txt_shouliang, "field 'txtShouliang'", TextView.class);
    target.txtShoucang = Utils.findRequiredViewAsType(source, R.id.txt_shoucang, "field 'txtShoucang'", TextView.class);
    target.txtKucun = Utils.findRequiredViewAsType(source, R.id.txt_kucun, "field 'txtKucun'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderAdapter_Finish.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are reset, so this binding counts as cleared from
    // here on.
    this.target = null;

    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtOrderTime = null;
    target.txtPrice = null;
    target.layoutJumpToDetail = null;
    target.txtDigit = null;
    target.txtShouliang = null;
    target.txtShoucang = null;
    target.txtKucun = null;
    target.txtOrderState = null;
    target.mTextViewSpecificationInfo = null;
  }
}
