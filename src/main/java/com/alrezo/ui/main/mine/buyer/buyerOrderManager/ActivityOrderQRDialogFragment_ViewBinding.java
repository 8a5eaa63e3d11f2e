/*
 * Connects the QR dialog's view fields to the views inside its inflated layout and later
 * disconnects them. The constructor resolves each field by resource id, and unbind clears the same
 * fields so that no view stays reachable after the dialog's view is destroyed.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ActivityOrderQRDialogFragment_ViewBinding implements Unbinder {
  private ActivityOrderQRDialogFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails at bind time and names
   * the field in the message, so a layout change breaks loudly instead of leaving a null field.
   */
  @UiThread
  public ActivityOrderQRDialogFragment_ViewBinding(ActivityOrderQRDialogFragment target,
      View source) {
    this.target = target;

    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    // The dividing line is bound as a plain View, so no type check applies to it.
    target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
    target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
    target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
    target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderQRDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be cleared
    // here.
    target.mImageViewQr = null;
    target.mTextViewCommodityName = null;
    target.mTextViewPrice = null;
    target.mViewDividingLine = null;
    target.mTextViewNjf = null;
    target.mLinearLayoutCommodityInfo = null;
    target.mRelativeLayoutShareView = null;
    target.mCardView = null;
    target.mTextViewClose = null;
  }
}
