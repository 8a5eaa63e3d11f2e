/*
 * Binds the bottom action bar of the goods-detail fragment. The constructor looks up fourteen
 * views by id in the inflated source layout, casts each to its widget type, and stores it in a
 * field of the target fragment. unbind clears those same fields. Every lookup is required, so the
 * constructor must run against a layout that already contains all fourteen ids. unbind may be
 * called at most once per binding.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;

public class BottomButtonMergeFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. Null marks the binding as cleared, which is how
     * unbind detects a second call.
     */
    private BottomButtonMergeFragment target;

    public BottomButtonMergeFragment_ViewBinding(BottomButtonMergeFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws an IllegalStateException naming the quoted field if
        // the id is absent from source or the view is not of the given class. A layout that drops
        // or retypes any of these views therefore fails here, not later through a null field.
        target.mTextViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.text_view_shopping_cart, "field 'mTextViewShoppingCart'", TextView.class);
        target.mLinearLayoutShoppingCart = Utils.findRequiredViewAsType(source, R.id.linear_layout_shopping_cart, "field 'mLinearLayoutShoppingCart'", LinearLayout.class);
        target.mTextViewCartNumberTip = Utils.findRequiredViewAsType(source, R.id.text_view_cart_number_tip, "field 'mTextViewCartNumberTip'", TextView.class);
        target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
        target.mTextViewStateTip = Utils.findRequiredViewAsType(source, R.id.text_view_state_tip, "field 'mTextViewStateTip'", TextView.class);
        target.mRelativeLayoutAddShoppingCart = Utils.findRequiredViewAsType(source, R.id.relative_layout_add_shopping_cart, "field 'mRelativeLayoutAddShoppingCart'", RelativeLayout.class);
        target.mTextViewBuy = Utils.findRequiredViewAsType(source, R.id.text_view_buy, "field 'mTextViewBuy'", TextView.class);
        target.mImageViewContainWholesaleBuy = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_buy, "field 'mImageViewContainWholesaleBuy'", ImageView.class);
        target.mRelativeLayoutBuy = Utils.findRequiredViewAsType(source, R.id.relative_layout_buy, "field 'mRelativeLayoutBuy'", RelativeLayout.class);
        target.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linear_layout_button, "field 'mLinearLayoutButton'", LinearLayout.class);
        target.mTextViewBuySaleType = Utils.findRequiredViewAsType(source, R.id.text_view_buy_sale_type, "field 'mTextViewBuySaleType'", TextView.class);
        target.mShimmerLayoutBuySaleType = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_buy_sale_type, "field 'mShimmerLayoutBuySaleType'", ShimmerFrameLayout.class);
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LikeView.class);
        target.mRelativeLayoutLike = Utils.findRequiredViewAsType(source, R.id.relative_layout_like, "field 'mRelativeLayoutLike'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BottomButtonMergeFragment target = this.target;
        // Nulling this.target before touching the fields makes a repeated unbind throw at once
        // instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here. When a view binding is added
        // above, its matching null assignment belongs in this list too.
        target.mTextViewShoppingCart = null;
        target.mLinearLayoutShoppingCart = null;
        target.mTextViewCartNumberTip = null;
        target.mTextViewCollect = null;
        target.mTextViewStateTip = null;
        target.mRelativeLayoutAddShoppingCart = null;
        target.mTextViewBuy = null;
        target.mImageViewContainWholesaleBuy = null;
        target.mRelativeLayoutBuy = null;
        target.mLinearLayoutButton = null;
        target.mTextViewBuySaleType = null;
        target.mShimmerLayoutBuySaleType = null;
        target.mLikeView = null;
        target.mRelativeLayoutLike = null;
    }
}
