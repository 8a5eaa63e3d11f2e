/*
 * Binds twelve views of SearchShopFragment from a root supplied by the caller and clears them on
 * unbind; no click handlers are attached. The default_sort, star_level_sort and ji_fen_sort rows
 * each add a label and a layout, and the last two rows also add an arrow image. The recycler, the
 * refresh layout, the relative_layout_search_commodity view and the back-to-top image come after
 * them. Any missing or mistyped id makes the constructor throw at that lookup.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SearchShopFragment_ViewBinding implements Unbinder {
    private SearchShopFragment target;

    /**
     * The root must already contain all twelve ids; there is no window-based constructor, so the
     * caller supplies the view tree.
     */
    public SearchShopFragment_ViewBinding(SearchShopFragment target, View source) {
        this.target = target;

        target.mDefaultSort = Utils.findRequiredViewAsType(source, R.id.default_sort, "field 'mDefaultSort'", TextView.class);
        target.mDefaultSortLayout = Utils.findRequiredViewAsType(source, R.id.default_sort_layout, "field 'mDefaultSortLayout'", RelativeLayout.class);
        target.mStarLevelSort = Utils.findRequiredViewAsType(source, R.id.star_level_sort, "field 'mStarLevelSort'", TextView.class);
        // Binding writes to the field by this exact name, so renaming it in the fragment means
        // renaming it here as well.
        target.mIviewStarLevelrrow = Utils.findRequiredViewAsType(source, R.id.iview_star_level_arrow, "field 'mIviewStarLevelrrow'", ImageView.class);
        target.mStarLevelSortLayout = Utils.findRequiredViewAsType(source, R.id.star_level_sort_layout, "field 'mStarLevelSortLayout'", RelativeLayout.class);
        target.mJiFenSort = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort, "field 'mJiFenSort'", TextView.class);
        target.mIviewJiFenArrow = Utils.findRequiredViewAsType(source, R.id.iview_ji_fen_arrow, "field 'mIviewJiFenArrow'", ImageView.class);
        target.mJiFenSortLayout = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort_layout, "field 'mJiFenSortLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The same id is required by SearchCommodityFragment's binding, so each fragment's own
        // layout must define it.
        target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
        // Fully qualified because the simple name ImageView refers to android.widget.ImageView in
        // this file.
        target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        SearchShopFragment target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields are cleared, because there are no listeners to detach.
        target.mDefaultSort = null;
        target.mDefaultSortLayout = null;
        target.mStarLevelSort = null;
        target.mIviewStarLevelrrow = null;
        target.mStarLevelSortLayout = null;
        target.mJiFenSort = null;
        target.mIviewJiFenArrow = null;
        target.mJiFenSortLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRelativeLayoutSearchCommodity = null;
        target.mFloatActionButtonBackTop = null;
    }
}
