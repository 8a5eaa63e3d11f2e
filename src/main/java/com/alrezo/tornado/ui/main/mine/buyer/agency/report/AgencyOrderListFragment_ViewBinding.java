/*
 * Wires an AgencyOrderListFragment to its layout. The fragment gets references to a refreshable
 * order list, the summary and state text views, a search and filter bar, a drawer whose panel
 * holds filter controls and date pickers, and statistics totals. The constructor resolves every ID
 * under the single source view and casts each result to its declared class. Unbind sets the same
 * fields back to null. The stored target links the two calls: it is set on construction and
 * cleared on the first unbind, so unbind must follow construction and may run once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One instance serves one fragment and one view tree, and stays usable only until unbind.
 */
public class AgencyOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. Unbind reads it and then clears it.
   */
  private AgencyOrderListFragment target;

  /**
   * Any lookup that finds no view, or a view of the wrong class, throws IllegalStateException
   * using the quoted field description. Assignments stop at that point, so fields after the
   * failing one stay unset.
   */
  public AgencyOrderListFragment_ViewBinding(AgencyOrderListFragment target, View source) {
    this.target = target;

    // The list view must be the SwipeRecyclerView subclass, and the refresh container a
    // SmartRefreshLayout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTextViewPayoff = Utils.findRequiredViewAsType(source, R.id.text_view_payoff, "field 'mTextViewPayoff'", TextView.class);
    target.mTextViewReceived = Utils.findRequiredViewAsType(source, R.id.text_view_received, "field 'mTextViewReceived'", TextView.class);
    target.mTextViewSettlement = Utils.findRequiredViewAsType(source, R.id.text_view_settlement, "field 'mTextViewSettlement'", TextView.class);
    target.mTextViewFrozen = Utils.findRequiredViewAsType(source, R.id.text_view_frozen, "field 'mTextViewFrozen'", TextView.class);
    target.mLinearLayoutAgencyState = Utils.findRequiredViewAsType(source, R.id.linear_layout_agency_state, "field 'mLinearLayoutAgencyState'", LinearLayout.class);
    target.mFrameLayoutAgencyState = Utils.findRequiredViewAsType(source, R.id.frame_layout_agency_state, "field 'mFrameLayoutAgencyState'", FrameLayout.class);
    // The cast targets androidx.appcompat's SearchView. A framework android.widget.SearchView
    // under this ID fails the type check.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mLinearLayoutSearchAndFilter = Utils.findRequiredViewAsType(source, R.id.linear_layout_search_and_filter, "field 'mLinearLayoutSearchAndFilter'", LinearLayout.class);
    // The drawer_layout view and all IDs prefixed nav_ are also searched under the same source, so
    // they must all sit in the one inflated tree passed here.
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplete = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    // Bound as android.widget.CheckBox, so the view under each check-box ID must be a CheckBox or
    // a subclass of it.
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    // The cast requires TagFlowLayout from the flowlayout library.
    target.mNavTagFlowLayoutSearchType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_search_type, "field 'mNavTagFlowLayoutSearchType'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavTextViewIndustry = Utils.findRequiredViewAsType(source, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
    target.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(source, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
    target.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
    // The start and end time fields are bound as plain TextViews.
    target.mTextViewSelectStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_select_start_time, "field 'mTextViewSelectStartTime'", TextView.class);
    target.mTextViewSelectEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_select_end_time, "field 'mTextViewSelectEndTime'", TextView.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    // DrawerLayout is the androidx class, and the view found here must be a compatible instance.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTextViewStatisticsTime = Utils.findRequiredViewAsType(source, R.id.text_view_statistics_time, "field 'mTextViewStatisticsTime'", TextView.class);
    target.mTextViewStatisticsType = Utils.findRequiredViewAsType(source, R.id.text_view_statistics_type, "field 'mTextViewStatisticsType'", TextView.class);
    target.mLinearLayoutStatistics = Utils.findRequiredViewAsType(source, R.id.linear_layout_statistics, "field 'mLinearLayoutStatistics'", LinearLayout.class);
    // Like the other summary views, the two sum fields are only located here.
    target.mTextViewPayPriceSum = Utils.findRequiredViewAsType(source, R.id.text_view_pay_price_sum, "field 'mTextViewPayPriceSum'", TextView.class);
    target.mTextViewCommissionSum = Utils.findRequiredViewAsType(source, R.id.text_view_commission_sum, "field 'mTextViewCommissionSum'", TextView.class);
    target.mLinearLayoutFilterStatistics = Utils.findRequiredViewAsType(source, R.id.linear_layout_filter_statistics, "field 'mLinearLayoutFilterStatistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderListFragment target = this.target;
    // A second unbind throws here, before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches every later call.
    this.target = null;

    // Clears every field the constructor assigned, one for one. A field added to the constructor
    // needs a matching line here, or the fragment keeps that view after unbind.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTextViewPayoff = null;
    target.mTextViewReceived = null;
    target.mTextViewSettlement = null;
    target.mTextViewFrozen = null;
    target.mLinearLayoutAgencyState = null;
    target.mFrameLayoutAgencyState = null;
    target.mSearchView = null;
    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mRelativeLayoutFilter = null;
    target.mLinearLayoutSearchAndFilter = null;
    target.mNavTextViewReset = null;
    target.mNavTextViewComplete = null;
    target.mNavLinearLayoutBottomButton = null;
    target.mNavCheckBoxSaleType = null;
    target.mNavTagFlowLayoutSearchType = null;
    target.mNavLinearLayoutBottomSalesType = null;
    target.mNavTextViewIndustry = null;
    target.mNavCheckBoxIndustry = null;
    target.mNavLinearLayoutIndustry = null;
    target.mTextViewSelectStartTime = null;
    target.mTextViewSelectEndTime = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mTextViewStatisticsTime = null;
    target.mTextViewStatisticsType = null;
    target.mLinearLayoutStatistics = null;
    target.mTextViewPayPriceSum = null;
    target.mTextViewCommissionSum = null;
    target.mLinearLayoutFilterStatistics = null;
  }
}
