/*
 * Connects each view field of a BuyerOrderfinishAdapter.MyViewHolder to its view inside an
 * inflated row, and later drops those references again. The constructor looks up every id under
 * the given source view, casts it to the field's type and keeps the holder. unbind then clears
 * those same fields once. Binding has to happen before the holder's fields are read, and after
 * unbind every field is null.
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

public class BuyerOrderfinishAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which marks the bindings as cleared so
   * that a second unbind is caught.
   */
  private BuyerOrderfinishAdapter.MyViewHolder target;

  @UiThread
  public BuyerOrderfinishAdapter$MyViewHolder_ViewBinding(BuyerOrderfinishAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType. If the id is absent under
    // source, or the view is not of the requested class, it throws an exception naming the quoted
    // field instead of leaving the field null.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    // The good icon is requested as the app's RoundImageView, so the layout's view at this id must
    // be of that type and not a plain ImageView.
    target.iviewGoodIcon = Utils.findRequiredViewAsType(source, R.id.iview_good_icon, "field 'iviewGoodIcon'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.txtJiaoqiCountdown = Utils.findRequiredViewAsType(source, R.id.txt_jiaoqi_countdown, "field 'txtJiaoqiCountdown'", TextView.class);
    target.llayoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.llayout_jump_to_detail, "field 'llayoutJumpToDetail'", LinearLayout.class);
    target.txtGoodDigit = Utils.findRequiredViewAsType(source, R.id.txt_good_digit, "field 'txtGoodDigit'", TextView.class);
    target.cmdNumbers = Utils.findRequiredViewAsType(source, R.id.cmd_numbers, "field 'cmdNumbers'", TextView.class);
    target.cmdPrice = Utils.findRequiredViewAsType(source, R.id.cmd_price, "field 'cmdPrice'", TextView.class);
    target.cmdPostage = Utils.findRequiredViewAsType(source, R.id.cmd_postage, "field 'cmdPostage'", TextView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.txtEvaluateAgain = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_again, "field 'txtEvaluateAgain'", TextView.class);
    target.txtBuyAgain = Utils.findRequiredViewAsType(source, R.id.txt_buy_again, "field 'txtBuyAgain'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and then clears the stored target before touching any field, so a repeated call finds
    // null and throws rather than nulling an already cleared holder.
    BuyerOrderfinishAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views; any field read after this
    // returns null.
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.llayoutShopItem = null;
    target.txtSaleType = null;
    target.iviewGoodIcon = null;
    target.txtGoodName = null;
    target.txtOrderNumbers = null;
    target.txtUnitPrice = null;
    target.txtJiaoqiCountdown = null;
    target.llayoutJumpToDetail = null;
    target.txtGoodDigit = null;
    target.cmdNumbers = null;
    target.cmdPrice = null;
    target.cmdPostage = null;
    target.txtMore = null;
    target.txtEvaluateAgain = null;
    target.txtBuyAgain = null;
    target.txtOrderState = null;
    target.mTextViewSpecificationInfo = null;
  }
}
