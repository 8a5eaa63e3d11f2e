/*
 * Looks up the share dialog's views inside a given root view and stores them in the fragment's
 * fields, then clears those fields when unbind runs. The constructor needs a root view that
 * already contains every listed id. Each lookup throws, naming the field, if its id is missing or
 * the view has the wrong class. unbind works once per binding; a second call throws instead of
 * doing nothing.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.TriangleLeft;
import com.alrezo.view.TriangleRight;

public class ShareCommodityQRDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null here marks this binding as already
   * cleared.
   */
  private ShareCommodityQRDialogFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the root view to search; a view
   * that is not under it counts as missing.
   */
  @UiThread
  public ShareCommodityQRDialogFragment_ViewBinding(ShareCommodityQRDialogFragment target,
      View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text only feeds
    // the exception message raised when the id is absent or the class does not match.
    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    target.mImageViewQrBroder = Utils.findRequiredViewAsType(source, R.id.image_view_qr_broder, "field 'mImageViewQrBroder'", ImageView.class);
    target.mTextViewCommodityName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_name, "field 'mTextViewCommodityName'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewShareFromNjf = Utils.findRequiredViewAsType(source, R.id.text_view_share_from_njf, "field 'mTextViewShareFromNjf'", TextView.class);
    // The dividing lines are fetched as plain View, so no cast check runs and any view type with
    // that id is accepted.
    target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
    target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
    target.mTextViewNjf = Utils.findRequiredViewAsType(source, R.id.text_view_njf, "field 'mTextViewNjf'", TextView.class);
    target.mRelativeLayoutBottomNjf = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_njf, "field 'mRelativeLayoutBottomNjf'", RelativeLayout.class);
    target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
    target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
    target.mViewDividingLineControl = Utils.findRequiredView(source, R.id.view_dividing_line_control, "field 'mViewDividingLineControl'");
    // The triangles use the app's own view classes, so the layout must declare these ids with
    // those classes or subclasses for the cast to pass.
    target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleRight.class);
    target.mTriangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'mTriangleLeft'", TriangleLeft.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
    // No listener is attached here, so the check box is only stored for the fragment to read.
    target.mCheckBoxNoContainCommodityInfo = Utils.findRequiredViewAsType(source, R.id.check_box_no_contain_commodity_info, "field 'mCheckBoxNoContainCommodityInfo'", AppCompatCheckBox.class);
    target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
    target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
    target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
    target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
    target.mRelativeLayoutControl = Utils.findRequiredViewAsType(source, R.id.relative_layout_control, "field 'mRelativeLayoutControl'", RelativeLayout.class);
    target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call hit the null check, while
    // the fields below are still cleared through the local.
    ShareCommodityQRDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and any later use of the fields gives a
    // NullPointerException.
    target.mImageViewQr = null;
    target.mImageViewQrBroder = null;
    target.mTextViewCommodityName = null;
    target.mTextViewPrice = null;
    target.mTextViewShareFromNjf = null;
    target.mViewDividingLine = null;
    target.mImageViewNjf = null;
    target.mTextViewNjf = null;
    target.mRelativeLayoutBottomNjf = null;
    target.mLinearLayoutCommodityInfo = null;
    target.mRelativeLayoutShareView = null;
    target.mViewDividingLineControl = null;
    target.mTriangleRight = null;
    target.mTriangleLeft = null;
    target.mTextViewTip = null;
    target.mCheckBoxNoContainCommodityInfo = null;
    target.mLinearLayoutWeChat = null;
    target.mLinearLayoutWeChatMoments = null;
    target.mLinearLayoutQq = null;
    target.mLinearLayoutSaveQr = null;
    target.mRelativeLayoutControl = null;
    target.mRelativeLayoutContent = null;
    target.mCardView = null;
    target.mTextViewClose = null;
  }
}
