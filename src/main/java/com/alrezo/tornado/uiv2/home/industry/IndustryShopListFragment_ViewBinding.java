/*
 * Connects the widgets of an IndustryShopListFragment's layout to that fragment's fields and
 * clears them afterwards. The constructor finds each view by resource id under the root view,
 * checks its class and writes it straight into the fragment. unbind first nulls its own reference,
 * so a second call throws, and then nulls every field it had set. The two lists must name the same
 * fields.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IndustryShopListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind resets it to null; that null marks the
   * binding as cleared.
   */
  private IndustryShopListFragment target;

  /**
   * source must be the inflated root holding all the ids below. A missing id, or a view of another
   * class, makes the lookup throw IllegalStateException quoting the field text, and fields bound
   * before it keep their values.
   */
  public IndustryShopListFragment_ViewBinding(IndustryShopListFragment target, View source) {
    this.target = target;

    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleTextViewCategory = Utils.findRequiredViewAsType(source, R.id.title_text_view_category, "field 'mTitleTextViewCategory'", TextView.class);
    target.mTitleTextViewHint = Utils.findRequiredViewAsType(source, R.id.title_text_view_hint, "field 'mTitleTextViewHint'", TextView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'mEditTextSearch'", AppCompatEditText.class);
    target.mTitleLinearLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.title_linear_layout_keyword, "field 'mTitleLinearLayoutKeyword'", LinearLayout.class);
    target.mTitleTextViewSearch = Utils.findRequiredViewAsType(source, R.id.title_text_view_search, "field 'mTitleTextViewSearch'", TextView.class);
    target.mTitleSwitchImageView = Utils.findRequiredViewAsType(source, R.id.title_switch_image_view, "field 'mTitleSwitchImageView'", ImageView.class);
    target.mLinearLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_title_bar, "field 'mLinearLayoutTitleBar'", LinearLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mShopOptionTextViewShopType = Utils.findRequiredViewAsType(source, R.id.shop_option_text_view_shop_type, "field 'mShopOptionTextViewShopType'", TextView.class);
    target.mShopOptionLinearLayoutShopType = Utils.findRequiredViewAsType(source, R.id.shop_option_linear_layout_shop_type, "field 'mShopOptionLinearLayoutShopType'", LinearLayout.class);
    // This id is written in camelCase, unlike its neighbours. The layout must declare it in
    // exactly that form for the generated R.id constant to exist and the lookup to find the view.
    target.mImageViewCheckShopType = Utils.findRequiredViewAsType(source, R.id.imageViewCheckShopType, "field 'mImageViewCheckShopType'", ImageView.class);
    target.mShopOptionTextViewStarLevel = Utils.findRequiredViewAsType(source, R.id.shop_option_text_view_star_level, "field 'mShopOptionTextViewStarLevel'", TextView.class);
    // Requested as ImageView, not TextView, so the field must be declared with an image type. The
    // jifen arrow below follows the same rule.
    target.mShopOptionTextViewStarLevelArrow = Utils.findRequiredViewAsType(source, R.id.shop_option_text_view_star_level_arrow, "field 'mShopOptionTextViewStarLevelArrow'", ImageView.class);
    target.mShopOptionLinearLayoutStarLevel = Utils.findRequiredViewAsType(source, R.id.shop_option_linear_layout_star_level, "field 'mShopOptionLinearLayoutStarLevel'", LinearLayout.class);
    target.mShopOptionTextViewJifen = Utils.findRequiredViewAsType(source, R.id.shop_option_text_view_jifen, "field 'mShopOptionTextViewJifen'", TextView.class);
    target.mShopOptionTextViewJifenArrow = Utils.findRequiredViewAsType(source, R.id.shop_option_text_view_jifen_arrow, "field 'mShopOptionTextViewJifenArrow'", ImageView.class);
    target.mShopOptionLinearLayoutJifen = Utils.findRequiredViewAsType(source, R.id.shop_option_linear_layout_jifen, "field 'mShopOptionLinearLayoutJifen'", LinearLayout.class);
    target.mShopOptionLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.shop_option_linear_layout_item, "field 'mShopOptionLinearLayoutItem'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Looked up as SwipeRecyclerView, so the layout needs that class under this id. A plain
    // RecyclerView would fail the class check.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", CoordinatorLayout.class);
    // Looked up without a class, so only the view's presence is checked and it is returned as a
    // plain View.
    target.mViewStatusBarMask = Utils.findRequiredView(source, R.id.view_status_bar_mask, "field 'mViewStatusBarMask'");
    // The full name selects carbon's ImageView, which differs from the imported framework
    // ImageView used by the other image fields.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    IndustryShopListFragment target = this.target;
    // A second unbind finds null here and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to widgets of a view that is no longer in
    // use. Every field assigned in the constructor appears again here, and any new binding must be
    // added to both places.
    target.mTitleImageViewBack = null;
    target.mTitleTextViewCategory = null;
    target.mTitleTextViewHint = null;
    target.mEditTextSearch = null;
    target.mTitleLinearLayoutKeyword = null;
    target.mTitleTextViewSearch = null;
    target.mTitleSwitchImageView = null;
    target.mLinearLayoutTitleBar = null;
    target.mCollapsingToolbar = null;
    target.mShopOptionTextViewShopType = null;
    target.mShopOptionLinearLayoutShopType = null;
    target.mImageViewCheckShopType = null;
    target.mShopOptionTextViewStarLevel = null;
    target.mShopOptionTextViewStarLevelArrow = null;
    target.mShopOptionLinearLayoutStarLevel = null;
    target.mShopOptionTextViewJifen = null;
    target.mShopOptionTextViewJifenArrow = null;
    target.mShopOptionLinearLayoutJifen = null;
    target.mShopOptionLinearLayoutItem = null;
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mMainContent = null;
    target.mViewStatusBarMask = null;
    target.mFloatActionButtonBackTop = null;
  }
}
