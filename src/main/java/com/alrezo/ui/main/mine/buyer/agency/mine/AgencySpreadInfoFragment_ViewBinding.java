/*
 * Connects each @BindView field of AgencySpreadInfoFragment to its view in the inflated layout,
 * and later clears those fields again. The constructor looks up every id in the source view and
 * assigns the result to the matching field on the target. unbind sets the same fields to null and
 * drops the target, so it can run only once.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class AgencySpreadInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set back to null by unbind, which marks the bindings as
   * cleared.
   */
  private AgencySpreadInfoFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from the layout; the
   * typed lookups also fail when the view has another class.
   */
  @UiThread
  public AgencySpreadInfoFragment_ViewBinding(AgencySpreadInfoFragment target, View source) {
    this.target = target;

    // This field is declared as a plain View, so no type check is needed.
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
    target.mMultiPicContainer = Utils.findRequiredViewAsType(source, R.id.multi_pic_container, "field 'mMultiPicContainer'", FrameLayout.class);
    target.mTextViewPersonUrl = Utils.findRequiredViewAsType(source, R.id.text_view_person_url, "field 'mTextViewPersonUrl'", TextView.class);
    target.mTextViewShare = Utils.findRequiredViewAsType(source, R.id.text_view_share, "field 'mTextViewShare'", TextView.class);
    target.mLinearLayoutPersonUrl = Utils.findRequiredViewAsType(source, R.id.linear_layout_person_url, "field 'mLinearLayoutPersonUrl'", LinearLayout.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
    target.mButtonPreview = Utils.findRequiredViewAsType(source, R.id.button_preview, "field 'mButtonPreview'", Button.class);
    target.mTextViewSpreadInfoTip = Utils.findRequiredViewAsType(source, R.id.text_view_spread_info_tip, "field 'mTextViewSpreadInfoTip'", TextView.class);
  }

  /**
   * Returned by ButterKnife.bind and called from the fragment's onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgencySpreadInfoFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Setting every field to null keeps the fragment from holding on to the destroyed view
    // hierarchy.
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
    target.mMultiPicContainer = null;
    target.mTextViewPersonUrl = null;
    target.mTextViewShare = null;
    target.mLinearLayoutPersonUrl = null;
    target.mButtonSave = null;
    target.mButtonPreview = null;
    target.mTextViewSpreadInfoTip = null;
  }
}
