/*
 * Attaches the views of one inflated order row to the fields of a
 * BuyerOrderUnsendAdapter.MyViewHolder, and later detaches them. The constructor looks up each
 * required view in the source by ID, checks its class and stores it in the matching holder field.
 * unbind drops the link to the holder and nulls those same fields. The constructor must run first,
 * and unbind may run only once per instance, because a second call throws.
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

import com.gxz.R;
import com.alrezo.utils.Anticlockwise;
import com.alrezo.view.RoundImageView;

public class BuyerOrderUnsendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null here means the bindings have
   * already been cleared.
   */
  private BuyerOrderUnsendAdapter.MyViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if the ID is missing from source or the view is not of
   * the given class, and the quoted field description goes into that error message. So one missing
   * or mistyped view in the row layout stops the holder from being built at all.
   */
  @UiThread
  public BuyerOrderUnsendAdapter$MyViewHolder_ViewBinding(BuyerOrderUnsendAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Resolved through com.gxz.R, to match the @BindView on the field, while the other IDs use
    // com.alrezo.tornado.R.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    // The good icon must be a RoundImageView, not just any ImageView, because the holder field is
    // declared with that type.
    target.iviewGoodIcon = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.iview_good_icon, "field 'iviewGoodIcon'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.llayoutJumpToDetail = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.llayout_jump_to_detail, "field 'llayoutJumpToDetail'", LinearLayout.class);
    target.mLinearLayoutCountdown = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.linear_layout_countdown, "field 'mLinearLayoutCountdown'", LinearLayout.class);
    target.txtGoodDigit = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_good_digit, "field 'txtGoodDigit'", TextView.class);
    target.cmdNumbers = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_numbers, "field 'cmdNumbers'", TextView.class);
    target.cmdPrice = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_price, "field 'cmdPrice'", TextView.class);
    target.cmdPostage = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_postage, "field 'cmdPostage'", TextView.class);
    target.txtPayWeikuan = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_pay_weikuan, "field 'txtPayWeikuan'", TextView.class);
    target.txtCuifahuo = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_cuifahuo, "field 'txtCuifahuo'", TextView.class);
    target.txtBuyAgin = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_buy_agin, "field 'txtBuyAgin'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
  }

  /**
   * Copies the target into a local, clears this.target before touching the holder, then nulls each
   * view field. After that, neither this binding nor the holder keeps the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderUnsendAdapter.MyViewHolder target = this.target;
    // A second unbind finds the null left by the first one and fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the assignments in the constructor one for one, so a field added to one
    // place needs to be added to the other.
    target.chronometer = null;
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.llayoutShopItem = null;
    target.txtSaleType = null;
    target.iviewGoodIcon = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtUnitPrice = null;
    target.llayoutJumpToDetail = null;
    target.mLinearLayoutCountdown = null;
    target.txtGoodDigit = null;
    target.cmdNumbers = null;
    target.cmdPrice = null;
    target.cmdPostage = null;
    target.txtPayWeikuan = null;
    target.txtCuifahuo = null;
    target.txtBuyAgin = null;
    target.txtOrderState = null;
    target.mTextViewSpecificationInfo = null;
    target.txtPayTime = null;
  }
}
