/*
 * Fills the eleven view fields of a search result holder from its row view when ButterKnife.bind
 * runs in the holder's constructor. On unbind it clears all eleven fields and drops its reference
 * to the holder.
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

public class SearchCommodityMergeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchCommodityMergeAdapter.ViewHolder target;

    @UiThread
    public SearchCommodityMergeAdapter$ViewHolder_ViewBinding(SearchCommodityMergeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the row layout and the view to be of the given
        // class. mImg must be the project's RoundImageView, and any mismatch fails with the quoted
        // field name in the message.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field 'mImageViewOnSale'", ImageView.class);
        target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field 'mImageViewPreSale'", ImageView.class);
        target.mImageViewGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_group_sale, "field 'mImageViewGroupSale'", ImageView.class);
        target.mImageViewActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_activity_sale, "field 'mImageViewActivitySale'", ImageView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtSaleNum = Utils.findRequiredViewAsType(source, R.id.txt_sale_num, "field 'mTxtSaleNum'", TextView.class);
        target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'mLlayoutItem'", LinearLayout.class);
        target.mImageViewSellOut = Utils.findRequiredViewAsType(source, R.id.image_view_sell_out, "field 'mImageViewSellOut'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCommodityMergeAdapter.ViewHolder target = this.target;
        // The first unbind clears target, so calling unbind again throws rather than clearing the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With every field nulled, the holder no longer keeps references to the row's views after
        // unbind.
        target.mImg = null;
        target.mName = null;
        target.mImageViewOnSale = null;
        target.mImageViewPreSale = null;
        target.mImageViewGroupSale = null;
        target.mImageViewActivitySale = null;
        target.mTxtAddress = null;
        target.mTxtPrice = null;
        target.mTxtSaleNum = null;
        target.mLlayoutItem = null;
        target.mImageViewSellOut = null;
    }
}
