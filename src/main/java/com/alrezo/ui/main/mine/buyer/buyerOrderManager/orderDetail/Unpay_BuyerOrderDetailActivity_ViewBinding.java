/*
 * Looks up each required view of the unpaid buyer order detail screen inside a root view, casts it
 * to its expected widget type and stores it in the matching field of the activity. Click listeners
 * on the clickable views forward to the activity's handler methods. The constructor must run after
 * the activity's content view is in place, because every lookup is required and a missing id stops
 * binding with an exception. The ten clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Unpay_BuyerOrderDetailActivity 控件 ViewBinding
 */
public class Unpay_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose handlers are called; it is null once unbind has
     * run, which is how a repeated unbind is detected.
     */
    private Unpay_BuyerOrderDetailActivity target;

    /**
     * Each ...View field holds the raw view that received a click listener, kept apart from the
     * activity's typed field so unbind can still remove the listener after those fields are
     * nulled.
     */
    private View titleBackView;
    private View llayoutShopnameView;
    private View llayoutGoodView;
    private View llayoutWxView;
    private View llayoutZfbView;
    private View txtCopyOrdernoView;
    private View txtTopayView;
    private View txtCancleOrderView;
    private View mLlayoutContactSellerView;
    private View mLlayoutCallPhoneView;

    /**
     * Binds against the activity's window decor view, so lookups search the whole window rather
     * than one subtree; the window must already hold the inflated layout.
     */
    @UiThread
    public Unpay_BuyerOrderDetailActivity_ViewBinding(Unpay_BuyerOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same bindings can be made against any view that contains
     * these ids; target is final because the anonymous listeners below capture it.
     */
    @UiThread
    public Unpay_BuyerOrderDetailActivity_ViewBinding(final Unpay_BuyerOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: findRequiredView fetches the plain View, then castView
        // checks its type. The description string names both the field and the handler, so a
        // failure message points at whichever one is involved.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        // Kept so unbind can clear the listener on exactly this view.
        titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables after the
        // previous one, so a fast double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Views without a handler use findRequiredViewAsType, which does the lookup and the type
        // check in one call; a missing id or a wrong widget type throws rather than leaving the
        // field null.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
        target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_shopname, "field 'llayoutShopname' and method 'clickshopname'");
        target.llayoutShopname = Utils.castView(view, R.id.llayout_shopname, "field 'llayoutShopname'", LinearLayout.class);
        llayoutShopnameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickshopname();
            }
        });
        target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
        target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
        target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
        target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
        llayoutGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickgood();
            }
        });
        target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
        target.iviewWxCheck = Utils.findRequiredViewAsType(source, R.id.iview_wx_check, "field 'iviewWxCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llayout_wx, "field 'llayoutWx' and method 'clickwx'");
        target.llayoutWx = Utils.castView(view, R.id.llayout_wx, "field 'llayoutWx'", LinearLayout.class);
        llayoutWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickwx();
            }
        });
        target.iviewZfbCheck = Utils.findRequiredViewAsType(source, R.id.iview_zfb_check, "field 'iviewZfbCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llayout_zfb, "field 'llayoutZfb' and method 'clickzfb'");
        target.llayoutZfb = Utils.castView(view, R.id.llayout_zfb, "field 'llayoutZfb'", LinearLayout.class);
        llayoutZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickzfb();
            }
        });
        target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
        target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
        txtCopyOrdernoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcopy_orderno();
            }
        });
        target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
        target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
        // The pay button uses the same debounced forwarding, so a rapid double tap does not reach
        // clicktopay twice.
        view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'clicktopay'");
        target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
        txtTopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktopay();
            }
        });
        // The cancel button is wired the same way; its handler runs at most once per debounced
        // click.
        view = Utils.findRequiredView(source, R.id.txt_cancle_order, "field 'txtCancleOrder' and method 'clickcancle_order'");
        target.txtCancleOrder = Utils.castView(view, R.id.txt_cancle_order, "field 'txtCancleOrder'", TextView.class);
        txtCancleOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcancle_order();
            }
        });
        target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
        target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
        target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
        target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
        target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
        target.mTextViewPreSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_total_price, "field 'mTextViewPreSaleTotalPrice'", TextView.class);
        target.mTextViewPreSaleRetain = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_retain, "field 'mTextViewPreSaleRetain'", TextView.class);
        target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
        // The contact-seller and call-phone rows bind like the others; their description strings
        // repeat the activity's m-prefixed field names, so error messages match the real fields.
        view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'mLlayoutContactSeller' and method 'clickcontact_seller'");
        target.mLlayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'mLlayoutContactSeller'", LinearLayout.class);
        mLlayoutContactSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_seller();
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'mLlayoutCallPhone' and method 'clickcall_phone'");
        target.mLlayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'mLlayoutCallPhone'", LinearLayout.class);
        mLlayoutCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcall_phone();
            }
        });
        // Bound last; unbind clears this field too, so the field list there must mirror every
        // assignment here.
        target.mTxtPayPreSaleFull = Utils.findRequiredViewAsType(source, R.id.txt_pay_pre_sale_full, "field 'mTxtPayPreSaleFull'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before nulling the field, so the clearing below still has the
        // activity. A second call finds null and throws IllegalStateException instead of touching
        // the views again.
        Unpay_BuyerOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree. Code in the
        // activity that reads these fields after unbinding gets null.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtNamePhone = null;
        target.txtAddress = null;
        target.llayoutAddress = null;
        target.txtShopname = null;
        target.llayoutShopname = null;
        target.iviewGood = null;
        target.txtGoodprice = null;
        target.txtGoodNum = null;
        target.llayoutGood = null;
        target.txtGoodTotalPrice = null;
        target.iviewWxCheck = null;
        target.llayoutWx = null;
        target.iviewZfbCheck = null;
        target.llayoutZfb = null;
        target.txtOrderno = null;
        target.txtCopyOrderno = null;
        target.txtPaytype = null;
        target.txtOrderTime = null;
        target.txtTopay = null;
        target.txtCancleOrder = null;
        target.iviewSaletype = null;
        target.txtGoodname = null;
        target.txtGuige = null;
        target.mTextViewSpecificationInfo = null;
        target.mTextViewPriceTip = null;
        target.mTextViewPreSaleTotalPrice = null;
        target.mTextViewPreSaleRetain = null;
        target.mLinearLayoutPreSalePriceInfo = null;
        target.mLlayoutContactSeller = null;
        target.mLlayoutCallPhone = null;
        target.mTxtPayPreSaleFull = null;

        // Removes each listener before dropping the reference. The anonymous listeners capture
        // target, so leaving one on a view that outlives the binding would keep the activity
        // reachable.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        llayoutShopnameView.setOnClickListener(null);
        llayoutShopnameView = null;
        llayoutGoodView.setOnClickListener(null);
        llayoutGoodView = null;
        llayoutWxView.setOnClickListener(null);
        llayoutWxView = null;
        llayoutZfbView.setOnClickListener(null);
        llayoutZfbView = null;
        txtCopyOrdernoView.setOnClickListener(null);
        txtCopyOrdernoView = null;
        txtTopayView.setOnClickListener(null);
        txtTopayView = null;
        txtCancleOrderView.setOnClickListener(null);
        txtCancleOrderView = null;
        mLlayoutContactSellerView.setOnClickListener(null);
        mLlayoutContactSellerView = null;
        // Last of the ten clickable views. A view given a listener in the constructor needs its
        // own field above and a matching pair of lines here, or its listener stays attached.
        mLlayoutCallPhoneView.setOnClickListener(null);
        mLlayoutCallPhoneView = null;
    }
}
