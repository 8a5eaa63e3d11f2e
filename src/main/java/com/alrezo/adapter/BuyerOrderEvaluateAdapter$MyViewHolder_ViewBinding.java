/*
 * Connects each widget field of a BuyerOrderEvaluateAdapter.MyViewHolder to a view found by id in
 * an inflated row, and later clears those fields again. The constructor looks up all nineteen
 * views at once and remembers the holder. unbind can succeed only once after that, and it nulls
 * the same nineteen fields in the same order the constructor set them.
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

public class BuyerOrderEvaluateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and its null value is
   * what marks the bindings as cleared.
   */
  private BuyerOrderEvaluateAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states; source is the row view the holder wraps, so
   * every id looked up below must exist in that layout.
   */
  @UiThread
  public BuyerOrderEvaluateAdapter$MyViewHolder_ViewBinding(
      BuyerOrderEvaluateAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // from source or the view is not of the given class, so a layout that drops or retypes a view
    // fails here instead of at a later use of a null field.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    // The goods icon is requested as RoundImageView, so the layout must declare that custom view
    // under this id, not a plain ImageView.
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
    target.txtBuyAgain = Utils.findRequiredViewAsType(source, R.id.txt_buy_again, "field 'txtBuyAgain'", TextView.class);
    target.txtEvaluate = Utils.findRequiredViewAsType(source, R.id.txt_evaluate, "field 'txtEvaluate'", TextView.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so the holder's
   * fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderEvaluateAdapter.MyViewHolder target = this.target;
    // A second call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets the check above detect a repeated call.
    this.target = null;

    // Nulling each field means the holder no longer refers to the row's views; this list matches
    // the constructor field for field.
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
    target.txtBuyAgain = null;
    target.txtEvaluate = null;
    target.txtOrderState = null;
    target.mTextViewSpecificationInfo = null;
  }
}
