/*
 * Binds nine views of the order QR dialog layout to the fragment's fields by id and clears them
 * again on unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a
 * different view type there, fails at bind time. The error names the field in question. No click
 * listeners are attached here; the fragment registers its own.
 */
package com.alrezo.ui.zxing;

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

public class ActivityOrderConfirmDialogFragment_ViewBinding implements Unbinder {
  private ActivityOrderConfirmDialogFragment target;

  @UiThread
  public ActivityOrderConfirmDialogFragment_ViewBinding(ActivityOrderConfirmDialogFragment target,
      View source) {
    this.target = target;

    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    // mViewDividingLine is typed as a plain View, so no type cast check is made for it.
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
    ActivityOrderConfirmDialogFragment target = this.target;
    // A binding works only once: the first unbind drops target, and calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled after the fragment's view is destroyed, which is why mImageViewQr
    // can be null when the QR task finishes.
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
