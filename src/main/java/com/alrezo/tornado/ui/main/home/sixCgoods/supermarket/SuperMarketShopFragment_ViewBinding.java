/*
 * Binds the shop list fragment's sort controls, list and refresh layout from a given root view
 * into the fragment's fields, and clears them on unbind. Each view is found by id under the root
 * and checked for type, so a missing or retyped id throws during construction. Unbind releases the
 * fragment and nulls the same eleven fields, and it throws if called twice.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SuperMarketShopFragment_ViewBinding implements Unbinder {
  private SuperMarketShopFragment target;

  public SuperMarketShopFragment_ViewBinding(SuperMarketShopFragment target, View source) {
    this.target = target;

    target.mDefaultSort = Utils.findRequiredViewAsType(source, R.id.default_sort, "field 'mDefaultSort'", TextView.class);
    target.mDefaultSortLayout = Utils.findRequiredViewAsType(source, R.id.default_sort_layout, "field 'mDefaultSortLayout'", RelativeLayout.class);
    target.mStarLevelSort = Utils.findRequiredViewAsType(source, R.id.star_level_sort, "field 'mStarLevelSort'", TextView.class);
    // The field name is used as it stands; it is filled from the iview_star_level_arrow id, so the
    // layout id, not the field name, decides which view arrives.
    target.mIviewStarLevelrrow = Utils.findRequiredViewAsType(source, R.id.iview_star_level_arrow, "field 'mIviewStarLevelrrow'", ImageView.class);
    target.mStarLevelSortLayout = Utils.findRequiredViewAsType(source, R.id.star_level_sort_layout, "field 'mStarLevelSortLayout'", RelativeLayout.class);
    target.mJiFenSort = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort, "field 'mJiFenSort'", TextView.class);
    target.mIviewJiFenArrow = Utils.findRequiredViewAsType(source, R.id.iview_ji_fen_arrow, "field 'mIviewJiFenArrow'", ImageView.class);
    target.mJiFenSortLayout = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort_layout, "field 'mJiFenSortLayout'", RelativeLayout.class);
    // These ids match ones in the commodity fragment's binding, which works because each binding
    // searches only under its own source view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuperMarketShopFragment target = this.target;
    // Throws on a second call because the first call cleared the stored fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
