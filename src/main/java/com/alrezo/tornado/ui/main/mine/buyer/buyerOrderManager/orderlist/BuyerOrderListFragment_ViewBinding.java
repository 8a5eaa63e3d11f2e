/*
 * Binds the buyer order-list fragment's filter controls, swipe list, refresh layout and
 * back-to-top image from the fragment's root view into its fields, then nulls them in unbind.
 * Unlike the activity bindings here, this class has only the two-argument constructor, so the
 * caller must supply the inflated root.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BuyerOrderListFragment_ViewBinding implements Unbinder {
    private BuyerOrderListFragment target;

    public BuyerOrderListFragment_ViewBinding(BuyerOrderListFragment target, View source) {
        this.target = target;

        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
        target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
        target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The back-to-top control is looked up as an ImageView, so the element under this id must
        // be an ImageView or a subclass, or the type check throws.
        target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        BuyerOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the null check above instead of
        // touching the fields again.
        this.target = null;

        target.mTextViewFilter = null;
        target.mImageViewFilter = null;
        target.mRelativeLayoutFilter = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFloatActionButtonBackTop = null;
    }
}
