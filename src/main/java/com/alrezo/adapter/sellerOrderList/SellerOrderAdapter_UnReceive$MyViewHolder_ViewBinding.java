/*
 * Connects each view field of the SellerOrderAdapter_UnReceive row holder to its view in the
 * inflated row, and releases those views again. The constructor finds every field by id and casts
 * it to its declared type, throwing with the field name if a view is missing or has the wrong
 * type. unbind nulls the same thirteen fields and throws if it is called a second time.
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

public class SellerOrderAdapter_UnReceive$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what makes a second unbind throw.
   */
  private SellerOrderAdapter_UnReceive.MyViewHolder target;

  @UiThread
  public SellerOrderAdapter_UnReceive$MyViewHolder_ViewBinding(
      SellerOrderAdapter_UnReceive.MyViewHolder target, View source) {
    this.target = target;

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
    // Unlike the unpaid-order binding, this one has the txt_wuliu view and no countdown, accept or
    // reject views, which matches the fields of its holder.
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its fields can
    // still be nulled.
    SellerOrderAdapter_UnReceive.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.txtWuliu = null;
    target.mTextViewSpecificationInfo = null;
  }
}
