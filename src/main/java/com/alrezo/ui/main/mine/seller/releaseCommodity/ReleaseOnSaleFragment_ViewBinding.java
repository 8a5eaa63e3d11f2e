package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Finds each bound view by ID on construction and clears the references on unbind.
 */
public class ReleaseOnSaleFragment_ViewBinding implements Unbinder {
  private ReleaseOnSaleFragment target;

  @UiThread
  public ReleaseOnSaleFragment_ViewBinding(ReleaseOnSaleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type,
    // and the field name in the message identifies which one failed.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'mRecyclerViewSpecification'", SwipeMenuRecyclerView.class);
    target.mTextViewOnSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_tip, "field 'mTextViewOnSaleTip'", TextView.class);
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mCheckBoxExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_exemption_from_postage, "field 'mCheckBoxExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", RadioButton.class);
    target.mRadioGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_express, "field 'mRadioGroupExpress'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseOnSaleFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no destroyed views after onDestroyView.
    target.mLinearLayout = null;
    target.mRecyclerViewSpecification = null;
    target.mTextViewOnSaleTip = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mCheckBoxExemptionFromPostage = null;
    target.mCheckBoxSelfExpress = null;
    target.mRadioGroupExpress = null;
  }
}
