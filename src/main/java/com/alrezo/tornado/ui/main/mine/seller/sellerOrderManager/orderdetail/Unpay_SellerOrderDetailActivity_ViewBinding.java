/*
 * Connects the views of the unpaid seller order detail screen to the activity's fields and routes
 * clicks on ten views to its handlers, among them clickclosetrade, clicksendaddress,
 * clickurge_pay, clickchangeprice and clickedit. The constructor finds each view by id under a
 * root view, casts it to the declared type and stores it on the activity. It also installs
 * debounced listeners that call back into the activity. unbind clears the fields, detaches all ten
 * listeners and may run only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class Unpay_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which treats a null
   * here as an already finished unbind.
   */
  private Unpay_SellerOrderDetailActivity target;

  /**
   * These View fields exist only so unbind can detach each listener. imgEditView is the sole
   * reference kept to the img_edit view.
   */
  private View titleBackView;

  private View txtCopyAddressView;

  private View llayoutContactBuyerView;

  private View llayoutGoodView;

  private View txtCopyOrderView;

  private View btnCloseTradeView;

  private View btnSendAddressView;

  private View btnUrgePayView;

  private View txtChangePriceView;

  private View imgEditView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set or
   * the required lookups throw.
   */
  public Unpay_SellerOrderDetailActivity_ViewBinding(Unpay_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent or the view has an
   * incompatible class. The quoted text names the field or method in that message, so layout and
   * binding must stay in step.
   */
  public Unpay_SellerOrderDetailActivity_ViewBinding(final Unpay_SellerOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // A debounced listener ignores a second click delivered before its posted reset runs, so a
    // fast double tap invokes clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    // title_right is stored without a listener, so taps on it reach no handler through this
    // binding.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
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
    // The field txtBuyername is filled from id txt_buyer_rname. Renaming either side means
    // updating this call and its message text.
    target.txtBuyername = Utils.findRequiredViewAsType(source, R.id.txt_buyer_rname, "field 'txtBuyername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
    target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
    llayoutContactBuyerView = view;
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
    llayoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // txtGoodTotalPrice is cast to EditText, so both the layout view and the activity's field type
    // must accept an EditText.
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", EditText.class);
    target.txtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'txtBuyerLiuyan'", TextView.class);
    target.llayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'llayoutBuyerLiuyan'", LinearLayout.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyorderno();
      }
    });
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    // The close, send-address and urge-pay controls are cast to TextView, so the layout may use a
    // TextView or any subclass such as Button for them.
    view = Utils.findRequiredView(source, R.id.btn_close_order_trade, "field 'btnCloseOrderTrade' and method 'clickclosetrade'");
    target.btnCloseOrderTrade = Utils.castView(view, R.id.btn_close_order_trade, "field 'btnCloseOrderTrade'", TextView.class);
    btnCloseTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclosetrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_address, "field 'btnSendAddress' and method 'clicksendaddress'");
    target.btnSendAddress = Utils.castView(view, R.id.btn_send_address, "field 'btnSendAddress'", TextView.class);
    btnSendAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksendaddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_urge_pay, "field 'btnUrgePay' and method 'clickurge_pay'");
    target.btnUrgePay = Utils.castView(view, R.id.btn_urge_pay, "field 'btnUrgePay'", TextView.class);
    btnUrgePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickurge_pay();
      }
    });
    // txtChangePrice is both a stored field and the trigger for clickchangeprice.
    view = Utils.findRequiredView(source, R.id.txt_change_price, "field 'txtChangePrice' and method 'clickchangeprice'");
    target.txtChangePrice = Utils.castView(view, R.id.txt_change_price, "field 'txtChangePrice'", TextView.class);
    txtChangePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickchangeprice();
      }
    });
    // The original price, original freight and editable freight views are field-only, with no
    // click handling here.
    target.mTextViewOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_original_price, "field 'mTextViewOriginalPrice'", TextView.class);
    target.mTextViewOriginalFreight = Utils.findRequiredViewAsType(source, R.id.text_view_original_freight, "field 'mTextViewOriginalFreight'", TextView.class);
    target.mEditTextFreight = Utils.findRequiredViewAsType(source, R.id.edit_text_freight, "field 'mEditTextFreight'", EditText.class);
    // img_edit gets no field on the activity: only its listener is installed, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'clickedit'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedit();
      }
    });
  }

  /**
   * this.target is nulled first so that a repeated call fails the check instead of nulling already
   * cleared fields.
   */
  @Override
  public void unbind() {
    Unpay_SellerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field that the constructor filled. After this the activity sees null
    // for each of them.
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
    target.txtChangePrice = null;
    target.mTextViewOriginalPrice = null;
    target.mTextViewOriginalFreight = null;
    target.mEditTextFreight = null;

    // The anonymous listeners capture the activity, so removing each one breaks the link from the
    // view back to the activity. Each stored view is then dropped as well.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtCopyAddressView.setOnClickListener(null);
    txtCopyAddressView = null;
    llayoutContactBuyerView.setOnClickListener(null);
    llayoutContactBuyerView = null;
    llayoutGoodView.setOnClickListener(null);
    llayoutGoodView = null;
    txtCopyOrderView.setOnClickListener(null);
    txtCopyOrderView = null;
    btnCloseTradeView.setOnClickListener(null);
    btnCloseTradeView = null;
    btnSendAddressView.setOnClickListener(null);
    btnSendAddressView = null;
    btnUrgePayView.setOnClickListener(null);
    btnUrgePayView = null;
    txtChangePriceView.setOnClickListener(null);
    txtChangePriceView = null;
    // Detaches the img_edit listener even though no activity field refers to that view.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}
