/*
 * Binds the seller's unpaid-order detail screen to its layout using ButterKnife. The constructor
 * looks up each required view under a root view, stores it in a field of the activity, and
 * attaches debounced click listeners that forward to the activity's handler methods. The twelve
 * clickable views are also kept here, so that unbind can remove their listeners and clear both the
 * activity's view fields and its own.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Holds the state for one binding of one activity instance; unbind can succeed only once for each
 * instance.
 */
public class Unpay_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that bindings were
   * already cleared.
   */
  private Unpay_SellerOrderDetailActivity target;

  /**
   * Each of these views keeps a click listener. The reference lets unbind detach the listener
   * without looking the view up again.
   */
  private View titleBackView;
  private View copyAddressView;
  private View contactBuyerView;
  private View goodView;
  private View copyOrderNoView;
  private View closeOrderTradeView;
  private View sendAddressView;
  private View urgePayView;
  private View acceptOrderView;
  private View rejectOrderView;
  private View changePriceView;
  private View editView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the first required lookup throws.
   */
  @UiThread
  public Unpay_SellerOrderDetailActivity_ViewBinding(Unpay_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Unpay_SellerOrderDetailActivity_ViewBinding(final Unpay_SellerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // This uses findRequiredView and a separate castView, not the single combined call, because
    // the untyped view is also needed for the listener and for titleBackView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The listener captures the constructor's final target parameter, not the field. Clearing the
    // field in unbind does not stop clicks, so only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click handler are found and cast in one call and are not tracked here, because
    // unbind only needs to null the activity's field for them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
    target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    copyAddressView = view;
    // DebouncingOnClickListener drops a click that arrives before the listener has re-enabled
    // itself on the next main-thread pass. A rapid double tap on copy-address therefore calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyaddress();
      }
    });
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtBuyername = Utils.findRequiredViewAsType(source, R.id.txt_buyer_rname, "field 'txtBuyername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
    target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
    contactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_buyer();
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
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The total price is bound as an EditText, not a TextView, so a layout that declares a plain
    // TextView for this id fails the cast here.
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", EditText.class);
    target.txtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'txtBuyerLiuyan'", TextView.class);
    target.llayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'llayoutBuyerLiuyan'", LinearLayout.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    copyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyorderno();
      }
    });
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_order_trade, "field 'btnCloseOrderTrade' and method 'clickclosetrade'");
    target.btnCloseOrderTrade = Utils.castView(view, R.id.btn_close_order_trade, "field 'btnCloseOrderTrade'", Button.class);
    closeOrderTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclosetrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_address, "field 'btnSendAddress' and method 'clicksendaddress'");
    target.btnSendAddress = Utils.castView(view, R.id.btn_send_address, "field 'btnSendAddress'", Button.class);
    sendAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksendaddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_urge_pay, "field 'btnUrgePay' and method 'clickurge_pay'");
    target.btnUrgePay = Utils.castView(view, R.id.btn_urge_pay, "field 'btnUrgePay'", Button.class);
    urgePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickurge_pay();
      }
    });
    // The non-presale and presale containers are bound separately. Each has its own buttons (send
    // address and urge pay, or accept and reject), and any of these can be clicked.
    target.llayoutNotPresale = Utils.findRequiredViewAsType(source, R.id.llayout_not_presale, "field 'llayoutNotPresale'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_accept_order, "field 'btnAcceptOrder' and method 'clickaccept_order'");
    target.btnAcceptOrder = Utils.castView(view, R.id.btn_accept_order, "field 'btnAcceptOrder'", Button.class);
    acceptOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickaccept_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_order, "field 'btnRejectOrder' and method 'clickreject_order'");
    target.btnRejectOrder = Utils.castView(view, R.id.btn_reject_order, "field 'btnRejectOrder'", Button.class);
    rejectOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickreject_order();
      }
    });
    target.rlayoutPresale = Utils.findRequiredViewAsType(source, R.id.rlayout_presale, "field 'rlayoutPresale'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_change_price, "field 'txtChangePrice' and method 'clickchangeprice'");
    target.txtChangePrice = Utils.castView(view, R.id.txt_change_price, "field 'txtChangePrice'", TextView.class);
    changePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchangeprice();
      }
    });
    // The edit icon has a click handler but no activity field, so it is tracked only through
    // editView and has no matching line in unbind's field-clearing block.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'clickedit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Unpay_SellerOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once,
    // usually when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so even if a later step throws, a retry
    // reports the bindings as already cleared.
    this.target = null;

    // Nulling the activity's view fields means any code that touches them after unbind gets a
    // NullPointerException instead of working on a detached view hierarchy.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtNamePhone = null;
    target.txtAddress = null;
    target.txtCopyAddress = null;
    target.llayoutAddress = null;
    target.txtBuyername = null;
    target.llayoutContactBuyer = null;
    target.iviewSaletype = null;
    target.iviewGood = null;
    target.txtGoodname = null;
    target.txtGoodprice = null;
    target.txtGoodNum = null;
    target.txtGuige = null;
    target.llayoutGood = null;
    target.txtGoodTotalPrice = null;
    target.txtBuyerLiuyan = null;
    target.llayoutBuyerLiuyan = null;
    target.txtOrderno = null;
    target.txtCopyOrderno = null;
    target.txtOrderTime = null;
    target.btnCloseOrderTrade = null;
    target.btnSendAddress = null;
    target.btnUrgePay = null;
    target.llayoutNotPresale = null;
    target.btnAcceptOrder = null;
    target.btnRejectOrder = null;
    target.rlayoutPresale = null;
    target.txtChangePrice = null;

    // Removing each listener drops the reference from the view to the captured activity. Without
    // this, a click that arrives after unbind would still call into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
    contactBuyerView.setOnClickListener(null);
    contactBuyerView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    copyOrderNoView.setOnClickListener(null);
    copyOrderNoView = null;
    closeOrderTradeView.setOnClickListener(null);
    closeOrderTradeView = null;
    sendAddressView.setOnClickListener(null);
    sendAddressView = null;
    urgePayView.setOnClickListener(null);
    urgePayView = null;
    acceptOrderView.setOnClickListener(null);
    acceptOrderView = null;
    rejectOrderView.setOnClickListener(null);
    rejectOrderView = null;
    changePriceView.setOnClickListener(null);
    changePriceView = null;
    // All twelve listeners set in the constructor are removed here, and this is the last of them.
    // Any new clickable binding needs both a tracking field and a matching pair of lines in this
    // block.
    editView.setOnClickListener(null);
    editView = null;
  }
}
