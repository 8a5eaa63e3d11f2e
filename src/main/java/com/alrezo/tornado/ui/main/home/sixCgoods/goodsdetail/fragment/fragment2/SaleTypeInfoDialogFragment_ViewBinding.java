/*
 * Connects a sale-type info dialog fragment to the views of its inflated layout and later releases
 * them. The constructor looks up each view by resource ID under a root view, casts it to the
 * declared widget type and stores it in a field of the fragment, and `unbind` sets those same
 * fields back to null. The views fall into four parallel sale sections (on sale, pre sale, group
 * sale, activity sale), each with header texts, an indicator image, a rule web view, an expansion
 * layout and detail rows, plus shared chrome such as the close icon, title, scroll view and
 * coordinator layout. The constructor must run once the layout exists, and `unbind` at most once
 * afterwards.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.R;

/**
 * Implements Butter Knife's `Unbinder`, so the owning fragment can keep the returned instance and
 * call `unbind` when its views go away.
 */
public class SaleTypeInfoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; `unbind` sets it to null, which is how a repeated
   * `unbind` call is detected.
   */
  private SaleTypeInfoDialogFragment target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. Each lookup searches `source` for
   * an ID and fails fast when a required view is absent. If `R.id.srcool` were missing,
   * construction would throw at the `mSrcool` line, leaving the earlier fields assigned and the
   * later ones untouched.
   */
  @UiThread
  public SaleTypeInfoDialogFragment_ViewBinding(SaleTypeInfoDialogFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws an `IllegalStateException` when the ID is not found or the
    // view is not of the given class. The quoted "field '...'" text is only used to name the field
    // in that error message.
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    target.mTextViewExpansionHeaderTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_on_sale, "field 'mTextViewExpansionHeaderTipOnSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_on_sale, "field 'mTextViewExpansionHeaderCenterTipOnSale'", TextView.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    // The rule text for each section is shown in a `WebView`, and here it is only located, not
    // configured or loaded.
    target.mWebViewRuleContainerOnSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_on_sale, "field 'mWebViewRuleContainerOnSale'", WebView.class);
    // Each section pairs an `ExpansionLayout` with a header indicator, so the fragment can
    // collapse or expand the rule web view beneath that header.
    target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    // Pre-sale views start here and follow the same header, indicator, web view and expansion
    // order as the on-sale block, with extra rows for the last date, send date mode, send date and
    // price.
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
    // The field and ID keep the spelling `lilear`, so renaming one without the other breaks the
    // lookup.
    target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
    // Group-sale views follow the same per-section order, with an extra row for the join number.
    target.mTextViewExpansionHeaderTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_group_sale, "field 'mTextViewExpansionHeaderTipGroupSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_group_sale, "field 'mTextViewExpansionHeaderCenterTipGroupSale'", TextView.class);
    target.mHeaderIndicatorGroupSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_sale, "field 'mHeaderIndicatorGroupSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_group_sale, "field 'mWebViewRuleContainerGroupSale'", WebView.class);
    target.mExpansionLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_sale, "field 'mExpansionLayoutGroupSale'", ExpansionLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
    // The scroll view and outer relative layout are shared by all sections rather than belonging
    // to one sale type.
    target.mSrcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'mSrcool'", ScrollView.class);
    target.mRlayoutOutside = Utils.findRequiredViewAsType(source, R.id.rlayout_outside, "field 'mRlayoutOutside'", RelativeLayout.class);
    // These three rule layouts, together with the activity-sale one below, are containers distinct
    // from the `Saletype` linear layouts already bound for each section.
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    // Activity-sale views follow the same per-section pattern, with more detail rows: start and
    // last date, consume time, retreat, sweep, express and limit.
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
    // The retreat and sweep tip texts and their enclosing layouts are bound separately from the
    // value texts, so the fragment can address the labels apart from their values.
    target.mTextViewCanRetreatTip = Utils.findRequiredViewAsType(source, R.id.text_view_can_retreat_tip, "field 'mTextViewCanRetreatTip'", TextView.class);
    target.mTextViewSweepTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_tip, "field 'mTextViewSweepTip'", TextView.class);
    target.mLilearLayoutSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_activity_sale, "field 'mLilearLayoutSaletypeActivitySale'", LinearLayout.class);
    // Several activity-sale rows are bound both as a value `TextView` and as the `LinearLayout`
    // around it, so a whole row can be handled apart from its text.
    target.mLinearLayoutSweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_sweep, "field 'mLinearLayoutSweep'", LinearLayout.class);
    target.mLinearLayoutActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_consume_time, "field 'mLinearLayoutActivitySaleConsumeTime'", LinearLayout.class);
    target.mLinearLayoutActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_can_retreat, "field 'mLinearLayoutActivitySaleCanRetreat'", LinearLayout.class);
    target.mTextViewActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_limit, "field 'mTextViewActivitySaleLimit'", TextView.class);
    target.mLinearLayoutActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_limit, "field 'mLinearLayoutActivitySaleLimit'", LinearLayout.class);
    // The coordinator layout is the last lookup, so a failure on any earlier ID stops before it is
    // assigned.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared, so the nulling below still reaches the
    // fragment after `this.target` is gone.
    SaleTypeInfoDialogFragment target = this.target;
    // A second call finds `target` already null and throws instead of silently doing nothing. For
    // example, calling `unbind` twice succeeds the first time and throws "Bindings already
    // cleared." the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching the fields means that if this method is re-entered,
    // the guard above rejects it.
    this.target = null;

    // Each view field is nulled in the same order as it was bound, so the fragment stops
    // referencing views from a destroyed layout. Any later access to these fields in the fragment
    // will see null.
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
    // The shared scroll view and outer layout are released along with the section views, so no
    // field bound in the constructor is left set.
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
    // After this line every field assigned in the constructor has been nulled, and a fresh binding
    // instance is needed before the fields can be used again.
    target.mCoordinatorLayout = null;
  }
}
