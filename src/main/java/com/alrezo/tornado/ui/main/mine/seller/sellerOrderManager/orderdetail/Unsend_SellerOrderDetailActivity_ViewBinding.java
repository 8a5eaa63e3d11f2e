/*
 * Binds the views of a seller order detail screen to the fields of an
 * Unsend_SellerOrderDetailActivity and sends clicks on twelve of those views to its handler
 * methods. The constructor finds each view by resource id under a source view and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind can succeed only once per instance: it nulls every view field
 * it set on the activity and then removes each stored listener.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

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

public class Unsend_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called; unbind sets this to null,
   * and a null value is how a second unbind call is detected.
   */
  private Unsend_SellerOrderDetailActivity target;

  /**
   * Each *ClickView field keeps a view that got a listener, so unbind can detach it; the
   * activity's own field for the same view is cleared separately.
   */
  private View titleBackClickView;

  private View imgTitleRightClickView;

  private View txtCopyAddressClickView;

  private View llayoutContactBuyerClickView;

  private View llayoutGoodClickView;

  private View btnShouhouStateClickView;

  private View btnPindanDetailClickView;

  private View txtCopyOrdernoClickView;

  private View btnUrgePayWeikuanClickView;

  private View btnAgreeShouhouClickView;

  private View btnSendClickView;

  private View mBtnSendAddressClickView;

  public Unsend_SellerOrderDetailActivity_ViewBinding(
      Unsend_SellerOrderDetailActivity target) {
    // Uses the activity window's decor view as the search root, so this form only works after the
    // activity's content view is set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Unsend_SellerOrderDetailActivity_ViewBinding(
      final Unsend_SellerOrderDetailActivity target, View source) {
    // Stored first so unbind can reach the activity, while the final parameter is what the
    // anonymous listeners below capture.
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the quoted text names both the
    // field and the handler so the error says which binding failed, and the result is kept in view
    // for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView checks that the found view really is a RelativeLayout, so changing the layout's
    // element type without changing this class makes binding throw.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // fast double tap calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call and keeps no extra reference here.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight' and method 'clickedit'");
    target.imgTitleRight = Utils.castView(view, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    imgTitleRightClickView = view;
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
    // The same three steps (find, cast, attach) repeat for every clickable view, and each one also
    // assigns its *ClickView field; a new clickable binding needs all three plus a matching block
    // in unbind.
    view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
    target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    txtCopyAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyaddress();
      }
    });
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtBuyerRname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_rname, "field 'txtBuyerRname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
    target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
    llayoutContactBuyerClickView = view;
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
    // The good row is bound twice in effect: its child views above are plain fields, and the row
    // container itself gets the clickgood handler.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The handler clickapply_tuikuan does not follow the field name btnShouhouState, so this line
    // is the only place that pairs them; the view is checked as a TextView even though the field
    // name starts with btn.
    view = Utils.findRequiredView(source, R.id.btn_shouhou_state, "field 'btnShouhouState' and method 'clickapply_tuikuan'");
    target.btnShouhouState = Utils.castView(view, R.id.btn_shouhou_state, "field 'btnShouhouState'", TextView.class);
    btnShouhouStateClickView = view;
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
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set by this
    // class.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
    // This is one of the views that must be a Button; most other clickable views here only need to
    // be a TextView.
    target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
    btnPindanDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_pindan_detail();
      }
    });
    target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // Copy actions for the order number and, above, the address are separate handlers, each wired
    // to its own view id.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrdernoClickView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_urge_pay_weikuan, "field 'btnUrgePayWeikuan' and method 'click_urge_pay_weikuan'");
    target.btnUrgePayWeikuan = Utils.castView(view, R.id.btn_urge_pay_weikuan, "field 'btnUrgePayWeikuan'", TextView.class);
    btnUrgePayWeikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_urge_pay_weikuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_shouhou, "field 'btnAgreeShouhou' and method 'clickagree_shouhou'");
    target.btnAgreeShouhou = Utils.castView(view, R.id.btn_agree_shouhou, "field 'btnAgreeShouhou'", TextView.class);
    btnAgreeShouhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickagree_shouhou();
      }
    });
    // The field name starts with llayout but the check is for RelativeLayout, so the check follows
    // the layout element, not the name.
    target.llayoutNotShouhou = Utils.findRequiredViewAsType(source, R.id.llayout_not_shouhou, "field 'llayoutNotShouhou'", RelativeLayout.class);
    target.txtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'txtPintuanTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clicksend'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksend();
      }
    });
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // The id btn_send_address and the field mBtnSendAddress differ in prefix; the description
    // string uses the field name, which is what appears in a binding error.
    view = Utils.findRequiredView(source, R.id.btn_send_address, "field 'mBtnSendAddress' and method 'clicksendaddress'");
    target.mBtnSendAddress = Utils.castView(view, R.id.btn_send_address, "field 'mBtnSendAddress'", TextView.class);
    mBtnSendAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksendaddress();
      }
    });
    // Four sale-type image views and the freight text are bound without handlers, so the activity
    // is left to decide which of them to show.
    target.mIviewSaletypeOnSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_on_sale, "field 'mIviewSaletypeOnSale'", ImageView.class);
    target.mIviewSaletypePreSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_pre_sale, "field 'mIviewSaletypePreSale'", ImageView.class);
    target.mIviewSaletypeGroupSale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_group_sale, "field 'mIviewSaletypeGroupSale'", ImageView.class);
    target.mIviewSaletypeActivitySale = Utils.findRequiredViewAsType(source, R.id.iview_saletype_activity_sale, "field 'mIviewSaletypeActivitySale'", ImageView.class);
    // If any lookup or cast above throws, construction fails and no binding object exists, so
    // unbind never sees a partly filled set of click fields.
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second call hits
    // the null check and throws IllegalStateException instead of clearing again.
    Unsend_SellerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; the list must
    // match the assignments in the constructor, or a stale view reference stays on the activity.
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
    target.mTextViewFreight = null;

    // Each listener captures the activity, so removing it keeps a view that outlives the activity
    // from holding it and from calling handlers after unbind. The *ClickView fields are all
    // non-null at this point because the constructor assigned each one or threw.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    imgTitleRightClickView.setOnClickListener(null);
    imgTitleRightClickView = null;
    txtCopyAddressClickView.setOnClickListener(null);
    txtCopyAddressClickView = null;
    llayoutContactBuyerClickView.setOnClickListener(null);
    llayoutContactBuyerClickView = null;
    llayoutGoodClickView.setOnClickListener(null);
    llayoutGoodClickView = null;
    btnShouhouStateClickView.setOnClickListener(null);
    btnShouhouStateClickView = null;
    btnPindanDetailClickView.setOnClickListener(null);
    btnPindanDetailClickView = null;
    txtCopyOrdernoClickView.setOnClickListener(null);
    txtCopyOrdernoClickView = null;
    btnUrgePayWeikuanClickView.setOnClickListener(null);
    btnUrgePayWeikuanClickView = null;
    btnAgreeShouhouClickView.setOnClickListener(null);
    btnAgreeShouhouClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    mBtnSendAddressClickView.setOnClickListener(null);
    // This field is the last of the twelve; the constructor sets each of them only once, so
    // clearing them here leaves this binding holding no views.
    mBtnSendAddressClickView = null;
  }
}
