/*
 * Finds the commodity fragment's sort, filter, list, refresh and scroll views by id under a root
 * view that the caller supplies, stores them in the fragment's fields, and nulls them on unbind.
 * The only constructor takes that root explicitly, so the caller has to pass the fragment's
 * inflated view. Every lookup is required, and unbind throws if it is called twice.
 */
package com.alrezo.ui.main.home.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.StickyNestedScrollView;

public class SuperMarketCommodityFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private SuperMarketCommodityFragment target;

    @UiThread
    public SuperMarketCommodityFragment_ViewBinding(SuperMarketCommodityFragment target, View source) {
        this.target = target;

        // A missing id or a mismatched type throws here, and the message names the quoted field.
        target.mTextViewSort = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mTextViewSort'", TextView.class);
        target.mImageViewSortTip = Utils.findRequiredViewAsType(source, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
        target.mLinearLayoutSort = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mLinearLayoutSort'", LinearLayout.class);
        target.mTextViewSalesPriority = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mTextViewSalesPriority'", TextView.class);
        // Bound from the switch_item_layout id as an ImageView, so the element with that id must
        // be an ImageView even though its id says layout.
        target.mSwitchImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchImageView'", ImageView.class);
        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
        target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
        target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The activity binding uses the same nav_scroll_view id, but this search covers only the
        // subtree of source, so it returns the fragment's own scroll view.
        target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first and the fragment's fields still
        // reached.
        SuperMarketCommodityFragment target = this.target;
        // Fails on a second unbind instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment must not use these view fields unless a new binding
        // object fills them again.
        target.mTextViewSort = null;
        target.mImageViewSortTip = null;
        target.mLinearLayoutSort = null;
        target.mTextViewSalesPriority = null;
        target.mSwitchImageView = null;
        target.mTextViewFilter = null;
        target.mImageViewFilter = null;
        target.mRelativeLayoutFilter = null;
        target.mRecyclerView = null;
        target.mRelativeLayoutSearchCommodity = null;
        target.mLinearLayout = null;
        target.mRefreshLayout = null;
        target.mNavScrollView = null;
    }
}
