/*
 * Fills the view fields of a CommodityDetailsMergeActivity from a view tree, and clears them again
 * in unbind. The constructor looks up 53 views by id and assigns each one straight into a field of
 * the activity, so all of them must exist under the source view. Construction has to happen after
 * the activity's layout is in place. unbind may run once per instance, and after it every one of
 * those fields is null.
 */
package com.alrezo.tornado.uiv2.home.commodity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.ImageView;

import com.alrezo.tornado.R;

public class CommodityDetailsMergeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null here is how unbind detects that it
   * has already run.
   */
  private CommodityDetailsMergeActivity target;

  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(CommodityDetailsMergeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsMergeActivity_ViewBinding(CommodityDetailsMergeActivity target,
      View source) {
    this.target = target;

    // Each Butterknife findRequiredViewAsType call looks the id up under source and casts the
    // result to the given class. It fails with an exception if the view is absent or of another
    // type, and the quoted field description is used only in that error message. Lookups run in
    // order, so a failure partway through leaves the earlier fields assigned and the later ones
    // untouched.
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    // The bare ImageView here is carbon.widget.ImageView, because of the import. The other image
    // fields name android.widget.ImageView in full. The class passed in must match the type of the
    // field it fills.
    target.mImageViewOptionShopImage = Utils.findRequiredViewAsType(source, R.id.image_view_option_shop_image, "field 'mImageViewOptionShopImage'", ImageView.class);
    target.mTextViewOptionShopTag = Utils.findRequiredViewAsType(source, R.id.text_view_option_shop_tag, "field 'mTextViewOptionShopTag'", TextView.class);
    target.mLinearLayoutOptionShop = Utils.findRequiredViewAsType(source, R.id.linear_layout_option_shop, "field 'mLinearLayoutOptionShop'", LinearLayout.class);
    target.mImageViewOptionCollect = Utils.findRequiredViewAsType(source, R.id.image_view_option_collect, "field 'mImageViewOptionCollect'", android.widget.ImageView.class);
    target.mTextViewOptionCollect = Utils.findRequiredViewAsType(source, R.id.text_view_option_collect, "field 'mTextViewOptionCollect'", TextView.class);
    target.mLinearLayoutOptionCollect = Utils.findRequiredViewAsType(source, R.id.linear_layout_option_collect, "field 'mLinearLayoutOptionCollect'", LinearLayout.class);
    target.mImageViewOptionCart = Utils.findRequiredViewAsType(source, R.id.image_view_option_cart, "field 'mImageViewOptionCart'", android.widget.ImageView.class);
    target.mTextViewOptionCart = Utils.findRequiredViewAsType(source, R.id.text_view_option_cart, "field 'mTextViewOptionCart'", TextView.class);
    target.mLinearLayoutOptionCart = Utils.findRequiredViewAsType(source, R.id.linear_layout_option_cart, "field 'mLinearLayoutOptionCart'", LinearLayout.class);
    target.mTextViewOptionCartNumber = Utils.findRequiredViewAsType(source, R.id.text_view_option_cart_number, "field 'mTextViewOptionCartNumber'", TextView.class);
    target.mButtonOptionAddToCart = Utils.findRequiredViewAsType(source, R.id.button_option_add_to_cart, "field 'mButtonOptionAddToCart'", Button.class);
    target.mButtonOptionBuy = Utils.findRequiredViewAsType(source, R.id.button_option_buy, "field 'mButtonOptionBuy'", Button.class);
    target.mLinearLayoutBottomOption = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_option, "field 'mLinearLayoutBottomOption'", LinearLayout.class);
    // findRequiredView does no cast, so this and the other plain View fields accept any view type
    // at that id.
    target.mViewInitStatusBarMask = Utils.findRequiredView(source, R.id.view_init_status_bar_mask, "field 'mViewInitStatusBarMask'");
    target.mImageViewInitGoodsImage = Utils.findRequiredViewAsType(source, R.id.image_view_init_goods_image, "field 'mImageViewInitGoodsImage'", android.widget.ImageView.class);
    target.mTextViewInitCommodityPrice = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_price, "field 'mTextViewInitCommodityPrice'", TextView.class);
    target.mTextViewInitCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_init_commodity_name, "field 'mTextViewInitCommodityName'", TextView.class);
    target.mTextViewAgainInit = Utils.findRequiredViewAsType(source, R.id.text_view_again_init, "field 'mTextViewAgainInit'", TextView.class);
    target.mLinearLayoutHint = Utils.findRequiredViewAsType(source, R.id.linear_layout_hint, "field 'mLinearLayoutHint'", LinearLayout.class);
    target.mViewTitleBatBg = Utils.findRequiredView(source, R.id.view_title_bat_bg, "field 'mViewTitleBatBg'");
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'mImageViewBack'", android.widget.ImageView.class);
    target.mLinearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linear_layout_back, "field 'mLinearLayoutBack'", LinearLayout.class);
    target.mImageViewMore = Utils.findRequiredViewAsType(source, R.id.image_view_more, "field 'mImageViewMore'", android.widget.ImageView.class);
    target.mViewMoreNotice = Utils.findRequiredView(source, R.id.view_more_notice, "field 'mViewMoreNotice'");
    target.mRelativeLayoutMore = Utils.findRequiredViewAsType(source, R.id.relative_layout_more, "field 'mRelativeLayoutMore'", RelativeLayout.class);
    target.mImageViewShare = Utils.findRequiredViewAsType(source, R.id.image_view_share, "field 'mImageViewShare'", android.widget.ImageView.class);
    target.mViewShareNotice = Utils.findRequiredView(source, R.id.view_share_notice, "field 'mViewShareNotice'");
    target.mRelativeLayoutShare = Utils.findRequiredViewAsType(source, R.id.relative_layout_share, "field 'mRelativeLayoutShare'", RelativeLayout.class);
    target.mViewTitleBarLine = Utils.findRequiredView(source, R.id.view_title_bar_line, "field 'mViewTitleBarLine'");
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mRlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'mRlayoutRoot'", RelativeLayout.class);
    // The three index groups follow the same pattern. Each has a checked text view, a plain view
    // and the RelativeLayout around them, under ids ending in 1, 2 and 3, assigned in that order.
    target.mTextViewIndex1 = Utils.findRequiredViewAsType(source, R.id.text_view_index_1, "field 'mTextViewIndex1'", AppCompatCheckedTextView.class);
    target.mViewIndex1 = Utils.findRequiredView(source, R.id.view_index_1, "field 'mViewIndex1'");
    target.mRelativeLayoutIndex1 = Utils.findRequiredViewAsType(source, R.id.relative_layout_index_1, "field 'mRelativeLayoutIndex1'", RelativeLayout.class);
    target.mTextViewIndex2 = Utils.findRequiredViewAsType(source, R.id.text_view_index_2, "field 'mTextViewIndex2'", AppCompatCheckedTextView.class);
    target.mViewIndex2 = Utils.findRequiredView(source, R.id.view_index_2, "field 'mViewIndex2'");
    target.mRelativeLayoutIndex2 = Utils.findRequiredViewAsType(source, R.id.relative_layout_index_2, "field 'mRelativeLayoutIndex2'", RelativeLayout.class);
    target.mTextViewIndex3 = Utils.findRequiredViewAsType(source, R.id.text_view_index_3, "field 'mTextViewIndex3'", AppCompatCheckedTextView.class);
    target.mViewIndex3 = Utils.findRequiredView(source, R.id.view_index_3, "field 'mViewIndex3'");
    target.mRelativeLayoutIndex3 = Utils.findRequiredViewAsType(source, R.id.relative_layout_index_3, "field 'mRelativeLayoutIndex3'", RelativeLayout.class);
    target.mLinearLayoutIndex = Utils.findRequiredViewAsType(source, R.id.linear_layout_index, "field 'mLinearLayoutIndex'", LinearLayout.class);
    target.mTextViewReview = Utils.findRequiredViewAsType(source, R.id.text_view_review, "field 'mTextViewReview'", TextView.class);
    target.mFrameLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.frame_layout_evaluate, "field 'mFrameLayoutEvaluate'", FrameLayout.class);
    target.mImageViewCommodityImage = Utils.findRequiredViewAsType(source, R.id.image_view_commodity_image, "field 'mImageViewCommodityImage'", android.widget.ImageView.class);
    target.mRelativeLayoutCartContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_cart_container, "field 'mRelativeLayoutCartContainer'", RelativeLayout.class);
    target.mImageViewOneHalfFloor = Utils.findRequiredViewAsType(source, R.id.image_view_one_half_floor, "field 'mImageViewOneHalfFloor'", android.widget.ImageView.class);
    target.mFrameLayoutTwoFloor = Utils.findRequiredViewAsType(source, R.id.frame_layout_two_floor, "field 'mFrameLayoutTwoFloor'", FrameLayout.class);
    // The floor-related views are looked up here: the one-and-a-half floor image, the two-floor
    // frame, this coordinator, and the half-floor tip and layout. Like the rest, they are all
    // required, so the layout must contain every one of these ids even if a screen state never
    // shows them.
    target.mCoordinatorLayoutFloor = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_floor, "field 'mCoordinatorLayoutFloor'", CoordinatorLayout.class);
    target.mTextViewHalfFloorTip = Utils.findRequiredViewAsType(source, R.id.text_view_half_floor_tip, "field 'mTextViewHalfFloorTip'", TextView.class);
    target.mRelativeLayoutHalfFloor = Utils.findRequiredViewAsType(source, R.id.relative_layout_half_floor, "field 'mRelativeLayoutHalfFloor'", RelativeLayout.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    // This id is written drawerLayout in camel case, unlike the other ids, and it must match the
    // layout's id exactly. Any field added to the constructor also needs a matching null
    // assignment in unbind.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released. A second call
    // therefore sees null and throws IllegalStateException instead of running the clearing again.
    CommodityDetailsMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity stops holding
    // references to the view tree.
    target.mFrameLayoutContainer = null;
    target.mImageViewOptionShopImage = null;
    target.mTextViewOptionShopTag = null;
    target.mLinearLayoutOptionShop = null;
    target.mImageViewOptionCollect = null;
    target.mTextViewOptionCollect = null;
    target.mLinearLayoutOptionCollect = null;
    target.mImageViewOptionCart = null;
    target.mTextViewOptionCart = null;
    target.mLinearLayoutOptionCart = null;
    target.mTextViewOptionCartNumber = null;
    target.mButtonOptionAddToCart = null;
    target.mButtonOptionBuy = null;
    target.mLinearLayoutBottomOption = null;
    target.mViewInitStatusBarMask = null;
    target.mImageViewInitGoodsImage = null;
    target.mTextViewInitCommodityPrice = null;
    target.mTextViewInitCommodityName = null;
    target.mTextViewAgainInit = null;
    target.mLinearLayoutHint = null;
    target.mViewTitleBatBg = null;
    target.mImageViewBack = null;
    target.mLinearLayoutBack = null;
    target.mImageViewMore = null;
    target.mViewMoreNotice = null;
    target.mRelativeLayoutMore = null;
    target.mImageViewShare = null;
    target.mViewShareNotice = null;
    target.mRelativeLayoutShare = null;
    target.mViewTitleBarLine = null;
    target.mRelativeLayoutTitleBar = null;
    target.mRlayoutRoot = null;
    target.mTextViewIndex1 = null;
    target.mViewIndex1 = null;
    target.mRelativeLayoutIndex1 = null;
    target.mTextViewIndex2 = null;
    target.mViewIndex2 = null;
    target.mRelativeLayoutIndex2 = null;
    target.mTextViewIndex3 = null;
    target.mViewIndex3 = null;
    target.mRelativeLayoutIndex3 = null;
    target.mLinearLayoutIndex = null;
    target.mTextViewReview = null;
    target.mFrameLayoutEvaluate = null;
    target.mImageViewCommodityImage = null;
    target.mRelativeLayoutCartContainer = null;
    target.mImageViewOneHalfFloor = null;
    target.mFrameLayoutTwoFloor = null;
    target.mCoordinatorLayoutFloor = null;
    target.mTextViewHalfFloorTip = null;
    target.mRelativeLayoutHalfFloor = null;
    target.mViewBottomLine = null;
    // From here on, any activity code that touches these fields gets null. Using them after unbind
    // results in a NullPointerException.
    target.mDrawerLayout = null;
  }
}
