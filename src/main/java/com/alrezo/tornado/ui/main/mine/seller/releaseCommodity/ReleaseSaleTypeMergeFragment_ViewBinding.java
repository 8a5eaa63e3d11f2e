/*
 * Connects the release-sale-type fragment to the views in an inflated layout, and later releases
 * them. The constructor looks up each view by its resource id under a given root view, casts it to
 * the field's declared type and stores it straight into the fragment's fields. The fragment is
 * kept in one field, which is the only state this class holds. unbind() must come after the
 * constructor and at most once: it clears that field and then nulls every view field the
 * constructor filled, in the same order.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind() without
 * knowing which fields it touches. The fields it writes are accessed directly on the fragment, so
 * they must stay non-private for this class to compile.
 */
public class ReleaseSaleTypeMergeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value here is how unbind() tells that the
   * bindings were already cleared.
   */
  private ReleaseSaleTypeMergeFragment target;

  /**
   * source is the root view to search, usually the fragment's inflated layout. Every lookup below
   * is "required": if an id is not found under source, or the view is not of the requested class,
   * ButterKnife throws an exception. That exception uses the quoted description string, so the
   * fragment never sees a partly null set of fields without an error. Lookups run in order, so a
   * failure leaves only the earlier fields assigned.
   */
  public ReleaseSaleTypeMergeFragment_ViewBinding(ReleaseSaleTypeMergeFragment target,
      View source) {
    this.target = target;

    // Each call passes the id, a readable field label for error messages, and the target class for
    // the cast. The field gets the typed view, so callers need no cast of their own.
    target.mTextViewOnSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_tip, "field 'mTextViewOnSaleTip'", TextView.class);
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mCheckBoxOnSaleExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_on_sale_exemption_from_postage, "field 'mCheckBoxOnSaleExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxOnSaleSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_on_sale_self_express, "field 'mCheckBoxOnSaleSelfExpress'", RadioButton.class);
    target.mRadioGroupOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_on_sale_express, "field 'mRadioGroupOnSaleExpress'", RadioGroup.class);
    target.mLinearLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale, "field 'mLinearLayoutOnSale'", LinearLayout.class);
    target.mTextViewPreSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'", TextView.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mTextViewPreSaleSyncDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_sync_date, "field 'mTextViewPreSaleSyncDate'", TextView.class);
    target.mTextViewPreSaleVerticalDivider = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_vertical_divider, "field 'mTextViewPreSaleVerticalDivider'", TextView.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mLinearLayoutPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_last_date, "field 'mLinearLayoutPreSaleLastDate'", LinearLayout.class);
    // Uses findRequiredView without a class argument, so this field holds a plain View. No cast
    // can fail here; only a missing id is an error.
    target.mViewPreSaleDateDivider = Utils.findRequiredView(source, R.id.view_pre_sale_date_divider, "field 'mViewPreSaleDateDivider'");
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mLinearLayoutPreSaleDeliveryDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_delivery_date, "field 'mLinearLayoutPreSaleDeliveryDate'", LinearLayout.class);
    // The edit texts bound in this block are the inputs the fragment can read text from. A missing
    // id in the layout stops binding here with an exception, not with a null field.
    target.mEditTextPreSaleSendDays = Utils.findRequiredViewAsType(source, R.id.edit_text_pre_sale_send_days, "field 'mEditTextPreSaleSendDays'", EditText.class);
    target.mLinearLayoutPreSaleDeliveryDays = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_delivery_days, "field 'mLinearLayoutPreSaleDeliveryDays'", LinearLayout.class);
    target.mSwitchPreSalePreSendDatePattern = Utils.findRequiredViewAsType(source, R.id.switch_pre_sale_pre_send_date_pattern, "field 'mSwitchPreSalePreSendDatePattern'", TextView.class);
    target.mEditTextPreSalePreMoneyPercent = Utils.findRequiredViewAsType(source, R.id.edit_text_pre_sale_pre_money_percent, "field 'mEditTextPreSalePreMoneyPercent'", EditText.class);
    target.mTextViewPreSaleSyncPercent = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_sync_percent, "field 'mTextViewPreSaleSyncPercent'", TextView.class);
    target.mCheckBoxPreSaleExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_pre_sale_exemption_from_postage, "field 'mCheckBoxPreSaleExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxPreSaleSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_pre_sale_self_express, "field 'mCheckBoxPreSaleSelfExpress'", RadioButton.class);
    target.mRadioGroupPreSaleExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_pre_sale_express, "field 'mRadioGroupPreSaleExpress'", RadioGroup.class);
    target.mLinearLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'", LinearLayout.class);
    target.mTextViewGroupTip = Utils.findRequiredViewAsType(source, R.id.text_view_group_tip, "field 'mTextViewGroupTip'", TextView.class);
    target.mLinearLayoutGroupRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_rule, "field 'mLinearLayoutGroupRule'", LinearLayout.class);
    target.mEditTextGroupPeopleNum = Utils.findRequiredViewAsType(source, R.id.edit_text_group_people_num, "field 'mEditTextGroupPeopleNum'", EditText.class);
    target.mCheckBoxGroupExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_group_exemption_from_postage, "field 'mCheckBoxGroupExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxGroupSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_group_self_express, "field 'mCheckBoxGroupSelfExpress'", RadioButton.class);
    target.mRadioGroupGroupExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_group_express, "field 'mRadioGroupGroupExpress'", RadioGroup.class);
    target.mLinearLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale, "field 'mLinearLayoutGroupSale'", LinearLayout.class);
    target.mTextViewActivitySaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_tip, "field 'mTextViewActivitySaleTip'", TextView.class);
    target.mLinearLayoutActivitySaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_rule, "field 'mLinearLayoutActivitySaleRule'", LinearLayout.class);
    target.mEditTextLimitActivitySale = Utils.findRequiredViewAsType(source, R.id.edit_text_limit_activity_sale, "field 'mEditTextLimitActivitySale'", EditText.class);
    target.mTextViewActivityStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_start_time, "field 'mTextViewActivityStartTime'", TextView.class);
    target.mTextViewActivityEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_end_time, "field 'mTextViewActivityEndTime'", TextView.class);
    target.mTextViewActivityConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_consume_time, "field 'mTextViewActivityConsumeTime'", TextView.class);
    target.mTextViewActivitySaleClearConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_clear_consume_time, "field 'mTextViewActivitySaleClearConsumeTime'", TextView.class);
    // Both switches are looked up as SwitchCompat from AndroidX AppCompat. The layout must
    // therefore use that widget, or a subclass of it, for these ids, or the cast fails.
    target.mSwitchActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.switch_activity_sale_can_retreat, "field 'mSwitchActivitySaleCanRetreat'", SwitchCompat.class);
    target.mSwitchActivitySaleSweepGoods = Utils.findRequiredViewAsType(source, R.id.switch_activity_sale_sweep_goods, "field 'mSwitchActivitySaleSweepGoods'", SwitchCompat.class);
    // Bound as a FrameLayout container. Any views placed inside it are not bound by this class.
    target.mActivityAdPicContainer = Utils.findRequiredViewAsType(source, R.id.activity_ad_pic_container, "field 'mActivityAdPicContainer'", FrameLayout.class);
    target.mCheckBoxActivitySaleExemptionFromPostage = Utils.findRequiredViewAsType(source, R.id.check_box_activity_sale_exemption_from_postage, "field 'mCheckBoxActivitySaleExemptionFromPostage'", RadioButton.class);
    target.mCheckBoxActivitySaleSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_activity_sale_self_express, "field 'mCheckBoxActivitySaleSelfExpress'", RadioButton.class);
    target.mRadioGroupActivitySaleExpress = Utils.findRequiredViewAsType(source, R.id.radio_group_activity_sale_express, "field 'mRadioGroupActivitySaleExpress'", RadioGroup.class);
    target.mLinearLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale, "field 'mLinearLayoutActivitySale'", LinearLayout.class);
    // The remaining fields cover the recommend section and the product summary. The lookups follow
    // the same required rule, so a layout without these ids cannot be used with this fragment.
    target.mImageViewRecommendInfo = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_info, "field 'mImageViewRecommendInfo'", ImageView.class);
    target.mLinearLayoutSetRecommend = Utils.findRequiredViewAsType(source, R.id.linear_layout_set_recommend, "field 'mLinearLayoutSetRecommend'", LinearLayout.class);
    target.mRelativeLayoutIsRecommend = Utils.findRequiredViewAsType(source, R.id.relative_layout_is_recommend, "field 'mRelativeLayoutIsRecommend'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewStock = Utils.findRequiredViewAsType(source, R.id.text_view_stock, "field 'mTextViewStock'", TextView.class);
    target.mImageViewWholesaleTag = Utils.findRequiredViewAsType(source, R.id.image_view_wholesale_tag, "field 'mImageViewWholesaleTag'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    // The last lookup is a SwipeRecyclerView from the yanzhenjie recyclerview library. Once the
    // constructor returns, every field above holds a view of the expected type.
    target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'mRecyclerViewSpecification'", SwipeRecyclerView.class);
  }

  /**
   * Meant to be called when the fragment's view hierarchy goes away. Nulling the fields lets those
   * views be collected while the fragment object itself lives on. After this call, reading any of
   * these fields from the fragment gives null.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, because the field is set to null before the view fields
    // are cleared. The rest of the method still needs the fragment reference.
    ReleaseSaleTypeMergeFragment target = this.target;
    // A second call finds target already null and throws instead of running again. Callers must
    // therefore track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later line failed, a repeat call would still
    // be rejected here.
    this.target = null;

    // From here each view field set in the constructor is reset to null, in the same order as the
    // lookups. A field added to the constructor needs a matching line in this list, or its view
    // stays referenced after unbind.
    target.mTextViewOnSaleTip = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mCheckBoxOnSaleExemptionFromPostage = null;
    target.mCheckBoxOnSaleSelfExpress = null;
    target.mRadioGroupOnSaleExpress = null;
    target.mLinearLayoutOnSale = null;
    target.mTextViewPreSaleTip = null;
    target.mLinearLayoutPreSaleRule = null;
    target.mTextViewPreSaleSyncDate = null;
    target.mTextViewPreSaleVerticalDivider = null;
    target.mTextViewPreSaleLastDate = null;
    target.mLinearLayoutPreSaleLastDate = null;
    target.mViewPreSaleDateDivider = null;
    target.mTextViewPreSaleSendDate = null;
    target.mLinearLayoutPreSaleDeliveryDate = null;
    target.mEditTextPreSaleSendDays = null;
    target.mLinearLayoutPreSaleDeliveryDays = null;
    target.mSwitchPreSalePreSendDatePattern = null;
    target.mEditTextPreSalePreMoneyPercent = null;
    target.mTextViewPreSaleSyncPercent = null;
    target.mCheckBoxPreSaleExemptionFromPostage = null;
    target.mCheckBoxPreSaleSelfExpress = null;
    target.mRadioGroupPreSaleExpress = null;
    target.mLinearLayoutPreSale = null;
    target.mTextViewGroupTip = null;
    target.mLinearLayoutGroupRule = null;
    target.mEditTextGroupPeopleNum = null;
    target.mCheckBoxGroupExemptionFromPostage = null;
    target.mCheckBoxGroupSelfExpress = null;
    target.mRadioGroupGroupExpress = null;
    target.mLinearLayoutGroupSale = null;
    target.mTextViewActivitySaleTip = null;
    target.mLinearLayoutActivitySaleRule = null;
    target.mEditTextLimitActivitySale = null;
    target.mTextViewActivityStartTime = null;
    target.mTextViewActivityEndTime = null;
    target.mTextViewActivityConsumeTime = null;
    target.mTextViewActivitySaleClearConsumeTime = null;
    target.mSwitchActivitySaleCanRetreat = null;
    target.mSwitchActivitySaleSweepGoods = null;
    target.mActivityAdPicContainer = null;
    target.mCheckBoxActivitySaleExemptionFromPostage = null;
    target.mCheckBoxActivitySaleSelfExpress = null;
    target.mRadioGroupActivitySaleExpress = null;
    target.mLinearLayoutActivitySale = null;
    target.mImageViewRecommendInfo = null;
    target.mLinearLayoutSetRecommend = null;
    target.mRelativeLayoutIsRecommend = null;
    target.mTextViewTitle = null;
    target.mTextViewPrice = null;
    target.mTextViewStock = null;
    target.mImageViewWholesaleTag = null;
    target.mLinearLayout = null;
    // Last of the resets; after it, the fragment holds no reference to any view this class bound,
    // and this object holds none to the fragment.
    target.mRecyclerViewSpecification = null;
  }
}
