/*
 * Looks up the views of an EditTemplateFragment's inflated layout, stores them in that fragment's
 * fields, and later clears those fields again. The constructor takes the fragment and a root view,
 * finds each view by resource id beneath that root, checks it against a widget class and assigns
 * it directly to the matching fragment field. unbind drops the binder's own reference to the
 * fragment and then sets every field it filled back to null. Calls must come in this order:
 * construct once, then unbind once; a second unbind throws. Both methods walk the same list of
 * fields, so a view added to or removed from one list must be changed in the other as well.
 */
package com.alrezo.tornado.ui.main.mine.seller.LogisticsManager.editexpresstemplate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps no view references of its own: every looked-up view goes straight into a field of the
 * target fragment. The only state here is the target reference, which is non-null while bindings
 * are live and null once unbind has run.
 */
public class EditTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind reads it to tell a first call from a
   * repeated one.
   */
  private EditTemplateFragment target;

  /**
   * source must contain every id looked up below, because each search runs only beneath it;
   * passing a child view or a view from another layout makes the lookups fail.
   * findRequiredViewAsType throws an IllegalStateException when an id is absent or the view found
   * is not of the given class. That exception ends the constructor at the failing line, so fields
   * assigned before it stay set and the ones after it keep whatever value they already had.
   */
  public EditTemplateFragment_ViewBinding(EditTemplateFragment target, View source) {
    // Kept so that unbind can later reach the same fragment without being given it again.
    this.target = target;

    // The quoted string is only the description used in the error message. If
    // R.id.edit_text_template_name were missing from source, the failure would name field
    // 'mEditTextTemplateName', so keep each string matched to its field when renaming.
    target.mEditTextTemplateName = Utils.findRequiredViewAsType(source, R.id.edit_text_template_name, "field 'mEditTextTemplateName'", MaterialEditText.class);
    target.mTextViewSendArea = Utils.findRequiredViewAsType(source, R.id.text_view_send_area, "field 'mTextViewSendArea'", TextView.class);
    target.mTextViewSendAreaDetail = Utils.findRequiredViewAsType(source, R.id.text_view_send_area_detail, "field 'mTextViewSendAreaDetail'", TextView.class);
    target.mLinearLayoutAddressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_address_info, "field 'mLinearLayoutAddressInfo'", LinearLayout.class);
    target.mImageViewClearSendArea = Utils.findRequiredViewAsType(source, R.id.image_view_clear_send_area, "field 'mImageViewClearSendArea'", ImageView.class);
    target.mLinearLayoutSendArea = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_area, "field 'mLinearLayoutSendArea'", LinearLayout.class);
    // Like every line here, each assignment needs its id to exist in the layout; there is no
    // optional lookup in this binder, so a view may only be removed from the layout together with
    // its two lines in this class.
    target.mTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.text_view_send_time, "field 'mTextViewSendTime'", TextView.class);
    target.mImageViewClearSendTime = Utils.findRequiredViewAsType(source, R.id.image_view_clear_send_time, "field 'mImageViewClearSendTime'", ImageView.class);
    target.mImageViewSendTimeTip = Utils.findRequiredViewAsType(source, R.id.image_view_send_time_tip, "field 'mImageViewSendTimeTip'", ImageView.class);
    target.mLinearLayoutSendTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_time, "field 'mLinearLayoutSendTime'", LinearLayout.class);
    // The class argument is checked against the view actually found, so a layout that puts another
    // widget type at R.id.radio_button_diy_freight fails here rather than leaving a wrongly typed
    // reference. The buttons and the RadioGroup after them are bound separately, so the fragment
    // can reach the group or any single button.
    target.mRadioButtonDiyFreight = Utils.findRequiredViewAsType(source, R.id.radio_button_diy_freight, "field 'mRadioButtonDiyFreight'", RadioButton.class);
    target.mRadioButtonBearFreight = Utils.findRequiredViewAsType(source, R.id.radio_button_bear_freight, "field 'mRadioButtonBearFreight'", RadioButton.class);
    target.mRadioGroupShippingFree = Utils.findRequiredViewAsType(source, R.id.radio_group_shipping_free, "field 'mRadioGroupShippingFree'", RadioGroup.class);
    // Three RadioButtons are bound before their RadioGroup, following the same buttons-then-group
    // order as the block above and the one below.
    target.mRadioButtonCount = Utils.findRequiredViewAsType(source, R.id.radio_button_count, "field 'mRadioButtonCount'", RadioButton.class);
    target.mRadioButtonWeight = Utils.findRequiredViewAsType(source, R.id.radio_button_weight, "field 'mRadioButtonWeight'", RadioButton.class);
    target.mRadioButtonVolume = Utils.findRequiredViewAsType(source, R.id.radio_button_volume, "field 'mRadioButtonVolume'", RadioButton.class);
    target.mRadioGroupPricingMethod = Utils.findRequiredViewAsType(source, R.id.radio_group_pricing_method, "field 'mRadioGroupPricingMethod'", RadioGroup.class);
    target.mTextViewShippingTip = Utils.findRequiredViewAsType(source, R.id.text_view_shipping_tip, "field 'mTextViewShippingTip'", TextView.class);
    // Style choices follow the same pattern: two RadioButtons, then the RadioGroup, each checked
    // against its own class.
    target.mRadioButtonStyleExpress = Utils.findRequiredViewAsType(source, R.id.radio_button_style_express, "field 'mRadioButtonStyleExpress'", RadioButton.class);
    target.mRadioButtonSelf = Utils.findRequiredViewAsType(source, R.id.radio_button_self, "field 'mRadioButtonSelf'", RadioButton.class);
    target.mRadioGroupStyle = Utils.findRequiredViewAsType(source, R.id.radio_group_style, "field 'mRadioGroupStyle'", RadioGroup.class);
    target.mCheckBoxExpressInfo = Utils.findRequiredViewAsType(source, R.id.check_box_express_info, "field 'mCheckBoxExpressInfo'", CheckBox.class);
    // The count, weight and volume blocks each bind four MaterialEditText fields in one order,
    // first amount, first price, second amount, second price, followed by one LinearLayout. That
    // is why each block is five lines long, and a new block should keep the same shape.
    target.mEditTextDefaultFirstCount = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_count, "field 'mEditTextDefaultFirstCount'", MaterialEditText.class);
    target.mEditTextDefaultFirstPriceCount = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_price_count, "field 'mEditTextDefaultFirstPriceCount'", MaterialEditText.class);
    target.mEditTextDefaultSecondCount = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_count, "field 'mEditTextDefaultSecondCount'", MaterialEditText.class);
    target.mEditTextDefaultSecondPriceCount = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_price_count, "field 'mEditTextDefaultSecondPriceCount'", MaterialEditText.class);
    target.mLinearLayoutInfoCount = Utils.findRequiredViewAsType(source, R.id.linear_layout_info_count, "field 'mLinearLayoutInfoCount'", LinearLayout.class);
    // Same five-line shape as the count block, with weight ids; the ids differ, so all three
    // blocks must be present in the layout at the same time.
    target.mEditTextDefaultFirstWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_weight, "field 'mEditTextDefaultFirstWeight'", MaterialEditText.class);
    target.mEditTextDefaultFirstPriceWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_price_weight, "field 'mEditTextDefaultFirstPriceWeight'", MaterialEditText.class);
    target.mEditTextDefaultSecondWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_weight, "field 'mEditTextDefaultSecondWeight'", MaterialEditText.class);
    target.mEditTextDefaultSecondPriceWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_price_weight, "field 'mEditTextDefaultSecondPriceWeight'", MaterialEditText.class);
    target.mLinearLayoutInfoWeight = Utils.findRequiredViewAsType(source, R.id.linear_layout_info_weight, "field 'mLinearLayoutInfoWeight'", LinearLayout.class);
    // Volume block, identical in shape to the two before it.
    target.mEditTextDefaultFirstVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_volume, "field 'mEditTextDefaultFirstVolume'", MaterialEditText.class);
    target.mEditTextDefaultFirstPriceVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_default_first_price_volume, "field 'mEditTextDefaultFirstPriceVolume'", MaterialEditText.class);
    target.mEditTextDefaultSecondVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_volume, "field 'mEditTextDefaultSecondVolume'", MaterialEditText.class);
    target.mEditTextDefaultSecondPriceVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_default_second_price_volume, "field 'mEditTextDefaultSecondPriceVolume'", MaterialEditText.class);
    target.mLinearLayoutInfoVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_info_volume, "field 'mLinearLayoutInfoVolume'", LinearLayout.class);
    // Only the widgets are stored: no adapter or layout manager is attached here, so anything the
    // RecyclerView shows has to be set up by the fragment after binding.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayoutExpressTemplateInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_template_info, "field 'mLinearLayoutExpressTemplateInfo'", LinearLayout.class);
    // ExpansionLayout comes from the expansionpanel library; binding only locates and casts it,
    // and no expanded or collapsed state is read or changed here.
    target.mExpansionLayoutExpressTemplateInfo = Utils.findRequiredViewAsType(source, R.id.expansion_layout_express_template_info, "field 'mExpansionLayoutExpressTemplateInfo'", ExpansionLayout.class);
    target.mLinearLayoutExpressExpansion = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_expansion, "field 'mLinearLayoutExpressExpansion'", LinearLayout.class);
    target.mCheckBoxSelfExpress = Utils.findRequiredViewAsType(source, R.id.check_box_self_express, "field 'mCheckBoxSelfExpress'", CheckBox.class);
    // MagicIndicator comes from the magicindicator library; as with the other widgets it is only
    // located and cast, and no navigator is attached at this point.
    target.mMagicIndicatorSwitchDistance = Utils.findRequiredViewAsType(source, R.id.magic_indicator_switch_distance, "field 'mMagicIndicatorSwitchDistance'", MagicIndicator.class);
    target.mTextViewSimulate = Utils.findRequiredViewAsType(source, R.id.text_view_simulate, "field 'mTextViewSimulate'", TextView.class);
    target.mLinearLayoutSimulateRange = Utils.findRequiredViewAsType(source, R.id.linear_layout_simulate_range, "field 'mLinearLayoutSimulateRange'", LinearLayout.class);
    // Two distance and price pairs, each followed by its LinearLayout, so this section runs edit
    // text, edit text, layout, twice.
    target.mEditTextSelfDistanceFirstDistance = Utils.findRequiredViewAsType(source, R.id.edit_text_self_distance_first_distance, "field 'mEditTextSelfDistanceFirstDistance'", MaterialEditText.class);
    target.mEditTextSelfDistanceFirstPrice = Utils.findRequiredViewAsType(source, R.id.edit_text_self_distance_first_price, "field 'mEditTextSelfDistanceFirstPrice'", MaterialEditText.class);
    target.mLinearLayoutSelfDistanceFirst = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_distance_first, "field 'mLinearLayoutSelfDistanceFirst'", LinearLayout.class);
    target.mEditTextSelfDistanceSecondDistance = Utils.findRequiredViewAsType(source, R.id.edit_text_self_distance_second_distance, "field 'mEditTextSelfDistanceSecondDistance'", MaterialEditText.class);
    target.mEditTextSelfDistanceSecondPrice = Utils.findRequiredViewAsType(source, R.id.edit_text_self_distance_second_price, "field 'mEditTextSelfDistanceSecondPrice'", MaterialEditText.class);
    target.mLinearLayoutSelfDistanceSecond = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_distance_second, "field 'mLinearLayoutSelfDistanceSecond'", LinearLayout.class);
    // The self area lookups use ids distinct from the area-other ids bound further down, so both
    // sets of views must exist side by side in the layout.
    target.mTextViewSelfSelectAreaOther = Utils.findRequiredViewAsType(source, R.id.text_view_self_select_area_other, "field 'mTextViewSelfSelectAreaOther'", TextView.class);
    target.mImageViewSelfClearAreaOther = Utils.findRequiredViewAsType(source, R.id.image_view_self_clear_area_other, "field 'mImageViewSelfClearAreaOther'", ImageView.class);
    target.mLinearLayoutSelfArea = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_area, "field 'mLinearLayoutSelfArea'", LinearLayout.class);
    target.mLinearLayoutSelfDistance = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_distance, "field 'mLinearLayoutSelfDistance'", LinearLayout.class);
    // Self count, weight and volume blocks repeat the five-line shape of the default blocks above
    // under ids with a self prefix; a change to one set's shape usually needs the same change in
    // the other.
    target.mEditTextSelfFirstCount = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_count, "field 'mEditTextSelfFirstCount'", MaterialEditText.class);
    target.mEditTextSelfFirstPriceCount = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_price_count, "field 'mEditTextSelfFirstPriceCount'", MaterialEditText.class);
    target.mEditTextSelfSecondCount = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_count, "field 'mEditTextSelfSecondCount'", MaterialEditText.class);
    target.mEditTextSelfSecondPriceCount = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_price_count, "field 'mEditTextSelfSecondPriceCount'", MaterialEditText.class);
    target.mLinearLayoutSelfInfoCount = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_info_count, "field 'mLinearLayoutSelfInfoCount'", LinearLayout.class);
    // Weight block for the self set, same order as the count block before it.
    target.mEditTextSelfFirstWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_weight, "field 'mEditTextSelfFirstWeight'", MaterialEditText.class);
    target.mEditTextSelfFirstPriceWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_price_weight, "field 'mEditTextSelfFirstPriceWeight'", MaterialEditText.class);
    target.mEditTextSelfSecondWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_weight, "field 'mEditTextSelfSecondWeight'", MaterialEditText.class);
    target.mEditTextSelfSecondPriceWeight = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_price_weight, "field 'mEditTextSelfSecondPriceWeight'", MaterialEditText.class);
    target.mLinearLayoutSelfInfoWeight = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_info_weight, "field 'mLinearLayoutSelfInfoWeight'", LinearLayout.class);
    // Volume block for the self set, same order again.
    target.mEditTextSelfFirstVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_volume, "field 'mEditTextSelfFirstVolume'", MaterialEditText.class);
    target.mEditTextSelfFirstPriceVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_self_first_price_volume, "field 'mEditTextSelfFirstPriceVolume'", MaterialEditText.class);
    target.mEditTextSelfSecondVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_volume, "field 'mEditTextSelfSecondVolume'", MaterialEditText.class);
    target.mEditTextSelfSecondPriceVolume = Utils.findRequiredViewAsType(source, R.id.edit_text_self_second_price_volume, "field 'mEditTextSelfSecondPriceVolume'", MaterialEditText.class);
    target.mLinearLayoutSelfInfoVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_info_volume, "field 'mLinearLayoutSelfInfoVolume'", LinearLayout.class);
    // Checked as a FrameLayout, unlike the LinearLayout containers around it; changing its layout
    // type requires changing this class argument and the field's declared type together.
    target.mFrameLayoutSelfCommodity = Utils.findRequiredViewAsType(source, R.id.frame_layout_self_commodity, "field 'mFrameLayoutSelfCommodity'", FrameLayout.class);
    // Three single MaterialEditText fields bound one after another without a grouping layout of
    // their own.
    target.mEditTextSelfMaxDistance = Utils.findRequiredViewAsType(source, R.id.edit_text_self_max_distance, "field 'mEditTextSelfMaxDistance'", MaterialEditText.class);
    target.mEditTextSelfMaxCount = Utils.findRequiredViewAsType(source, R.id.edit_text_self_max_count, "field 'mEditTextSelfMaxCount'", MaterialEditText.class);
    target.mEditTextSelfBasePrice = Utils.findRequiredViewAsType(source, R.id.edit_text_self_base_price, "field 'mEditTextSelfBasePrice'", MaterialEditText.class);
    target.mLinearLayoutSelfTemplateInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_template_info, "field 'mLinearLayoutSelfTemplateInfo'", LinearLayout.class);
    // Second ExpansionLayout in the binder, looked up under its own id; like the first, nothing
    // about its state is touched here.
    target.mExpansionLayoutSelfExpress = Utils.findRequiredViewAsType(source, R.id.expansion_layout_self_express, "field 'mExpansionLayoutSelfExpress'", ExpansionLayout.class);
    target.mLinearLayoutSelfExpansion = Utils.findRequiredViewAsType(source, R.id.linear_layout_self_expansion, "field 'mLinearLayoutSelfExpansion'", LinearLayout.class);
    target.mCheckBoxDiscuss = Utils.findRequiredViewAsType(source, R.id.check_box_discuss, "field 'mCheckBoxDiscuss'", CheckBox.class);
    // ExpansionsViewGroupLinearLayout is the expansionpanel library's container type and is bound
    // by the same class check as the plain widgets.
    target.mExpansionViewGroupContainer = Utils.findRequiredViewAsType(source, R.id.expansion_view_group_container, "field 'mExpansionViewGroupContainer'", ExpansionsViewGroupLinearLayout.class);
    // Checked as a SwitchCompat from androidx.appcompat, so a plain Switch in the layout at this
    // id would fail the lookup.
    target.mSwitchCompatAreaOther = Utils.findRequiredViewAsType(source, R.id.switch_compat_area_other, "field 'mSwitchCompatAreaOther'", SwitchCompat.class);
    target.mImageViewDelete = Utils.findRequiredViewAsType(source, R.id.image_view_delete, "field 'mImageViewDelete'", ImageView.class);
    target.mTextViewSelectAreaOther = Utils.findRequiredViewAsType(source, R.id.text_view_select_area_other, "field 'mTextViewSelectAreaOther'", TextView.class);
    target.mImageViewClearAreaOther = Utils.findRequiredViewAsType(source, R.id.image_view_clear_area_other, "field 'mImageViewClearAreaOther'", ImageView.class);
    target.mLinearLayoutSimulateRangeOtherArea = Utils.findRequiredViewAsType(source, R.id.linear_layout_simulate_range_other_area, "field 'mLinearLayoutSimulateRangeOtherArea'", LinearLayout.class);
    target.mLinearLayoutTemplateOther = Utils.findRequiredViewAsType(source, R.id.linear_layout_template_other, "field 'mLinearLayoutTemplateOther'", LinearLayout.class);
    target.mLinearLayoutAreaOther = Utils.findRequiredViewAsType(source, R.id.linear_layout_area_other, "field 'mLinearLayoutAreaOther'", LinearLayout.class);
    // mSwipeCompatConditionShipping is bound as a SwitchCompat, like mSwitchCompatAreaOther above;
    // the fragment field must accept a SwitchCompat for this assignment to compile.
    target.mSwipeCompatConditionShipping = Utils.findRequiredViewAsType(source, R.id.swipe_compat_condition_shipping, "field 'mSwipeCompatConditionShipping'", SwitchCompat.class);
    target.mRecyclerViewConditionShipping = Utils.findRequiredViewAsType(source, R.id.recycler_view_condition_shipping, "field 'mRecyclerViewConditionShipping'", RecyclerView.class);
    target.mLinearLayoutConditionShipping = Utils.findRequiredViewAsType(source, R.id.linear_layout_condition_shipping, "field 'mLinearLayoutConditionShipping'", LinearLayout.class);
    target.mLinearLayoutCondition = Utils.findRequiredViewAsType(source, R.id.linear_layout_condition, "field 'mLinearLayoutCondition'", LinearLayout.class);
    // Bound last; since lookups run top to bottom, a failure at any earlier line leaves this field
    // unassigned.
    target.mLinearLayoutFragmentRoot = Utils.findRequiredViewAsType(source, R.id.linear_layout_fragment_root, "field 'mLinearLayoutFragmentRoot'", LinearLayout.class);
  }

  /**
   * Meant to run once, after which the fragment must not use any of these fields, because each of
   * them reads as null.
   */
  @Override
  public void unbind() {
    // Copied into a local first because this.target is cleared just below, yet the fragment's
    // fields still have to be reached through it.
    EditTemplateFragment target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing, which makes
    // a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binder itself stops referencing the fragment,
    // and so that the check above rejects any later call.
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order; a field bound there
    // but left out here would keep pointing at its view after unbind.
    target.mEditTextTemplateName = null;
    target.mTextViewSendArea = null;
    target.mTextViewSendAreaDetail = null;
    target.mLinearLayoutAddressInfo = null;
    target.mImageViewClearSendArea = null;
    target.mLinearLayoutSendArea = null;
    target.mTextViewSendTime = null;
    target.mImageViewClearSendTime = null;
    target.mImageViewSendTimeTip = null;
    target.mLinearLayoutSendTime = null;
    target.mRadioButtonDiyFreight = null;
    target.mRadioButtonBearFreight = null;
    target.mRadioGroupShippingFree = null;
    target.mRadioButtonCount = null;
    target.mRadioButtonWeight = null;
    target.mRadioButtonVolume = null;
    target.mRadioGroupPricingMethod = null;
    target.mTextViewShippingTip = null;
    target.mRadioButtonStyleExpress = null;
    target.mRadioButtonSelf = null;
    target.mRadioGroupStyle = null;
    target.mCheckBoxExpressInfo = null;
    // Default count, weight and volume blocks are cleared in the same five-line groups in which
    // they were bound.
    target.mEditTextDefaultFirstCount = null;
    target.mEditTextDefaultFirstPriceCount = null;
    target.mEditTextDefaultSecondCount = null;
    target.mEditTextDefaultSecondPriceCount = null;
    target.mLinearLayoutInfoCount = null;
    target.mEditTextDefaultFirstWeight = null;
    target.mEditTextDefaultFirstPriceWeight = null;
    target.mEditTextDefaultSecondWeight = null;
    target.mEditTextDefaultSecondPriceWeight = null;
    target.mLinearLayoutInfoWeight = null;
    target.mEditTextDefaultFirstVolume = null;
    target.mEditTextDefaultFirstPriceVolume = null;
    target.mEditTextDefaultSecondVolume = null;
    target.mEditTextDefaultSecondPriceVolume = null;
    target.mLinearLayoutInfoVolume = null;
    // Clearing the field only drops the fragment's reference; nothing is done to the RecyclerView
    // or CardView themselves, such as removing an adapter.
    target.mCardView = null;
    target.mRecyclerView = null;
    target.mLinearLayoutExpressTemplateInfo = null;
    target.mExpansionLayoutExpressTemplateInfo = null;
    target.mLinearLayoutExpressExpansion = null;
    target.mCheckBoxSelfExpress = null;
    target.mMagicIndicatorSwitchDistance = null;
    target.mTextViewSimulate = null;
    target.mLinearLayoutSimulateRange = null;
    target.mEditTextSelfDistanceFirstDistance = null;
    target.mEditTextSelfDistanceFirstPrice = null;
    target.mLinearLayoutSelfDistanceFirst = null;
    target.mEditTextSelfDistanceSecondDistance = null;
    target.mEditTextSelfDistanceSecondPrice = null;
    target.mLinearLayoutSelfDistanceSecond = null;
    target.mTextViewSelfSelectAreaOther = null;
    target.mImageViewSelfClearAreaOther = null;
    target.mLinearLayoutSelfArea = null;
    target.mLinearLayoutSelfDistance = null;
    // Self blocks are cleared in the same order as in the constructor, which keeps the two lists
    // easy to compare line by line.
    target.mEditTextSelfFirstCount = null;
    target.mEditTextSelfFirstPriceCount = null;
    target.mEditTextSelfSecondCount = null;
    target.mEditTextSelfSecondPriceCount = null;
    target.mLinearLayoutSelfInfoCount = null;
    target.mEditTextSelfFirstWeight = null;
    target.mEditTextSelfFirstPriceWeight = null;
    target.mEditTextSelfSecondWeight = null;
    target.mEditTextSelfSecondPriceWeight = null;
    target.mLinearLayoutSelfInfoWeight = null;
    target.mEditTextSelfFirstVolume = null;
    target.mEditTextSelfFirstPriceVolume = null;
    target.mEditTextSelfSecondVolume = null;
    target.mEditTextSelfSecondPriceVolume = null;
    target.mLinearLayoutSelfInfoVolume = null;
    // The FrameLayout field is nulled like the rest; the type of a field does not change how it is
    // cleared here.
    target.mFrameLayoutSelfCommodity = null;
    target.mEditTextSelfMaxDistance = null;
    target.mEditTextSelfMaxCount = null;
    target.mEditTextSelfBasePrice = null;
    target.mLinearLayoutSelfTemplateInfo = null;
    target.mExpansionLayoutSelfExpress = null;
    target.mLinearLayoutSelfExpansion = null;
    target.mCheckBoxDiscuss = null;
    // The expansion container is only dereferenced; any listeners the fragment registered on it
    // are not removed here.
    target.mExpansionViewGroupContainer = null;
    target.mSwitchCompatAreaOther = null;
    target.mImageViewDelete = null;
    target.mTextViewSelectAreaOther = null;
    target.mImageViewClearAreaOther = null;
    target.mLinearLayoutSimulateRangeOtherArea = null;
    target.mLinearLayoutTemplateOther = null;
    target.mLinearLayoutAreaOther = null;
    // Nulled under the same name the constructor used; renaming the field in the fragment means
    // changing both its assignment above and this line.
    target.mSwipeCompatConditionShipping = null;
    target.mRecyclerViewConditionShipping = null;
    target.mLinearLayoutConditionShipping = null;
    target.mLinearLayoutCondition = null;
    // Last reset; after it the fragment holds none of the views this binder found, and this binder
    // holds no fragment.
    target.mLinearLayoutFragmentRoot = null;
  }
}
