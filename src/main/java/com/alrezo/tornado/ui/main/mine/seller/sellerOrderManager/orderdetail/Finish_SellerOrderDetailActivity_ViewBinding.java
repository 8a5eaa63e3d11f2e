/*
 * Binds the seller's finished-order detail screen: it looks up each view that
 * Finish_SellerOrderDetailActivity needs by resource id, casts it to the expected widget type, and
 * stores it in the activity's fields. Ten of those views also get click listeners that forward
 * taps to no-argument methods on the activity. The listener-bearing views are kept in this
 * object's own fields so that unbind can detach them later. Construct once after the activity's
 * layout is inflated, then call unbind exactly once when the views are no longer used.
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

/**
 * Holds the activity being bound plus the ten clickable views, and is the Unbinder handle returned
 * to whoever bound the activity.
 */
public class Finish_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as its "already cleared"
   * marker.
   */
  private Finish_SellerOrderDetailActivity target;

  /**
   * Each of these ten View fields keeps the exact view a listener was set on, so unbind can call
   * setOnClickListener(null) on it even after the activity's typed field has been set to null.
   */
  private View titleBackView;

  private View rlayoutWuliuView;

  private View txtCopyAddressView;

  private View llayoutContactBuyerView;

  private View llayoutGoodView;

  private View btnShouhouStateView;

  private View btnPindanDetailView;

  private View txtCopyOrdernoView;

  private View btnCheckWuliuView;

  private View btnCheckEvaluateView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails and throws.
   */
  public Finish_SellerOrderDetailActivity_ViewBinding(Finish_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; all lookups are required, so the
   * constructor either binds every field or throws on the first missing or mistyped view.
   */
  public Finish_SellerOrderDetailActivity_ViewBinding(final Finish_SellerOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the activity field, saved
    // for unbind and given its listener.
    View view;
    // Throws IllegalStateException if the id is absent under source; the description string names
    // both the field and the click method so the error points at what could not be bound.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView throws if the found view is not a RelativeLayout, so a layout change to another
    // widget type fails here rather than at first use.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops repeat taps arriving before the main thread re-enables clicks,
    // so a double tap calls clickback once; the anonymous class captures the final target
    // parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without a click method are found and cast in one call, with the same exception
    // behaviour on a missing id or wrong type.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same three-step pattern as the title back view: bind the field, remember the view, then
    // route clicks to clickwuliu.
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
    // Taps on the copy-address text go to clickcopyaddress; the text itself is only bound here,
    // never read.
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
    // The whole contact row is the tap target, so clicks anywhere inside it reach
    // clickcontact_buyer.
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
    // Taps on the goods row call clickgood; the image and text views inside it, bound just above,
    // have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The field is btnShouhouState but its clicks call clickapply_tuikuan; when renaming either,
    // keep the description string in step so lookup errors stay accurate.
    view = Utils.findRequiredView(source, R.id.btn_shouhou_state, "field 'btnShouhouState' and method 'clickapply_tuikuan'");
    // Bound as TextView even though the field name starts with btn, so the layout must declare a
    // TextView or a subclass of it.
    target.btnShouhouState = Utils.castView(view, R.id.btn_shouhou_state, "field 'btnShouhouState'", TextView.class);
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
    // Only found and cast; no adapter or layout manager is attached at this point.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // The only view here cast to Button; its clicks go to click_pindan_detail.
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
    // Taps on the copy-order-number text go to clickcopyorderno.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrdernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyorderno();
      }
    });
    target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'txtPintuanTime'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'txtSendTime'", TextView.class);
    target.txtMakeABargainTime = Utils.findRequiredViewAsType(source, R.id.txt_make_a_bargain_time, "field 'txtMakeABargainTime'", TextView.class);
    target.txtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'txtWuliuType'", TextView.class);
    target.txtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'txtWuliuNo'", TextView.class);
    // Taps call clickcheck_wuliu; the view is cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_check_wuliu, "field 'btnCheckWuliu' and method 'clickcheck_wuliu'");
    target.btnCheckWuliu = Utils.castView(view, R.id.btn_check_wuliu, "field 'btnCheckWuliu'", TextView.class);
    btnCheckWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcheck_wuliu();
      }
    });
    // Last clickable view bound; taps call clickto_check_evaluate.
    view = Utils.findRequiredView(source, R.id.btn_check_evaluate, "field 'btnCheckEvaluate' and method 'clickto_check_evaluate'");
    target.btnCheckEvaluate = Utils.castView(view, R.id.btn_check_evaluate, "field 'btnCheckEvaluate'", TextView.class);
    btnCheckEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickto_check_evaluate();
      }
    });
    target.txtGroudState = Utils.findRequiredViewAsType(source, R.id.txt_groud_state, "field 'txtGroudState'", TextView.class);
    target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", LinearLayout.class);
    target.txtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'txtCompleteState'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // Bound the same way as the other display-only views; no listener is set, so any click
    // handling for it must be added by the activity.
    target.mTextViewDeleteOrder = Utils.findRequiredViewAsType(source, R.id.text_view_delete_order, "field 'mTextViewDeleteOrder'", TextView.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Clears every activity field assigned by the constructor and detaches all ten listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // nulled through the local.
    Finish_SellerOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling runs in the same order as binding; after this the activity must not touch these
    // fields, or it gets a NullPointerException.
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
    target.txtCopyAddress = null;
    target.llayoutAddress = null;
    target.txtBuyerRname = null;
    target.llayoutContactBuyer = null;
    target.iviewSaletype = null;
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
    target.txtPaytype = null;
    target.txtOrderTime = null;
    target.txtPintuanTime = null;
    target.txtSendTime = null;
    target.txtMakeABargainTime = null;
    target.txtWuliuType = null;
    target.txtWuliuNo = null;
    target.btnCheckWuliu = null;
    target.btnCheckEvaluate = null;
    target.txtGroudState = null;
    target.rlayoutBottomContent = null;
    target.txtCompleteState = null;
    target.txtPayTime = null;
    target.mTextViewDeleteOrder = null;
    target.mTextViewFreight = null;

    // Each listener holds the activity through the captured target, so removing it stops a view
    // that outlives this binding from keeping the activity alive or calling into it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlayoutWuliuView.setOnClickListener(null);
    rlayoutWuliuView = null;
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
    btnCheckWuliuView.setOnClickListener(null);
    btnCheckWuliuView = null;
    // Clearing the last saved view leaves this object with no references to the activity or its
    // views.
    btnCheckEvaluateView.setOnClickListener(null);
    btnCheckEvaluateView = null;
  }
}
