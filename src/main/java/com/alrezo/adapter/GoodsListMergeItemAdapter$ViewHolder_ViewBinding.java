/*
 * Connects a goods-row holder's view fields to the views of an inflated row, and later clears
 * them. The constructor looks up each view by id under the given root and checks its type, and
 * unbind sets every field back to null. The holder's fields are usable only between those two
 * calls, and unbind may run once per binding.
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
public class GoodsListMergeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and nulled by unbind, which treats null as
     * a sign that the bindings were already cleared.
     */
    private GoodsListMergeItemAdapter.ViewHolder target;

    /**
     * Every lookup is required. If an id is absent under source, or the view found has another
     * type, the library throws and names the field from the quoted text, so the layout must
     * contain all thirteen views.
     */
    @UiThread
    public GoodsListMergeItemAdapter$ViewHolder_ViewBinding(GoodsListMergeItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ZhengfangxingImageView.class);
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
    }

    /**
     * Clears the binding; a second call fails because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsListMergeItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference here releases the holder from this binding and makes any later
        // unbind fail at the check above.
        this.target = null;

        // Each view field is nulled so the holder no longer points at the row's views; reading
        // them afterwards gives null.
        target.mImageView = null;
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
    }
}
