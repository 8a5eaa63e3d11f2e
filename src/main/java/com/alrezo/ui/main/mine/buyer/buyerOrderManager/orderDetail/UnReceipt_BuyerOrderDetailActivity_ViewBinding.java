/*
 * Connects the layout views of an UnReceipt_BuyerOrderDetailActivity to that activity's fields,
 * routes their clicks to its methods, and undoes both on request. Construction looks up each id
 * under a root view and fails at once if a view is absent or of the wrong class. It then stores
 * each view in the target's field, and for twelve of the views it also attaches a debounced click
 * listener that calls one target method. Those twelve views are also kept in this object's own
 * fields, so unbind() can detach their listeners after the target's fields are cleared.
 * Construction must run on the UI thread after the layout exists, and unbind() may be called only
 * once.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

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
 * As an Unbinder, its only way to reverse the binding is unbind(); it offers no rebind, so binding
 * again needs a new instance.
 */
public class UnReceipt_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. The constructor sets it and unbind() sets it to null, and unbind()
	 * reads a null value here as a second call.
	 */
	private UnReceipt_BuyerOrderDetailActivity target;

	/**
	 * Each of these holds the exact view a click listener was attached to, apart from the target's
	 * fields. This lets unbind() still reach the view to remove the listener after those fields
	 * are nulled.
	 */
	private View viewTitleBack;
	private View viewRlayoutWuliu;
	private View viewLlayoutShopname;
	private View viewLlayoutGood;
	private View viewTxtCheckWuliu;
	private View viewTxtSureReceipt;
	private View viewTxtCopyOrderno;
	private View viewLlayoutContactSeller;
	private View viewLlayoutCallPhone;
	private View viewBtnPindanDetail;
	private View viewBtnApplyTuikuan;
	private View viewTextCopyExpressNo;

	/**
	 * Binds against the activity's whole window: getDecorView() is the window's top-level view, so
	 * every id is searched across all of its content. The layout must already be set, or the first
	 * required lookup throws.
	 */
	@UiThread
	public UnReceipt_BuyerOrderDetailActivity_ViewBinding(UnReceipt_BuyerOrderDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Binds against any root view. target is final because each anonymous listener captures it, so
	 * the listeners keep the activity reachable from the views until unbind() removes them.
	 */
	@UiThread
	public UnReceipt_BuyerOrderDetailActivity_ViewBinding(final UnReceipt_BuyerOrderDetailActivity target, View source) {
		this.target = target;

		// Holds the raw view between lookup, cast and listener setup for each view that needs both
		// a typed field and a listener. If any lookup below throws, fields assigned before it stay
		// set on the target and no binding object is returned, so unbind() can never be called for
		// it.
		View view;
		// findRequiredView throws if title_back is not under source. The quoted description goes
		// into that error message and names the field and method that needed the view.
		view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
		// castView checks that the view is a RelativeLayout before assigning it; a layout using
		// another class for this id fails here with an exception that names the field.
		target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
		viewTitleBack = view;
		// DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
		// still pending, so a quick double tap calls clickback() once. The guard is shared by all
		// such listeners, so two debounced views tapped together also yield one call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view p0 is not passed on; which handler runs depends only on which
				// listener fired.
				target.clickback();
			}
		});
		// For views without a click handler, lookup and cast happen in one step, with the same
		// checks for a missing view or a wrong type.
		target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
		target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
		target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
		target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
		target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
		target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
		viewRlayoutWuliu = view;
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
		viewLlayoutShopname = view;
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
		viewLlayoutGood = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickgood();
			}
		});
		target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
		target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
		// txt_check_wuliu and txt_sure_receipt each get their own listener and call different
		// methods; each lookup is independent, so the order of ids here only decides which failure
		// is reported first.
		view = Utils.findRequiredView(source, R.id.txt_check_wuliu, "field 'txtCheckWuliu' and method 'clickcheck_wuliu'");
		target.txtCheckWuliu = Utils.castView(view, R.id.txt_check_wuliu, "field 'txtCheckWuliu'", TextView.class);
		viewTxtCheckWuliu = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickcheck_wuliu();
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_sure_receipt, "field 'txtSureReceipt' and method 'clicksure_receipt'");
		target.txtSureReceipt = Utils.castView(view, R.id.txt_sure_receipt, "field 'txtSureReceipt'", TextView.class);
		viewTxtSureReceipt = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clicksure_receipt();
			}
		});
		target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
		view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
		target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
		viewTxtCopyOrderno = view;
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
		viewLlayoutContactSeller = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickcontact_seller();
			}
		});
		view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
		target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
		viewLlayoutCallPhone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickcall_phone();
			}
		});
		target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
		// rcview_pintuan_num is bound only as a RecyclerView; no adapter or layout manager is set
		// here.
		target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
		target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
		viewBtnPindanDetail = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click_pindan_detail();
			}
		});
		target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan' and method 'clickapply_tuikuan'");
		target.btnApplyTuikuan = Utils.castView(view, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan'", Button.class);
		viewBtnApplyTuikuan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickapply_tuikuan();
			}
		});
		target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
		target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
		target.mTextViewPreSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_total_price, "field 'mTextViewPreSaleTotalPrice'", TextView.class);
		target.mTextViewPreSaleRetain = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_retain, "field 'mTextViewPreSaleRetain'", TextView.class);
		target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
		target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
		// mTextCopyExpressNo and viewTextCopyExpressNo receive the same view object, and both
		// refer to it until unbind() clears them.
		view = Utils.findRequiredView(source, R.id.text_copy_express_no, "field 'mTextCopyExpressNo' and method 'clickcopy_express_no'");
		target.mTextCopyExpressNo = Utils.castView(view, R.id.text_copy_express_no, "field 'mTextCopyExpressNo'", TextView.class);
		viewTextCopyExpressNo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickcopy_express_no();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UnReceipt_BuyerOrderDetailActivity target = this.target;
		// A second call finds target already null and throws, so a binding can be unbound exactly
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so this binding no longer holds the activity once unbind() returns.
		this.target = null;

		// After these assignments, the activity's code reads null from each of these fields.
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
		target.mTextViewPreSaleTotalPrice = null;
		target.mTextViewPreSaleRetain = null;
		target.mLinearLayoutPreSalePriceInfo = null;
		target.mTextViewPriceTip = null;
		target.mTextCopyExpressNo = null;

		// Each listener's anonymous class refers to target, so removing it cuts the view's path
		// back to the activity and stops later clicks from reaching the activity's methods.
		viewTitleBack.setOnClickListener(null);
		viewTitleBack = null;
		viewRlayoutWuliu.setOnClickListener(null);
		viewRlayoutWuliu = null;
		viewLlayoutShopname.setOnClickListener(null);
		viewLlayoutShopname = null;
		viewLlayoutGood.setOnClickListener(null);
		viewLlayoutGood = null;
		viewTxtCheckWuliu.setOnClickListener(null);
		viewTxtCheckWuliu = null;
		viewTxtSureReceipt.setOnClickListener(null);
		viewTxtSureReceipt = null;
		viewTxtCopyOrderno.setOnClickListener(null);
		viewTxtCopyOrderno = null;
		viewLlayoutContactSeller.setOnClickListener(null);
		viewLlayoutContactSeller = null;
		viewLlayoutCallPhone.setOnClickListener(null);
		viewLlayoutCallPhone = null;
		viewBtnPindanDetail.setOnClickListener(null);
		viewBtnPindanDetail = null;
		viewBtnApplyTuikuan.setOnClickListener(null);
		viewBtnApplyTuikuan = null;
		// These saved views are non-null here, because a binding that finished construction
		// assigned all twelve.
		viewTextCopyExpressNo.setOnClickListener(null);
		viewTextCopyExpressNo = null;
	}
}
