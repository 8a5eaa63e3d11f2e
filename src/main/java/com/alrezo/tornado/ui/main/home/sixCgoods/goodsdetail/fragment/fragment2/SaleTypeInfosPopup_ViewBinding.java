/*
 * Looks up the popup's title bar, its rule, express and layout views for the on-sale, presale and
 * group-sale cases, a scroll view and an outside area, and stores each in a field of the target
 * popup. Two of these views get debounced click listeners: the close icon calls clickclose and the
 * outside area calls clickout. Those two views are also kept in fields of this binding, because
 * unbind must detach their listeners after nulling the popup's fields. Every other view is held
 * only by the popup.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SaleTypeInfosPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null here is what makes a second unbind
   * throw.
   */
  private SaleTypeInfosPopup target;

  /**
   * Holds the close icon's view for unbind. view7f0a0ef4 does the same for the outside area.
   */
  private View view7f0a0847;

  private View view7f0a0ef4;

  public SaleTypeInfosPopup_ViewBinding(final SaleTypeInfosPopup target, View source) {
    this.target = target;

    // The message names both the field and the handler, so a missing close view reports that both
    // depend on it.
    View view = Utils.findRequiredView(source, R.id.iview_close, "field 'mIviewClose' and method 'clickclose'");
    target.mIviewClose = Utils.castView(view, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    view7f0a0847 = view;
    // target is declared final in the constructor so this anonymous listener can capture it. The
    // listener therefore reaches the popup directly, not through this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclose();
      }
    });
    // Lookups run in this order, so if one id is missing, none of the fields after it are assigned
    // before the exception propagates.
    target.mRelativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_title, "field 'mRelativeLayoutTitle'", RelativeLayout.class);
    target.mTextViewOnSaleRule = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_rule, "field 'mTextViewOnSaleRule'", TextView.class);
    target.mLinearLayoutOnSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_on_sale_rule, "field 'mLinearLayoutOnSaleRule'", LinearLayout.class);
    target.mTextViewOnSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_express, "field 'mTextViewOnSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_on_sale, "field 'mLinearLayoutSaletypeOnSale'", LinearLayout.class);
    target.mTextViewPreSaleRule = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_rule, "field 'mTextViewPreSaleRule'", TextView.class);
    target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
    target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
    target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
    target.mTextViewPreSalePrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price, "field 'mTextViewPreSalePrice'", TextView.class);
    target.mTextViewPreSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_express, "field 'mTextViewPreSaleExpress'", TextView.class);
    target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
    target.mTextViewGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_rule, "field 'mTextViewGroupSaleRule'", TextView.class);
    target.mLinearLayoutGroupSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale_rule, "field 'mLinearLayoutGroupSaleRule'", LinearLayout.class);
    target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
    target.mTextViewGroupSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_express, "field 'mTextViewGroupSaleExpress'", TextView.class);
    target.mLinearLayoutSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_saletype_group_sale, "field 'mLinearLayoutSaletypeGroupSale'", LinearLayout.class);
    // mSrcool is typed as ScrollView, so the view under that id must be a ScrollView or a
    // subclass, or the cast check throws.
    target.mSrcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'mSrcool'", ScrollView.class);
    // The local view is reused for the outside area. Its previous value is already saved in
    // view7f0a0847, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.rlayout_outside, "field 'mRlayoutOutside' and method 'clickout'");
    target.mRlayoutOutside = Utils.castView(view, R.id.rlayout_outside, "field 'mRlayoutOutside'", RelativeLayout.class);
    view7f0a0ef4 = view;
    // A tap on the outside area calls clickout and is debounced the same way as the close icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickout();
      }
    });
    target.mTextViewPreSaleSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date_mode, "field 'mTextViewPreSaleSendDateMode'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleTypeInfosPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The popup's fields are cleared before the listeners are detached. Because the listeners hold
    // target themselves, only the detaching below stops taps from reaching clickclose or clickout.
    target.mIviewClose = null;
    target.mRelativeLayoutTitle = null;
    target.mTextViewOnSaleRule = null;
    target.mLinearLayoutOnSaleRule = null;
    target.mTextViewOnSaleExpress = null;
    target.mLinearLayoutSaletypeOnSale = null;
    target.mTextViewPreSaleRule = null;
    target.mLinearLayoutPreSaleRule = null;
    target.mTextViewPreSaleLastDate = null;
    target.mTextViewPreSaleSendDate = null;
    target.mTextViewPreSalePrice = null;
    target.mTextViewPreSaleExpress = null;
    target.mLilearLayoutSaletypePreSale = null;
    target.mTextViewGroupSaleRule = null;
    target.mLinearLayoutGroupSaleRule = null;
    target.mTextViewGroupSaleJoinNumber = null;
    target.mTextViewGroupSaleExpress = null;
    target.mLinearLayoutSaletypeGroupSale = null;
    target.mSrcool = null;
    target.mRlayoutOutside = null;
    target.mTextViewPreSaleSendDateMode = null;

    // Passing null drops the anonymous listener and with it the listener's hold on the popup. The
    // view field is then nulled so the binding keeps no views either; the same two steps follow
    // for the outside area.
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
    view7f0a0ef4.setOnClickListener(null);
    view7f0a0ef4 = null;
  }
}
