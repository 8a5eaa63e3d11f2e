/*
 * Wires the pre-sale specification popup to its layout. The constructor looks up each required
 * view under the source root and stores it in a field of the popup. Five of those views also get a
 * debounced click listener that forwards to the popup's single click method. unbind later reverses
 * this by nulling the popup's view fields and detaching those five listeners, and it may run only
 * once per binding.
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

public class SelectSpecificationPopupSalePre_ViewBinding implements Unbinder {

    /**
     * The popup being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SelectSpecificationPopupSalePre target;

    /**
     * Raw references to the five clickable views are kept apart from the popup's fields, so unbind
     * can still remove their listeners after it has nulled those fields.
     */
    private View viewIviewOutside;

    private View viewTxtReduce;

    private View viewTxtAdd;

    private View viewIviewClose;

    private View viewTxtPlaceAnOder;

    /**
     * Must run on the main thread. If an id is missing under source or names a view of the wrong
     * class, Butterknife throws with the quoted description, so the layout must contain all of
     * these views.
     */
    @UiThread
    public SelectSpecificationPopupSalePre_ViewBinding(SelectSpecificationPopupSalePre target, View source) {
        this.target = target;

        // A view that is both a field and a click target is found once untyped and then cast into
        // the field, so the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.iview_outside, "field 'mIviewOutside' and method 'click'");
        target.mIviewOutside = Utils.castView(view, R.id.iview_outside, "field 'mIviewOutside'", ImageView.class);
        viewIviewOutside = view;
        // The listener captures target, so the popup stays reachable from this view until unbind
        // clears it. A tap that arrives before the debouncing base class re-enables clicks is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view routes to the same click method, which receives the clicked
                // view so it can tell the buttons apart.
                target.click(clickedView);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'mTxtStoke'", TextView.class);
        target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
        target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
        target.mTxtMop = Utils.findRequiredViewAsType(source, R.id.txt_mop, "field 'mTxtMop'", TextView.class);
        // Reduce and add are clickable, unlike the other popup's binding, so quantity changes
        // reach click from here.
        view = Utils.findRequiredView(source, R.id.txt_reduce, "field 'mTxtReduce' and method 'click'");
        target.mTxtReduce = Utils.castView(view, R.id.txt_reduce, "field 'mTxtReduce'", TextView.class);
        viewTxtReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.mEtxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'mEtxtNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'click'");
        target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
        viewTxtAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
        target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
        target.mIviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'mIviewCommodity'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iview_close, "field 'mIviewClose' and method 'click'");
        target.mIviewClose = Utils.castView(view, R.id.iview_close, "field 'mIviewClose'", ImageView.class);
        viewIviewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_place_an_oder, "field 'mTxtPlaceAnOder' and method 'click'");
        target.mTxtPlaceAnOder = Utils.castView(view, R.id.txt_place_an_oder, "field 'mTxtPlaceAnOder'", TextView.class);
        viewTxtPlaceAnOder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
        // The pre-sale rule panel views, ending with the web view and the expansion layout, are
        // bound last and carry no listeners.
        target.mLinearLayoutPreSaleRule = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_rule, "field 'mLinearLayoutPreSaleRule'", LinearLayout.class);
        target.mTextViewPreSaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_last_date, "field 'mTextViewPreSaleLastDate'", TextView.class);
        target.mTextViewPreSaleSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date_mode, "field 'mTextViewPreSaleSendDateMode'", TextView.class);
        target.mTextViewPreSaleSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_send_date, "field 'mTextViewPreSaleSendDate'", TextView.class);
        target.mTextViewPreSalePrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price, "field 'mTextViewPreSalePrice'", TextView.class);
        target.mTextViewPreSaleExpress = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_express, "field 'mTextViewPreSaleExpress'", TextView.class);
        target.mLilearLayoutSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.lilear_layout_saletype_pre_sale, "field 'mLilearLayoutSaletypePreSale'", LinearLayout.class);
        target.mTextViewExpansionHeaderTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_tip_pre_sale, "field 'mTextViewExpansionHeaderTipPreSale'", TextView.class);
        target.mTextViewExpansionHeaderCenterTipPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_expansion_header_center_tip_pre_sale, "field 'mTextViewExpansionHeaderCenterTipPreSale'", TextView.class);
        target.mHeaderIndicatorPreSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_pre_sale, "field 'mHeaderIndicatorPreSale'", AppCompatImageView.class);
        target.mWebViewRuleContainerPreSale = Utils.findRequiredViewAsType(source, R.id.web_view_rule_container_pre_sale, "field 'mWebViewRuleContainerPreSale'", WebView.class);
        target.mExpansionLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_pre_sale, "field 'mExpansionLayoutPreSale'", ExpansionLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectSpecificationPopupSalePre target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the binding stops holding the popup even if a later
        // step throws.
        this.target = null;

        // Nulling the view fields lets the popup outlive its layout without holding the views.
        // Popup code that reads these fields after unbind gets null.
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
        target.mTxtPlaceAnOder = null;
        target.mRlayoutBottom = null;
        target.mLinearLayoutPreSaleRule = null;
        target.mTextViewPreSaleLastDate = null;
        target.mTextViewPreSaleSendDateMode = null;
        target.mTextViewPreSaleSendDate = null;
        target.mTextViewPreSalePrice = null;
        target.mTextViewPreSaleExpress = null;
        target.mLilearLayoutSaletypePreSale = null;
        target.mTextViewExpansionHeaderTipPreSale = null;
        target.mTextViewExpansionHeaderCenterTipPreSale = null;
        target.mHeaderIndicatorPreSale = null;
        target.mWebViewRuleContainerPreSale = null;
        target.mExpansionLayoutPreSale = null;

        // Each removed listener drops its captured reference to the popup. The raw view fields are
        // used here because the popup's own fields were nulled above.
        viewIviewOutside.setOnClickListener(null);
        viewIviewOutside = null;
        viewTxtReduce.setOnClickListener(null);
        viewTxtReduce = null;
        viewTxtAdd.setOnClickListener(null);
        viewTxtAdd = null;
        viewIviewClose.setOnClickListener(null);
        viewIviewClose = null;
        viewTxtPlaceAnOder.setOnClickListener(null);
        viewTxtPlaceAnOder = null;
    }
}
