/*
 * Looks up the shopping cart screen's views by id in an inflated layout and stores them in
 * ShoppingCartMergeFragment's fields: the list and its refresh container, the edit and settlement
 * bars, the price area, the blurred title and the back-to-top button. No listeners are attached
 * here, so the fragment wires its own behaviour after binding. unbind() nulls the same sixteen
 * fields in one pass and refuses to run a second time.
 */
package com.alrezo.tornado.ui.main.shopcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateBlurTitle;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCartMergeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind() call.
   */
  private ShoppingCartMergeFragment target;

  @UiThread
  public ShoppingCartMergeFragment_ViewBinding(ShoppingCartMergeFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first id missing from source, or holding a view of another
    // class, throws IllegalStateException and leaves the later fields unset.
    target.mCountNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'mCountNumber'", TextView.class);
    target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The cast is checked against SwipeMenuRecyclerView, so the layout must hold that class or a
    // subclass, not just any RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mEditDeleteTextView = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mEditDeleteTextView'", TextView.class);
    target.mEditStatusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout_edit_status, "field 'mEditStatusRelativeLayout'", RelativeLayout.class);
    target.mSettlementSelectAllImageView = Utils.findRequiredViewAsType(source, R.id.image_view_settlement_select_all, "field 'mSettlementSelectAllImageView'", ImageView.class);
    target.mSettlementSelectAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_settlement_select_all, "field 'mSettlementSelectAllLinearLayout'", LinearLayout.class);
    target.mTotalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_money, "field 'mTotalMoneyTextView'", TextView.class);
    target.mButtonSettlement = Utils.findRequiredViewAsType(source, R.id.button_settlement, "field 'mButtonSettlement'", Button.class);
    // This field is filled from a RelativeLayout lookup, so the fragment must declare it with a
    // type a RelativeLayout can be assigned to.
    target.mSettlementStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_settlement_status, "field 'mSettlementStatusLinearLayout'", RelativeLayout.class);
    target.mTextViewLightningClear = Utils.findRequiredViewAsType(source, R.id.text_view_lightning_clear, "field 'mTextViewLightningClear'", TextView.class);
    target.mLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_price, "field 'mLinearLayoutPrice'", LinearLayout.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateBlurTitle.class);
    // Plain findRequiredView: the field is an untyped View, so only the id's presence is checked,
    // not the view's class.
    target.mViewTitleBackground = Utils.findRequiredView(source, R.id.view_title_background, "field 'mViewTitleBackground'");
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartMergeFragment target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the fragment outlive its view hierarchy without holding the
    // old views in memory.
    target.mCountNumber = null;
    target.mTextViewCollect = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEditDeleteTextView = null;
    target.mEditStatusRelativeLayout = null;
    target.mSettlementSelectAllImageView = null;
    target.mSettlementSelectAllLinearLayout = null;
    target.mTotalMoneyTextView = null;
    target.mButtonSettlement = null;
    target.mSettlementStatusLinearLayout = null;
    target.mTextViewLightningClear = null;
    target.mLinearLayoutPrice = null;
    target.mTemplateBlurTitle = null;
    target.mViewTitleBackground = null;
    target.mFloatActionButtonBackTop = null;
  }
}
