/*
 * Binds a SearchCommodityFragment's layout views to its fields, in ButterKnife's Unbinder form.
 * The constructor looks up each view by id in the given root view and casts it to the field's
 * type. unbind clears the same twelve fields and drops the target, so the fragment no longer holds
 * the views.
 */
package com.alrezo.ui.main.home.search;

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

public class SearchCommodityFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; set back to null by unbind, which marks the bindings as cleared.
   */
  private SearchCommodityFragment target;

  @UiThread
  public SearchCommodityFragment_ViewBinding(SearchCommodityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name is used in that error message.
    target.mTextViewSort = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mTextViewSort'", TextView.class);
    target.mImageViewSortTip = Utils.findRequiredViewAsType(source, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
    target.mLinearLayoutSort = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mLinearLayoutSort'", LinearLayout.class);
    target.mTextViewSalesPriority = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mTextViewSalesPriority'", TextView.class);
    target.mSwitchImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchImageView'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target before nulling the fields, so a second unbind call finds null
    // and throws IllegalStateException.
    SearchCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
