/*
 * Binds the fifteen views of a sold-out merge list row to the fields of
 * CommodityManagerSoldOutMergeAdapter.ViewHolder, and clears them again later. The constructor
 * looks up each view by id in the item view and stores it on the holder. unbind nulls those same
 * fields and drops the holder. Because the binding holds the target reference between these two
 * calls, unbind may run at most once after construction.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityManagerSoldOutMergeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. The constructor sets it and unbind clears it, which marks this
   * binding as spent.
   */
  private CommodityManagerSoldOutMergeAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. source is the inflated row view that holds every id looked up
   * below.
   */
  @UiThread
  public CommodityManagerSoldOutMergeAdapter$ViewHolder_ViewBinding(
      CommodityManagerSoldOutMergeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is not of the requested
    // class. The quoted field name goes into that message.
    target.mIviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'mIviewLogo'", RoundImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTextViewOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale, "field 'mTextViewOnSale'", ImageView.class);
    target.mTextViewPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale, "field 'mTextViewPreSale'", ImageView.class);
    target.mTextViewGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale, "field 'mTextViewGroupSale'", ImageView.class);
    target.mTextViewActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale, "field 'mTextViewActivitySale'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mCboxIsPutaway = Utils.findRequiredViewAsType(source, R.id.cbox_is_putaway, "field 'mCboxIsPutaway'", CheckBox.class);
    target.mSaleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'mSaleVolume'", TextView.class);
    target.mCollete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'mCollete'", TextView.class);
    target.mStoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'mStoken'", TextView.class);
    target.mLlayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'mLlayoutTotal'", LinearLayout.class);
    target.mTxtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'mTxtApplyTime'", TextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'mTxtChange'", TextView.class);
    target.mTxtPutaway = Utils.findRequiredViewAsType(source, R.id.txt_putaway, "field 'mTxtPutaway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerSoldOutMergeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this reference is released, the binding no longer keeps the holder alive after unbind.
    this.target = null;

    target.mIviewLogo = null;
    target.mTxtShopName = null;
    target.mTextViewOnSale = null;
    target.mTextViewPreSale = null;
    target.mTextViewGroupSale = null;
    target.mTextViewActivitySale = null;
    target.mTxtPrice = null;
    target.mCboxIsPutaway = null;
    target.mSaleVolume = null;
    target.mCollete = null;
    target.mStoken = null;
    target.mLlayoutTotal = null;
    target.mTxtApplyTime = null;
    target.mTxtChange = null;
    target.mTxtPutaway = null;
  }
}
