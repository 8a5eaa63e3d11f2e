/*
 * Fills a CommodityListMergeAdapter.ViewHolder's view fields from one inflated row and later
 * clears them. The constructor finds each of nine children by id, checks its class and stores it
 * in the holder. unbind drops the holder reference and nulls the same fields. A second unbind
 * throws because target is already null.
 */
package com.alrezo.adapter.list;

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

public class CommodityListMergeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityListMergeAdapter.ViewHolder target;

  @UiThread
  public CommodityListMergeAdapter$ViewHolder_ViewBinding(CommodityListMergeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'mIviewIcon'", RoundImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    // The four sale-type badges are ImageViews here, so the row layout must declare these ids as
    // image views, or the lookup throws and reports the quoted field name.
    target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field 'mImageViewOnSale'", ImageView.class);
    target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field 'mImageViewPreSale'", ImageView.class);
    target.mImageViewGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_group_sale, "field 'mImageViewGroupSale'", ImageView.class);
    target.mImageViewActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_activity_sale, "field 'mImageViewActivitySale'", ImageView.class);
    target.mTxtSaleNum = Utils.findRequiredViewAsType(source, R.id.txt_sale_num, "field 'mTxtSaleNum'", TextView.class);
    target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'mLlayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListMergeAdapter.ViewHolder target = this.target;
    // Copying target to a local first lets both the guard and the clearing use one reference after
    // the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIviewIcon = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mImageViewOnSale = null;
    target.mImageViewPreSale = null;
    target.mImageViewGroupSale = null;
    target.mImageViewActivitySale = null;
    target.mTxtSaleNum = null;
    target.mLlayoutItem = null;
  }
}
