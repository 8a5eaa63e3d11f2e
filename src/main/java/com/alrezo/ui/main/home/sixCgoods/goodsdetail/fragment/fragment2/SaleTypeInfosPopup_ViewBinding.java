/*
 * Binds a SaleTypeInfosPopup to the views under a given root view. The constructor looks up each
 * required view by resource id, stores it in the popup's fields, and attaches click listeners that
 * forward to clickclose and clickout. unbind reverses this by nulling every field it set and
 * removing both listeners. The binding keeps the target and the two clickable views between those
 * calls so unbind can reach them, and unbind can succeed only once.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * Non-null from construction until unbind; a null value marks the bindings as cleared and makes
   * a later unbind throw.
   */
  private SaleTypeInfosPopup target;

  /**
   * Kept apart from the target's field because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View iviewCloseView;

  /**
   * Plays the same role as iviewCloseView for the view whose click calls clickout.
   */
  private View rlayoutOutsideView;

  @UiThread
  public SaleTypeInfosPopup_ViewBinding(final SaleTypeInfosPopup target, View source) {
    this.target = target;

    View view;
    // The lookup is split from the cast because the raw view is also kept and given a listener; a
    // missing id throws an exception naming this description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'mIviewClose' and method 'clickclose'");
    target.mIviewClose = Utils.castView(view, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
    iviewCloseView = view;
    // The debouncing listener drops further clicks until a re-enable step posted to the main
    // thread runs, so a fast double tap calls clickclose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclose();
      }
    });
    // Each remaining lookup finds and casts in one step; a missing id or a view of another class
    // throws, naming the field.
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
    target.mSrcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'mSrcool'", ScrollView.class);
    // Follows the same find, cast, keep and listen sequence as the close icon, so clicks on this
    // layout reach clickout.
    view = Utils.findRequiredView(source, R.id.rlayout_outside, "field 'mRlayoutOutside' and method 'clickout'");
    target.mRlayoutOutside = Utils.castView(view, R.id.rlayout_outside, "field 'mRlayoutOutside'", RelativeLayout.class);
    rlayoutOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickout();
      }
    });
    target.mTextViewPreSaleSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date_mode, "field 'mTextViewPreSaleSendDateMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets this.target be cleared before the fields, so a repeated call is
    // caught by the null check.
    SaleTypeInfosPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the popup's references to the views, so the view tree is no longer held
    // through these fields.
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

    // Listeners are removed through the stored views because the target's matching fields are
    // already null here; this also drops the anonymous listeners' hold on the target.
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    rlayoutOutsideView.setOnClickListener(null);
    rlayoutOutsideView = null;
  }
}
