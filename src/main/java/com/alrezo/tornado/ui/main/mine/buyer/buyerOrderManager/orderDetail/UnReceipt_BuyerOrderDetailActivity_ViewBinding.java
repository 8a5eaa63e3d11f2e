/*
 * Binds the views of a buyer order-detail layout to fields of UnReceipt_BuyerOrderDetailActivity
 * and routes their clicks to its handler methods, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id inside a source view, casts it to the widget type
 * the field expects, and assigns it to the activity. For twelve of those views it also installs a
 * DebouncingOnClickListener that calls a method on the activity, and it keeps the view in a
 * private field of this class. Calling unbind() once, after construction, nulls every bound field,
 * detaches those twelve listeners and drops the kept views. A second call to unbind() throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class UnReceipt_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. The constructor sets it and unbind() resets it to null, so
     * a null value here means the bindings are already cleared.
     */
    private UnReceipt_BuyerOrderDetailActivity target;

    /**
     * Each of these fields holds a view that got a click listener. unbind() nulls the activity's
     * fields before it removes the listeners, so these copies are its only way to reach the views
     * at that point.
     */
    private View titleBackView;
    private View rlayoutWuliuView;
    private View llayoutShopnameView;
    private View llayoutGoodView;
    private View txtCheckWuliuView;
    private View txtSureReceiptView;
    private View txtCopyOrdernoView;
    private View llayoutContactSellerView;
    private View llayoutCallPhoneView;
    private View btnPindanDetailView;
    private View btnApplyTuikuanView;
    private View mTextCopyExpressNoView;

    /**
     * Uses the window's decor view as the lookup root. It must therefore run after the activity
     * has inflated its content layout, or the first required id lookup fails.
     */
    public UnReceipt_BuyerOrderDetailActivity_ViewBinding(UnReceipt_BuyerOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id used below must exist under source. The descriptive string passed with each lookup
     * only appears in the exception ButterKnife throws when a view is missing or has the wrong
     * type.
     */
    public UnReceipt_BuyerOrderDetailActivity_ViewBinding(final UnReceipt_BuyerOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views with a click handler are fetched in two steps, lookup then cast, because the
        // uncast view is also kept and given a listener. castView throws if the view is not a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap does not run clickback() twice. The anonymous listener captures target, which is why
        // unbind() has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Runs on the UI thread when the title back view is clicked. The handler's
                // behaviour lives in the activity.
                target.clickback();
            }
        });
        // For views without a click handler, findRequiredViewAsType does the lookup and the cast
        // in one call, and no reference to the view is kept here.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
        // Same two-step pattern as the back button. The view is bound to rlayoutWuliu and its
        // clicks go to clickwuliu().
        view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
        target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
        rlayoutWuliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickwuliu();
            }
        });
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
        target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
        target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
        target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
        target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
        target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
        target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
        target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
        llayoutGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickgood();
            }
        });
        target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
        target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
        // This text view and txtSureReceipt each get their own listener and stored view, so they
        // are detached separately in unbind().
        view = Utils.findRequiredView(source, R.id.txt_check_wuliu, "field 'txtCheckWuliu' and method 'clickcheck_wuliu'");
        target.txtCheckWuliu = Utils.castView(view, R.id.txt_check_wuliu, "field 'txtCheckWuliu'", TextView.class);
        txtCheckWuliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcheck_wuliu();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sure_receipt, "field 'txtSureReceipt' and method 'clicksure_receipt'");
        target.txtSureReceipt = Utils.castView(view, R.id.txt_sure_receipt, "field 'txtSureReceipt'", TextView.class);
        txtSureReceiptView = view;
        // Tapping txt_sure_receipt calls clicksure_receipt(). Debouncing stops a quick repeat tap
        // from calling it a second time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicksure_receipt();
            }
        });
        target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
        // Clicks on txt_copy_orderno go to clickcopy_orderno(). txt_orderno, bound just above, has
        // no listener.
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
        target.txtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'txtPintuanTime'", TextView.class);
        target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'txtSendTime'", TextView.class);
        target.txtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'txtWuliuType'", TextView.class);
        target.txtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'txtWuliuNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
        target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
        llayoutContactSellerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_seller();
            }
        });
        // Both contact rows, the seller row above and the phone row here, follow the same pattern.
        // Each handler is reached only through its listener, and that listener is removed in
        // unbind().
        view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
        target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
        llayoutCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcall_phone();
            }
        });
        target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
        // Only the RecyclerView instance is bound here. Nothing in this class sets its adapter or
        // layout manager.
        target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
        // The cast requires btn_pindan_detail to be a Button (or a subclass) in the layout,
        // otherwise binding fails at construction.
        target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
        btnPindanDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_pindan_detail();
            }
        });
        target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan' and method 'clickapply_tuikuan'");
        // The field is typed as TextView. A Button declared under this id would still pass the
        // cast, because Button extends TextView.
        target.btnApplyTuikuan = Utils.castView(view, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan'", TextView.class);
        btnApplyTuikuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickapply_tuikuan();
            }
        });
        target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
        target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
        target.mTextViewPreSalePrice1 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1, "field 'mTextViewPreSalePrice1'", TextView.class);
        target.mTextViewPreSalePrice2 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2, "field 'mTextViewPreSalePrice2'", TextView.class);
        target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
        target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
        // Last view that gets a click handler. Each such handler needs a matching stored-view
        // field, a registration here, and a detach step in unbind(). If the detach step is left
        // out, the listener and the activity it captures stay reachable from the view.
        view = Utils.findRequiredView(source, R.id.text_copy_express_no, "field 'mTextCopyExpressNo' and method 'clickcopy_express_no'");
        target.mTextCopyExpressNo = Utils.castView(view, R.id.text_copy_express_no, "field 'mTextCopyExpressNo'", TextView.class);
        mTextCopyExpressNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcopy_express_no();
            }
        });
        target.mTxtCheckNoNeedWuliu = Utils.findRequiredViewAsType(source, R.id.txt_check_no_need_wuliu, "field 'mTxtCheckNoNeedWuliu'", TextView.class);
        target.mLinearLayoutExpressNo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_no, "field 'mLinearLayoutExpressNo'", LinearLayout.class);
        target.mTextViewPreSalePrice1Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1_tag, "field 'mTextViewPreSalePrice1Tag'", TextView.class);
        target.mTextViewPreSalePrice2Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2_tag, "field 'mTextViewPreSalePrice2Tag'", TextView.class);
        target.mTxtPayTime2 = Utils.findRequiredViewAsType(source, R.id.txt_pay_time2, "field 'mTxtPayTime2'", TextView.class);
        target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
        target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
        // Binding stops at the last required lookup. If any earlier lookup throws, the constructor
        // aborts and the activity is left partly bound.
        target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
    }

    /**
     * Undoes the constructor's work. It has to run at most once per binding instance.
     */
    @Override
    public void unbind() {
        UnReceipt_BuyerOrderDetailActivity target = this.target;
        // Guards against a second call. By then target has been nulled, so going on would
        // dereference null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop so the cleared state is recorded as soon as the guard
        // passes.
        this.target = null;

        // Nulling each activity field drops the activity's references into the view tree. Every
        // field assigned in the constructor appears in this list, including the ones with click
        // handlers.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtWuliu = null;
        target.rlayoutWuliu = null;
        target.txtNamePhone = null;
        target.txtAddress = null;
        target.llayoutAddress = null;
        target.txtShopname = null;
        target.llayoutShopname = null;
        target.iviewSaletype = null;
        target.iviewGood = null;
        target.txtGoodname = null;
        target.txtGoodprice = null;
        target.txtGoodNum = null;
        target.txtGuige = null;
        target.llayoutGood = null;
        target.rlayoutGood = null;
        target.txtGoodTotalPrice = null;
        target.txtCheckWuliu = null;
        target.txtSureReceipt = null;
        target.txtOrderno = null;
        target.txtCopyOrderno = null;
        target.txtPaytype = null;
        target.txtOrderTime = null;
        target.txtPintuanTime = null;
        target.txtSendTime = null;
        target.txtWuliuType = null;
        target.txtWuliuNo = null;
        target.llayoutContactSeller = null;
        target.llayoutCallPhone = null;
        target.txtWuliuTime = null;
        target.rcviewPintuanNum = null;
        target.btnPindanDetail = null;
        target.llayoutPindanStatue = null;
        target.btnApplyTuikuan = null;
        target.txtPayTime = null;
        target.mTextViewSpecificationInfo = null;
        target.mTextViewPreSalePrice1 = null;
        target.mTextViewPreSalePrice2 = null;
        target.mLinearLayoutPreSalePriceInfo = null;
        target.mTextViewPriceTip = null;
        target.mTextCopyExpressNo = null;
        target.mTxtCheckNoNeedWuliu = null;
        target.mLinearLayoutExpressNo = null;
        target.mTextViewPreSalePrice1Tag = null;
        target.mTextViewPreSalePrice2Tag = null;
        target.mTxtPayTime2 = null;
        target.mTxtBuyerLiuyan = null;
        target.mLlayoutBuyerLiuyan = null;
        target.mTextViewFreight = null;

        // Removes the listener from each stored view and then drops the view. After this, no
        // anonymous listener here still refers to the activity. The order within each pair
        // matters, because nulling the field first would lose the view.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rlayoutWuliuView.setOnClickListener(null);
        rlayoutWuliuView = null;
        llayoutShopnameView.setOnClickListener(null);
        llayoutShopnameView = null;
        llayoutGoodView.setOnClickListener(null);
        llayoutGoodView = null;
        txtCheckWuliuView.setOnClickListener(null);
        txtCheckWuliuView = null;
        txtSureReceiptView.setOnClickListener(null);
        txtSureReceiptView = null;
        txtCopyOrdernoView.setOnClickListener(null);
        txtCopyOrdernoView = null;
        llayoutContactSellerView.setOnClickListener(null);
        llayoutContactSellerView = null;
        llayoutCallPhoneView.setOnClickListener(null);
        llayoutCallPhoneView = null;
        btnPindanDetailView.setOnClickListener(null);
        btnPindanDetailView = null;
        btnApplyTuikuanView.setOnClickListener(null);
        btnApplyTuikuanView = null;
        // Matches the last listener installed in the constructor. The pairs here mirror the twelve
        // stored-view fields one to one.
        mTextCopyExpressNoView.setOnClickListener(null);
        mTextCopyExpressNoView = null;
    }
}
