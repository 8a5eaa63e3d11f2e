/*
 * Connects the views of a buyer's order-detail screen to the fields and click handlers of
 * Unsend_BuyerOrderDetailActivity, and later releases them. The constructor looks up each view by
 * id under a root view, checks its type, stores it in the matching activity field and, for eleven
 * clickable views, installs a debouncing listener that calls an activity method. Those eleven
 * views are also kept here so that unbind() can detach their listeners. The binding must be built
 * only after the layout is inflated, and unbind() may run just once per binding.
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
 * Fills the target's view fields and click hooks on construction; unbind() undoes both, nulling
 * the fields and detaching every listener it installed.
 */
public class Unsend_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as its already-cleared check.
   */
  private Unsend_BuyerOrderDetailActivity target;

  /**
   * Each View field holds a clickable view only so unbind() can remove its listener; the plain
   * View type is enough for that.
   */
  private View titleBackView;

  private View llayoutShopnameView;

  private View llayoutGoodView;

  private View btnApplyTuikuanView;

  private View btnPindanDetailView;

  private View llayoutContactSellerView;

  private View llayoutCallPhoneView;

  private View txtCopyOrdernoView;

  private View txtBuyAgainView;

  private View txtPushTheDeliveryView;

  private View txtPayFinalPaymentView;

  /**
   * Convenience entry that binds against the whole window.
   */
  @UiThread
  public Unsend_BuyerOrderDetailActivity_ViewBinding(Unsend_BuyerOrderDetailActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run
    // or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Unsend_BuyerOrderDetailActivity_ViewBinding(Unsend_BuyerOrderDetailActivity target, View source) {
    // Kept so unbind() can later clear the same activity's fields.
    this.target = target;

    // Reused for each clickable lookup: it is read by castView, saved into a field, then given a
    // listener before the next lookup replaces it.
    View view;
    // The description string ends up in the IllegalStateException that ButterKnife throws when no
    // view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView throws if the found view is not a RelativeLayout, so a layout change that swaps the
    // widget type fails here at bind time.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind() removes the listener.
        target.clickback();
      }
    });
    // Non-clickable views are looked up and type-checked in one call and need no stored reference,
    // since no listener has to be removed later.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
    // Same find, cast, store and listen sequence as the title back view; the lookup's description
    // names both the field and the handler that use this view.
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
    // Button here rather than a layout type: castView checks the exact class requested, so the
    // layout must declare a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan' and method 'clickapply_tuikuan'");
    target.btnApplyTuikuan = Utils.castView(view, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan'", Button.class);
    btnApplyTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply_tuikuan();
      }
    });
    target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    // Only bound here; nothing in this class sets an adapter or layout manager on the
    // RecyclerView.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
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
    // Contact-seller and call-phone rows are whole LinearLayouts made clickable, not buttons.
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
    target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
    llayoutContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
    target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
    llayoutCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcall_phone();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // The copy action is attached to a TextView, so the TextView itself acts as the click target.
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
    view = Utils.findRequiredView(source, R.id.txt_buy_again, "field 'txtBuyAgain' and method 'clickbuy_again'");
    target.txtBuyAgain = Utils.castView(view, R.id.txt_buy_again, "field 'txtBuyAgain'", TextView.class);
    txtBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbuy_again();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_push_the_delivery, "field 'txtPushTheDelivery' and method 'clickpush_the_delivery'");
    target.txtPushTheDelivery = Utils.castView(view, R.id.txt_push_the_delivery, "field 'txtPushTheDelivery'", TextView.class);
    txtPushTheDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpush_the_delivery();
      }
    });
    // Last of the eleven listener bindings; every view given a listener here has a matching detach
    // in unbind().
    view = Utils.findRequiredView(source, R.id.txt_pay_final_payment, "field 'txtPayFinalPayment' and method 'clickpay_final_payment'");
    target.txtPayFinalPayment = Utils.castView(view, R.id.txt_pay_final_payment, "field 'txtPayFinalPayment'", TextView.class);
    txtPayFinalPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpay_final_payment();
      }
    });
    // The remaining fields are display-only TextViews and LinearLayouts with no click handling.
    target.txtPaySubscriptionTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_subscription_time, "field 'txtPaySubscriptionTime'", TextView.class);
    target.txtPayWeikuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_weikuan_time, "field 'txtPayWeikuanTime'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_price, "field 'mLinearLayoutPrice'", LinearLayout.class);
    target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
    target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mTextViewPreSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_total_price, "field 'mTextViewPreSaleTotalPrice'", TextView.class);
    target.mTextViewPreSaleRetain = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_retain, "field 'mTextViewPreSaleRetain'", TextView.class);
    target.mTextViewSweep = Utils.findRequiredViewAsType(source, R.id.text_view_sweep, "field 'mTextViewSweep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Unsend_BuyerOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling each activity field drops the activity's references to the view tree; any code that
    // still reads these fields afterwards gets null.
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
    target.iviewSaletype = null;
    target.iviewGood = null;
    target.txtGoodname = null;
    target.txtGoodprice = null;
    target.txtGoodNum = null;
    target.txtGuige = null;
    target.llayoutGood = null;
    target.btnApplyTuikuan = null;
    target.rlayoutGood = null;
    target.txtGoodTotalPrice = null;
    target.rcviewPintuanNum = null;
    target.btnPindanDetail = null;
    target.llayoutPindanStatue = null;
    target.llayoutContactSeller = null;
    target.llayoutCallPhone = null;
    target.txtOrderno = null;
    target.txtCopyOrderno = null;
    target.txtPaytype = null;
    target.txtOrderTime = null;
    target.txtPintuanTime = null;
    target.txtBuyAgain = null;
    target.txtPushTheDelivery = null;
    target.txtPayFinalPayment = null;
    target.txtPaySubscriptionTime = null;
    target.txtPayWeikuanTime = null;
    target.txtPayTime = null;
    target.mTextViewSpecificationInfo = null;
    target.mLinearLayoutPrice = null;
    target.mLinearLayoutPreSalePriceInfo = null;
    target.mTextViewPriceTip = null;
    target.mTextViewExpress = null;
    target.mTextViewPreSaleTotalPrice = null;
    target.mTextViewPreSaleRetain = null;
    target.mTextViewSweep = null;

    // Removing the listener cuts the path from each view back to the activity through the captured
    // target, and the stored view is then dropped.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutShopnameView.setOnClickListener(null);
    llayoutShopnameView = null;
    llayoutGoodView.setOnClickListener(null);
    llayoutGoodView = null;
    btnApplyTuikuanView.setOnClickListener(null);
    btnApplyTuikuanView = null;
    btnPindanDetailView.setOnClickListener(null);
    btnPindanDetailView = null;
    llayoutContactSellerView.setOnClickListener(null);
    llayoutContactSellerView = null;
    llayoutCallPhoneView.setOnClickListener(null);
    llayoutCallPhoneView = null;
    txtCopyOrdernoView.setOnClickListener(null);
    txtCopyOrdernoView = null;
    txtBuyAgainView.setOnClickListener(null);
    txtBuyAgainView = null;
    txtPushTheDeliveryView.setOnClickListener(null);
    txtPushTheDeliveryView = null;
    txtPayFinalPaymentView.setOnClickListener(null);
    // After this every stored view field is null, matching the state the null target already
    // signals.
    txtPayFinalPaymentView = null;
  }
}
