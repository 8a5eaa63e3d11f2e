/*
 * Connects each view field of CommodityManagerOnSaleAdapter.MyViewHolder to its child view in an
 * inflated row, and clears them again. The constructor performs fifteen lookups against the row's
 * root view. unbind nulls the same fifteen fields and throws if called a second time, because
 * target is already null by then.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityManagerOnSaleAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private CommodityManagerOnSaleAdapter.MyViewHolder target;

    @UiThread
    public CommodityManagerOnSaleAdapter$MyViewHolder_ViewBinding(CommodityManagerOnSaleAdapter.MyViewHolder target,
                                                                  View source) {
        this.target = target;
        // Each lookup finds the id under source and casts it to the named class, throwing with the
        // quoted field text if the id is missing. A layout lacking any of these ids therefore
        // fails when the row is bound.
        target.txtSaleType = Utils.findRequiredViewAsType(source, R.id.txt_sale_type, "field 'txtSaleType'",
                TextView.class);
        target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", RoundImageView
                .class);
        target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView
                .class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtJiaoqiTime = Utils.findRequiredViewAsType(source, R.id.txt_jiaoqi_time, "field 'txtJiaoqiTime'",
                TextView.class);
        target.llayoutJiaoqishijian = Utils.findRequiredViewAsType(source, R.id.llayout_jiaoqishijian,
                "field 'llayoutJiaoqishijian'", LinearLayout.class);
        target.cboxIsSoldout = Utils.findRequiredViewAsType(source, R.id.cbox_is_soldout, "field 'cboxIsSoldout'",
                CheckBox.class);
        target.saleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'saleVolume'", TextView
                .class);
        target.collete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'collete'", TextView.class);
        target.stoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'stoken'", TextView.class);
        target.llayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'llayoutTotal'",
                LinearLayout.class);
        target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'",
                TextView.class);
        target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", TextView.class);
        target.txtSoldout = Utils.findRequiredViewAsType(source, R.id.txt_soldout, "field 'txtSoldout'", TextView
                .class);
        target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityManagerOnSaleAdapter.MyViewHolder target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard.
        this.target = null;

        target.txtSaleType = null;
        target.iviewLogo = null;
        target.txtShopName = null;
        target.txtPrice = null;
        target.txtJiaoqiTime = null;
        target.llayoutJiaoqishijian = null;
        target.cboxIsSoldout = null;
        target.saleVolume = null;
        target.collete = null;
        target.stoken = null;
        target.llayoutTotal = null;
        target.txtApplyTime = null;
        target.txtChange = null;
        target.txtSoldout = null;
        target.llayoutItem = null;
    }
}
