/*
 * Looks up each view that SaleTypeInfoDialogFragment uses from an inflated layout, stores it in
 * the fragment's fields, and clears those fields again on request. The constructor does every
 * lookup at once against the source view, so the fragment's view fields are filled only after this
 * object has been built. unbind() reverses the same set of assignments. The fragment is the only
 * shared state: this class writes its fields directly and keeps a reference to it until unbind()
 * runs, after which the object cannot be used again.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release its view
 * references through the single unbind() call.
 */
public class SaleTypeInfoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It stays non-null from construction until unbind(),
   * which sets it to null and relies on that null as the record that the bindings are gone.
   */
  private SaleTypeInfoDialogFragment target;

  /**
   * Binds each field by calling Utils.findRequiredViewAsType with the source view, a layout id and
   * the expected class. The call finds the view under source by id and casts it, and throws an
   * IllegalStateException naming the quoted field if the id is absent or the view has another
   * type. Because every lookup is required, the layout passed as source must contain all of these
   * ids; a missing one stops construction at that line, with the fields assigned before it already
   * set.
   */
  public SaleTypeInfoDialogFragment_ViewBinding(SaleTypeInfoDialogFragment target, View source) {
    this.target = target;

    // The description string, such as "field 'mIviewClose'", is only used to build the error
    // message when the lookup fails.
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    // On-sale block: two header text views, the AppCompatImageView indicator, a WebView and the
    // ExpansionLayout, then the express text and the outer LinearLayout. The pre-sale, group-sale
    // and activity-sale blocks below repeat this header, indicator, WebView and ExpansionLayout
    // pattern with their own ids.
    target.mTextViewExpansionHeaderTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_on_sale, "field 'mTextViewExpansionHeaderTipOnSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_on_sale, "field 'mTextViewExpansionHeaderCenterTipOnSale'", TextView.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerOnSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_on_sale, "field 'mWebViewRuleContainerOnSale'", WebView.class);
    target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    // Pre-sale block. Besides the shared header pattern it binds extra text views for last date,
    // send date mode, send date and price.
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
    // The field and the id both use the spelling lilear. The R.id constant comes from the layout,
    // so the id here must match the layout file exactly or this line will not compile.
    target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
    // Group-sale block, which adds a join number text next to its express text.
    target.mTextViewExpansionHeaderTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_group_sale, "field 'mTextViewExpansionHeaderTipGroupSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_group_sale, "field 'mTextViewExpansionHeaderCenterTipGroupSale'", TextView.class);
    target.mHeaderIndicatorGroupSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_sale, "field 'mHeaderIndicatorGroupSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_group_sale, "field 'mWebViewRuleContainerGroupSale'", WebView.class);
    target.mExpansionLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_sale, "field 'mExpansionLayoutGroupSale'", ExpansionLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
    // The ScrollView and the outer RelativeLayout are bound with the ids srcool and
    // rlayout_outside, exactly as spelled in the layout.
    target.mSrcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'mSrcool'", ScrollView.class);
    target.mRlayoutOutside = Utils.findRequiredViewAsType(source, R.id.rlayout_outside, "field 'mRlayoutOutside'", RelativeLayout.class);
    // One rule LinearLayout for each sale type bound so far. Each is a separate view from that
    // type's ExpansionLayout; the activity-sale one is bound later, with the activity-sale views.
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    // Activity-sale block: the same header, indicator, WebView and ExpansionLayout as the other
    // types plus its own rule LinearLayout, then text views for start date, last date, consume
    // time, can retreat, can sweep and express.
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
    // Each lookup searches the whole source hierarchy independently, so the order of these
    // assignments has no effect on which view each field gets.
    target.mTextViewCanRetreatTip = Utils.findRequiredViewAsType(source, R.id.text_view_can_retreat_tip, "field 'mTextViewCanRetreatTip'", TextView.class);
    target.mTextViewSweepTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_tip, "field 'mTextViewSweepTip'", TextView.class);
    target.mLilearLayoutSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_activity_sale, "field 'mLilearLayoutSaletypeActivitySale'", LinearLayout.class);
    // The sweep, consume time, can retreat and limit rows are bound as LinearLayouts with their
    // own ids, distinct from the TextViews with matching names. Each therefore needs its own id in
    // the layout.
    target.mLinearLayoutSweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_sweep, "field 'mLinearLayoutSweep'", LinearLayout.class);
    target.mLinearLayoutActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_consume_time, "field 'mLinearLayoutActivitySaleConsumeTime'", LinearLayout.class);
    target.mLinearLayoutActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_can_retreat, "field 'mLinearLayoutActivitySaleCanRetreat'", LinearLayout.class);
    target.mTextViewActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_limit, "field 'mTextViewActivitySaleLimit'", TextView.class);
    target.mLinearLayoutActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_limit, "field 'mLinearLayoutActivitySaleLimit'", LinearLayout.class);
    // Last lookup. The view with id coordinator_layout must be an androidx CoordinatorLayout, or
    // the type check in findRequiredViewAsType throws.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  /**
   * Clears every field set in the constructor, so the fragment no longer references its views. The
   * fragment itself stays usable and can be bound again by constructing a new instance.
   */
  @Override
  public void unbind() {
    SaleTypeInfoDialogFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so a double
    // unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field assignments, so this object gives up its fragment reference while
    // the local copy is still used below.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order. A field
    // added to one list must be added to the other, or the fragment keeps holding that view after
    // unbind().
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
    // After this line every bound field reads null, so fragment code that runs after unbind() must
    // not assume its views are present.
    target.mCoordinatorLayout = null;
  }
}
