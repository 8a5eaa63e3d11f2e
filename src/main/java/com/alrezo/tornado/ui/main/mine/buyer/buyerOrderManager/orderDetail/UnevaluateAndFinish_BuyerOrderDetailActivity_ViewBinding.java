/*
 * Connects the order-detail activity to its layout and undoes that connection later. The
 * constructor looks up each view by id under a root view, checks its type and stores it in a field
 * of the activity. For twelve of those views it also installs a debounced click listener that
 * calls a handler method on the activity, and keeps its own reference to each of them. unbind()
 * reverses this: it nulls the activity fields, then detaches and forgets the twelve listeners. It
 * may run only once per binding object, and the object cannot be reused after that.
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

/**
 * Implements ButterKnife's Unbinder, so callers hold this object only to call unbind() when the
 * activity's views should be released.
 */
public class UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it back to null and uses that null to
   * reject a second call.
   */
  private UnevaluateAndFinish_BuyerOrderDetailActivity target;

  /**
   * The twelve fields from here down hold the same views that received click listeners. They are
   * kept apart from the activity's fields so unbind() can still reach them after those fields are
   * nulled. No method other than unbind() reads them.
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
   * Uses the activity window's decor view as the root for every lookup, so the activity's layout
   * must already be set when this runs; otherwise the first required lookup throws.
   */
  public UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding(
      UnevaluateAndFinish_BuyerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings work on a hierarchy other than the window's, as
   * long as it contains every id below. The order of lookups does not matter to the result, but a
   * missing id stops binding at that point and leaves the fields after it unset.
   */
  public UnevaluateAndFinish_BuyerOrderDetailActivity_ViewBinding(
      final UnevaluateAndFinish_BuyerOrderDetailActivity target, View source) {
    this.target = target;

    // Reused as scratch for every view that gets both a field and a listener, because the listener
    // needs the untyped view while the field needs the cast one.
    View view;
    // Throws IllegalStateException when the id is absent under source; the quoted text names the
    // field and method only so that the error message says what failed to bind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // Fails with an exception if the view found is not a RelativeLayout (or a subclass), so a
    // layout change to another container type shows up here, not as a later ClassCastException in
    // the activity.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass. For example, two taps on this view and the shop
    // row in the same frame run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the anonymous class, so the
        // listener keeps calling this activity even after this.target is cleared. Only detaching
        // the listener in unbind() stops it.
        target.clickback();
      }
    });
    // Views that only need a field and no click handler use the combined find-and-cast call, and
    // no separate reference to them is kept here.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same pattern as the back button: required lookup, typed cast into the activity field, saved
    // reference, then a listener forwarding to clickwuliu().
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
    target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
    rlayoutWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
      public void doClick(View v) {
        target.clickshopname();
      }
    });
    target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
    target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
    target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
    target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickgood();
      }
    });
    // Cast to TextView even though the name starts with btn. A Button in the layout would also
    // pass this check, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan' and method 'clickapply_tuikuan'");
    target.btnApplyTuikuan = Utils.castView(view, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan'", TextView.class);
    btnApplyTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickapply_tuikuan();
      }
    });
    target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are left for the
    // activity to supply.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // Unlike btnApplyTuikuan, this one must be a Button or a subclass of it, so it is the stricter
    // of the two checks.
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
    target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
    btnPindanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_pindan_detail();
      }
    });
    target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
    target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
    llayoutContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
    target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
    llayoutCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickcall_phone();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // The copy action is bound to its own TextView, separate from txtOrderno, which shows the
    // number and has no listener.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrdernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'clickmore'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickmore();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_to_evaluate, "field 'txtToEvaluate' and method 'clickto_evaluate'");
    target.txtToEvaluate = Utils.castView(view, R.id.txt_to_evaluate, "field 'txtToEvaluate'", TextView.class);
    txtToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickto_evaluate();
      }
    });
    target.txtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'txtCompleteState'", TextView.class);
    // Forwards to clicktbuy_agin(), spelled as the activity declares it; renaming either side
    // without the other breaks compilation here.
    view = Utils.findRequiredView(source, R.id.txt_buy_agin, "field 'txtBuyAgin' and method 'clicktbuy_agin'");
    target.txtBuyAgin = Utils.castView(view, R.id.txt_buy_agin, "field 'txtBuyAgin'", TextView.class);
    txtBuyAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktbuy_agin();
      }
    });
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // Fields from here to the end of the constructor are display-only, so each appears in unbind()
    // only as a nulled activity field, with no listener to detach.
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mTextViewPreSalePrice1Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1_tag, "field 'mTextViewPreSalePrice1Tag'", TextView.class);
    target.mTextViewPreSalePrice1 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1, "field 'mTextViewPreSalePrice1'", TextView.class);
    target.mTextViewPreSalePrice2Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2_tag, "field 'mTextViewPreSalePrice2Tag'", TextView.class);
    target.mTextViewPreSalePrice2 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2, "field 'mTextViewPreSalePrice2'", TextView.class);
    target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
    target.mTxtPayTime2 = Utils.findRequiredViewAsType(source, R.id.txt_pay_time2, "field 'mTxtPayTime2'", TextView.class);
    target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
    target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
    target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Steps run in a fixed order: guard against a second call, clear this.target, null every
   * activity field, then detach each listener through the saved views.
   */
  @Override
  public void unbind() {
    UnevaluateAndFinish_BuyerOrderDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, rather than calling
    // setOnClickListener on the view fields that the first call nulled, which would throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After this block, any code in the activity that still touches these fields gets a
    // NullPointerException. The activity also no longer refers to the view hierarchy through them.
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
    target.mTextViewPreSalePrice1Tag = null;
    target.mTextViewPreSalePrice1 = null;
    target.mTextViewPreSalePrice2Tag = null;
    target.mTextViewPreSalePrice2 = null;
    target.mLinearLayoutPreSalePriceInfo = null;
    target.mTxtPayTime2 = null;
    target.mTextViewPriceTip = null;
    target.mTxtBuyerLiuyan = null;
    target.mLlayoutBuyerLiuyan = null;
    target.mTextViewFreight = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable and later taps call no handler.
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
    txtBuyAginView.setOnClickListener(null);
    // With every saved view nulled, this binding holds no views and no activity. Only a new
    // binding object can attach them again.
    txtBuyAginView = null;
  }
}
