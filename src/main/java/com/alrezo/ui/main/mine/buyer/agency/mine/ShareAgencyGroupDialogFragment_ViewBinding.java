/*
 * Binds the dialog's views by ID and releases them again. The constructor looks up each of the
 * twenty IDs in source and assigns the view to the matching field of target, stopping with an
 * exception if any is missing or of the wrong type. unbind nulls the same twenty fields and clears
 * target, so a binding can be released only once. ButterKnife.bind in the dialog's onCreateView
 * returns this object, and onDestroyView calls unbind.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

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
import com.alrezo.view.RoundImageView;
import com.alrezo.view.TriangleLeft;
import com.alrezo.view.TriangleRight;

public class ShareAgencyGroupDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private ShareAgencyGroupDialogFragment target;

  @UiThread
  public ShareAgencyGroupDialogFragment_ViewBinding(ShareAgencyGroupDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view cannot be cast,
    // and the quoted field name goes into that error message.
    target.mImageViewMaster = Utils.findRequiredViewAsType(source, R.id.image_view_master, "field 'mImageViewMaster'", RoundImageView.class);
    target.mTextViewNotice = Utils.findRequiredViewAsType(source, R.id.text_view_notice, "field 'mTextViewNotice'", TextView.class);
    target.mTextViewSubNotice = Utils.findRequiredViewAsType(source, R.id.text_view_sub_notice, "field 'mTextViewSubNotice'", TextView.class);
    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mCardViewQr = Utils.findRequiredViewAsType(source, R.id.card_view_qr, "field 'mCardViewQr'", CardView.class);
    target.mTextViewScanTip = Utils.findRequiredViewAsType(source, R.id.text_view_scan_tip, "field 'mTextViewScanTip'", TextView.class);
    target.mTextViewX = Utils.findRequiredViewAsType(source, R.id.text_view_x, "field 'mTextViewX'", TextView.class);
    target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
    target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
    target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleRight.class);
    target.mTriangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'mTriangleLeft'", TriangleLeft.class);
    target.mRelativeLayoutDividingLine = Utils.findRequiredViewAsType(source, R.id.relative_layout_dividing_line, "field 'mRelativeLayoutDividingLine'", RelativeLayout.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
    target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
    target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
    target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
    target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAgencyGroupDialogFragment target = this.target;
    // Calling unbind a second time therefore throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding keeps no hold on the fragment.
    this.target = null;

    // Nulling each field lets checks such as the one in the QR task's onPostExecute tell that the
    // view has gone.
    target.mImageViewMaster = null;
    target.mTextViewNotice = null;
    target.mTextViewSubNotice = null;
    target.mImageViewQr = null;
    target.mCardViewQr = null;
    target.mTextViewScanTip = null;
    target.mTextViewX = null;
    target.mImageViewNjf = null;
    target.mRelativeLayoutShareView = null;
    target.mTriangleRight = null;
    target.mTriangleLeft = null;
    target.mRelativeLayoutDividingLine = null;
    target.mTextViewTip = null;
    target.mLinearLayoutWeChat = null;
    target.mLinearLayoutWeChatMoments = null;
    target.mLinearLayoutQq = null;
    target.mLinearLayoutSaveQr = null;
    target.mLinearLayoutContent = null;
    target.mCardView = null;
    target.mTextViewClose = null;
  }
}
