/*
 * Finds the payment dialog's views by id under a given root view and stores them in the
 * PayDialogFragment's fields, then clears them on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails at once if the id is absent from the layout or the
 * view has another type. No click listeners are attached here, so unbinding only has to drop the
 * field references.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  /**
   * There is no single-argument overload, so the caller must pass the root view to search; the
   * fragment's fields are filled in the order listed.
   */
  public PayDialogFragment_ViewBinding(PayDialogFragment target, View source) {
    this.target = target;

    // The quoted string names the field and only appears in the error thrown when the view is
    // missing or of the wrong class.
    target.mRelativeLayoutOutside = Utils.findRequiredViewAsType(source, R.id.relative_layout_outside, "field 'mRelativeLayoutOutside'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mTextViewOrderManager = Utils.findRequiredViewAsType(source, R.id.text_view_order_manager, "field 'mTextViewOrderManager'", TextView.class);
    target.mTextViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_view_order_number, "field 'mTextViewOrderNumber'", TextView.class);
    target.mTextViewPayMoney = Utils.findRequiredViewAsType(source, R.id.text_view_pay_money, "field 'mTextViewPayMoney'", TextView.class);
    target.mTextViewPayTip = Utils.findRequiredViewAsType(source, R.id.text_view_pay_tip, "field 'mTextViewPayTip'", TextView.class);
    target.mImageViewWechatImg = Utils.findRequiredViewAsType(source, R.id.image_view_wechat_img, "field 'mImageViewWechatImg'", ImageView.class);
    target.mLinearLayoutWechatLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_wechat_layout, "field 'mLinearLayoutWechatLayout'", LinearLayout.class);
    target.mImageViewZfbImg = Utils.findRequiredViewAsType(source, R.id.image_view_zfb_img, "field 'mImageViewZfbImg'", ImageView.class);
    target.mLinearLayoutZfbLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_zfb_layout, "field 'mLinearLayoutZfbLayout'", LinearLayout.class);
    target.mButtonPay = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'mButtonPay'", Button.class);
    target.mFrameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'mFrameLayoutBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind finds null and throws instead of clearing twice.
    PayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding on to a view hierarchy it no longer
    // shows.
    target.mRelativeLayoutOutside = null;
    target.mTextViewTitle = null;
    target.mImageViewClose = null;
    target.mTextViewOrderManager = null;
    target.mTextViewOrderNumber = null;
    target.mTextViewPayMoney = null;
    target.mTextViewPayTip = null;
    target.mImageViewWechatImg = null;
    target.mLinearLayoutWechatLayout = null;
    target.mImageViewZfbImg = null;
    target.mLinearLayoutZfbLayout = null;
    target.mButtonPay = null;
    target.mFrameLayoutBottom = null;
  }
}
