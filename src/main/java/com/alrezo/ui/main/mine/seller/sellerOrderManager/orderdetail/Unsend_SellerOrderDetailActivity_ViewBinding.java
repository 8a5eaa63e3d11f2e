/*
 * Connects the views of the seller's unsent-order detail screen to fields on an
 * Unsend_SellerOrderDetailActivity and routes clicks on twelve of those views to the activity's
 * handler methods. The constructor looks up every view by id under a root view and assigns it to
 * the matching activity field. For each clickable view it also keeps its own reference, so that
 * unbind can detach the listener later. unbind must be called once, after construction. It nulls
 * the 42 activity fields and removes the listeners, which lets the activity and its views be
 * released.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Implements the library's Unbinder, so the owning activity can hold this object and call unbind
 * when its views are no longer needed.
 */
public class Unsend_SellerOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    private Unsend_SellerOrderDetailActivity target;

    /**
     * These twelve view references duplicate the activity fields for clickable views. They are
     * kept here because unbind nulls the activity fields first and still needs the views
     * afterwards to clear their click listeners.
     */
    private View titleBackView;
    private View imgTitleRightView;
    private View txtCopyAddressView;
    private View llayoutContactBuyerView;
    private View llayoutGoodView;
    private View btnShouhouStateView;
    private View btnPindanDetailView;
    private View txtCopyOrdernoView;
    private View btnUrgePayWeikuanView;
    private View btnAgreeShouhouView;
    private View btnSendView;
    private View btnSendAddressView;

    /**
     * Convenience entry that binds against the whole activity window.
     */
    @UiThread
    public Unsend_SellerOrderDetailActivity_ViewBinding(Unsend_SellerOrderDetailActivity target) {
        // Uses the window's decor view as the search root. The id lookups that follow can only
        // succeed once the activity's layout has been installed in that window, so this must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. Every lookup is required, so the first id missing from
     * the layout, or the first view of the wrong class, aborts construction with an exception. In
     * that case fields bound earlier stay assigned.
     */
    @UiThread
    public Unsend_SellerOrderDetailActivity_ViewBinding(final Unsend_SellerOrderDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable that holds the raw view found for each clickable id before it is
        // cast and stored.
        View view;
        // findRequiredView throws an IllegalStateException when the id is absent. The quoted
        // description is only text for that error message, naming the field and the handler bound
        // to this view.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        // castView turns a ClassCastException into an IllegalStateException that names the field.
        // So a layout that declares title_back as something other than a RelativeLayout fails
        // here.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener filters rapid repeated taps before calling doClick. Because the
        // anonymous class captures the final target parameter, the listener keeps the activity
        // reachable until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Views without a click handler are found and cast in one step and are not cached on this
        // object, since unbind only needs to null the activity field for them.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        // Same required-view, cast, cache and listener sequence as title_back. This one routes
        // taps on the right title image to clickedit.
        view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight' and method 'clickedit'");
        target.imgTitleRight = Utils.castView(view, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        imgTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedit();
            }
        });
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        // The copy-address text view gets a click listener, so tapping it calls clickcopyaddress
        // on the activity.
        view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
        target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
        txtCopyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcopyaddress();
            }
        });
        target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
        target.txtBuyerRname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_rname, "field 'txtBuyerRname'", TextView.class);
        // The whole contact-buyer layout is the click target, not a child view, so a tap anywhere
        // inside it reaches clickcontact_buyer.
        view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
        target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
        llayoutContactBuyerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_buyer();
            }
        });
        target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
        target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
        target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
        target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
        target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
        // The good row layout is bound after its child views (image, name, price, count, guige).
        // Taps anywhere in the row go to clickgood.
        view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
        target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
        llayoutGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickgood();
            }
        });
        // The field is btnShouhouState, but the handler it triggers is clickapply_tuikuan. The
        // handler name does not follow the field name.
        view = Utils.findRequiredView(source, R.id.btn_shouhou_state, "field 'btnShouhouState' and method 'clickapply_tuikuan'");
        target.btnShouhouState = Utils.castView(view, R.id.btn_shouhou_state, "field 'btnShouhouState'", Button.class);
        btnShouhouStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickapply_tuikuan();
            }
        });
        target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
        target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
        target.txtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'txtBuyerLiuyan'", TextView.class);
        target.llayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'llayoutBuyerLiuyan'", LinearLayout.class);
        // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set
        // in this binding.
        target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
        // A tap on btn_pindan_detail calls click_pindan_detail.
        view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
        target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
        btnPindanDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_pindan_detail();
            }
        });
        target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
        target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
        // Mirrors the copy-address binding above, routing to clickcopyorderno.
        view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
        target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
        txtCopyOrdernoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcopyorderno();
            }
        });
        target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
        target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
        target.txtPaySubscriptionTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_subscription_time, "field 'txtPaySubscriptionTime'", TextView.class);
        target.txtPayWeikuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_weikuan_time, "field 'txtPayWeikuanTime'", TextView.class);
        // A tap on btn_urge_pay_weikuan calls click_urge_pay_weikuan.
        view = Utils.findRequiredView(source, R.id.btn_urge_pay_weikuan, "field 'btnUrgePayWeikuan' and method 'click_urge_pay_weikuan'");
        target.btnUrgePayWeikuan = Utils.castView(view, R.id.btn_urge_pay_weikuan, "field 'btnUrgePayWeikuan'", Button.class);
        btnUrgePayWeikuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_urge_pay_weikuan();
            }
        });
        // A tap on btn_agree_shouhou calls clickagree_shouhou.
        view = Utils.findRequiredView(source, R.id.btn_agree_shouhou, "field 'btnAgreeShouhou' and method 'clickagree_shouhou'");
        target.btnAgreeShouhou = Utils.castView(view, R.id.btn_agree_shouhou, "field 'btnAgreeShouhou'", Button.class);
        btnAgreeShouhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickagree_shouhou();
            }
        });
        // Cast to RelativeLayout, so the layout's llayout_not_shouhou element must be a
        // RelativeLayout despite its llayout prefix. A mismatch throws at this line.
        target.llayoutNotShouhou = Utils.findRequiredViewAsType(source, R.id.llayout_not_shouhou, "field 'llayoutNotShouhou'", RelativeLayout.class);
        target.txtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'txtPintuanTime'", TextView.class);
        // A tap on btn_send calls clicksend.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clicksend'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicksend();
            }
        });
        target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
        // The activity field is named mBtnSendAddress, while the cached view is
        // btnSendAddressView. Both refer to the btn_send_address view.
        view = Utils.findRequiredView(source, R.id.btn_send_address, "field 'mBtnSendAddress' and method 'clicksendaddress'");
        target.mBtnSendAddress = Utils.castView(view, R.id.btn_send_address, "field 'mBtnSendAddress'", Button.class);
        btnSendAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicksendaddress();
            }
        });
        // These four sale-type image views are required like the rest, so the layout must contain
        // all of them even if the activity shows only one at a time.
        target.mIviewSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_on_sale, "field 'mIviewSaletypeOnSale'", ImageView.class);
        target.mIviewSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_pre_sale, "field 'mIviewSaletypePreSale'", ImageView.class);
        target.mIviewSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_group_sale, "field 'mIviewSaletypeGroupSale'", ImageView.class);
        target.mIviewSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_activity_sale, "field 'mIviewSaletypeActivitySale'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and cleared before anything else. A second call then
        // finds null and throws instead of running the clearing twice.
        Unsend_SellerOrderDetailActivity target = this.target;
        // Reached on any repeat call, or on a call after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 42 activity fields the constructor assigned. If a view is bound in the
        // constructor but not nulled here, the activity keeps a reference to it after unbind.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtNamePhone = null;
        target.txtAddress = null;
        target.txtCopyAddress = null;
        target.llayoutAddress = null;
        target.txtBuyerRname = null;
        target.llayoutContactBuyer = null;
        target.iviewGood = null;
        target.txtGoodname = null;
        target.txtGoodprice = null;
        target.txtGoodNum = null;
        target.txtGuige = null;
        target.llayoutGood = null;
        target.btnShouhouState = null;
        target.rlayoutGood = null;
        target.txtGoodTotalPrice = null;
        target.txtBuyerLiuyan = null;
        target.llayoutBuyerLiuyan = null;
        target.rcviewPintuanNum = null;
        target.btnPindanDetail = null;
        target.llayoutPindanStatue = null;
        target.txtOrderno = null;
        target.txtCopyOrderno = null;
        target.txtPayType = null;
        target.txtOrderTime = null;
        target.txtPaySubscriptionTime = null;
        target.txtPayWeikuanTime = null;
        target.btnUrgePayWeikuan = null;
        target.btnAgreeShouhou = null;
        target.llayoutNotShouhou = null;
        target.txtPintuanTime = null;
        target.btnSend = null;
        target.txtPayTime = null;
        target.mBtnSendAddress = null;
        target.mIviewSaletypeOnSale = null;
        target.mIviewSaletypePreSale = null;
        target.mIviewSaletypeGroupSale = null;
        target.mIviewSaletypeActivitySale = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity. Each cached field is then nulled so this binding no longer holds the view. The
        // twelve views handled here match the twelve listeners set in the constructor, one for
        // one.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        imgTitleRightView.setOnClickListener(null);
        imgTitleRightView = null;
        txtCopyAddressView.setOnClickListener(null);
        txtCopyAddressView = null;
        llayoutContactBuyerView.setOnClickListener(null);
        llayoutContactBuyerView = null;
        llayoutGoodView.setOnClickListener(null);
        llayoutGoodView = null;
        btnShouhouStateView.setOnClickListener(null);
        btnShouhouStateView = null;
        btnPindanDetailView.setOnClickListener(null);
        btnPindanDetailView = null;
        txtCopyOrdernoView.setOnClickListener(null);
        txtCopyOrdernoView = null;
        btnUrgePayWeikuanView.setOnClickListener(null);
        btnUrgePayWeikuanView = null;
        btnAgreeShouhouView.setOnClickListener(null);
        btnAgreeShouhouView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        // Last of the twelve. After this line the binding holds no views and no activity.
        btnSendAddressView.setOnClickListener(null);
        btnSendAddressView = null;
    }
}
