/*
 * Binds the title, count, collect, refresh, list, edit, settlement, scroll and price views of
 * ShoppingCartMergeFragment from the source view by resource id, and clears them on unbind. Unlike
 * the other bindings here, it imports its annotations from android.support.annotation instead of
 * androidx. The list is a SwipeMenuRecyclerView inside a StickyNestedScrollView, and a
 * SmartRefreshLayout is bound as well. The fields are usable only after the constructor has run,
 * and they are null again once unbind has run.
 */
package com.alrezo.ui.main.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.StickyNestedScrollView;

public
class ShoppingCartMergeFragment_ViewBinding implements Unbinder {
  private ShoppingCartMergeFragment target;

  @UiThread
  public ShoppingCartMergeFragment_ViewBinding(ShoppingCartMergeFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view is of the wrong
    // type, so the layout must contain all of these ids.
    target.mCountNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'mCountNumber'", TextView.class);
    target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    // Same recycler_view id as in ShoppingCartFragment's binding, but the view is looked up as a
    // SwipeMenuRecyclerView instead of an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEditDeleteTextView = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mEditDeleteTextView'", TextView.class);
    target.mEditStatusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout_edit_status, "field 'mEditStatusRelativeLayout'", RelativeLayout.class);
    target.mSettlementSelectAllImageView = Utils.findRequiredViewAsType(source, R.id.image_view_settlement_select_all, "field 'mSettlementSelectAllImageView'", ImageView.class);
    target.mSettlementSelectAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_settlement_select_all, "field 'mSettlementSelectAllLinearLayout'", LinearLayout.class);
    target.mTotalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_money, "field 'mTotalMoneyTextView'", TextView.class);
    target.mButtonSettlement = Utils.findRequiredViewAsType(source, R.id.button_settlement, "field 'mButtonSettlement'", Button.class);
    target.mSettlementStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_settlement_status, "field 'mSettlementStatusLinearLayout'", RelativeLayout.class);
    // The scroll container, the lightning-clear text and the price row are bound here but not in
    // ShoppingCartFragment's binding.
    target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
    target.mTextViewLightningClear = Utils.findRequiredViewAsType(source, R.id.text_view_lightning_clear, "field 'mTextViewLightningClear'", TextView.class);
    target.mLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_price, "field 'mLinearLayoutPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public
  void unbind() {
    ShoppingCartMergeFragment target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the fragment even while the
    // fields are being reset.
    this.target = null;

    // Resets every field the constructor set, one for one, so the fragment keeps no references to
    // its old views.
    target.mCountNumber = null;
    target.mTextViewCollect = null;
    target.mRefreshLayout = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mEditDeleteTextView = null;
    target.mEditStatusRelativeLayout = null;
    target.mSettlementSelectAllImageView = null;
    target.mSettlementSelectAllLinearLayout = null;
    target.mTotalMoneyTextView = null;
    target.mButtonSettlement = null;
    target.mSettlementStatusLinearLayout = null;
    target.mNavScrollView = null;
    target.mTextViewLightningClear = null;
    target.mLinearLayoutPrice = null;
  }
}
