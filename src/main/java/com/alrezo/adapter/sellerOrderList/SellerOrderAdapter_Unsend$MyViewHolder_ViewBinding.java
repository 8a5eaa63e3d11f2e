/*
 * Connects each view field of SellerOrderAdapter_Unsend.MyViewHolder to its view inside a row
 * layout, and later releases those references. The constructor looks up each view by resource id
 * under the given source view and stores it in the holder. unbind nulls the same twenty fields and
 * detaches the holder, and it may run only once per binding instance.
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

/**
 * Implements ButterKnife's Unbinder, so ButterKnife.bind hands back an instance of this class that
 * the caller can keep to release the views later.
 */
public class SellerOrderAdapter_Unsend$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SellerOrderAdapter_Unsend.MyViewHolder target;

  /**
   * Must run on the main thread; each lookup searches the view tree of source, so source must be
   * the inflated row that contains every id below.
   */
  @UiThread
  public SellerOrderAdapter_Unsend$MyViewHolder_ViewBinding(SellerOrderAdapter_Unsend.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message, so the layout and the holder's field types must stay in step.
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", ImageView.class);
    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // This id comes from com.gxz.R rather than the app's own R class, so the row layout must use
    // the id defined in that package.
    target.chronometer = Utils.findRequiredViewAsType(source, com.gxz.R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    target.layoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.layout_jump_To_Detail, "field 'layoutJumpToDetail'", LinearLayout.class);
    target.mLinearLayoutCountdown = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown, "field 'mLinearLayoutCountdown'", LinearLayout.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.txtShouliang = Utils.findRequiredViewAsType(source, R.id.txt_shouliang, "field 'txtShouliang'", TextView.class);
    target.txtShoucang = Utils.findRequiredViewAsType(source, R.id.txt_shoucang, "field 'txtShoucang'", TextView.class);
    target.txtKucun = Utils.findRequiredViewAsType(source, R.id.txt_kucun, "field 'txtKucun'", TextView.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtCopyAddress = Utils.findRequiredViewAsType(source, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.btnWeikuanState = Utils.findRequiredViewAsType(source, R.id.btn_weikuan_state, "field 'btnWeikuanState'", TextView.class);
    target.btnSureSend = Utils.findRequiredViewAsType(source, R.id.btn_sure_send, "field 'btnSureSend'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderAdapter_Unsend.MyViewHolder target = this.target;
    // A second call on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views; any use of these fields after
    // unbind gets a NullPointerException.
    target.txtSaleType = null;
    target.iviewLogo = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtPayTime = null;
    target.txtPrice = null;
    target.chronometer = null;
    target.layoutJumpToDetail = null;
    target.mLinearLayoutCountdown = null;
    target.txtDigit = null;
    target.txtShouliang = null;
    target.txtShoucang = null;
    target.txtKucun = null;
    target.txtNamePhone = null;
    target.txtAddress = null;
    target.txtCopyAddress = null;
    target.llayoutAddress = null;
    target.btnWeikuanState = null;
    target.btnSureSend = null;
    target.mTextViewSpecificationInfo = null;
  }
}
