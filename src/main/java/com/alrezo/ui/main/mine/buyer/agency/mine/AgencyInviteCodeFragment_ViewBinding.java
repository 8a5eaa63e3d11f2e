/*
 * Connects the views of an agency invite-code fragment's layout to that fragment's fields, and
 * later disconnects them. The constructor looks up each listed id in the given root view and
 * stores the cast result in the matching field of the target. unbind clears the target reference
 * and then nulls every one of those fields. Construction must come before unbind, and unbind may
 * run only once: a second call finds the target already null and throws.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class AgencyInviteCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as the sign that the
   * bindings were already cleared and rejects the repeated call.
   */
  private AgencyInviteCodeFragment target;

  @UiThread
  public AgencyInviteCodeFragment_ViewBinding(AgencyInviteCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the requested class, so a layout that lacks any of these ids
    // cannot be bound at all.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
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
    // This field is looked up as a plain View with no cast, so any view type in the layout is
    // accepted for this id.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mImageViewTitleBack = Utils.findRequiredViewAsType(source, R.id.image_view_title_back, "field 'mImageViewTitleBack'", ImageView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method null the fragment's fields after the binding itself
    // has let go of the fragment.
    AgencyInviteCodeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so a destroyed layout
    // is not kept alive through the fragment; any use of these fields before a new binding meets
    // null.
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
  }
}
