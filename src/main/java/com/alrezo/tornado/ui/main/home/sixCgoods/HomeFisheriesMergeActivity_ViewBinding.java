/*
 * Looks up views of the activity's layout by resource id, stores each in a field of the activity,
 * and later clears those fields again. The two-argument constructor does every lookup in one pass
 * over a given root view, and the one-argument constructor passes the window's decor view as that
 * root. unbind is the other half: it is meant to be called once after binding, and it drops the
 * activity reference first so a second call fails. The binding keeps no views of its own; between
 * the two calls the activity's fields hold them.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeFisheriesMergeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and set to null by unbind,
   * and that null state is what marks the bindings as cleared.
   */
  private HomeFisheriesMergeActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  public HomeFisheriesMergeActivity_ViewBinding(HomeFisheriesMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the result to the given class. A missing
   * view, or one of another class, throws IllegalStateException whose message names the field from
   * the quoted description. Because the lookups run in order, the first failure stops binding:
   * fields before it stay filled and later fields stay unset.
   */
  public HomeFisheriesMergeActivity_ViewBinding(HomeFisheriesMergeActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
    target.mSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_sort, "field 'mSortLinearLayout'", RelativeLayout.class);
    target.mSalesPriorityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
    // The cast checks for the library's SwipeRecyclerView, so a plain RecyclerView under this id
    // would fail the lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
    target.mImageViewRedPoint = Utils.findRequiredViewAsType(source, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mLinearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mLinearLayoutFilter'", RelativeLayout.class);
    // The nav_ views are looked up in the same source as the title bar and the list, so the drawer
    // content has to be part of the bound view hierarchy.
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplate = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplate'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    target.mNavTagFlowLayoutSaletype = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaletype'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavTextViewIndustry = Utils.findRequiredViewAsType(source, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavTagFlowLayoutCategory = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_main, "field 'mNavTagFlowLayoutCategory'", TagFlowLayout.class);
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    target.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(source, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
    target.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
    target.mNavImageViewTip = Utils.findRequiredViewAsType(source, R.id.nav_image_view_tip, "field 'mNavImageViewTip'", ImageView.class);
    target.mImageViewSort = Utils.findRequiredViewAsType(source, R.id.image_view_sort, "field 'mImageViewSort'", ImageView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Written with its full package because android.widget.ImageView is already imported under the
    // short name. The cast therefore checks for the carbon class, and a platform ImageView with
    // this id would throw.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before anything else; a
    // repeat call then finds null and throws instead of running again.
    HomeFisheriesMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null leaves the activity with no reference to the views of its
    // old layout. Code that reads these fields after unbind sees null.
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
    target.mAppBarLayout = null;
    target.mFloatActionButtonBackTop = null;
  }
}
