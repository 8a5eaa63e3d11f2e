/*
 * Binds AgencyCreateGroupFragment's group QR, group-master, title-bar, notice, join-button and
 * blur views by id from a root view, then clears them in unbind(). No listeners are attached, so
 * binding is just twenty-one field assignments and unbinding is twenty-one null assignments. The
 * constructor needs a layout holding every id, and unbind() may run only once, after which the
 * fragment's view fields are all null.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AgencyCreateGroupFragment_ViewBinding implements Unbinder {
  private AgencyCreateGroupFragment target;

  /**
   * Lookups run top to bottom; the first one whose id is missing under source, or whose view is
   * not of the requested class, throws, leaving the fields above it set and those below it
   * untouched.
   */
  public AgencyCreateGroupFragment_ViewBinding(AgencyCreateGroupFragment target, View source) {
    this.target = target;

    target.mImageViewGroupQr = Utils.findRequiredViewAsType(source, R.id.image_view_group_qr, "field 'mImageViewGroupQr'", ImageView.class);
    target.mTextViewSweepCodeTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_code_tip, "field 'mTextViewSweepCodeTip'", TextView.class);
    // The view at this id must be a RoundImageView; a plain ImageView in the layout makes the cast
    // fail.
    target.mImageViewMaster = Utils.findRequiredViewAsType(source, R.id.image_view_master, "field 'mImageViewMaster'", RoundImageView.class);
    target.mTextViewMasterName = Utils.findRequiredViewAsType(source, R.id.text_view_master_name, "field 'mTextViewMasterName'", TextView.class);
    target.mRelativeLayoutGroupMaster = Utils.findRequiredViewAsType(source, R.id.relative_layout_group_master, "field 'mRelativeLayoutGroupMaster'", RelativeLayout.class);
    target.mTextViewGroupAgreement = Utils.findRequiredViewAsType(source, R.id.text_view_group_agreement, "field 'mTextViewGroupAgreement'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // Both title-right views are bound as TextView here, so the layout must use text views at
    // these ids.
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mImageViewShareQr = Utils.findRequiredViewAsType(source, R.id.image_view_share_qr, "field 'mImageViewShareQr'", ImageView.class);
    target.mRelativeLayoutTitleInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_info, "field 'mRelativeLayoutTitleInfo'", RelativeLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mLinearLayoutNotice = Utils.findRequiredViewAsType(source, R.id.linear_layout_notice, "field 'mLinearLayoutNotice'", LinearLayout.class);
    target.mButtonJoinAgencyGroup = Utils.findRequiredViewAsType(source, R.id.button_join_agency_group, "field 'mButtonJoinAgencyGroup'", Button.class);
    // Fetched without a cast, so any View at this id is accepted.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    // The last lookup; if it throws, the other twenty fields have already been assigned.
    target.mImageViewTitleBack = Utils.findRequiredViewAsType(source, R.id.image_view_title_back, "field 'mImageViewTitleBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgencyCreateGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields means a second unbind() throws at the check
    // above instead of repeating the work.
    this.target = null;

    // Clearing each bound field releases the fragment's references to the views found in the
    // constructor.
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
