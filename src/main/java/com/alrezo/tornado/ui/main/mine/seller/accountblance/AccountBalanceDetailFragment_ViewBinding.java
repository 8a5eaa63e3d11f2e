/*
 * Looks up the account-balance detail screen's views in a fragment's inflated root and stores each
 * one in a field of the fragment, then clears those fields on request. The constructor fills every
 * field at once, and unbind undoes it exactly once. No click listeners are attached here, so the
 * fragment wires its own handlers once the fields are set. The fields cover a title bar, search
 * and filter row, statistics row, refresh list, and a drawer panel of nav_ filter controls.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance;

import android.view.View;
import android.widget.CheckBox;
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
 * Holds the binding between one fragment instance and one inflated view tree; a new instance is
 * needed for each new view, because unbind makes this one unusable.
 */
public class AccountBalanceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private AccountBalanceDetailFragment target;

  /**
   * The source must be the root returned by the fragment's inflation. The lookups search only that
   * view and its descendants, so a view inflated separately cannot be found here. A missing id
   * throws IllegalStateException naming the field, leaving fields assigned before it set and the
   * rest untouched.
   */
  public AccountBalanceDetailFragment_ViewBinding(AccountBalanceDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; a layout element of
    // another type throws IllegalStateException instead of failing later at use.
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    // The cast is to the androidx appcompat SearchView, so the layout must declare that class or a
    // subclass; the framework android.widget.SearchView would fail this cast.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mTextViewStatisticsTime = Utils.findRequiredViewAsType(source, R.id.text_view_statistics_time, "field 'mTextViewStatisticsTime'", TextView.class);
    target.mTextViewStatisticsType = Utils.findRequiredViewAsType(source, R.id.text_view_statistics_type, "field 'mTextViewStatisticsType'", TextView.class);
    target.mLinearLayoutStatistics = Utils.findRequiredViewAsType(source, R.id.linear_layout_statistics, "field 'mLinearLayoutStatistics'", LinearLayout.class);
    target.mLinearLayoutFilterStatistics = Utils.findRequiredViewAsType(source, R.id.linear_layout_filter_statistics, "field 'mLinearLayoutFilterStatistics'", LinearLayout.class);
    target.mLinearLayoutSearchAndFilter = Utils.findRequiredViewAsType(source, R.id.linear_layout_search_and_filter, "field 'mLinearLayoutSearchAndFilter'", LinearLayout.class);
    // The field name and the id differ here (mRecyclerView, rcview_content), so renaming either
    // one means editing this line to match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Ids starting with nav_ are found the same way as the others, so they must sit inside the
    // same source tree, whether or not they appear inside the drawer panel.
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplete = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    target.mNavTagFlowLayoutIncomeSupportType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_income_support_type, "field 'mNavTagFlowLayoutIncomeSupportType'", TagFlowLayout.class);
    target.mNavLinearLayoutIncomeSupportType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_income_support_type, "field 'mNavLinearLayoutIncomeSupportType'", LinearLayout.class);
    target.mNavTextViewIndustry = Utils.findRequiredViewAsType(source, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
    target.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(source, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
    target.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
    target.mTextViewSelectStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_select_start_time, "field 'mTextViewSelectStartTime'", TextView.class);
    target.mTextViewSelectEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_select_end_time, "field 'mTextViewSelectEndTime'", TextView.class);
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    target.mNavTagFlowLayoutSearchType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_search_type, "field 'mNavTagFlowLayoutSearchType'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    // View.findViewById also matches the view it is called on, so this succeeds when drawer_layout
    // is the source root itself, not only when it is a descendant.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // These last two lookups follow the drawer but depend on nothing before them; the order of
    // lookups in this constructor has no effect on the result.
    target.mNavTextViewIncome = Utils.findRequiredViewAsType(source, R.id.nav_text_view_income, "field 'mNavTextViewIncome'", TextView.class);
    target.mNavTextViewExpenses = Utils.findRequiredViewAsType(source, R.id.nav_text_view_expenses, "field 'mNavTextViewExpenses'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a second call throws at
    // once and never nulls a field twice.
    AccountBalanceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a field added there must also be
    // added to this list, or its view stays referenced after unbind.
    target.mTitleImageViewBack = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.mSearchView = null;
    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mRelativeLayoutFilter = null;
    target.mTextViewStatisticsTime = null;
    target.mTextViewStatisticsType = null;
    target.mLinearLayoutStatistics = null;
    target.mLinearLayoutFilterStatistics = null;
    target.mLinearLayoutSearchAndFilter = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNavTextViewReset = null;
    target.mNavTextViewComplete = null;
    target.mNavLinearLayoutBottomButton = null;
    target.mNavTagFlowLayoutIncomeSupportType = null;
    target.mNavLinearLayoutIncomeSupportType = null;
    target.mNavTextViewIndustry = null;
    target.mNavCheckBoxIndustry = null;
    target.mNavLinearLayoutIndustry = null;
    target.mTextViewSelectStartTime = null;
    target.mTextViewSelectEndTime = null;
    target.mNavCheckBoxSaleType = null;
    target.mNavTagFlowLayoutSearchType = null;
    target.mNavLinearLayoutBottomSalesType = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mNavTextViewIncome = null;
    target.mNavTextViewExpenses = null;
  }
}
