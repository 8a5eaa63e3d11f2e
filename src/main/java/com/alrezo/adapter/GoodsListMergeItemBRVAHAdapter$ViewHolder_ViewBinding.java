/*
 * Connects the view fields of the quick-adapter goods holder to the views of an inflated row, and
 * clears them on unbind. It has the same fields as the other goods binding plus a sold-out overlay
 * and a gap view. The constructor looks each view up by id under the root, and unbind nulls them,
 * at most once per binding.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

@SuppressWarnings("unchecked")
public class GoodsListMergeItemBRVAHAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is how unbind detects a repeated call.
     */
    private GoodsListMergeItemBRVAHAdapter.ViewHolder target;

    /**
     * All fifteen lookups are required. The row layout must contain every id with a matching type,
     * or construction throws and names the field from the quoted text.
     */
    @UiThread
    public GoodsListMergeItemBRVAHAdapter$ViewHolder_ViewBinding(GoodsListMergeItemBRVAHAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ZhengfangxingImageView.class);
        target.mImageViewSellOut = Utils.findRequiredViewAsType(source, R.id.image_view_sell_out, "field 'mImageViewSellOut'", ImageView.class);
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
        target.mImageViewSaleNow = Utils.findRequiredViewAsType(source, R.id.image_view_sale_now, "field 'mImageViewSaleNow'", ImageView.class);
        target.mImageViewSalePre = Utils.findRequiredViewAsType(source, R.id.image_view_sale_pre, "field 'mImageViewSalePre'", ImageView.class);
        target.mImageViewSaleGroup = Utils.findRequiredViewAsType(source, R.id.image_view_sale_group, "field 'mImageViewSaleGroup'", ImageView.class);
        target.mImageViewSaleActivity = Utils.findRequiredViewAsType(source, R.id.image_view_sale_activity, "field 'mImageViewSaleActivity'", ImageView.class);
        target.mLinearLayoutSalesType = Utils.findRequiredViewAsType(source, R.id.linear_layout_sales_type, "field 'mLinearLayoutSalesType'", LinearLayout.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_view_people_num, "field 'mTextViewPeopleNum'", TextView.class);
        target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
        target.mLinearLayoutShopName = Utils.findRequiredViewAsType(source, R.id.linear_layout_shop_name, "field 'mLinearLayoutShopName'", LinearLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", LinearLayout.class);
        // The gap view is fetched without a type check because the field is a plain View.
        target.mViewGap = Utils.findRequiredView(source, R.id.view_gap, "field 'mViewGap'");
    }

    /**
     * A second call fails with IllegalStateException, since target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsListMergeItemBRVAHAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind fails at the check instead of nulling an
        // already-cleared holder again.
        this.target = null;

        // Every bound field, the overlay and the gap included, is set to null.
        target.mImageView = null;
        target.mImageViewSellOut = null;
        target.mTextViewName = null;
        target.mImageViewSaleNow = null;
        target.mImageViewSalePre = null;
        target.mImageViewSaleGroup = null;
        target.mImageViewSaleActivity = null;
        target.mLinearLayoutSalesType = null;
        target.mTextViewPrice = null;
        target.mTextViewPeopleNum = null;
        target.mTextViewShopName = null;
        target.mLinearLayoutShopName = null;
        target.mCardView = null;
        target.mLinearLayoutItem = null;
        target.mViewGap = null;
    }
}
