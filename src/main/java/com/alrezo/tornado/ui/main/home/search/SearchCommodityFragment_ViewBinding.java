/*
 * Binds thirteen views of SearchCommodityFragment from a supplied root view and clears them on
 * unbind. Only the explicit-root constructor exists, so the caller must pass a tree that already
 * contains every listed id. Each lookup throws if its view is missing or of the wrong class. No
 * listeners are attached, so unbind only drops the fragment's view references.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SearchCommodityFragment_ViewBinding implements Unbinder {
    private SearchCommodityFragment target;

    /**
     * Lookups run from top to bottom; a failure stops binding at that view, with the earlier
     * fields already assigned.
     */
    public SearchCommodityFragment_ViewBinding(SearchCommodityFragment target, View source) {
        this.target = target;

        target.mTextViewSort = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mTextViewSort'", TextView.class);
        target.mImageViewSortTip = Utils.findRequiredViewAsType(source, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
        target.mLinearLayoutSort = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mLinearLayoutSort'", LinearLayout.class);
        target.mTextViewSalesPriority = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mTextViewSalesPriority'", TextView.class);
        // mSwitchImageView is bound to the id switch_item_layout and checked as an ImageView, so
        // that id must name an ImageView or a subclass of it in the layout.
        target.mSwitchImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchImageView'", ImageView.class);
        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
        target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
        target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Written with its full name because android.widget.ImageView already owns the simple name
        // ImageView in this file. The type check requires the carbon widget class, so a plain
        // android ImageView at this id fails.
        target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        SearchCommodityFragment target = this.target;
        // Guards against a second unbind, which would otherwise run with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared here, since this binding attached no listeners that would need
        // removing.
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
        target.mFloatActionButtonBackTop = null;
    }
}
