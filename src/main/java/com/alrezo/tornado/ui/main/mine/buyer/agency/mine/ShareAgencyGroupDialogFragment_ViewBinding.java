/*
 * Connects a ShareAgencyGroupDialogFragment to the views of its layout. The constructor finds each
 * view by resource ID under source, checks that it is of the declared class, and assigns it to the
 * matching fragment field. Unbind reverses this by setting those same fields to null. The target
 * reference ties the two steps together: it is set once on construction and cleared on the first
 * unbind, so that call sequence must be kept. Any missing or mistyped view makes construction fail
 * before the fragment gets a partial set of fields, because assignments stop at the first lookup
 * that throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TriangleLeft;
import com.alrezo.tornado.view.TriangleRight;

/**
 * Owns the link between one dialog fragment instance and one view tree for as long as target is
 * non-null.
 */
public class ShareAgencyGroupDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind, and null afterwards.
   */
  private ShareAgencyGroupDialogFragment target;

  /**
   * Lookups run in the order written. If one throws IllegalStateException, the fields above it are
   * already assigned and the ones below stay unset.
   */
  public ShareAgencyGroupDialogFragment_ViewBinding(ShareAgencyGroupDialogFragment target,
      View source) {
    this.target = target;

    // Requires the app's RoundImageView class here. A plain ImageView under this ID fails the type
    // check.
    target.mImageViewMaster = Utils.findRequiredViewAsType(source, R.id.image_view_master, "field 'mImageViewMaster'", RoundImageView.class);
    target.mTextViewNotice = Utils.findRequiredViewAsType(source, R.id.text_view_notice, "field 'mTextViewNotice'", TextView.class);
    target.mTextViewSubNotice = Utils.findRequiredViewAsType(source, R.id.text_view_sub_notice, "field 'mTextViewSubNotice'", TextView.class);
    target.mImageViewQr = Utils.findRequiredViewAsType(source, R.id.image_view_qr, "field 'mImageViewQr'", ImageView.class);
    // CardView is the androidx class, so the layout must use that widget for both card IDs.
    target.mCardViewQr = Utils.findRequiredViewAsType(source, R.id.card_view_qr, "field 'mCardViewQr'", CardView.class);
    target.mTextViewScanTip = Utils.findRequiredViewAsType(source, R.id.text_view_scan_tip, "field 'mTextViewScanTip'", TextView.class);
    target.mTextViewX = Utils.findRequiredViewAsType(source, R.id.text_view_x, "field 'mTextViewX'", TextView.class);
    target.mImageViewNjf = Utils.findRequiredViewAsType(source, R.id.image_view_njf, "field 'mImageViewNjf'", ImageView.class);
    target.mRelativeLayoutShareView = Utils.findRequiredViewAsType(source, R.id.relative_layout_share_view, "field 'mRelativeLayoutShareView'", RelativeLayout.class);
    // TriangleRight and TriangleLeft are app view classes, and each ID must hold exactly a
    // compatible instance of the class named beside it.
    target.mTriangleRight = Utils.findRequiredViewAsType(source, R.id.triangle_right, "field 'mTriangleRight'", TriangleRight.class);
    target.mTriangleLeft = Utils.findRequiredViewAsType(source, R.id.triangle_left, "field 'mTriangleLeft'", TriangleLeft.class);
    target.mRelativeLayoutDividingLine = Utils.findRequiredViewAsType(source, R.id.relative_layout_dividing_line, "field 'mRelativeLayoutDividingLine'", RelativeLayout.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
    // The four share and save rows are bound only as LinearLayout containers. This constructor
    // attaches no click handling to them.
    target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
    target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
    target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
    target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'mLinearLayoutContent'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    target.mButtonGenerateQr = Utils.findRequiredViewAsType(source, R.id.button_generate_qr, "field 'mButtonGenerateQr'", Button.class);
    target.mLinearLayoutControl = Utils.findRequiredViewAsType(source, R.id.linear_layout_control, "field 'mLinearLayoutControl'", LinearLayout.class);
    target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareAgencyGroupDialogFragment target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing, which exposes
    // double-release bugs in the owner.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the guard above rejects any repeat call.
    this.target = null;

    // Every field the constructor set is cleared here. A field added to one method must also be
    // added to the other, or it keeps its view reference after unbind.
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
    target.mButtonGenerateQr = null;
    target.mLinearLayoutControl = null;
    target.mRelativeLayoutContainer = null;
  }
}
