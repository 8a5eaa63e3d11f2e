/*
 * Connects the widgets of an IndustryGoodsFragment's layout to that fragment's fields, and
 * releases them again in unbind. The constructor finds each widget by id under the root view,
 * checks it against the class given in the call and stores it in the fragment by direct field
 * access. unbind nulls the binding's own fragment reference and then each of those fields. Calling
 * unbind a second time throws. Widget classes come from the framework, AndroidX, Material, carbon
 * and several list, refresh and banner libraries. A field whose declared type disagrees with its
 * lookup fails at bind time, not at compile time.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;

public class IndustryGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and unbind relies on that
   * to reject a second call.
   */
  private IndustryGoodsFragment target;

  /**
   * source must be the inflated root that contains every id below. Each lookup throws
   * IllegalStateException, naming the field, if its view is missing or of another class. A throw
   * leaves the earlier fields set and the later ones untouched. The lookups are independent, so
   * their order only decides which fields are filled before such a failure.
   */
  public IndustryGoodsFragment_ViewBinding(IndustryGoodsFragment target, View source) {
    this.target = target;

    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleTextViewSearch = Utils.findRequiredViewAsType(source, R.id.title_text_view_search, "field 'mTitleTextViewSearch'", TextView.class);
    target.mLinearLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_title_bar, "field 'mLinearLayoutTitleBar'", LinearLayout.class);
    target.mOptionTextViewSortNormal = Utils.findRequiredViewAsType(source, R.id.option_text_view_sort_normal, "field 'mOptionTextViewSortNormal'", TextView.class);
    target.mOptionTextViewSortSales = Utils.findRequiredViewAsType(source, R.id.option_text_view_sort_sales, "field 'mOptionTextViewSortSales'", TextView.class);
    target.mOptionTextViewSortPrice = Utils.findRequiredViewAsType(source, R.id.option_text_view_sort_price, "field 'mOptionTextViewSortPrice'", TextView.class);
    target.mOptionTextViewSaleType = Utils.findRequiredViewAsType(source, R.id.option_text_view_sale_type, "field 'mOptionTextViewSaleType'", TextView.class);
    target.mOptionLinearLayoutSaleType = Utils.findRequiredViewAsType(source, R.id.option_linear_layout_sale_type, "field 'mOptionLinearLayoutSaleType'", LinearLayout.class);
    target.mTitleSwitchImageView = Utils.findRequiredViewAsType(source, R.id.title_switch_image_view, "field 'mTitleSwitchImageView'", ImageView.class);
    target.mOptionLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.option_linear_layout_item, "field 'mOptionLinearLayoutItem'", LinearLayout.class);
    // Looked up as SwipeRecyclerView, so mRecyclerView must be declared as that class or a
    // supertype. A plain RecyclerView view in the layout would fail the class check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    // The full name selects carbon's ImageView, not the imported framework ImageView the other
    // image fields use. The layout view under this id must be a carbon ImageView.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
    target.mTitleTextViewCategory = Utils.findRequiredViewAsType(source, R.id.title_text_view_category, "field 'mTitleTextViewCategory'", TextView.class);
    target.mTitleLinearLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.title_linear_layout_keyword, "field 'mTitleLinearLayoutKeyword'", LinearLayout.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mRelativeLayoutShopContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_shop_container, "field 'mRelativeLayoutShopContainer'", RelativeLayout.class);
    // This is the only lookup here without a class. It checks only that the view exists and
    // returns it as a plain View, so the field can be typed View.
    target.mViewStatusBarMask = Utils.findRequiredView(source, R.id.view_status_bar_mask, "field 'mViewStatusBarMask'");
    target.mBannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'mBannerShop'", Banner.class);
    target.mButtonMoreShop = Utils.findRequiredViewAsType(source, R.id.button_more_shop, "field 'mButtonMoreShop'", Button.class);
    target.mRelativeLayoutHideMoreCategory = Utils.findRequiredViewAsType(source, R.id.relative_layout_hide_more_category, "field 'mRelativeLayoutHideMoreCategory'", RelativeLayout.class);
    target.mImageViewShowMoreCategory = Utils.findRequiredViewAsType(source, R.id.image_view_show_more_category, "field 'mImageViewShowMoreCategory'", ImageView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mLinearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linear_layout_filter, "field 'mLinearLayoutFilter'", LinearLayout.class);
    target.mOptionImageView = Utils.findRequiredViewAsType(source, R.id.option_image_view, "field 'mOptionImageView'", ImageView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'mEditTextSearch'", AppCompatEditText.class);
    target.mTitleTextViewHint = Utils.findRequiredViewAsType(source, R.id.title_text_view_hint, "field 'mTitleTextViewHint'", TextView.class);
    target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'mRecyclerViewFilter'", RecyclerView.class);
    target.mButtonReset = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'mButtonReset'", Button.class);
    target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    // The full name selects carbon's RelativeLayout, not the imported framework RelativeLayout
    // used for the shop container and hide-more-category views.
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", carbon.widget.RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mImageViewMoreShadow = Utils.findRequiredViewAsType(source, R.id.image_view_more_shadow, "field 'mImageViewMoreShadow'", ImageView.class);
    // Requested as ImageView, not TextView, so this field must be declared with an image type.
    // Declaring it TextView would fail the class check here.
    target.mOptionTextViewSortPriceArrow = Utils.findRequiredViewAsType(source, R.id.option_text_view_sort_price_arrow, "field 'mOptionTextViewSortPriceArrow'", ImageView.class);
    target.mOptionLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.option_linear_layout_price, "field 'mOptionLinearLayoutPrice'", LinearLayout.class);
    // The refresh container comes from the SmartRefreshLayout library. It is looked up like the
    // rest and needs no special handling at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Requested as AppCompatImageView, while the search fragment binding requests the same id as
    // ImageView. The class required depends on each fragment's own field, not on the id.
    target.mImageViewKeywordClear = Utils.findRequiredViewAsType(source, R.id.image_view_keyword_clear, "field 'mImageViewKeywordClear'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    IndustryGoodsFragment target = this.target;
    // Throws on a repeated unbind because this.target was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the old widgets once its view is gone.
    // Any field added to the constructor must also be nulled here, or it will keep referring to
    // the old widget.
    target.mTitleImageViewBack = null;
    target.mTitleTextViewSearch = null;
    target.mLinearLayoutTitleBar = null;
    target.mOptionTextViewSortNormal = null;
    target.mOptionTextViewSortSales = null;
    target.mOptionTextViewSortPrice = null;
    target.mOptionTextViewSaleType = null;
    target.mOptionLinearLayoutSaleType = null;
    target.mTitleSwitchImageView = null;
    target.mOptionLinearLayoutItem = null;
    target.mRecyclerView = null;
    target.mCollapsingToolbar = null;
    target.mAppBarLayout = null;
    target.mMainContent = null;
    target.mFloatActionButtonBackTop = null;
    target.mTitleTextViewCategory = null;
    target.mTitleLinearLayoutKeyword = null;
    target.mRecyclerViewCategory = null;
    target.mRelativeLayoutShopContainer = null;
    target.mViewStatusBarMask = null;
    target.mBannerShop = null;
    target.mButtonMoreShop = null;
    target.mRelativeLayoutHideMoreCategory = null;
    target.mImageViewShowMoreCategory = null;
    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mLinearLayoutFilter = null;
    target.mOptionImageView = null;
    target.mEditTextSearch = null;
    target.mTitleTextViewHint = null;
    target.mRecyclerViewFilter = null;
    target.mButtonReset = null;
    target.mButtonConfirm = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mImageViewMoreShadow = null;
    target.mOptionTextViewSortPriceArrow = null;
    target.mOptionLinearLayoutPrice = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mImageViewKeywordClear = null;
  }
}
