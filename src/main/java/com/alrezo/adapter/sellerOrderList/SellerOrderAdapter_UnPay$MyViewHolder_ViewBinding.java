/*
 * Connects each view field of the SellerOrderAdapter_UnPay row holder to its view in the inflated
 * row, and later lets go of those views again. The constructor looks up every field by id in the
 * source view and casts it to the field's declared type. unbind nulls the same sixteen fields. A
 * binding can be released once: the first unbind drops the target, and any later call throws
 * IllegalStateException.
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
import com.alrezo.utils.Anticlockwise;
import com.alrezo.view.RoundImageView;

public class SellerOrderAdapter_UnPay$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set by the constructor and cleared by unbind, and a
   * null here marks a binding that was already released.
   */
  private SellerOrderAdapter_UnPay.MyViewHolder target;

  @UiThread
  public SellerOrderAdapter_UnPay$MyViewHolder_ViewBinding(SellerOrderAdapter_UnPay.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the view has another type, the
    // call throws with the field name in its message. Holder creation then fails at once rather
    // than leaving a null field behind.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", ImageView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.layoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.layout_jump_To_Detail, "field 'layoutJumpToDetail'", LinearLayout.class);
    target.mLinearLayoutCountdown = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown, "field 'mLinearLayoutCountdown'", LinearLayout.class);
    // This id comes from the com.gxz library's R class rather than the app's, so the row layout
    // has to declare the countdown view under that library's id.
    target.chronometer = Utils.findRequiredViewAsType(source, com.gxz.R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.txtShouliang = Utils.findRequiredViewAsType(source, R.id.txt_shouliang, "field 'txtShouliang'", TextView.class);
    target.txtShoucang = Utils.findRequiredViewAsType(source, R.id.txt_shoucang, "field 'txtShoucang'", TextView.class);
    target.txtKucun = Utils.findRequiredViewAsType(source, R.id.txt_kucun, "field 'txtKucun'", TextView.class);
    target.txtRejectOrder = Utils.findRequiredViewAsType(source, R.id.txt_reject_order, "field 'txtRejectOrder'", TextView.class);
    target.txtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.txt_accept_order, "field 'txtAcceptOrder'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target before it touches the
    // views, so a repeated call sees null and throws.
    SellerOrderAdapter_UnPay.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; the list matches the
    // fields assigned in the constructor.
    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtOrderTime = null;
    target.txtPrice = null;
    target.layoutJumpToDetail = null;
    target.mLinearLayoutCountdown = null;
    target.chronometer = null;
    target.txtDigit = null;
    target.txtShouliang = null;
    target.txtShoucang = null;
    target.txtKucun = null;
    target.txtRejectOrder = null;
    target.txtAcceptOrder = null;
    target.mTextViewSpecificationInfo = null;
  }
}
