/*
 * Binds a SelectSpecificationPopupSaleGroup to the views under a root view. The constructor looks
 * up each required view by resource id, casts it to the field's declared type and stores it on the
 * target, and gives five of those views debounced click listeners that each forward to
 * target.click. unbind undoes this by nulling every bound field and detaching those listeners, so
 * the expected order is construct once, then unbind once.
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

public class SelectSpecificationPopupSaleGroup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared, so a second unbind can be
   * detected.
   */
  private SelectSpecificationPopupSaleGroup target;

  /**
   * Each of the five clickable views is kept here because unbind nulls the target's fields first
   * and still needs these references to remove the listeners.
   */
  private View iviewOutsideView;

  private View txtReduceView;

  private View txtAddView;

  private View iviewCloseView;

  private View txtSpellGroupView;

  @UiThread
  public SelectSpecificationPopupSaleGroup_ViewBinding(SelectSpecificationPopupSaleGroup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the
    // description string names both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.iview_outside, "field 'mIviewOutside' and method 'click'");
    // castView fails if the view at this id is not an ImageView, so a layout change to the
    // element's type surfaces here at bind time rather than later.
    target.mIviewOutside = Utils.castView(view, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
    iviewOutsideView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through so the single click handler can tell which of the
        // five sources fired.
        target.click(p0);
      }
    });
    // Views without listeners use findRequiredViewAsType, which does lookup and cast in one step,
    // so no extra reference is kept for unbind.
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
    // The local view variable is reused, so each clickable view is saved into its own field before
    // the next lookup overwrites it.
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
    view = Utils.findRequiredView(source, R.id.txt_spell_group, "field 'mTxtSpellGroup' and method 'click'");
    target.mTxtSpellGroup = Utils.castView(view, R.id.txt_spell_group, "field 'mTxtSpellGroup'", TextView.class);
    txtSpellGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    // Every lookup is required, so the source layout must contain all of these group-sale ids,
    // including the WebView and ExpansionLayout, or construction fails here.
    target.mTextViewExpansionHeaderTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_group_sale, "field 'mTextViewExpansionHeaderTipGroupSale'", TextView.class);
    target.mTextViewExpansionHeaderCenterTipGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_group_sale, "field 'mTextViewExpansionHeaderCenterTipGroupSale'", TextView.class);
    target.mHeaderIndicatorGroupSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_sale, "field 'mHeaderIndicatorGroupSale'", AppCompatImageView.class);
    target.mWebViewRuleContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_group_sale, "field 'mWebViewRuleContainerGroupSale'", WebView.class);
    target.mExpansionLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_sale, "field 'mExpansionLayoutGroupSale'", ExpansionLayout.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSpecificationPopupSaleGroup target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the target even while
    // the remaining steps run.
    this.target = null;

    // Nulling the bound fields stops the target from keeping the view hierarchy reachable after
    // the views are gone.
    target.mIviewOutside = null;
    target.mTxtPrice = null;
    target.mTxtStoke = null;
    target.mTxtSelected = null;
    target.mFlowlayout = null;
    target.mTxtMop = null;
    target.mTxtReduce = null;
    target.mEtxtNum = null;
    target.mTxtAdd = null;
    target.mLinearLayoutRemark = null;
    target.mIviewCommodity = null;
    target.mIviewClose = null;
    target.mTxtSpellGroup = null;
    target.mRlayoutBottom = null;
    target.mTextViewRemark = null;
    target.mTextViewExpansionHeaderTipGroupSale = null;
    target.mTextViewExpansionHeaderCenterTipGroupSale = null;
    target.mHeaderIndicatorGroupSale = null;
    target.mWebViewRuleContainerGroupSale = null;
    target.mExpansionLayoutGroupSale = null;
    target.mLinearLayoutGroupSaleRule = null;
    target.mTextViewGroupSaleJoinNumber = null;
    target.mTextViewGroupSaleExpress = null;
    target.mLinearLayoutSaletypeGroupSale = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the target
    // reachable from the view; removing it breaks that link.
    iviewOutsideView.setOnClickListener(null);
    iviewOutsideView = null;
    txtReduceView.setOnClickListener(null);
    txtReduceView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    txtSpellGroupView.setOnClickListener(null);
    // After this every field is null, and no later call on this binding has views or a target to
    // act on.
    txtSpellGroupView = null;
  }
}
