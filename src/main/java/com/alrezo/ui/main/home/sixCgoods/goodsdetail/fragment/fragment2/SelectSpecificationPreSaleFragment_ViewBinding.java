/*
 * Connects SelectSpecificationPreSaleFragment to its inflated layout by looking up each view by
 * resource id under a caller-supplied root view and storing it in a field of the fragment. It then
 * releases those references again through unbind. The constructor must run after the layout
 * exists, and unbind may run only once afterwards. The fragment itself holds the fields, while
 * this object holds only the fragment until unbind. Between those two calls the fields can be
 * read; after unbind they are all null again.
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
 * Implements the library Unbinder contract, so whoever created this object keeps it and calls
 * unbind when the fragment's views go away.
 */
public class SelectSpecificationPreSaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value after unbind is what marks the
   * bindings as cleared.
   */
  private SelectSpecificationPreSaleFragment target;

  /**
   * Only this constructor exists here, so the caller must pass the fragment's own inflated root as
   * source; lookups run immediately and in the order written below.
   */
  @UiThread
  public SelectSpecificationPreSaleFragment_ViewBinding(SelectSpecificationPreSaleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // text names the field in the exception thrown when the view is missing or of another type.
    // Because assignments run in order, a failure here leaves the earlier fields set and the later
    // ones untouched.
    target.mIviewOutside = Utils.findRequiredViewAsType(source, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    // The class argument must match the field's declared type, here the third-party TagFlowLayout,
    // or the cast check fails at bind time.
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    target.mTxtReduce = Utils.findRequiredViewAsType(source, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
    target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    // These pre-sale views down to mLilearLayoutSaletypePreSale are required like all the rest, so
    // the bound layout must contain both the pre-sale group and the ordinary group that follows; a
    // layout with only one group fails here.
    target.mTextViewExpansionHeaderTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_pre_sale, "field 'mTextViewExpansionHeaderTipPreSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_pre_sale, "field 'mTextViewExpansionHeaderCenterTipPreSale'", TextView.class);
    target.mHeaderIndicatorPreSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_pre_sale, "field 'mHeaderIndicatorPreSale'", AppCompatImageView.class);
    // The WebView and the ExpansionLayout after it are only located and stored; no settings or
    // listeners are applied to them here.
    target.mWebViewRuleContainerPreSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_pre_sale, "field 'mWebViewRuleContainerPreSale'", WebView.class);
    target.mExpansionLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_pre_sale, "field 'mExpansionLayoutPreSale'", ExpansionLayout.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date_mode, "field 'mTextViewPreSaleSendDateMode'", TextView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mTextViewPreSalePrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price, "field 'mTextViewPreSalePrice'", TextView.class);
    target.mTextViewPreSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_express, "field 'mTextViewPreSaleExpress'", TextView.class);
    // The quoted field text must spell the field exactly as declared so that error messages point
    // to the right member.
    target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
    target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
    target.mIviewClose = Utils.findRequiredViewAsType(source, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    target.mTxtPlaceAnOder = Utils.findRequiredViewAsType(source, R.id.txt_place_an_oder, "field 'mTxtPlaceAnOder'", TextView.class);
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mTextViewLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_last_date, "field 'mTextViewLastDate'", TextView.class);
    target.mTextViewSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_send_date_mode, "field 'mTextViewSendDateMode'", TextView.class);
    target.mTextViewSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_send_date, "field 'mTextViewSendDate'", TextView.class);
    target.mLinearLayoutPreSendDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_send_date, "field 'mLinearLayoutPreSendDate'", LinearLayout.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mLinearLayoutPercentExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_percent_express, "field 'mLinearLayoutPercentExpress'", LinearLayout.class);
    target.mTextViewWholesale = Utils.findRequiredViewAsType(source, R.id.text_view_wholesale, "field 'mTextViewWholesale'", TextView.class);
    target.mLinearLayoutWholesale = Utils.findRequiredViewAsType(source, R.id.linear_layout_wholesale, "field 'mLinearLayoutWholesale'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so any override has to call this method or the fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is cleared before the views are released.
    SelectSpecificationPreSaleFragment target = this.target;
    // A second call finds target already null and throws, which makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old views; code that touches
    // these fields after unbind gets null. Each field set in the constructor is cleared here, so a
    // new binding needs a matching line in both places.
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
    target.mTextViewExpansionHeaderTipPreSale = null;
    target.mTextViewExpansionHeaderCenterTipPreSale = null;
    target.mHeaderIndicatorPreSale = null;
    target.mWebViewRuleContainerPreSale = null;
    target.mExpansionLayoutPreSale = null;
    target.mLinearLayoutPreSaleRule = null;
    target.mTextViewPreSaleLastDate = null;
    target.mTextViewPreSaleSendDateMode = null;
    target.mTextViewPreSaleSendDate = null;
    target.mTextViewPreSalePrice = null;
    target.mTextViewPreSaleExpress = null;
    target.mLilearLayoutSaletypePreSale = null;
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtPlaceAnOder = null;
    target.mRlayoutBottom = null;
    target.mTxtUnit = null;
    target.mTextViewLastDate = null;
    target.mTextViewSendDateMode = null;
    target.mTextViewSendDate = null;
    target.mLinearLayoutPreSendDate = null;
    target.mTextViewPrice = null;
    target.mTextViewExpress = null;
    target.mLinearLayoutPercentExpress = null;
    target.mTextViewWholesale = null;
    target.mLinearLayoutWholesale = null;
  }
}
