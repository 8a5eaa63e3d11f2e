/*
 * ButterKnife binding class for ShouhouListBuyerAdapter.MyViewHolder. ButterKnife.bind finds this
 * class by its name and creates it. Its constructor looks up each @BindView id in the row view,
 * checks the view type, and assigns it to the matching holder field. unbind clears those fields
 * and the target reference so that the holder no longer keeps the views. A second unbind call
 * fails with IllegalStateException, which ensures the binding is released exactly once.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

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

public class ShouhouListBuyerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ShouhouListBuyerAdapter.MyViewHolder target;

  /**
   * Must run on the main thread because it touches views.
   */
  @UiThread
  public ShouhouListBuyerAdapter$MyViewHolder_ViewBinding(ShouhouListBuyerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted field text is used in that error message.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.llayoutShopItem = Utils.findRequiredViewAsType(source, R.id.llayout_shop_item, "field 'llayoutShopItem'", LinearLayout.class);
    target.iviewSaleType = Utils.findRequiredViewAsType(source, R.id.iview_sale_type, "field 'iviewSaleType'", ImageView.class);
    // Cast to RoundImageView, so the layout's iview_good element must be that custom view or a
    // subclass.
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", RoundImageView.class);
    target.txtGoogName = Utils.findRequiredViewAsType(source, R.id.txt_goog_name, "field 'txtGoogName'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.txtDigit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txtDigit'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.typeState = Utils.findRequiredViewAsType(source, R.id.type_state, "field 'typeState'", TextView.class);
    // The id uses mixed case (jump_To_Detail) and must match the layout resource exactly.
    target.jumpToDetail = Utils.findRequiredViewAsType(source, R.id.jump_To_Detail, "field 'jumpToDetail'", LinearLayout.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so that the null check and the later field
    // resets use the same reference.
    ShouhouListBuyerAdapter.MyViewHolder target = this.target;
    // Second and later calls land here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a re-entrant unbind also fails instead of repeating
    // the work.
    this.target = null;

    // Every field assigned in the constructor is reset here; a new @BindView field needs a line in
    // both places.
    target.iviewShopIcon = null;
    target.txtShopName = null;
    target.llayoutShopItem = null;
    target.iviewSaleType = null;
    target.iviewGood = null;
    target.txtGoogName = null;
    target.txtOrderNo = null;
    target.txtUnitPrice = null;
    target.txtDigit = null;
    target.time = null;
    target.typeState = null;
    target.jumpToDetail = null;
    target.mTextViewSpecificationInfo = null;
  }
}
