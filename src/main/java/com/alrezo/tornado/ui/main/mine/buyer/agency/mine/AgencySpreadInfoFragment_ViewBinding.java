/*
 * Connects an AgencySpreadInfoFragment to the views of an inflated layout. The constructor looks
 * up each view by its resource ID under source and stores it in a field of the fragment, and
 * unbind later clears those fields. The target reference is the only state the two methods share.
 * It is set by the constructor, and unbind may run only once, because a second call finds it null
 * and throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.github.mmin18.widget.RealtimeBlurView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep one handle and release every bound
 * field with a single call.
 */
public class AgencySpreadInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also marks whether the bindings are
   * still active.
   */
  private AgencySpreadInfoFragment target;

  /**
   * Each lookup throws IllegalStateException if the ID is not found under source or the view is
   * not of the requested class. The quoted field description goes into that message. A layout
   * missing any one of these IDs therefore stops the whole binding.
   */
  public AgencySpreadInfoFragment_ViewBinding(AgencySpreadInfoFragment target, View source) {
    this.target = target;

    // Looked up without a class, so any widget with this ID is accepted as a plain View.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mImageViewTitleBack = Utils.findRequiredViewAsType(source, R.id.image_view_title_back, "field 'mImageViewTitleBack'", ImageView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.edit_text_content, "field 'mEditTextContent'", MaterialEditText.class);
    target.mTextViewPersonUrl = Utils.findRequiredViewAsType(source, R.id.text_view_person_url, "field 'mTextViewPersonUrl'", TextView.class);
    target.mTextViewCopy = Utils.findRequiredViewAsType(source, R.id.text_view_copy, "field 'mTextViewCopy'", TextView.class);
    target.mLinearLayoutPersonUrl = Utils.findRequiredViewAsType(source, R.id.linear_layout_person_url, "field 'mLinearLayoutPersonUrl'", LinearLayout.class);
    target.mButtonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'mButtonShare'", Button.class);
    target.mButtonPreview = Utils.findRequiredViewAsType(source, R.id.button_preview, "field 'mButtonPreview'", Button.class);
    target.mTextViewSpreadInfoTip = Utils.findRequiredViewAsType(source, R.id.text_view_spread_info_tip, "field 'mTextViewSpreadInfoTip'", TextView.class);
    target.mSelectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_layout, "field 'mSelectPhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    AgencySpreadInfoFragment target = this.target;
    // The guard runs before anything changes, so a repeated call throws without touching the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on every later call.
    this.target = null;

    // Setting each field to null drops the fragment's references into the view tree once the views
    // are no longer in use.
    target.mViewBlurViewBg = null;
    target.mBlurView = null;
    target.mImageViewTitleBack = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mRelativeLayoutTitleBar = null;
    target.mEditTextContent = null;
    target.mTextViewPersonUrl = null;
    target.mTextViewCopy = null;
    target.mLinearLayoutPersonUrl = null;
    target.mButtonShare = null;
    target.mButtonPreview = null;
    target.mTextViewSpreadInfoTip = null;
    target.mSelectPhotoLayout = null;
  }
}
