/*
 * Finds the activity's views by id under a root view, casts each to the class of its field and
 * stores it in the activity, then clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as that root, and the two-argument form accepts any
 * root. unbind runs once: it releases the activity reference before clearing fields, so a second
 * call throws. No listeners are attached here, so unbinding touches only the fields.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class OrderConfirmCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a second call.
   */
  private OrderConfirmCartActivity target;

  public OrderConfirmCartActivity_ViewBinding(OrderConfirmCartActivity target) {
    // The decor view is the window's top view, so this form only succeeds after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmCartActivity_ViewBinding(OrderConfirmCartActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // description in its message. Lookups before the failing one have already been assigned and
    // later ones have not.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalTv'", TextView.class);
    target.mSettlemenet = Utils.findRequiredViewAsType(source, R.id.settlemenet, "field 'mSettlemenet'", Button.class);
    target.mActivityOrderComfirm = Utils.findRequiredViewAsType(source, R.id.activity_order_comfirm, "field 'mActivityOrderComfirm'", LinearLayout.class);
    target.mAddressLayouts = Utils.findRequiredViewAsType(source, R.id.address_layouts, "field 'mAddressLayouts'", LinearLayout.class);
    target.mImageViewLocation = Utils.findRequiredViewAsType(source, R.id.image_view_location, "field 'mImageViewLocation'", ImageView.class);
    target.mTextViewPreSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'", TextView.class);
    target.mTextViewAddressTip = Utils.findRequiredViewAsType(source, R.id.text_view_address_tip, "field 'mTextViewAddressTip'", TextView.class);
    target.mTextViewCommodityPrice = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_price, "field 'mTextViewCommodityPrice'", TextView.class);
    target.mTextViewExpressTip = Utils.findRequiredViewAsType(source, R.id.text_view_express_tip, "field 'mTextViewExpressTip'", TextView.class);
    target.mTextViewExpressPrice = Utils.findRequiredViewAsType(source, R.id.text_view_express_price, "field 'mTextViewExpressPrice'", TextView.class);
    target.mLinearLayoutAddressTip = Utils.findRequiredViewAsType(source, R.id.linear_layout_address_tip, "field 'mLinearLayoutAddressTip'", LinearLayout.class);
    // The EditText and the ProgressBar are bound like every other view; this class sets no
    // listener, text or visibility on any of them.
    target.mEditTextMask = Utils.findRequiredViewAsType(source, R.id.edit_text_mask, "field 'mEditTextMask'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mLinearLayoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_order_info, "field 'mLinearLayoutOrderInfo'", LinearLayout.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first means the clearing below runs at most once
    // per binding.
    OrderConfirmCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 29 fields the constructor assigns, in the same order. A field added to one
    // list must also be added to the other, or the activity keeps that view after unbind.
    target.titleRight = null;
    target.llayoutAddress = null;
    target.btnAddAddress = null;
    target.llayoutBottom = null;
    target.addressLayout = null;
    target.scrollView = null;
    target.mTitleBack = null;
    target.titleCenter = null;
    target.mImgTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.totalTv = null;
    target.mSettlemenet = null;
    target.mActivityOrderComfirm = null;
    target.mAddressLayouts = null;
    target.mImageViewLocation = null;
    target.mTextViewPreSaleTip = null;
    target.mTextViewAddressTip = null;
    target.mTextViewCommodityPrice = null;
    target.mTextViewExpressTip = null;
    target.mTextViewExpressPrice = null;
    target.mLinearLayoutAddressTip = null;
    target.mEditTextMask = null;
    target.mRecyclerView = null;
    target.mProcessBar = null;
    target.mLinearLayoutOrderInfo = null;
    target.mImageViewClose = null;
  }
}
