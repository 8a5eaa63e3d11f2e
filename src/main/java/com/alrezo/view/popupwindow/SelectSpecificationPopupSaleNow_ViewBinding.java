/*
 * Binds a SelectSpecificationPopupSaleNow instance to the views of a layout. The constructor finds
 * each view by resource id under a source view, stores it in a field of the target, and gives six
 * of them debounced click listeners that all forward to target.click. Those six views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind clears
 * the target's view fields and those listeners, and works once per binding; a second call throws.
 */
package com.alrezo.view.popupwindow;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectSpecificationPopupSaleNow_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were already cleared, which is
   * exactly what unbind tests for.
   */
  private SelectSpecificationPopupSaleNow target;

  /**
   * These six fields hold only the clickable views, because unbind nulls the target's fields
   * before it removes listeners and needs its own references to reach them.
   */
  private View iviewOutsideView;
  private View txtReduceView;
  private View txtAddView;
  private View iviewCloseView;
  private View txtAddToCarView;
  private View txtSureView;

  /**
   * Every lookup here is a required one, so if the source view lacks any of the ids, or a view has
   * an unexpected class, construction fails with an exception naming the field instead of leaving
   * a null field.
   */
  @UiThread
  public SelectSpecificationPopupSaleNow_ViewBinding(final SelectSpecificationPopupSaleNow target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure message points at
    // both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.iview_outside, "field 'mIviewOutside' and method 'click'");
    // castView checks the found view against ImageView before assigning it; the untyped reference
    // is kept in view for attaching the listener.
    target.mIviewOutside = Utils.castView(view, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    iviewOutsideView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.click with the tapped
        // view, so that method has to tell the six sources apart by the view it receives.
        target.click(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // No extra reference is kept for them because unbind has no listener to remove.
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    // Follows the same pattern as the outside view: find, cast, remember for unbind, then attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.txt_reduce, "field 'mTxtReduce' and method 'click'");
    target.mTxtReduce = Utils.castView(view, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
    txtReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'click'");
    target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'mIviewClose' and method 'click'");
    target.mIviewClose = Utils.castView(view, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    iviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_to_car, "field 'mTxtAddToCar' and method 'click'");
    target.mTxtAddToCar = Utils.castView(view, R.id.txt_add_to_car, "field 'mTxtAddToCar'", TextView.class);
    txtAddToCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sure, "field 'mTxtSure' and method 'click'");
    target.mTxtSure = Utils.castView(view, R.id.txt_sure, "field 'mTxtSure'", TextView.class);
    txtSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here to the end of the constructor, each binding is field-only. The types requested
    // (LinearLayout, AppCompatImageView, WebView, ExpansionLayout) must match the layout, or the
    // cast fails.
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    target.mTextViewExpansionHeaderTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_on_sale, "field 'mTextViewExpansionHeaderTipOnSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_on_sale, "field 'mTextViewExpansionHeaderCenterTipOnSale'", TextView.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerOnSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_on_sale, "field 'mWebViewRuleContainerOnSale'", WebView.class);
    target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mTextViewWholesale = Utils.findRequiredViewAsType(source, R.id.text_view_wholesale, "field 'mTextViewWholesale'", TextView.class);
    target.mLinearLayoutExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_express, "field 'mLinearLayoutExpress'", LinearLayout.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version, otherwise the fields
   * and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectSpecificationPopupSaleNow target = this.target;
    // Rejects a repeated call so that the listener removal below never runs against the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before releasing anything else means any later call hits the check above,
    // even if this call fails part way.
    this.target = null;

    // After these assignments the target no longer references any bound view, so anything that
    // reads these fields after unbind gets null.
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
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtAddToCar = null;
    target.mTxtSure = null;
    target.mRlayoutBottom = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mTextViewOnSaleExpress = null;
    target.mLinearLayoutSaletypeOnSale = null;
    target.mTextViewExpansionHeaderTipOnSale = null;
    target.mTextViewExpansionHeaderCenterTipOnSale = null;
    target.mHeaderIndicatorOnSale = null;
    target.mWebViewRuleContainerOnSale = null;
    target.mExpansionLayoutOnSale = null;
    target.mTxtUnit = null;
    target.mTextViewExpress = null;
    target.mTextViewWholesale = null;
    target.mLinearLayoutExpress = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from holding the popup through their click listeners.
    iviewOutsideView.setOnClickListener(null);
    iviewOutsideView = null;
    txtReduceView.setOnClickListener(null);
    txtReduceView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    txtAddToCarView.setOnClickListener(null);
    txtAddToCarView = null;
    txtSureView.setOnClickListener(null);
    txtSureView = null;
  }
}
