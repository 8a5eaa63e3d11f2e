/*
 * Binds about fifty views of a SimpleCommodityDetailActivity layout to the activity's fields, and
 * clears them again on unbind(). Either constructor performs every lookup at once against a root
 * view. The one-argument form uses the window's decor view, so the layout must already be set.
 * unbind() nulls each field it assigned and may run only once per binding. Because the fields are
 * written directly from here, they cannot be private in the activity.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MaxHeightRecyclerView;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.SupermarketTruckBarView;
import com.alrezo.tornado.view.TriangleTop;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SimpleCommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the binding as released.
   */
  private SimpleCommodityDetailActivity target;

  /**
   * Searches from the window's decor view, which holds the whole activity hierarchy. If this runs
   * before the content view is inflated, the first required lookup throws.
   */
  public SimpleCommodityDetailActivity_ViewBinding(SimpleCommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pick any root view that contains all of the listed ids.
   */
  public SimpleCommodityDetailActivity_ViewBinding(SimpleCommodityDetailActivity target,
      View source) {
    this.target = target;

    // Every required lookup throws if its id is missing under source or the found view is not of
    // the given class. The quoted field name goes into that error message, which shows which
    // binding failed.
    target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mTopViewPager'", MyViewPager.class);
    target.mIviewDownFrame = Utils.findRequiredViewAsType(source, R.id.iview_down_frame, "field 'mIviewDownFrame'", ImageView.class);
    target.mRlayouyTopPicVideo = Utils.findRequiredViewAsType(source, R.id.rlayouy_top_pic_video, "field 'mRlayouyTopPicVideo'", RelativeLayout.class);
    target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mIviewMonitor = Utils.findRequiredViewAsType(source, R.id.iview_monitor, "field 'mIviewMonitor'", ImageView.class);
    target.mTxtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'mTxtYushouliang'", TextView.class);
    target.mLinearLayoutSaleVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_sale_volume, "field 'mLinearLayoutSaleVolume'", LinearLayout.class);
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'mTextViewDistance'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mIviewMapIcon = Utils.findRequiredViewAsType(source, R.id.iview_map_icon, "field 'mIviewMapIcon'", ImageView.class);
    // The id suggests a relative layout, but the view is bound and cast as a LinearLayout, so the
    // layout file must declare a LinearLayout or a subclass for this id.
    target.mRlayoutAddress = Utils.findRequiredViewAsType(source, R.id.rlayout_address, "field 'mRlayoutAddress'", LinearLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // The id here does not match the field name: the AppBarLayout field is bound to the headerview
    // id.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIcClose = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'mIcClose'", ImageView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mImageViewArrowTwo = Utils.findRequiredViewAsType(source, R.id.image_view_arrow_two, "field 'mImageViewArrowTwo'", ImageView.class);
    target.mTextViewUpToView = Utils.findRequiredViewAsType(source, R.id.text_view_up_to_view, "field 'mTextViewUpToView'", TextView.class);
    // This lookup checks only that the view exists and does no cast, so any View type is accepted.
    target.mBlackView = Utils.findRequiredView(source, R.id.black_view, "field 'mBlackView'");
    target.mTextViewClearTruck = Utils.findRequiredViewAsType(source, R.id.text_view_clear_truck, "field 'mTextViewClearTruck'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mRecyclerViewTruck = Utils.findRequiredViewAsType(source, R.id.recycler_view_truck, "field 'mRecyclerViewTruck'", MaxHeightRecyclerView.class);
    target.mCarContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'mCarContainer'", LinearLayout.class);
    target.mCarNonselect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonselect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    target.mRelativeLayoutAmount = Utils.findRequiredViewAsType(source, R.id.relative_layout_amount, "field 'mRelativeLayoutAmount'", RelativeLayout.class);
    target.mCarLimit = Utils.findRequiredViewAsType(source, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    target.mCarRl = Utils.findRequiredViewAsType(source, R.id.car_rl, "field 'mCarRl'", RelativeLayout.class);
    target.mIvShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    target.mCarBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mCarBadge'", TextView.class);
    // The truck bar custom view is bound from the car_mainfl id, which again differs from the
    // field name.
    target.mSupermarketTruckBarView = Utils.findRequiredViewAsType(source, R.id.car_mainfl, "field 'mSupermarketTruckBarView'", SupermarketTruckBarView.class);
    target.mDetailMain = Utils.findRequiredViewAsType(source, R.id.detail_main, "field 'mDetailMain'", CoordinatorLayout.class);
    target.mLinearLayoutGoodsName = Utils.findRequiredViewAsType(source, R.id.linear_layout_goods_name, "field 'mLinearLayoutGoodsName'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    // This is a second pager, separate from mTopViewPager bound from view_pager. The two ids must
    // stay distinct, or both fields would point at one view.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", LinearLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mRelativeLayoutUpToView = Utils.findRequiredViewAsType(source, R.id.relative_layout_up_to_view, "field 'mRelativeLayoutUpToView'", RelativeLayout.class);
    target.mIcShare = Utils.findRequiredViewAsType(source, R.id.ic_share, "field 'mIcShare'", ImageView.class);
    target.mImageViewShare = Utils.findRequiredViewAsType(source, R.id.image_view_share, "field 'mImageViewShare'", ImageView.class);
    target.mImageViewCloseLoginTip = Utils.findRequiredViewAsType(source, R.id.image_view_close_login_tip, "field 'mImageViewCloseLoginTip'", ImageView.class);
    target.mTextViewLoginTip = Utils.findRequiredViewAsType(source, R.id.text_view_login_tip, "field 'mTextViewLoginTip'", TextView.class);
    target.mLinearLayoutLoginTap = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_tap, "field 'mLinearLayoutLoginTap'", LinearLayout.class);
    target.mNumberIndicator = Utils.findRequiredViewAsType(source, R.id.number_indicator, "field 'mNumberIndicator'", TextView.class);
    target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleTop.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LikeView.class);
  }

  @Override
  public void unbind() {
    SimpleCommodityDetailActivity target = this.target;
    // Throws on a repeated call, so each binding can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step failed, a retry would still
    // report the binding as cleared.
    this.target = null;

    // The fields are nulled in the same order they were bound. A field added to the constructor
    // needs a matching line here, or it keeps its view after unbind().
    target.mTopViewPager = null;
    target.mIviewDownFrame = null;
    target.mRlayouyTopPicVideo = null;
    target.mTxtCommodityPrice = null;
    target.mTxtCommodityName = null;
    target.mIviewMonitor = null;
    target.mTxtYushouliang = null;
    target.mLinearLayoutSaleVolume = null;
    target.mTextViewDistance = null;
    target.mTxtDistance = null;
    target.mIviewMapIcon = null;
    target.mRlayoutAddress = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppBarLayout = null;
    target.mIcClose = null;
    target.mTvClose = null;
    target.mImageViewArrowTwo = null;
    target.mTextViewUpToView = null;
    target.mBlackView = null;
    target.mTextViewClearTruck = null;
    target.mImageViewClose = null;
    target.mRecyclerViewTruck = null;
    target.mCarContainer = null;
    target.mCarNonselect = null;
    target.mTvAmount = null;
    target.mAmountContainer = null;
    target.mRelativeLayoutAmount = null;
    target.mCarLimit = null;
    target.mCarRl = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mSupermarketTruckBarView = null;
    target.mDetailMain = null;
    target.mLinearLayoutGoodsName = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mScrollContainer = null;
    target.mIvClose = null;
    target.mRelativeLayoutUpToView = null;
    target.mIcShare = null;
    target.mImageViewShare = null;
    target.mImageViewCloseLoginTip = null;
    target.mTextViewLoginTip = null;
    target.mLinearLayoutLoginTap = null;
    target.mNumberIndicator = null;
    target.mTriangleRight = null;
    // After this the activity's view fields are all null, and code that touches them must check
    // for null or run only while bound.
    target.mLikeView = null;
  }
}
