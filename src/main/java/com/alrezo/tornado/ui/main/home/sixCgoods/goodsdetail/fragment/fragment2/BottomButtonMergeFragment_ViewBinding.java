/*
 * Binds the bottom bar's views into the fragment's fields by resource ID and clears them again.
 * The constructor, which ButterKnife.bind reaches from onCreateView, fills each annotated field
 * from the inflated layout, and unbind, called from onDestroyView, nulls the same fields so that
 * no views are held after they are destroyed. A second unbind throws instead of doing nothing.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;

public class BottomButtonMergeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BottomButtonMergeFragment target;

  /**
   * Each lookup fails if the ID is missing from the layout or the view has a different type, and
   * the field-name text is used in that error message.
   */
  @UiThread
  public BottomButtonMergeFragment_ViewBinding(BottomButtonMergeFragment target, View source) {
    this.target = target;

    target.mTextViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.text_view_shopping_cart, "field 'mTextViewShoppingCart'", TextView.class);
    target.mLinearLayoutShoppingCart = Utils.findRequiredViewAsType(source, R.id.linear_layout_shopping_cart, "field 'mLinearLayoutShoppingCart'", LinearLayout.class);
    target.mTextViewCartNumberTip = Utils.findRequiredViewAsType(source, R.id.text_view_cart_number_tip, "field 'mTextViewCartNumberTip'", TextView.class);
    target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
    target.mTextViewStateTip = Utils.findRequiredViewAsType(source, R.id.text_view_state_tip, "field 'mTextViewStateTip'", TextView.class);
    target.mRelativeLayoutAddShoppingCart = Utils.findRequiredViewAsType(source, R.id.relative_layout_add_shopping_cart, "field 'mRelativeLayoutAddShoppingCart'", RelativeLayout.class);
    target.mTextViewBuy = Utils.findRequiredViewAsType(source, R.id.text_view_buy, "field 'mTextViewBuy'", TextView.class);
    target.mImageViewContainWholesaleBuy = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_buy, "field 'mImageViewContainWholesaleBuy'", ImageView.class);
    target.mRelativeLayoutBuy = Utils.findRequiredViewAsType(source, R.id.relative_layout_buy, "field 'mRelativeLayoutBuy'", RelativeLayout.class);
    target.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linear_layout_button, "field 'mLinearLayoutButton'", LinearLayout.class);
    target.mTextViewBuySaleType = Utils.findRequiredViewAsType(source, R.id.text_view_buy_sale_type, "field 'mTextViewBuySaleType'", TextView.class);
    target.mShimmerLayoutBuySaleType = Utils.findRequiredViewAsType(source, R.id.shimmer_layout_buy_sale_type, "field 'mShimmerLayoutBuySaleType'", ShimmerFrameLayout.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LikeView.class);
    target.mRelativeLayoutLike = Utils.findRequiredViewAsType(source, R.id.relative_layout_like, "field 'mRelativeLayoutLike'", RelativeLayout.class);
  }

  /**
   * Clears the target first so that a second call throws, then nulls the same fields the
   * constructor set, after which the fragment's null checks, such as the one in
   * setActivitySaleStart, see no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomButtonMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewShoppingCart = null;
    target.mLinearLayoutShoppingCart = null;
    target.mTextViewCartNumberTip = null;
    target.mTextViewCollect = null;
    target.mTextViewStateTip = null;
    target.mRelativeLayoutAddShoppingCart = null;
    target.mTextViewBuy = null;
    target.mImageViewContainWholesaleBuy = null;
    target.mRelativeLayoutBuy = null;
    target.mLinearLayoutButton = null;
    target.mTextViewBuySaleType = null;
    target.mShimmerLayoutBuySaleType = null;
    target.mLikeView = null;
    target.mRelativeLayoutLike = null;
  }
}
