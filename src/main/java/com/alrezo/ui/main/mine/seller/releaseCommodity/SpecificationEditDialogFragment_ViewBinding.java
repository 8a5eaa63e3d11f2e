/*
 * Binds every view field of SpecificationEditDialogFragment to the view with the matching id under
 * the given source view, and nulls those fields again in unbind. The constructor looks up each id
 * with Utils.findRequiredViewAsType, which fails with an error naming the field when the view is
 * missing or has another class. unbind clears the stored target before the fields, so a second
 * call throws IllegalStateException. Both entry points are marked @UiThread.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class SpecificationEditDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null here means the bindings have already been
   * cleared.
   */
  private SpecificationEditDialogFragment target;

  /**
   * Every id is searched for beneath source, so the fragment's layout must be inflated first. Any
   * id not found makes construction fail instead of leaving a null field behind.
   */
  @UiThread
  public SpecificationEditDialogFragment_ViewBinding(SpecificationEditDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup takes the id, a description used in the error message, and the class the view is
    // cast to. A view of an unrelated class fails the same way as a missing one.
    target.mEditTextMoq = Utils.findRequiredViewAsType(source, R.id.edit_text_moq, "field 'mEditTextMoq'", MaterialEditText.class);
    // This id comes from the com.gxz R class, not the app's own, so the layout must contain a view
    // carrying that library id.
    target.mTitle = Utils.findRequiredViewAsType(source, com.gxz.R.id.title, "field 'mTitle'", TextView.class);
    target.mEditTextSpecificationTitle = Utils.findRequiredViewAsType(source, R.id.edit_text_specification_title, "field 'mEditTextSpecificationTitle'", MaterialEditText.class);
    target.mEditTextPrice = Utils.findRequiredViewAsType(source, R.id.edit_text_price, "field 'mEditTextPrice'", MaterialEditText.class);
    target.mEditTextUnit = Utils.findRequiredViewAsType(source, R.id.edit_text_unit, "field 'mEditTextUnit'", MaterialEditText.class);
    target.mEditTextStock = Utils.findRequiredViewAsType(source, R.id.edit_text_stock, "field 'mEditTextStock'", MaterialEditText.class);
    target.mEditTextRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_remark, "field 'mEditTextRemark'", MaterialEditText.class);
    target.mMultiPicContainer = Utils.findRequiredViewAsType(source, R.id.multi_pic_container, "field 'mMultiPicContainer'", FrameLayout.class);
    target.mCheckBoxSaveTemplate = Utils.findRequiredViewAsType(source, R.id.check_box_save_template, "field 'mCheckBoxSaveTemplate'", CheckBox.class);
    target.mEditTextTemplateName = Utils.findRequiredViewAsType(source, R.id.edit_text_template_name, "field 'mEditTextTemplateName'", MaterialEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mButtonSelectTemplate = Utils.findRequiredViewAsType(source, R.id.button_select_template, "field 'mButtonSelectTemplate'", Button.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mEditTextPriceActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_price_activity_sale, "field 'mEditTextPriceActivitySale'", MaterialEditText.class);
    target.mEditTextActivityPriceActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_activity_price_activity_sale, "field 'mEditTextActivityPriceActivitySale'", MaterialEditText.class);
    target.mLinearLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale, "field 'mLinearLayoutActivitySale'", LinearLayout.class);
    target.mSwitchWholesale = Utils.findRequiredViewAsType(source, R.id.switch_wholesale, "field 'mSwitchWholesale'", SwitchCompat.class);
    // Both postage fields are looked up as RadioButton, so the layout must declare them as radio
    // buttons or subclasses of it, whatever the field names say.
    target.mCheckBoxExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_exemption_from_postage, "field 'mCheckBoxExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", RadioButton.class);
    target.mRadioGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_express, "field 'mRadioGroupExpress'", RadioGroup.class);
    target.mLinearLayoutWholesale = Utils.findRequiredViewAsType(source, R.id.linear_layout_wholesale, "field 'mLinearLayoutWholesale'", LinearLayout.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mLinearLayoutDeliveryDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_date, "field 'mLinearLayoutDeliveryDate'", LinearLayout.class);
    target.mEditTextSendDays = Utils.findRequiredViewAsType(source, R.id.edit_text_send_days, "field 'mEditTextSendDays'", EditText.class);
    target.mLinearLayoutDeliveryDays = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_days, "field 'mLinearLayoutDeliveryDays'", LinearLayout.class);
    // Looked up as a plain TextView rather than a SwitchCompat like mSwitchWholesale, so any
    // TextView subclass in the layout satisfies it.
    target.mSwitchPreSendDatePattern = Utils.findRequiredViewAsType(source, R.id.switch_pre_send_date_pattern, "field 'mSwitchPreSendDatePattern'", TextView.class);
    target.mEditTextPreMoneyPercent = Utils.findRequiredViewAsType(source, R.id.edit_text_pre_money_percent, "field 'mEditTextPreMoneyPercent'", EditText.class);
    target.mLinearLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the fragment's views go away. After it returns, neither this
   * holder nor the fragment's fields point at the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecificationEditDialogFragment target = this.target;
    // A repeated call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the nulling below works through.
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here.
    target.mEditTextMoq = null;
    target.mTitle = null;
    target.mEditTextSpecificationTitle = null;
    target.mEditTextPrice = null;
    target.mEditTextUnit = null;
    target.mEditTextStock = null;
    target.mEditTextRemark = null;
    target.mMultiPicContainer = null;
    target.mCheckBoxSaveTemplate = null;
    target.mEditTextTemplateName = null;
    target.mScrollView = null;
    target.mButtonSelectTemplate = null;
    target.mButtonCancel = null;
    target.mButtonConfirm = null;
    target.mBottomLayout = null;
    target.mEditTextPriceActivitySale = null;
    target.mEditTextActivityPriceActivitySale = null;
    target.mLinearLayoutActivitySale = null;
    target.mSwitchWholesale = null;
    target.mCheckBoxExemptionFromPostage = null;
    target.mCheckBoxSelfExpress = null;
    target.mRadioGroupExpress = null;
    target.mLinearLayoutWholesale = null;
    target.mTextViewPreSaleLastDate = null;
    target.mTextViewPreSaleSendDate = null;
    target.mLinearLayoutDeliveryDate = null;
    target.mEditTextSendDays = null;
    target.mLinearLayoutDeliveryDays = null;
    target.mSwitchPreSendDatePattern = null;
    target.mEditTextPreMoneyPercent = null;
    target.mLinearLayoutPreSale = null;
  }
}
