/*
 * Fills the fragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each id in the source view and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws if a view is absent, naming the field in the message. unbind nulls
 * the same fields so the fragment stops holding views. The fragment creates it through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.alrezo.ui.main.home.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SuperMarketShopFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SuperMarketShopFragment target;

  @UiThread
  public SuperMarketShopFragment_ViewBinding(SuperMarketShopFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is not found.
    target.mDefaultSort = Utils.findRequiredViewAsType(source, R.id.default_sort, "field 'mDefaultSort'", TextView.class);
    target.mDefaultSortLayout = Utils.findRequiredViewAsType(source, R.id.default_sort_layout, "field 'mDefaultSortLayout'", RelativeLayout.class);
    target.mStarLevelSort = Utils.findRequiredViewAsType(source, R.id.star_level_sort, "field 'mStarLevelSort'", TextView.class);
    target.mIviewStarLevelrrow = Utils.findRequiredViewAsType(source, R.id.iview_star_level_arrow, "field 'mIviewStarLevelrrow'", ImageView.class);
    target.mStarLevelSortLayout = Utils.findRequiredViewAsType(source, R.id.star_level_sort_layout, "field 'mStarLevelSortLayout'", RelativeLayout.class);
    target.mJiFenSort = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort, "field 'mJiFenSort'", TextView.class);
    target.mIviewJiFenArrow = Utils.findRequiredViewAsType(source, R.id.iview_ji_fen_arrow, "field 'mIviewJiFenArrow'", ImageView.class);
    target.mJiFenSortLayout = Utils.findRequiredViewAsType(source, R.id.ji_fen_sort_layout, "field 'mJiFenSortLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
  }

  /**
   * Reads target into a local before nulling the field, so a second unbind throws instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuperMarketShopFragment target = this.target;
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
