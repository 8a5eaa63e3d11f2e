package com.alrezo.tornado.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

/**
 * Fills and clears BuyerFragment's view fields (the ButterKnife binding that its @BindView fields
 * name); BuyerFragment.onDestroyView calls unbind.
 */
public class BuyerFragment_ViewBinding implements Unbinder {
    private BuyerFragment target;

    /**
     * Must be built on the main thread, when BuyerFragment binds its view.
     */
    @UiThread
    public BuyerFragment_ViewBinding(BuyerFragment target, View source) {
        // Held so that unbind clears the same fragment's fields.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing from the layout or the view has another type. Every id below must therefore
        // exist in BuyerFragment's layout with that type.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.recycler_view_buyer = Utils.findRequiredViewAsType(source, R.id.recycler_view_buyer, "field 'recycler_view_buyer'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlayoutUserBuyerLayout = Utils.findRequiredViewAsType(source, R.id.llayout_user_buyer_layout, "field 'mLlayoutUserBuyerLayout'", LinearLayout.class);
        target.mLlayoutBalanceBuyer = Utils.findRequiredViewAsType(source, R.id.llayout_balance_buyer, "field 'mLlayoutBalanceBuyer'", LinearLayout.class);
        target.mLlayoutLoginoutLayout = Utils.findRequiredViewAsType(source, R.id.llayout_loginout_layout, "field 'mLlayoutLoginoutLayout'", LinearLayout.class);
        target.iview_buyer_avatar = Utils.findRequiredViewAsType(source, R.id.iview_buyer_avatar, "field 'iview_buyer_avatar'", RoundImageView.class);
        target.txt_buyer_nickname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_nickname, "field 'txt_buyer_nickname'", TextView.class);
        target.txt_buyer_account = Utils.findRequiredViewAsType(source, R.id.txt_buyer_account, "field 'txt_buyer_account'", TextView.class);
        target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
        target.txt_seller_balance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'txt_seller_balance'", TextView.class);
        target.iview_buyer_qr_code = Utils.findRequiredViewAsType(source, R.id.iview_buyer_qr_code, "field 'iview_buyer_qr_code'", ImageView.class);
        target.text_view_long_press_tip = Utils.findRequiredViewAsType(source, R.id.text_view_long_press_tip, "field 'text_view_long_press_tip'", TextView.class);
        target.llayout_buyer_score = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_score, "field 'llayout_buyer_score'", LinearLayout.class);
        target.txt_buyer_score = Utils.findRequiredViewAsType(source, R.id.txt_buyer_score, "field 'txt_buyer_score'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is dropped.
        BuyerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a second unbind fails with "Bindings already cleared."
        // instead of clearing twice.
        this.target = null;

        // Nulling the fields lets the destroyed views be collected. Any use after unbind shows up
        // as a NullPointerException.
        target.mLinearLayout = null;
        target.recycler_view_buyer = null;
        target.mRefreshLayout = null;
        target.mLlayoutUserBuyerLayout = null;
        target.mLlayoutBalanceBuyer = null;
        target.mLlayoutLoginoutLayout = null;
        target.iview_buyer_avatar = null;
        target.txt_buyer_nickname = null;
        target.txt_buyer_account = null;
        target.txt_shop_name = null;
        target.txt_seller_balance = null;
        target.iview_buyer_qr_code = null;
        target.text_view_long_press_tip = null;
        target.llayout_buyer_score = null;
        target.txt_buyer_score = null;
    }
}
