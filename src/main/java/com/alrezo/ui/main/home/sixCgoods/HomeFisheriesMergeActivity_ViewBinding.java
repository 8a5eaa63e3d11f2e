/*
 * Binds the views of the HomeFisheriesMergeActivity layout to fields of that activity, and clears
 * them again. The layout includes a drawer, tag flow layouts, check boxes and bottom buttons. The
 * one-argument constructor hands the window's decor view to the two-argument constructor. That
 * constructor resolves each id with Utils.findRequiredViewAsType and stores the result straight
 * into a target field. unbind() sets the same thirty-four fields and the target reference to null,
 * after which this binding cannot be used again. The widget classes come from the Android support
 * library, so the activity's fields must be declared with those same types.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeFisheriesMergeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check in unbind() relies on it to reject a
   * second call.
   */
  private HomeFisheriesMergeActivity target;

  /**
   * Searches from the decor view, so the layout must already be set on the activity. Every bound
   * view, including those inside the drawer, must be a descendant of that window.
   */
  @UiThread
  public HomeFisheriesMergeActivity_ViewBinding(HomeFisheriesMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent under source, or its view has another class, Utils throws
   * IllegalStateException with the quoted field description. By then this.target and every earlier
   * field are already assigned.
   */
  @UiThread
  public HomeFisheriesMergeActivity_ViewBinding(HomeFisheriesMergeActivity target, View source) {
    this.target = target;

    // Each field is written directly from this class, so no bound field on the activity can be
    // private.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
    // The requested class decides the cast, so mSortLinearLayout must be declared to accept a
    // RelativeLayout. The same holds for mLinearLayoutFilter further down.
    target.mSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_sort, "field 'mSortLinearLayout'", RelativeLayout.class);
    target.mSalesPriorityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
    target.mImageViewRedPoint = Utils.findRequiredViewAsType(source, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mLinearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mLinearLayoutFilter'", RelativeLayout.class);
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplate = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplate'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    // This and mNavTagFlowLayoutCategory are two TagFlowLayout fields with separate ids. If their
    // ids were swapped, no error would appear, because both lookups ask for the same class.
    target.mNavTagFlowLayoutSaletype = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaletype'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavTextViewIndustry = Utils.findRequiredViewAsType(source, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    // The drawer is found like any other view. Nothing in this class opens, closes or configures
    // it.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavTagFlowLayoutCategory = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_main, "field 'mNavTagFlowLayoutCategory'", TagFlowLayout.class);
    // Both check boxes are looked up as CheckBox, so a view with another class under either id
    // throws here.
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    target.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(source, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
    target.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
    target.mNavImageViewTip = Utils.findRequiredViewAsType(source, R.id.nav_image_view_tip, "field 'mNavImageViewTip'", ImageView.class);
    target.mImageViewSort = Utils.findRequiredViewAsType(source, R.id.image_view_sort, "field 'mImageViewSort'", ImageView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    // The last lookup. Only when it succeeds have all thirty-four fields been filled.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keep a local copy so the target is still reachable after this.target is cleared.
    HomeFisheriesMergeActivity target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null exactly the fields set in the constructor, in the same order. A field added
    // to one list needs a matching line in the other, or the activity keeps holding that view
    // after unbind.
    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.llayoutTitleSerach = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutAd = null;
    target.mSortTextView = null;
    target.mSortLinearLayout = null;
    target.mSalesPriorityTextView = null;
    target.mRecyclerView = null;
    target.mainContent = null;
    target.mCollapsingToolbar = null;
    target.mRefreshLayout = null;
    target.mSwitchItemLayoutImageView = null;
    target.mImageViewRedPoint = null;
    target.mTextViewFilter = null;
    target.mLinearLayoutFilter = null;
    target.mNavTextViewReset = null;
    target.mNavTextViewComplate = null;
    target.mNavLinearLayoutBottomButton = null;
    target.mNavTagFlowLayoutSaletype = null;
    target.mNavLinearLayoutBottomSalesType = null;
    target.mNavTextViewIndustry = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mNavTagFlowLayoutCategory = null;
    target.mNavCheckBoxSaleType = null;
    target.mNavCheckBoxIndustry = null;
    target.mNavLinearLayoutIndustry = null;
    target.mNavImageViewTip = null;
    target.mImageViewSort = null;
    target.mImageViewFilter = null;
    // After this line the activity holds none of the view references that this binding assigned.
    target.mAppBarLayout = null;
  }
}
