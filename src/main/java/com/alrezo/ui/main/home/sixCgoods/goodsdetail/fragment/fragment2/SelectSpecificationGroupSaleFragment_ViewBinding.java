/*
 * Connects a SelectSpecificationGroupSaleFragment to the views in its inflated layout through
 * Butter Knife's Unbinder contract. The constructor looks up each view by resource id inside the
 * given root and writes it straight into the fragment's fields. Later, unbind sets those same
 * fields back to null so the fragment stops holding view references. The two methods form a
 * one-shot pair: construct once per view hierarchy and call unbind once, because a second unbind
 * throws.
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

/**
 * Holds the fragment from construction until unbind, and the non-null target field doubles as the
 * flag that the bindings are still live.
 */
public class SelectSpecificationGroupSaleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are gone.
   */
  private SelectSpecificationGroupSaleFragment target;

  /**
   * Runs on the UI thread because it touches views. Fields are assigned directly, so the fragment
   * must not declare them private and must give each one a type the lookup can assign.
   */
  @UiThread
  public SelectSpecificationGroupSaleFragment_ViewBinding(
      SelectSpecificationGroupSaleFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // absent or the view has another type, Butter Knife throws IllegalStateException with the
    // quoted field description in its message, and fields assigned before that point stay set.
    target.mIviewOutside = Utils.findRequiredViewAsType(source, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    target.mTxtReduce = Utils.findRequiredViewAsType(source, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
    // The view at etxt_num has to be an EditText or a subclass, since a plain TextView there would
    // fail the cast when binding.
    target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mTextViewExpansionHeaderTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_group_sale, "field 'mTextViewExpansionHeaderTipGroupSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_group_sale, "field 'mTextViewExpansionHeaderCenterTipGroupSale'", TextView.class);
    target.mHeaderIndicatorGroupSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_sale, "field 'mHeaderIndicatorGroupSale'", AppCompatImageView.class);
    // The WebView and the expansion panel library's ExpansionLayout are bound like any other view,
    // and only the id and declared class matter to the lookup.
    target.mWebViewRuleContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_group_sale, "field 'mWebViewRuleContainerGroupSale'", WebView.class);
    target.mExpansionLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_sale, "field 'mExpansionLayoutGroupSale'", ExpansionLayout.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
    target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mTxtSpellGroup = Utils.findRequiredViewAsType(source, R.id.txt_spell_group, "field 'mTxtSpellGroup'", TextView.class);
    // The type check at this id is against LinearLayout, so the layout must use a LinearLayout or
    // a subclass here.
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mLinearLayoutExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_express, "field 'mLinearLayoutExpress'", LinearLayout.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must call this version so the fields bound
   * here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    SelectSpecificationGroupSaleFragment target = this.target;
    // A second call finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding object no longer refers to the fragment.
    this.target = null;

    // Every field bound in the constructor is set back to null in the same order, letting the
    // views be released while the fragment object lives on. The fragment must not read these
    // fields after unbind returns.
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
    target.mTextViewExpansionHeaderTipGroupSale = null;
    target.mTextViewExpansionHeaderCenterTipGroupSale = null;
    target.mHeaderIndicatorGroupSale = null;
    target.mWebViewRuleContainerGroupSale = null;
    target.mExpansionLayoutGroupSale = null;
    target.mLinearLayoutGroupSaleRule = null;
    target.mTextViewGroupSaleJoinNumber = null;
    target.mTextViewGroupSaleExpress = null;
    target.mLinearLayoutSaletypeGroupSale = null;
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtSpellGroup = null;
    target.mRlayoutBottom = null;
    target.mTxtUnit = null;
    target.mLinearLayoutExpress = null;
    target.mTextViewExpress = null;
  }
}
