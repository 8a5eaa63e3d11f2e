/*
 * Binds a SelectSpecificationActivitySaleFragment to the views under a given root view. The
 * constructor finds each required view by resource id, checks it against the field's class, and
 * stores it in the fragment. unbind later sets every one of those fields back to null. The binding
 * keeps only the target between the two calls. Unlike the popup binding, it attaches no click
 * listeners, so unbind has nothing to detach and touches only the target's fields. The constructor
 * must run on the UI thread, and unbind can succeed only once.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectSpecificationActivitySaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, so a second call throws
   * instead of clearing the fields again.
   */
  private SelectSpecificationActivitySaleFragment target;

  /**
   * Every id below is searched for under source. The first id that is missing, or whose view is
   * not of the requested class, ends construction with an exception naming the field. Fields
   * assigned before that point stay set on the target.
   */
  @UiThread
  public SelectSpecificationActivitySaleFragment_ViewBinding(
      SelectSpecificationActivitySaleFragment target, View source) {
    this.target = target;

    // The description string is used only in the failure message, where it names the field that
    // could not be bound.
    target.mIviewOutside = Utils.findRequiredViewAsType(source, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    // The cast check accepts the view only if the layout declares a TagFlowLayout or a subclass of
    // it.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    target.mTxtReduce = Utils.findRequiredViewAsType(source, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
    target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mTextViewExpansionHeaderTipActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_activity_sale, "field 'mTextViewExpansionHeaderTipActivitySale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_activity_sale, "field 'mTextViewExpansionHeaderCenterTipActivitySale'", TextView.class);
    // Requested as AppCompatImageView, so a plain ImageView with this id would fail the type check
    // and stop binding.
    target.mHeaderIndicatorActivitySale = Utils.findRequiredViewAsType(source, R.id.header_indicator_activity_sale, "field 'mHeaderIndicatorActivitySale'", AppCompatImageView.class);
    // The WebView and the ExpansionLayout are only located and stored here; the binding loads no
    // content and sets no expanded state.
    target.mWebViewRuleContainerActivitySale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_activity_sale, "field 'mWebViewRuleContainerActivitySale'", WebView.class);
    target.mExpansionLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_activity_sale, "field 'mExpansionLayoutActivitySale'", ExpansionLayout.class);
    target.mLinearLayoutActivitySaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_rule, "field 'mLinearLayoutActivitySaleRule'", LinearLayout.class);
    target.mTextViewActivitySaleStartDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_start_date, "field 'mTextViewActivitySaleStartDate'", TextView.class);
    target.mTextViewActivitySaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_last_date, "field 'mTextViewActivitySaleLastDate'", TextView.class);
    target.mTextViewActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_consume_time, "field 'mTextViewActivitySaleConsumeTime'", TextView.class);
    target.mTextViewActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_retreat, "field 'mTextViewActivitySaleCanRetreat'", TextView.class);
    target.mTextViewActivitySaleCanSweep = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_sweep, "field 'mTextViewActivitySaleCanSweep'", TextView.class);
    target.mLinearLayoutSweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_sweep, "field 'mLinearLayoutSweep'", LinearLayout.class);
    target.mTextViewActivitySaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_express, "field 'mTextViewActivitySaleExpress'", TextView.class);
    target.mTextViewCanRetreatTip = Utils.findRequiredViewAsType(source, R.id.text_view_can_retreat_tip, "field 'mTextViewCanRetreatTip'", TextView.class);
    target.mTextViewSweepTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_tip, "field 'mTextViewSweepTip'", TextView.class);
    target.mLilearLayoutSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_activity_sale, "field 'mLilearLayoutSaletypeActivitySale'", LinearLayout.class);
    target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mTxtSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'mTxtSure'", TextView.class);
    // mRlayoutBottom is typed as LinearLayout, so the view with id rlayout_bottom must be a
    // LinearLayout or a subclass, or binding throws.
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mTxtActivityPrice = Utils.findRequiredViewAsType(source, R.id.txt_activity_price, "field 'mTxtActivityPrice'", TextView.class);
    target.mLinearLayoutActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_consume_time, "field 'mLinearLayoutActivitySaleConsumeTime'", LinearLayout.class);
    target.mLinearLayoutActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_can_retreat, "field 'mLinearLayoutActivitySaleCanRetreat'", LinearLayout.class);
    target.mTxtActivityPriceTip = Utils.findRequiredViewAsType(source, R.id.txt_activity_price_tip, "field 'mTxtActivityPriceTip'", TextView.class);
    target.mTextViewActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_limit, "field 'mTextViewActivitySaleLimit'", TextView.class);
    target.mLinearLayoutActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_limit, "field 'mLinearLayoutActivitySaleLimit'", LinearLayout.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mLinearLayoutExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_express, "field 'mLinearLayoutExpress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing this.target before the field loop means a repeated call
    // hits the null check and throws rather than running again.
    SelectSpecificationActivitySaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment no longer holds the views.
    // Any later access to these fields sees null until a new binding is created.
    target.mIviewOutside = null;
    target.mTxtPrice = null;
    target.mTxtStoke = null;
    target.mTxtSelected = null;
    target.mFlowlayout = null;
    target.mTxtMop = null;
    target.mTxtReduce = null;
    target.mEtxtNum = null;
    target.mTxtAdd = null;
    target.mTextViewRemark = null;
    target.mLinearLayoutRemark = null;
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
    target.mLinearLayoutSweep = null;
    target.mTextViewActivitySaleExpress = null;
    target.mTextViewCanRetreatTip = null;
    target.mTextViewSweepTip = null;
    target.mLilearLayoutSaletypeActivitySale = null;
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtSure = null;
    target.mRlayoutBottom = null;
    target.mTxtUnit = null;
    target.mTxtActivityPrice = null;
    target.mLinearLayoutActivitySaleConsumeTime = null;
    target.mLinearLayoutActivitySaleCanRetreat = null;
    target.mTxtActivityPriceTip = null;
    target.mTextViewActivitySaleLimit = null;
    target.mLinearLayoutActivitySaleLimit = null;
    target.mTextViewExpress = null;
    target.mLinearLayoutExpress = null;
  }
}
