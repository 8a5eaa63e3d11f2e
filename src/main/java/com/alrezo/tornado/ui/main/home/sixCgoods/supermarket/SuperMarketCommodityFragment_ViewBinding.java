/*
 * Binds the commodity list fragment's views from a root view supplied by the caller into the
 * fragment's fields, and releases them on unbind. Unlike the activity binding, it has no
 * one-argument constructor, so the fragment must pass its inflated root, and each id here must
 * exist under that root. The constructor finds each view by id, checks its class and writes the
 * field. Unbind drops the stored fragment and nulls the same fields, and a second unbind throws.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SuperMarketCommodityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null means already unbound.
   */
  private SuperMarketCommodityFragment target;

  /**
   * source is the search root for every lookup, so it must contain all listed ids; a missing or
   * wrongly typed view throws IllegalStateException naming the quoted field, and fields bound
   * before the failure stay set.
   */
  public SuperMarketCommodityFragment_ViewBinding(SuperMarketCommodityFragment target,
      View source) {
    this.target = target;

    target.mTextViewSort = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'mTextViewSort'", TextView.class);
    target.mImageViewSortTip = Utils.findRequiredViewAsType(source, R.id.image_view_sort_tip, "field 'mImageViewSortTip'", ImageView.class);
    target.mLinearLayoutSort = Utils.findRequiredViewAsType(source, R.id.linear_layout_sort, "field 'mLinearLayoutSort'", LinearLayout.class);
    target.mTextViewSalesPriority = Utils.findRequiredViewAsType(source, R.id.text_view_sales_priority, "field 'mTextViewSalesPriority'", TextView.class);
    // The switch_item_layout id is checked against ImageView, so in the layout that id must be an
    // ImageView or a subclass, not a container.
    target.mSwitchImageView = Utils.findRequiredViewAsType(source, R.id.switch_item_layout, "field 'mSwitchImageView'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRelativeLayoutSearchCommodity = Utils.findRequiredViewAsType(source, R.id.relative_layout_search_commodity, "field 'mRelativeLayoutSearchCommodity'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // From here on the fields cover one commodity's image, name, price, sale count and expand
    // controls, yet they are still resolved from the fragment root, so these ids must be present
    // in the layout that source holds.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
    target.mImageViewSellOut = Utils.findRequiredViewAsType(source, R.id.image_view_sell_out, "field 'mImageViewSellOut'", ImageView.class);
    target.mFrameLayoutImage = Utils.findRequiredViewAsType(source, R.id.frame_layout_image, "field 'mFrameLayoutImage'", FrameLayout.class);
    target.mTextViewBadge = Utils.findRequiredViewAsType(source, R.id.text_view_badge, "field 'mTextViewBadge'", TextView.class);
    target.mTextViewGoodsName = Utils.findRequiredViewAsType(source, R.id.text_view_goods_name, "field 'mTextViewGoodsName'", TextView.class);
    // These two lookups require AppCompatImageView, which is narrower than ImageView; a plain
    // ImageView with this id fails the type check.
    target.mImageViewOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_on_sale, "field 'mImageViewOnSale'", AppCompatImageView.class);
    target.mImageViewPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_pre_sale, "field 'mImageViewPreSale'", AppCompatImageView.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mLinearLayoutEnterCommodity = Utils.findRequiredViewAsType(source, R.id.linear_layout_enter_commodity, "field 'mLinearLayoutEnterCommodity'", LinearLayout.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewSaleNum = Utils.findRequiredViewAsType(source, R.id.text_view_sale_num, "field 'mTextViewSaleNum'", TextView.class);
    target.mTextViewExpand = Utils.findRequiredViewAsType(source, R.id.text_view_expand, "field 'mTextViewExpand'", TextView.class);
    target.mImageViewExpandIndicator = Utils.findRequiredViewAsType(source, R.id.image_view_expand_indicator, "field 'mImageViewExpandIndicator'", AppCompatImageView.class);
    target.mLinearLayoutBuy = Utils.findRequiredViewAsType(source, R.id.linear_layout_buy, "field 'mLinearLayoutBuy'", LinearLayout.class);
    target.mLinearLayoutExpand = Utils.findRequiredViewAsType(source, R.id.linear_layout_expand, "field 'mLinearLayoutExpand'", LinearLayout.class);
    target.mLinearLayoutExpandSpecification = Utils.findRequiredViewAsType(source, R.id.linear_layout_expand_specification, "field 'mLinearLayoutExpandSpecification'", LinearLayout.class);
    target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", LinearLayout.class);
    // The class checked is FrameLayout, so any FrameLayout or subclass carrying this id passes.
    target.mCardViewCommodity = Utils.findRequiredViewAsType(source, R.id.card_view_commodity, "field 'mCardViewCommodity'", FrameLayout.class);
    target.mStickyHeadContainer = Utils.findRequiredViewAsType(source, R.id.sticky_head_container, "field 'mStickyHeadContainer'", StickyHeadContainer.class);
    // The name is fully qualified because android.widget.ImageView already holds the simple name
    // in this file; the check here is against the carbon library's ImageView class.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the fragment into a local, clears the stored reference and then nulls each view field,
    // so the fragment keeps no views once this returns.
    SuperMarketCommodityFragment target = this.target;
    // After the first unbind the stored target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must cover the same fields as the constructor; a field bound there but not cleared here
    // would leave its view referenced by the fragment.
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
    target.mImg = null;
    target.mImageViewSellOut = null;
    target.mFrameLayoutImage = null;
    target.mTextViewBadge = null;
    target.mTextViewGoodsName = null;
    target.mImageViewOnSale = null;
    target.mImageViewPreSale = null;
    target.mTextViewShopName = null;
    target.mLinearLayoutEnterCommodity = null;
    target.mTextViewAddress = null;
    target.mTextViewPrice = null;
    target.mTextViewSaleNum = null;
    target.mTextViewExpand = null;
    target.mImageViewExpandIndicator = null;
    target.mLinearLayoutBuy = null;
    target.mLinearLayoutExpand = null;
    target.mLinearLayoutExpandSpecification = null;
    target.mLinearLayoutItem = null;
    target.mCardViewCommodity = null;
    target.mStickyHeadContainer = null;
    target.mFloatActionButtonBackTop = null;
  }
}
