/*
 * Connects the views of an inflated layout to the fields of a SpecificationEditDialogFragment and
 * later releases them. The constructor looks up each view by its resource id under the given root
 * view, checks it against the expected widget class and writes it into the matching fragment
 * field. unbind reverses this by nulling the same fields and dropping the stored fragment. Calls
 * must come in order: construct once after the layout exists, then unbind once. The fragment's
 * fields are the only shared state, and this class writes them directly without keeping any views
 * of its own.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

/**
 * Implements Butter Knife's Unbinder so the owner can keep the returned object and release every
 * bound view with one call. It holds one fragment and cannot be pointed at another or rebound
 * after unbinding.
 */
public class SpecificationEditDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled. It is non-null from construction until the first unbind,
   * and unbind uses its null value to detect a repeated call.
   */
  private SpecificationEditDialogFragment target;

  /**
   * Binds every field eagerly in one pass. The source must contain every id below, because each
   * lookup is required. The first missing id stops construction with an exception, and the fields
   * bound before it stay set.
   */
  public SpecificationEditDialogFragment_ViewBinding(SpecificationEditDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and checks it against the given
    // class. If the id is absent or the view has another class, Butter Knife throws
    // IllegalStateException with the quoted field description in its message, which identifies the
    // failing binding.
    target.mEditTextMoq = Utils.findRequiredViewAsType(source, R.id.edit_text_moq, "field 'mEditTextMoq'", MaterialEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditTextSpecificationTitle = Utils.findRequiredViewAsType(source, R.id.edit_text_specification_title, "field 'mEditTextSpecificationTitle'", MaterialEditText.class);
    target.mEditTextPrice = Utils.findRequiredViewAsType(source, R.id.edit_text_price, "field 'mEditTextPrice'", MaterialEditText.class);
    target.mEditTextUnit = Utils.findRequiredViewAsType(source, R.id.edit_text_unit, "field 'mEditTextUnit'", MaterialEditText.class);
    target.mEditTextStock = Utils.findRequiredViewAsType(source, R.id.edit_text_stock, "field 'mEditTextStock'", MaterialEditText.class);
    target.mEditTextRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_remark, "field 'mEditTextRemark'", MaterialEditText.class);
    target.mCheckBoxSaveTemplate = Utils.findRequiredViewAsType(source, R.id.check_box_save_template, "field 'mCheckBoxSaveTemplate'", CheckBox.class);
    target.mEditTextTemplateName = Utils.findRequiredViewAsType(source, R.id.edit_text_template_name, "field 'mEditTextTemplateName'", MaterialEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mButtonSelectTemplate = Utils.findRequiredViewAsType(source, R.id.button_select_template, "field 'mButtonSelectTemplate'", Button.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mEditTextPriceActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_price_activity_sale, "field 'mEditTextPriceActivitySale'", MaterialEditText.class);
    target.mEditTextActivityPriceActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_activity_price_activity_sale, "field 'mEditTextActivityPriceActivitySale'", MaterialEditText.class);
    target.mLinearLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale, "field 'mLinearLayoutActivitySale'", LinearLayout.class);
    target.mSwitchWholesale = Utils.findRequiredViewAsType(source, R.id.switch_wholesale, "field 'mSwitchWholesale'", SwitchCompat.class);
    // Both postage option ids are checked against RadioButton, so the layout must place
    // RadioButton views, or subclasses, at these ids. They sit next to mRadioGroupExpress, which
    // is bound two lines later.
    target.mCheckBoxExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_exemption_from_postage, "field 'mCheckBoxExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", RadioButton.class);
    target.mRadioGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_express, "field 'mRadioGroupExpress'", RadioGroup.class);
    target.mLinearLayoutWholesale = Utils.findRequiredViewAsType(source, R.id.linear_layout_wholesale, "field 'mLinearLayoutWholesale'", LinearLayout.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mLinearLayoutDeliveryDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_date, "field 'mLinearLayoutDeliveryDate'", LinearLayout.class);
    target.mEditTextSendDays = Utils.findRequiredViewAsType(source, R.id.edit_text_send_days, "field 'mEditTextSendDays'", EditText.class);
    target.mLinearLayoutDeliveryDays = Utils.findRequiredViewAsType(source, R.id.linear_layout_delivery_days, "field 'mLinearLayoutDeliveryDays'", LinearLayout.class);
    // This view is checked only as TextView, so any TextView subclass at this id passes the
    // lookup. The fragment field's declared type must accept a TextView value.
    target.mSwitchPreSendDatePattern = Utils.findRequiredViewAsType(source, R.id.switch_pre_send_date_pattern, "field 'mSwitchPreSendDatePattern'", TextView.class);
    target.mEditTextPreMoneyPercent = Utils.findRequiredViewAsType(source, R.id.edit_text_pre_money_percent, "field 'mEditTextPreMoneyPercent'", EditText.class);
    target.mLinearLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'", LinearLayout.class);
    // The photo grid comes from the BGA photo picker library. Like every other view here, it is
    // only assigned to its field, and this class attaches no listener to it.
    target.mSelectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_layout, "field 'mSelectPhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mSpinnerShipping = Utils.findRequiredViewAsType(source, R.id.spinner_shipping, "field 'mSpinnerShipping'", AppCompatSpinner.class);
    target.mTextViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.text_view_express_info, "field 'mTextViewExpressInfo'", TextView.class);
    target.mEditTextExpressContent = Utils.findRequiredViewAsType(source, R.id.edit_text_express_content, "field 'mEditTextExpressContent'", MaterialEditText.class);
    target.mTextViewUnitTip = Utils.findRequiredViewAsType(source, R.id.text_view_unit_tip, "field 'mTextViewUnitTip'", TextView.class);
    target.mLinearLayoutOldExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_old_express, "field 'mLinearLayoutOldExpress'", LinearLayout.class);
    target.mButtonEditExpress = Utils.findRequiredViewAsType(source, R.id.button_edit_express, "field 'mButtonEditExpress'", AppCompatButton.class);
    target.mTextViewExpressNameTip = Utils.findRequiredViewAsType(source, R.id.text_view_express_name_tip, "field 'mTextViewExpressNameTip'", TextView.class);
    target.mImageViewRefreshTemplateList = Utils.findRequiredViewAsType(source, R.id.image_view_refresh_template_list, "field 'mImageViewRefreshTemplateList'", ImageView.class);
    target.mTextViewUnitTipStock = Utils.findRequiredViewAsType(source, R.id.text_view_unit_tip_stock, "field 'mTextViewUnitTipStock'", TextView.class);
    target.mTextViewUnitTipMoq = Utils.findRequiredViewAsType(source, R.id.text_view_unit_tip_moq, "field 'mTextViewUnitTipMoq'", TextView.class);
    target.mSwitchCompatFreightOverlay = Utils.findRequiredViewAsType(source, R.id.switch_compat_freight_overlay, "field 'mSwitchCompatFreightOverlay'", SwitchCompat.class);
    target.mTextViewFreightOverlayTip = Utils.findRequiredViewAsType(source, R.id.text_view_freight_overlay_tip, "field 'mTextViewFreightOverlayTip'", TextView.class);
    target.mTextViewSpecificationId = Utils.findRequiredViewAsType(source, R.id.text_view_specification_id, "field 'mTextViewSpecificationId'", TextView.class);
    // The lookup requires a LinearLayout at this id, so the layout element's type and this class
    // must change together.
    target.mRelativeLayoutContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_content, "field 'mRelativeLayoutContent'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTextViewContentTip = Utils.findRequiredViewAsType(source, R.id.text_view_content_tip, "field 'mTextViewContentTip'", TextView.class);
    target.mLinearLayoutSpecificationContent = Utils.findRequiredViewAsType(source, R.id.linear_layout_specification_content, "field 'mLinearLayoutSpecificationContent'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to the bound views so they can be collected once the view
   * hierarchy is gone. It may run only once per binding.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the fragment can still be reached after the stored
    // reference is cleared below.
    SpecificationEditDialogFragment target = this.target;
    // A second call finds null here and throws instead of silently doing nothing, which makes
    // double unbinding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored fragment marks this binding as spent, so the check above fails for every
    // later call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to the
    // constructor without a matching line here keeps its view reachable from the fragment after
    // unbind.
    target.mEditTextMoq = null;
    target.mTitle = null;
    target.mEditTextSpecificationTitle = null;
    target.mEditTextPrice = null;
    target.mEditTextUnit = null;
    target.mEditTextStock = null;
    target.mEditTextRemark = null;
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
    target.mSelectPhotoLayout = null;
    target.mSpinnerShipping = null;
    target.mTextViewExpressInfo = null;
    target.mEditTextExpressContent = null;
    target.mTextViewUnitTip = null;
    target.mLinearLayoutOldExpress = null;
    target.mButtonEditExpress = null;
    target.mTextViewExpressNameTip = null;
    target.mImageViewRefreshTemplateList = null;
    target.mTextViewUnitTipStock = null;
    target.mTextViewUnitTipMoq = null;
    target.mSwitchCompatFreightOverlay = null;
    target.mTextViewFreightOverlayTip = null;
    target.mTextViewSpecificationId = null;
    target.mRelativeLayoutContent = null;
    target.mCoordinatorLayout = null;
    target.mTextViewContentTip = null;
    // Last of the bound fields. After this line the fragment holds no views from this binding, and
    // reading any of these fields before a new binding yields null.
    target.mLinearLayoutSpecificationContent = null;
  }
}
