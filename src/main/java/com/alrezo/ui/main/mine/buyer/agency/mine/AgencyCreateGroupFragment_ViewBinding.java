/*
 * Binds the views of a group fragment's layout to that fragment's fields, and clears them again on
 * teardown, in Butter Knife's generated-binding style. The constructor looks up each required id
 * in the inflated source view and assigns it, typed, to the field of the same name. unbind drops
 * the target reference and nulls every field the constructor set. The fragment must declare fields
 * with exactly these names and compatible types. unbind may run only once per binding.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgencyCreateGroupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and the first unbind; null afterwards marks the
   * binding as spent.
   */
  private AgencyCreateGroupFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted field text appears in that error. So a layout change that removes or retypes
   * one of these views fails at bind time, not later as a null or cast error.
   */
  @UiThread
  public AgencyCreateGroupFragment_ViewBinding(AgencyCreateGroupFragment target, View source) {
    this.target = target;

    target.mImageViewGroupQr = Utils.findRequiredViewAsType(source, R.id.image_view_group_qr, "field 'mImageViewGroupQr'", ImageView.class);
    target.mTextViewSweepCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_code_tip, "field 'mTextViewSweepCodeTip'", TextView.class);
    target.mImageViewMaster = Utils.findRequiredViewAsType(source, R.id.image_view_master, "field 'mImageViewMaster'", RoundImageView.class);
    target.mTextViewMasterName = Utils.findRequiredViewAsType(source, R.id.text_view_master_name, "field 'mTextViewMasterName'", TextView.class);
    target.mRelativeLayoutGroupMaster = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_master, "field 'mRelativeLayoutGroupMaster'", RelativeLayout.class);
    target.mTextViewGroupAgreement = Utils.findRequiredViewAsType(source, R.id.text_view_group_agreement, "field 'mTextViewGroupAgreement'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mImageViewShareQr = Utils.findRequiredViewAsType(source, R.id.image_view_share_qr, "field 'mImageViewShareQr'", ImageView.class);
    target.mRelativeLayoutTitleInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_info, "field 'mRelativeLayoutTitleInfo'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mLinearLayoutNotice = Utils.findRequiredViewAsType(source, R.id.linear_layout_notice, "field 'mLinearLayoutNotice'", LinearLayout.class);
    target.mButtonJoinAgencyGroup = Utils.findRequiredViewAsType(source, R.id.button_join_agency_group, "field 'mButtonJoinAgencyGroup'", Button.class);
    // Looked up without a class check, so any view type at this id satisfies the binding.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mImageViewTitleBack = Utils.findRequiredViewAsType(source, R.id.image_view_title_back, "field 'mImageViewTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyCreateGroupFragment target = this.target;
    // A second unbind fails fast with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the fragment; the
    // local copy is still used below to reach its fields.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the fragment instance
    // lives on. It also makes any later use of these fields fail with a null reference rather than
    // touch a detached view.
    target.mImageViewGroupQr = null;
    target.mTextViewSweepCodeTip = null;
    target.mImageViewMaster = null;
    target.mTextViewMasterName = null;
    target.mRelativeLayoutGroupMaster = null;
    target.mTextViewGroupAgreement = null;
    target.mRecyclerView = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mImageViewShareQr = null;
    target.mRelativeLayoutTitleInfo = null;
    target.mCardView = null;
    target.mLinearLayoutNotice = null;
    target.mButtonJoinAgencyGroup = null;
    target.mViewBlurViewBg = null;
    target.mBlurView = null;
    target.mRelativeLayoutTitleBar = null;
    target.mImageViewTitleBack = null;
  }
}
