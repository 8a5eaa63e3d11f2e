/*
 * Wires each view field of CommodityManagerMergeAdapter.ViewHolder to its child view in an
 * inflated row, and later clears those fields. The constructor runs all lookups once against the
 * row's root view. unbind nulls the same fifteen fields and can succeed only once per binding,
 * because a second call finds target already null and throws.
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

public class CommodityManagerMergeAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled; it becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CommodityManagerMergeAdapter.ViewHolder target;

    @UiThread
    public CommodityManagerMergeAdapter$ViewHolder_ViewBinding(CommodityManagerMergeAdapter.ViewHolder target, View
            source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class. If the id is absent it throws, with the quoted field text in the error. So a
        // layout missing any of these ids fails at bind time, not later with a null field.
        target.mIviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'mIviewLogo'", RoundImageView
                .class);
        target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView
                .class);
        target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field " +
                "'mImageViewOnSale'", ImageView.class);
        target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field " +
                "'mImageViewPreSale'", ImageView.class);
        target.mImageViewGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_group_sale, "field " +
                "'mImageViewGroupSale'", ImageView.class);
        target.mImageViewActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_activity_sale, "field " +
                "'mImageViewActivitySale'", ImageView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mSaleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'mSaleVolume'", TextView
                .class);
        target.mCollete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'mCollete'", TextView.class);
        target.mStoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'mStoken'", TextView.class);
        target.mLlayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'mLlayoutTotal'",
                LinearLayout.class);
        target.mTxtFailReason = Utils.findRequiredViewAsType(source, R.id.txt_fail_reason, "field 'mTxtFailReason'",
                TextView.class);
        target.mTxtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'mTxtApplyTime'",
                TextView.class);
        target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'mTxtChange'", TextView
                .class);
        target.mTxtMixed = Utils.findRequiredViewAsType(source, R.id.txt_mixed, "field 'mTxtMixed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityManagerMergeAdapter.ViewHolder target = this.target;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any further call hits the guard above.
        this.target = null;

        // Dropping the view references stops the holder from keeping this row's views reachable.
        target.mIviewLogo = null;
        target.mTxtShopName = null;
        target.mImageViewOnSale = null;
        target.mImageViewPreSale = null;
        target.mImageViewGroupSale = null;
        target.mImageViewActivitySale = null;
        target.mTxtPrice = null;
        target.mSaleVolume = null;
        target.mCollete = null;
        target.mStoken = null;
        target.mLlayoutTotal = null;
        target.mTxtFailReason = null;
        target.mTxtApplyTime = null;
        target.mTxtChange = null;
        target.mTxtMixed = null;
    }
}
