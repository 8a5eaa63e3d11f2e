package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds ReleaseActivitySaleFragment's views from its layout; every lookup is required, so a layout
 * lacking any of these ids throws during construction instead of leaving a null field.
 */
public class ReleaseActivitySaleFragment_ViewBinding implements Unbinder {
  private ReleaseActivitySaleFragment target;

  @UiThread
  public ReleaseActivitySaleFragment_ViewBinding(ReleaseActivitySaleFragment target, View source) {
    this.target = target;

    target.mTextViewActivitySaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_tip, "field 'mTextViewActivitySaleTip'", TextView.class);
    target.mLinearLayoutActivitySaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_rule, "field 'mLinearLayoutActivitySaleRule'", LinearLayout.class);
    // The postage and self-express options are RadioButtons despite their field names, and both
    // sit in mRadioGroupExpress, so choosing one clears the other.
    target.mCheckBoxExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_exemption_from_postage, "field 'mCheckBoxExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", RadioButton.class);
    target.mRadioGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_express, "field 'mRadioGroupExpress'", RadioGroup.class);
    target.mTextViewActivityStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_start_time, "field 'mTextViewActivityStartTime'", TextView.class);
    target.mTextViewActivityEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_end_time, "field 'mTextViewActivityEndTime'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewStock = Utils.findRequiredViewAsType(source, R.id.text_view_stock, "field 'mTextViewStock'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'mRecyclerViewSpecification'", SwipeMenuRecyclerView.class);
    target.mActivityAdPicContainer = Utils.findRequiredViewAsType(source, R.id.activity_ad_pic_container, "field 'mActivityAdPicContainer'", FrameLayout.class);
    target.mTextViewActivityConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_consume_time, "field 'mTextViewActivityConsumeTime'", TextView.class);
    target.mSwitchCanRetreat = Utils.findRequiredViewAsType(source, R.id.switch_can_retreat, "field 'mSwitchCanRetreat'", SwitchCompat.class);
    target.mSwitchSweepGoods = Utils.findRequiredViewAsType(source, R.id.switch_sweep_goods, "field 'mSwitchSweepGoods'", SwitchCompat.class);
    target.mTextViewDelete = Utils.findRequiredViewAsType(source, R.id.text_view_delete, "field 'mTextViewDelete'", TextView.class);
    target.mRelativeLayoutDelete = Utils.findRequiredViewAsType(source, R.id.relative_layout_delete, "field 'mRelativeLayoutDelete'", RelativeLayout.class);
    target.mTextViewClearConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_clear_consume_time, "field 'mTextViewClearConsumeTime'", TextView.class);
    target.mEditTextLimitActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_limit_activity_sale, "field 'mEditTextLimitActivitySale'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivitySaleFragment target = this.target;
    // Unbind is allowed once per binding; calling it again throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the fragment holds no reference to the destroyed
    // view hierarchy; a field added to the constructor needs a matching line here.
    target.mTextViewActivitySaleTip = null;
    target.mLinearLayoutActivitySaleRule = null;
    target.mCheckBoxExemptionFromPostage = null;
    target.mCheckBoxSelfExpress = null;
    target.mRadioGroupExpress = null;
    target.mTextViewActivityStartTime = null;
    target.mTextViewActivityEndTime = null;
    target.mTextViewTitle = null;
    target.mTextViewPrice = null;
    target.mTextViewStock = null;
    target.mLinearLayout = null;
    target.mRecyclerViewSpecification = null;
    target.mActivityAdPicContainer = null;
    target.mTextViewActivityConsumeTime = null;
    target.mSwitchCanRetreat = null;
    target.mSwitchSweepGoods = null;
    target.mTextViewDelete = null;
    target.mRelativeLayoutDelete = null;
    target.mTextViewClearConsumeTime = null;
    target.mEditTextLimitActivitySale = null;
  }
}
