/*
 * Finds every view field of ShopDetailsMergeActivity by id, assigns it, and sets all of them back
 * to null on unbind. The one-argument constructor binds against the window's decor view, so it
 * needs the content view to be set already; the two-argument form binds against any root. The
 * fields cover the title bar, a collapsing header with the shop picture and name, the sort and
 * filter bar, the goods list inside a refresh layout, and a drawer with sale type and industry
 * filters. Unbind works once: it nulls target first, so a second call throws.
 */
package com.alrezo.ui.main.home.sixCgoods.shopdetail;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopDetailsMergeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind,
   * and its null value marks the bindings as cleared.
   */
  private ShopDetailsMergeActivity target;

  @UiThread
  public ShopDetailsMergeActivity_ViewBinding(ShopDetailsMergeActivity target) {
    // The decor view is the window's root, so lookups search the whole activity hierarchy,
    // including the drawer and the app bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsMergeActivity_ViewBinding(ShopDetailsMergeActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor fails and no Unbinder is
    // returned.
    this.target = target;

    // Each findRequiredViewAsType finds the id under source and casts the view to the given class;
    // a missing view or a wrong type throws, and the quoted field description appears in the
    // message.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.rlayoutTopPic = Utils.findRequiredViewAsType(source, R.id.rlayout_top_pic, "field 'rlayoutTopPic'", RelativeLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    // The collapsing toolbar and app bar come from the design support library, and the activity's
    // fields must accept these classes for the assignment to compile.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.llayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'llayoutAuthGrade'", LinearLayout.class);
    target.txtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'txtScoreGrade'", TextView.class);
    target.btnContactSeller = Utils.findRequiredViewAsType(source, R.id.btn_contact_seller, "field 'btnContactSeller'", TextView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.llayoutMidShopDetail = Utils.findRequiredViewAsType(source, R.id.llayout_mid_shop_detail, "field 'llayoutMidShopDetail'", LinearLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mSortTextView'", TextView.class);
    target.mSortLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mSortLinearLayout'", LinearLayout.class);
    target.mSalesPriorityTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mSalesPriorityTextView'", TextView.class);
    // The goods list is bound as a SwipeMenuRecyclerView, so the activity's field must be that
    // type or one of its supertypes.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSwitchItemLayoutImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchItemLayoutImageView'", ImageView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    target.mImageViewRedPoint = Utils.findRequiredViewAsType(source, R.id.image_view_red_point, "field 'mImageViewRedPoint'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplete = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    // The nav-prefixed fields from here on belong to the filter drawer; they are found under the
    // same source view as everything else.
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    // Only the container that holds the sale type tags is bound here, not its individual tags.
    target.mNavTagFlowLayoutSaleType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaleType'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavTextViewIndustry = Utils.findRequiredViewAsType(source, R.id.nav_text_view_industry, "field 'mNavTextViewIndustry'", TextView.class);
    target.mNavCheckBoxIndustry = Utils.findRequiredViewAsType(source, R.id.nav_check_box_industry, "field 'mNavCheckBoxIndustry'", CheckBox.class);
    target.mNavLinearLayoutIndustry = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_industry, "field 'mNavLinearLayoutIndustry'", LinearLayout.class);
    target.mNavImageViewTip = Utils.findRequiredViewAsType(source, R.id.nav_image_view_tip, "field 'mNavImageViewTip'", ImageView.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    // The drawer layout is bound after its child views; the order of lookups does not matter
    // because each id is searched from source independently.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTextViewSaleTypeDefault = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type_default, "field 'mTextViewSaleTypeDefault'", TextView.class);
    target.mImageViewSaleTypeTip = Utils.findRequiredViewAsType(source, R.id.image_view_sale_type_tip, "field 'mImageViewSaleTypeTip'", ImageView.class);
    target.mLinearLayoutSalesType = Utils.findRequiredViewAsType(source, R.id.linear_layout_sales_type, "field 'mLinearLayoutSalesType'", LinearLayout.class);
    target.mImageViewSortTip = Utils.findRequiredViewAsType(source, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
    target.mNavLinearLayoutCategory = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_category, "field 'mNavLinearLayoutCategory'", LinearLayout.class);
    target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", ScrollView.class);
    // Last lookup. Every field bound here has a matching null assignment in unbind, so any field
    // added here must also be cleared there.
    target.mLinearLayoutShare = Utils.findRequiredViewAsType(source, R.id.linear_layout_share, "field 'mLinearLayoutShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be nulled before the view fields are cleared.
    ShopDetailsMergeActivity target = this.target;
    // A second unbind ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; after this point the activity must not use
    // these fields.
    target.mTitleBack = null;
    target.searchImg = null;
    target.search = null;
    target.llayoutTitleSerach = null;
    target.imgTitleRight = null;
    target.mTitleRight = null;
    target.rlayoutTopPic = null;
    target.imgShop = null;
    target.txtShopName = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.llayoutAuthGrade = null;
    target.txtScoreGrade = null;
    target.btnContactSeller = null;
    target.qrImg = null;
    target.llayoutMidShopDetail = null;
    target.mSortTextView = null;
    target.mSortLinearLayout = null;
    target.mSalesPriorityTextView = null;
    // The list field is cleared like the others; any adapter or listeners set on the list are left
    // untouched by unbind.
    target.mRecyclerView = null;
    target.mainContent = null;
    target.mRefreshLayout = null;
    target.mSwitchItemLayoutImageView = null;
    target.txtNodataTip = null;
    target.mImageViewRedPoint = null;
    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mRelativeLayoutFilter = null;
    target.mNavTextViewReset = null;
    target.mNavTextViewComplete = null;
    target.mNavLinearLayoutBottomButton = null;
    target.mNavCheckBoxSaleType = null;
    target.mNavTagFlowLayoutSaleType = null;
    target.mNavLinearLayoutBottomSalesType = null;
    target.mNavTextViewIndustry = null;
    target.mNavCheckBoxIndustry = null;
    target.mNavLinearLayoutIndustry = null;
    target.mNavImageViewTip = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mTextViewSaleTypeDefault = null;
    target.mImageViewSaleTypeTip = null;
    target.mLinearLayoutSalesType = null;
    target.mImageViewSortTip = null;
    target.mNavLinearLayoutCategory = null;
    target.mNavScrollView = null;
    // Matches the last lookup in the constructor, so all 47 bound fields are now null.
    target.mLinearLayoutShare = null;
  }
}
