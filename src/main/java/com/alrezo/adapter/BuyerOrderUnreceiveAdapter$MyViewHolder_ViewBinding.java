/*
 * Fills the sixteen view fields of a BuyerOrderUnreceiveAdapter row holder with views found by id
 * under a given root view, and sets them back to null on unbind. The constructor does all lookups
 * at once, so each row is checked against the layout when its holder is created. The target field
 * marks the state: it is non-null while the views are bound, and null after unbind, which makes a
 * second unbind throw.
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

public class BuyerOrderUnreceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; it is nulled in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private BuyerOrderUnreceiveAdapter.MyViewHolder target;

  @UiThread
  public BuyerOrderUnreceiveAdapter$MyViewHolder_ViewBinding(BuyerOrderUnreceiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the id is absent
    // or has the wrong type, ButterKnife throws, and the quoted field name appears in the message.
    // A row layout missing any of these ids therefore fails when the holder is built.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'", TextView.class);
    // This view is looked up as RoundImageView, not ImageView, to match the type of the holder
    // field it is assigned to.
    target.iviewGoodIcon = Utils.findRequiredViewAsType(source, R.id.iview_good_icon, "field 'iviewGoodIcon'", RoundImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderNumbers = Utils.findRequiredViewAsType(source, R.id.txt_order_numbers, "field 'txtOrderNumbers'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.llayoutJumpToDetail = Utils.findRequiredViewAsType(source, R.id.llayout_jump_to_detail, "field 'llayoutJumpToDetail'", LinearLayout.class);
    target.txtGoodDigit = Utils.findRequiredViewAsType(source, R.id.txt_good_digit, "field 'txtGoodDigit'", TextView.class);
    target.cmdNumbers = Utils.findRequiredViewAsType(source, R.id.cmd_numbers, "field 'cmdNumbers'", TextView.class);
    target.cmdPrice = Utils.findRequiredViewAsType(source, R.id.cmd_price, "field 'cmdPrice'", TextView.class);
    target.cmdPostage = Utils.findRequiredViewAsType(source, R.id.cmd_postage, "field 'cmdPostage'", TextView.class);
    target.txtCheckLogistics = Utils.findRequiredViewAsType(source, R.id.txt_check_logistics, "field 'txtCheckLogistics'", TextView.class);
    target.txtShouhou = Utils.findRequiredViewAsType(source, R.id.txt_shouhou, "field 'txtShouhou'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a second call
    // hits the null check and throws instead of running again.
    BuyerOrderUnreceiveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each holder field to null drops the holder's references to the row's views.
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.llayoutShopItem = null;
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
    target.txtCheckLogistics = null;
    target.txtShouhou = null;
    target.mTextViewSpecificationInfo = null;
  }
}
