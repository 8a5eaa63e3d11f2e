/*
 * Binds the views of a sale-type bottom sheet to fields of a BottomSheetSaleTypeInfoFragment and
 * later releases them, using ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id in the given source view and writes it straight into a fragment field. The views
 * form a shared title bar plus four parallel sections: on-sale, pre-sale, group-sale and
 * activity-sale. Each section has header texts, an indicator image, a rule WebView, an
 * ExpansionLayout and detail rows. unbind nulls every one of those fields and may run only once
 * per binding.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.R;

/**
 * Holds one fragment between binding and unbinding. The fragment's fields must be visible to this
 * class, so they cannot be private.
 */
public class BottomSheetSaleTypeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BottomSheetSaleTypeInfoFragment target;

  /**
   * Must run on the UI thread once the fragment's view exists. Every id below has to be present in
   * source with a matching type, because findRequiredViewAsType throws on a missing or mistyped
   * view. If a lookup throws partway, the fields assigned before it stay set.
   */
  @UiThread
  public BottomSheetSaleTypeInfoFragment_ViewBinding(BottomSheetSaleTypeInfoFragment target,
      View source) {
    this.target = target;

    // Title bar views; BottomSheetWebViewFragment's binding uses the same two ids and field names.
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    // On-sale section: two header texts, the expand indicator, the rule WebView, the
    // ExpansionLayout that holds it, and the on-sale detail row plus its container.
    target.mTextViewExpansionHeaderTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_on_sale, "field 'mTextViewExpansionHeaderTipOnSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_on_sale, "field 'mTextViewExpansionHeaderCenterTipOnSale'", TextView.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerOnSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_on_sale, "field 'mWebViewRuleContainerOnSale'", WebView.class);
    target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    // Pre-sale section follows the same header, indicator, WebView and ExpansionLayout pattern,
    // then adds date, send-mode, price and express rows.
    target.mTextViewExpansionHeaderTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_pre_sale, "field 'mTextViewExpansionHeaderTipPreSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_pre_sale, "field 'mTextViewExpansionHeaderCenterTipPreSale'", TextView.class);
    target.mHeaderIndicatorPreSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_pre_sale, "field 'mHeaderIndicatorPreSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerPreSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_pre_sale, "field 'mWebViewRuleContainerPreSale'", WebView.class);
    target.mExpansionLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_pre_sale, "field 'mExpansionLayoutPreSale'", ExpansionLayout.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date_mode, "field 'mTextViewPreSaleSendDateMode'", TextView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mTextViewPreSalePrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price, "field 'mTextViewPreSalePrice'", TextView.class);
    target.mTextViewPreSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_express, "field 'mTextViewPreSaleExpress'", TextView.class);
    // The field and id both read "lilear" here and for the activity-sale container; renaming one
    // without the other breaks the lookup or the field reference.
    target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
    // Group-sale section, with the same header pattern plus join-number and express rows.
    target.mTextViewExpansionHeaderTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_group_sale, "field 'mTextViewExpansionHeaderTipGroupSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_group_sale, "field 'mTextViewExpansionHeaderCenterTipGroupSale'", TextView.class);
    target.mHeaderIndicatorGroupSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_sale, "field 'mHeaderIndicatorGroupSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_group_sale, "field 'mWebViewRuleContainerGroupSale'", WebView.class);
    target.mExpansionLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_sale, "field 'mExpansionLayoutGroupSale'", ExpansionLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
    // The ScrollView and the outer RelativeLayout belong to no single section.
    target.mSrcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'mSrcool'", ScrollView.class);
    target.mRlayoutOutside = Utils.findRequiredViewAsType(source, R.id.rlayout_outside, "field 'mRlayoutOutside'", RelativeLayout.class);
    // One rule container per section for on-sale, pre-sale and group-sale. Their order among the
    // lookups only matters for which field is left unset when an earlier lookup throws.
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    // Activity-sale section: the header pattern again, then its rule container and the detail rows
    // for start date, last date, consume time, retreat, sweep and express.
    target.mTextViewExpansionHeaderTipActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_activity_sale, "field 'mTextViewExpansionHeaderTipActivitySale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_activity_sale, "field 'mTextViewExpansionHeaderCenterTipActivitySale'", TextView.class);
    target.mHeaderIndicatorActivitySale = Utils.findRequiredViewAsType(source, R.id.header_indicator_activity_sale, "field 'mHeaderIndicatorActivitySale'", AppCompatImageView.class);
    target.mWebViewRuleContainerActivitySale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_activity_sale, "field 'mWebViewRuleContainerActivitySale'", WebView.class);
    target.mExpansionLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_activity_sale, "field 'mExpansionLayoutActivitySale'", ExpansionLayout.class);
    target.mLinearLayoutActivitySaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_rule, "field 'mLinearLayoutActivitySaleRule'", LinearLayout.class);
    target.mTextViewActivitySaleStartDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_start_date, "field 'mTextViewActivitySaleStartDate'", TextView.class);
    target.mTextViewActivitySaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_last_date, "field 'mTextViewActivitySaleLastDate'", TextView.class);
    target.mTextViewActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_consume_time, "field 'mTextViewActivitySaleConsumeTime'", TextView.class);
    target.mTextViewActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_retreat, "field 'mTextViewActivitySaleCanRetreat'", TextView.class);
    target.mTextViewActivitySaleCanSweep = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_sweep, "field 'mTextViewActivitySaleCanSweep'", TextView.class);
    target.mTextViewActivitySaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_express, "field 'mTextViewActivitySaleExpress'", TextView.class);
    // Tip labels for the retreat and sweep rows, separate from the value texts just above.
    target.mTextViewCanRetreatTip = Utils.findRequiredViewAsType(source, R.id.text_view_can_retreat_tip, "field 'mTextViewCanRetreatTip'", TextView.class);
    target.mTextViewSweepTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_tip, "field 'mTextViewSweepTip'", TextView.class);
    target.mLilearLayoutSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_activity_sale, "field 'mLilearLayoutSaletypeActivitySale'", LinearLayout.class);
    // LinearLayout rows that wrap individual activity-sale details. Binding the row as well as its
    // text lets the fragment work on the whole row as one unit.
    target.mLinearLayoutSweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_sweep, "field 'mLinearLayoutSweep'", LinearLayout.class);
    target.mLinearLayoutActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_consume_time, "field 'mLinearLayoutActivitySaleConsumeTime'", LinearLayout.class);
    target.mLinearLayoutActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_can_retreat, "field 'mLinearLayoutActivitySaleCanRetreat'", LinearLayout.class);
    // The limit text and its row are bound last; any new binding added here needs a matching null
    // assignment in unbind.
    target.mTextViewActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_limit, "field 'mTextViewActivitySaleLimit'", TextView.class);
    target.mLinearLayoutActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_limit, "field 'mLinearLayoutActivitySaleLimit'", LinearLayout.class);
  }

  /**
   * May be called once. A second call finds target already null and throws IllegalStateException
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so it can be cleared first while the fragment is still
    // reachable for nulling its views.
    BottomSheetSaleTypeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the nulling loop means even an exception below leaves this binding marked as
    // cleared.
    this.target = null;

    // Nulls each field assigned in the constructor, in the same order. After this, any use of
    // these fields by the fragment reads null.
    target.mIviewClose = null;
    target.mRelativeLayoutTitle = null;
    target.mTextViewExpansionHeaderTipOnSale = null;
    target.mTextViewExpansionHeaderCenterTipOnSale = null;
    target.mHeaderIndicatorOnSale = null;
    target.mWebViewRuleContainerOnSale = null;
    target.mExpansionLayoutOnSale = null;
    target.mTextViewOnSaleExpress = null;
    target.mLinearLayoutSaletypeOnSale = null;
    target.mTextViewExpansionHeaderTipPreSale = null;
    target.mTextViewExpansionHeaderCenterTipPreSale = null;
    target.mHeaderIndicatorPreSale = null;
    target.mWebViewRuleContainerPreSale = null;
    target.mExpansionLayoutPreSale = null;
    target.mTextViewPreSaleLastDate = null;
    target.mTextViewPreSaleSendDateMode = null;
    target.mTextViewPreSaleSendDate = null;
    target.mTextViewPreSalePrice = null;
    target.mTextViewPreSaleExpress = null;
    target.mLilearLayoutSaletypePreSale = null;
    target.mTextViewExpansionHeaderTipGroupSale = null;
    target.mTextViewExpansionHeaderCenterTipGroupSale = null;
    target.mHeaderIndicatorGroupSale = null;
    target.mWebViewRuleContainerGroupSale = null;
    target.mExpansionLayoutGroupSale = null;
    target.mTextViewGroupSaleJoinNumber = null;
    target.mTextViewGroupSaleExpress = null;
    target.mLinearLayoutSaletypeGroupSale = null;
    // Shared scroll and outer views are released along with the section views.
    target.mSrcool = null;
    target.mRlayoutOutside = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mLinearLayoutPreSaleRule = null;
    target.mLinearLayoutGroupSaleRule = null;
    target.mTextViewExpansionHeaderTipActivitySale = null;
    target.mTextViewExpansionHeaderCenterTipActivitySale = null;
    target.mHeaderIndicatorActivitySale = null;
    target.mWebViewRuleContainerActivitySale = null;
    target.mExpansionLayoutActivitySale = null;
    target.mLinearLayoutActivitySaleRule = null;
    target.mTextViewActivitySaleStartDate = null;
    target.mTextViewActivitySaleLastDate = null;
    target.mTextViewActivitySaleConsumeTime = null;
    target.mTextViewActivitySaleCanRetreat = null;
    target.mTextViewActivitySaleCanSweep = null;
    target.mTextViewActivitySaleExpress = null;
    target.mTextViewCanRetreatTip = null;
    target.mTextViewSweepTip = null;
    target.mLilearLayoutSaletypeActivitySale = null;
    target.mLinearLayoutSweep = null;
    target.mLinearLayoutActivitySaleConsumeTime = null;
    target.mLinearLayoutActivitySaleCanRetreat = null;
    target.mTextViewActivitySaleLimit = null;
    target.mLinearLayoutActivitySaleLimit = null;
  }
}
