/*
 * Connects each view field of the unpaid-order row holder to its view in the inflated row, and
 * later releases those references. The constructor runs once per holder when ButterKnife.bind is
 * called from the holder's constructor. It fills every field through a required, typed lookup.
 * unbind first detaches the target, then nulls each field, so a binding can be released only once.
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

/**
 * Binds the holder's fields to views by id. The countdown view id comes from com.gxz.R while all
 * the others come from com.alrezo.tornado.R, so both resource sets must define their ids in the
 * inflated layout.
 */
public class BuyerOrderUnpayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private BuyerOrderUnpayAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread during holder construction, so each view must already exist in source; a
   * missing id or a view of the wrong class throws here instead of failing later during binding.
   */
  @UiThread
  public BuyerOrderUnpayAdapter$MyViewHolder_ViewBinding(BuyerOrderUnpayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The description string passed with each lookup names the holder field, so the error thrown
    // for a missing or mistyped view points to the binding that failed.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.mLinearLayoutCountdown = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.linear_layout_countdown, "field 'mLinearLayoutCountdown'", LinearLayout.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    // The good icon is looked up as RoundImageView, so the layout must declare that view class (or
    // a subclass) under this id, not a plain ImageView.
    target.iviewGoodIcon = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.iview_good_icon, "field 'iviewGoodIcon'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.llayoutJumpToDetail = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.llayout_jump_to_detail, "field 'llayoutJumpToDetail'", LinearLayout.class);
    target.txtGoodDigit = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_good_digit, "field 'txtGoodDigit'", TextView.class);
    target.cmdNumbers = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_numbers, "field 'cmdNumbers'", TextView.class);
    target.cmdPrice = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_price, "field 'cmdPrice'", TextView.class);
    target.cmdPostage = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.cmd_postage, "field 'cmdPostage'", TextView.class);
    target.txtWaitSureOrder = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_wait_sure_order, "field 'txtWaitSureOrder'", TextView.class);
    target.txtCancleOrder = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_cancle_order, "field 'txtCancleOrder'", TextView.class);
    target.txtPayMoney = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
    target.txtPayDeposit = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_pay_deposit, "field 'txtPayDeposit'", TextView.class);
    target.txtPayPreSaleFull = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_pay_pre_sale_full, "field 'txtPayPreSaleFull'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, com.alrezo.tornado.R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderUnpayAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so releasing the same binding twice is
    // reported instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as
    // released.
    this.target = null;

    // Nulling every field drops the holder's references to its views; after this, binding data to
    // the holder would dereference null fields.
    target.chronometer = null;
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.llayoutShopItem = null;
    target.mLinearLayoutCountdown = null;
    target.txtSaleType = null;
    target.iviewGoodIcon = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtUnitPrice = null;
    target.llayoutJumpToDetail = null;
    target.txtGoodDigit = null;
    target.cmdNumbers = null;
    target.cmdPrice = null;
    target.cmdPostage = null;
    target.txtWaitSureOrder = null;
    target.txtCancleOrder = null;
    target.txtPayMoney = null;
    target.txtPayDeposit = null;
    target.txtPayPreSaleFull = null;
    target.txtOrderState = null;
    target.mTextViewSpecificationInfo = null;
  }
}
