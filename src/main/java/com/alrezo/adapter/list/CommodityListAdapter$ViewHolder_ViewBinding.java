/*
 * Fills a CommodityListAdapter.ViewHolder's view fields from one inflated row and later clears
 * them. The constructor finds each child of the source view by its id, checks it against the
 * declared class and stores it in the matching holder field. unbind releases the holder and nulls
 * those same fields. Each instance can be unbound once: the first call clears target, and a second
 * call finds it null and throws.
 */
package com.alrezo.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityListAdapter.ViewHolder target;

  @UiThread
  public CommodityListAdapter$ViewHolder_ViewBinding(CommodityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class, and the quoted field name is what that error message reports. A layout missing any of
    // these ten ids therefore fails here, when the holder is created, rather than later when a row
    // is bound.
    target.mIviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'mIviewIcon'", RoundImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTextSaleTypeOnSale = Utils.findRequiredViewAsType(source, R.id.text_sale_type_on_sale, "field 'mTextSaleTypeOnSale'", TextView.class);
    target.mTextSaleTypePreSale = Utils.findRequiredViewAsType(source, R.id.text_sale_type_pre_sale, "field 'mTextSaleTypePreSale'", TextView.class);
    target.mTextSaleTypeGroupSale = Utils.findRequiredViewAsType(source, R.id.text_sale_type_group_sale, "field 'mTextSaleTypeGroupSale'", TextView.class);
    target.mTextSaleTypeActivitySale = Utils.findRequiredViewAsType(source, R.id.text_sale_type_activity_sale, "field 'mTextSaleTypeActivitySale'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtSaleNum = Utils.findRequiredViewAsType(source, R.id.txt_sale_num, "field 'mTxtSaleNum'", TextView.class);
    target.mTxtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'mLlayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListAdapter.ViewHolder target = this.target;
    // Reading target into a local before nulling the field lets the method guard against a
    // repeated unbind and still reach the holder to clear its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIviewIcon = null;
    target.mTxtName = null;
    target.mTextSaleTypeOnSale = null;
    target.mTextSaleTypePreSale = null;
    target.mTextSaleTypeGroupSale = null;
    target.mTextSaleTypeActivitySale = null;
    target.mTxtPrice = null;
    target.mTxtSaleNum = null;
    target.mTxtBuy = null;
    target.mLlayoutItem = null;
  }
}
