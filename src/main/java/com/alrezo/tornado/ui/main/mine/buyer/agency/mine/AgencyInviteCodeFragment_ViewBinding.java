/*
 * Binds AgencyInviteCodeFragment's title bar, group-master row, group QR, invite-code and
 * agency-id views, share and generate-QR controls and blur views by id from a root view, and
 * clears them in unbind(). No listeners are set, so binding is twenty-one field assignments and
 * unbinding twenty-one null assignments. The layout must hold every id, and unbind() may run only
 * once.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class AgencyInviteCodeFragment_ViewBinding implements Unbinder {
  private AgencyInviteCodeFragment target;

  /**
   * Lookups run top to bottom; the first one whose id is missing under source, or whose view is
   * not of the requested class, throws, leaving the fields above it set and those below it
   * untouched.
   */
  public AgencyInviteCodeFragment_ViewBinding(AgencyInviteCodeFragment target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // Both title-right views are bound as TextView here, so the layout must use text views at
    // these ids.
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    // The view at this id must be a RoundImageView; a plain ImageView in the layout makes the cast
    // fail.
    target.mImageViewMaster = Utils.findRequiredViewAsType(source, R.id.image_view_master, "field 'mImageViewMaster'", RoundImageView.class);
    target.mTextViewMasterName = Utils.findRequiredViewAsType(source, R.id.text_view_master_name, "field 'mTextViewMasterName'", TextView.class);
    target.mRelativeLayoutGroupMaster = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_master, "field 'mRelativeLayoutGroupMaster'", RelativeLayout.class);
    target.mImageViewGroupQr = Utils.findRequiredViewAsType(source, R.id.image_view_group_qr, "field 'mImageViewGroupQr'", ImageView.class);
    target.mTextViewSweepCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_code_tip, "field 'mTextViewSweepCodeTip'", TextView.class);
    target.mRelativeLayoutTitleInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_info, "field 'mRelativeLayoutTitleInfo'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mTextViewInviteCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code_tip, "field 'mTextViewInviteCodeTip'", TextView.class);
    target.mImageViewShareQr = Utils.findRequiredViewAsType(source, R.id.image_view_share_qr, "field 'mImageViewShareQr'", ImageView.class);
    target.mTextViewAgencyUuid = Utils.findRequiredViewAsType(source, R.id.text_view_agency_uuid, "field 'mTextViewAgencyUuid'", TextView.class);
    target.mLinearLayoutAgencyUuidCopy = Utils.findRequiredViewAsType(source, R.id.linear_layout_agency_uuid_copy, "field 'mLinearLayoutAgencyUuidCopy'", LinearLayout.class);
    // Fetched without a cast, so any View at this id is accepted.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mImageViewTitleBack = Utils.findRequiredViewAsType(source, R.id.image_view_title_back, "field 'mImageViewTitleBack'", ImageView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    // The last lookup; if it throws, every other field has already been assigned.
    target.mButtonGenerateQr = Utils.findRequiredViewAsType(source, R.id.button_generate_qr, "field 'mButtonGenerateQr'", Button.class);
  }

  @Override
  public void unbind() {
    AgencyInviteCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields means a second unbind() throws at the check
    // above instead of repeating the work.
    this.target = null;

    // Clearing each bound field releases the fragment's references to the views found in the
    // constructor.
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mImageViewMaster = null;
    target.mTextViewMasterName = null;
    target.mRelativeLayoutGroupMaster = null;
    target.mImageViewGroupQr = null;
    target.mTextViewSweepCodeTip = null;
    target.mRelativeLayoutTitleInfo = null;
    target.mCardView = null;
    target.mTextViewInviteCodeTip = null;
    target.mImageViewShareQr = null;
    target.mTextViewAgencyUuid = null;
    target.mLinearLayoutAgencyUuidCopy = null;
    target.mViewBlurViewBg = null;
    target.mBlurView = null;
    target.mImageViewTitleBack = null;
    target.mRelativeLayoutTitleBar = null;
    target.mButtonGenerateQr = null;
  }
}
