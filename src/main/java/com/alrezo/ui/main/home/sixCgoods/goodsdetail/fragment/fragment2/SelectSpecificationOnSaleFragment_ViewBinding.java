/*
 * Wires the views of a SelectSpecificationOnSaleFragment's inflated layout into that fragment's
 * fields, and later clears them. The constructor looks up each view by resource id under the given
 * source view, checks its class and stores it in the matching fragment field. unbind drops those
 * view references and the binding's own link to the fragment. The constructor has to run before
 * the fragment reads any of these fields, and unbind works only once per binding object.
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
 * Implementing Unbinder lets the fragment keep this object and release its views through the
 * interface without knowing the concrete binding type.
 */
public class SelectSpecificationOnSaleFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind, and null
   * afterwards.
   */
  private SelectSpecificationOnSaleFragment target;

  /**
   * source is the root view that is searched. findRequiredViewAsType throws if an id is absent or
   * the view has another class, and the quoted field name goes into that error. So a layout that
   * lacks any of the 28 ids fails here instead of failing later with a null field.
   */
  @UiThread
  public SelectSpecificationOnSaleFragment_ViewBinding(SelectSpecificationOnSaleFragment target, View source) {
    this.target = target;

    // Fields are filled in order, so if a lookup throws partway, the fields bound before it stay
    // set on the fragment.
    target.mIviewOutside = Utils.findRequiredViewAsType(source, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    // The class check needs the layout to hold a TagFlowLayout from the flowlayout library at this
    // id, not a plain ViewGroup.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    target.mTxtReduce = Utils.findRequiredViewAsType(source, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
    target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mTextViewExpansionHeaderTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_on_sale, "field 'mTextViewExpansionHeaderTipOnSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_on_sale, "field 'mTextViewExpansionHeaderCenterTipOnSale'", TextView.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerOnSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_on_sale, "field 'mWebViewRuleContainerOnSale'", WebView.class);
    target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mTxtAddToCar = Utils.findRequiredViewAsType(source, R.id.txt_add_to_car, "field 'mTxtAddToCar'", TextView.class);
    target.mTxtSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'mTxtSure'", TextView.class);
    // The class check here needs a LinearLayout at rlayout_bottom; changing that layout node to
    // another container type makes construction throw.
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mLinearLayoutExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_express, "field 'mLinearLayoutExpress'", LinearLayout.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mTextViewWholesale = Utils.findRequiredViewAsType(source, R.id.text_view_wholesale, "field 'mTextViewWholesale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecificationOnSaleFragment target = this.target;
    // A second call finds target already null and throws, so a double release shows up as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are nulled, so the repeat-call check above trips
    // even if a later step fails.
    this.target = null;

    // Nulling each field lets the views be collected while the fragment object lives on. Any
    // fragment code that reads these fields after unbind will see null.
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
    target.mTextViewExpansionHeaderTipOnSale = null;
    target.mTextViewExpansionHeaderCenterTipOnSale = null;
    target.mHeaderIndicatorOnSale = null;
    target.mWebViewRuleContainerOnSale = null;
    target.mExpansionLayoutOnSale = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mTextViewOnSaleExpress = null;
    target.mLinearLayoutSaletypeOnSale = null;
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtAddToCar = null;
    target.mTxtSure = null;
    target.mRlayoutBottom = null;
    target.mTxtUnit = null;
    target.mLinearLayoutExpress = null;
    target.mTextViewExpress = null;
    target.mTextViewWholesale = null;
  }
}
