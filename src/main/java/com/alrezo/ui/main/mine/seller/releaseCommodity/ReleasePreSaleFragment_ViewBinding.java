package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the fragment's view fields to views in its layout and clears them again on unbind, so the
 * fragment keeps no view references after its view is gone.
 */
public class ReleasePreSaleFragment_ViewBinding implements Unbinder {
  private ReleasePreSaleFragment target;

  @UiThread
  public ReleasePreSaleFragment_ViewBinding(ReleasePreSaleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // type; the quoted field name appears in that error.
    target.mTextViewPreSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'", TextView.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    // These two fields are typed RadioButton despite the check-box names, so the layout must
    // declare RadioButtons under these ids.
    target.mCheckBoxExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_exemption_from_postage, "field 'mCheckBoxExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", RadioButton.class);
    target.mRadioGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_express, "field 'mRadioGroupExpress'", RadioGroup.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'mRecyclerViewSpecification'", SwipeMenuRecyclerView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mLinearLayoutDeliveryDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_date, "field 'mLinearLayoutDeliveryDate'", LinearLayout.class);
    target.mEditTextSendDays = Utils.findRequiredViewAsType(source, R.id.edit_text_send_days, "field 'mEditTextSendDays'", EditText.class);
    target.mLinearLayoutDeliveryDays = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_days, "field 'mLinearLayoutDeliveryDays'", LinearLayout.class);
    // Bound as a plain TextView, so the layout view under this id can be any TextView subclass.
    target.mSwitchPreSendDatePattern = Utils.findRequiredViewAsType(source, R.id.switch_pre_send_date_pattern, "field 'mSwitchPreSendDatePattern'", TextView.class);
    target.mEditTextPreMoneyPercent = Utils.findRequiredViewAsType(source, R.id.edit_text_pre_money_percent, "field 'mEditTextPreMoneyPercent'", EditText.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSyncDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_sync_date, "field 'mTextViewPreSaleSyncDate'", TextView.class);
    target.mTextViewPreSaleSyncPercent = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_sync_percent, "field 'mTextViewPreSaleSyncPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePreSaleFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the fragment
    // from here on.
    this.target = null;

    target.mTextViewPreSaleTip = null;
    target.mLinearLayoutPreSaleRule = null;
    target.mCheckBoxExemptionFromPostage = null;
    target.mCheckBoxSelfExpress = null;
    target.mRadioGroupExpress = null;
    target.mLinearLayout = null;
    target.mRecyclerViewSpecification = null;
    target.mTextViewPreSaleSendDate = null;
    target.mLinearLayoutDeliveryDate = null;
    target.mEditTextSendDays = null;
    target.mLinearLayoutDeliveryDays = null;
    target.mSwitchPreSendDatePattern = null;
    target.mEditTextPreMoneyPercent = null;
    target.mTextViewPreSaleLastDate = null;
    target.mTextViewPreSaleSyncDate = null;
    target.mTextViewPreSaleSyncPercent = null;
  }
}
