/*
 * Fills the view fields of SellerOrderAdapter_Unpay1111.MyViewHolder from an inflated order row,
 * and clears them again. The constructor looks up each of the sixteen views in source by resource
 * id and casts it to the field's declared type. unbind drops both the holder reference and every
 * view reference, and it may run only once for each binding object.
 */
package com.alrezo.adapter.sellerOrderList;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SellerOrderAdapter_Unpay1111$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SellerOrderAdapter_Unpay1111.MyViewHolder target;

  @UiThread
  public SellerOrderAdapter_Unpay1111$MyViewHolder_ViewBinding(
      SellerOrderAdapter_Unpay1111.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the id is absent
    // from source or the view is not of the given class. A layout change therefore fails here at
    // bind time instead of showing up later as a null field.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", ImageView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.layoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.layout_jump_To_Detail, "field 'layoutJumpToDetail'", LinearLayout.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.txtShouliang = Utils.findRequiredViewAsType(source, R.id.txt_shouliang, "field 'txtShouliang'", TextView.class);
    target.txtShoucang = Utils.findRequiredViewAsType(source, R.id.txt_shoucang, "field 'txtShoucang'", TextView.class);
    target.txtKucun = Utils.findRequiredViewAsType(source, R.id.txt_kucun, "field 'txtKucun'", TextView.class);
    target.txtRejectOrder = Utils.findRequiredViewAsType(source, R.id.txt_reject_order, "field 'txtRejectOrder'", TextView.class);
    target.txtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.txt_accept_order, "field 'txtAcceptOrder'", TextView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderAdapter_Unpay1111.MyViewHolder target = this.target;
    // A second call finds target already null and throws. Callers must unbind each binding exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views even while the holder object itself is still
    // referenced.
    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtOrderTime = null;
    target.txtPrice = null;
    target.txtTime = null;
    target.layoutJumpToDetail = null;
    target.txtDigit = null;
    target.txtShouliang = null;
    target.txtShoucang = null;
    target.txtKucun = null;
    target.txtRejectOrder = null;
    target.txtAcceptOrder = null;
    target.txtChange = null;
    target.mTextViewSpecificationInfo = null;
  }
}
