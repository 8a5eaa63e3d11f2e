/*
 * Looks up the order-detail screen's views by resource id, stores each one in a field of the given
 * activity, and wires twelve of them to the activity's click handler methods. Binding happens in
 * the constructor, which runs on the UI thread after the layout holding those ids has been
 * inflated. The binding keeps the activity and each clickable view so that `unbind` can later null
 * every field it set and detach each listener. `unbind` may be called only once per binding.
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
 * Implements `Unbinder`, so the activity can hold it and release all view references with one
 * call, typically when it is destroyed.
 */
public class UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`. Being null marks the binding as already cleared,
   * which `unbind` checks.
   */
  private UnevaluateAndFinish_BuyerOrderDetailActivity target;

  /**
   * The twelve fields that follow keep only the views that got a click listener. `unbind` needs
   * them to remove those listeners after the activity's fields are nulled.
   */
  private View titleBackView;
  private View rlayoutWuliuView;
  private View llayoutShopnameView;
  private View llayoutGoodView;
  private View btnApplyTuikuanView;
  private View btnPindanDetailView;
  private View llayoutContactSellerView;
  private View llayoutCallPhoneView;
  private View txtCopyOrdernoView;
  private View txtMoreView;
  private View txtToEvaluateView;
  private View txtBuyAginView;

  /**
   * Uses the window's decor view as the search root. The activity must already have called
   * `setContentView`, or every required lookup below fails.
   */
  @UiThread
  public UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding(
      UnevaluateAndFinish_BuyerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from `source` or the view is of the wrong
   * class. A layout change that drops or retypes one of these views therefore fails at bind time,
   * not later at the point of use.
   */
  @UiThread
  public UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding(
      final UnevaluateAndFinish_BuyerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names both the field and the handler method, and only appears in the
    // exception message when the lookup fails. `castView` then checks that the found view is a
    // `RelativeLayout` before assigning it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's `DebouncingOnClickListener` drops a tap that arrives before its re-enable post
    // runs. Quick repeated taps on any of the bound views therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures `target` through the final parameter, which is why
        // `unbind` must clear the listeners as well as the fields.
        target.clickback();
      }
    });
    // For views with no click handler, `findRequiredViewAsType` does the lookup and the type check
    // in one call, and the view is not kept in a local field.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same pattern as the title back view: look up, cast to `RelativeLayout`, keep the view for
    // `unbind`, and forward taps to `clickwuliu`.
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
    // `llayout_good` is looked up after the text and image views inside it, but lookup order has
    // no effect on the result. Each id is found independently under `source`.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // A `Button` is bound here, so `castView` throws if `btn_apply_tuikuan` is redeclared in the
    // layout as another widget type.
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
    // Only the `RecyclerView` reference is stored. No layout manager or adapter is set in this
    // binding, so the activity has to supply both before the list can show items.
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
    // The two contact rows are bound separately and call different activity methods,
    // `clickcontact_seller` and `clickcall_phone`.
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
    // The order number text and its copy action are two separate views. Only the copy view gets a
    // listener and is kept for `unbind`.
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
    target.txtMakeABargainTime = Utils.findRequiredViewAsType(source, R.id.txt_make_a_bargain_time, "field 'txtMakeABargainTime'", TextView.class);
    target.txtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'txtWuliuType'", TextView.class);
    target.txtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'txtWuliuNo'", TextView.class);
    // The `txtMore` and `txtToEvaluate` text views act as buttons here. Their taps call
    // `clickmore` and `clickto_evaluate`.
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'clickmore'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmore();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to_evaluate, "field 'txtToEvaluate' and method 'clickto_evaluate'");
    target.txtToEvaluate = Utils.castView(view, R.id.txt_to_evaluate, "field 'txtToEvaluate'", TextView.class);
    txtToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickto_evaluate();
      }
    });
    target.txtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'txtCompleteState'", TextView.class);
    // The handler name `clicktbuy_agin` must match the activity method exactly, since this call is
    // compiled against it.
    view = Utils.findRequiredView(source, R.id.txt_buy_agin, "field 'txtBuyAgin' and method 'clicktbuy_agin'");
    target.txtBuyAgin = Utils.castView(view, R.id.txt_buy_agin, "field 'txtBuyAgin'", TextView.class);
    txtBuyAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktbuy_agin();
      }
    });
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // This field's name does not follow the id-derived naming of the others. A rename on either
    // side must keep this line in step with the activity field.
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnevaluateAndFinish_BuyerOrderDetailActivity target = this.target;
    // A second call finds `target` already null and throws. Callers must invoke `unbind` at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are nulled, through the local copy. If a later step
    // throws, a retry still reports the binding as cleared rather than running again.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops referring to
    // the view tree. Any use of these fields after `unbind` gets a `NullPointerException`.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtWuliu = null;
    target.txtWuliuTime = null;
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
    target.txtSendTime = null;
    target.txtMakeABargainTime = null;
    target.txtWuliuType = null;
    target.txtWuliuNo = null;
    target.txtMore = null;
    target.txtToEvaluate = null;
    target.txtCompleteState = null;
    target.txtBuyAgin = null;
    target.txtPayTime = null;
    target.mTextViewSpecificationInfo = null;

    // Removing each listener drops the captured activity reference held by the view. This keeps a
    // view that outlives the activity from holding the activity too. Each kept view field is then
    // nulled so the binding itself holds no views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlayoutWuliuView.setOnClickListener(null);
    rlayoutWuliuView = null;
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
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtToEvaluateView.setOnClickListener(null);
    txtToEvaluateView = null;
    // This is the last of the twelve listener views. A new clickable view added in the constructor
    // needs a matching pair of lines here.
    txtBuyAginView.setOnClickListener(null);
    txtBuyAginView = null;
  }
}
