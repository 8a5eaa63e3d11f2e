/*
 * Binds the views of a seller's finished-order detail screen to fields of
 * Finish_SellerOrderDetailActivity and sends taps on ten of them to that activity's handler
 * methods, using Butter Knife's Utils helpers and DebouncingOnClickListener. The constructor looks
 * up each view by resource id under a root view, casts it to the field's declared type and stores
 * it on the target. For each clickable view it also keeps the view in a private field of its own.
 * unbind reverses the work: it drops the target reference, nulls every bound field on the
 * activity, then detaches the listeners through those private fields, and it may run only once per
 * binding.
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

public class Finish_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null marks the binding
   * as already cleared.
   */
  private Finish_SellerOrderDetailActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, because unbind nulls the
   * activity's fields before it removes the listeners and needs its own reference to reach these
   * views.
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
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the activity's content view must already be set, or the required-view lookups below throw
   * IllegalStateException.
   */
  @UiThread
  public Finish_SellerOrderDetailActivity_ViewBinding(Finish_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Finish_SellerOrderDetailActivity_ViewBinding(final Finish_SellerOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view between the lookup, the cast, the save
    // into a private field and the listener setup.
    View view;
    // The description string only goes into the exception message thrown when the id is missing or
    // the view has the wrong type, so it should name the field and handler it belongs to.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has posted its
    // re-enable, and that flag is shared by every such listener, so two quick taps on different
    // views here run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and needs no private field.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same pattern as the title-back view: look up, cast, keep for unbind, then route clicks to
    // clickwuliu on the activity.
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
    // The handler here is clickcontact_buyer, while the field is llayoutContactBuyer; renaming
    // either one on the activity means changing this block.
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
    // Clicks on btnShouhouState call clickapply_tuikuan, a name that does not follow the field
    // name, so a search by field name will not find this handler.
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
    // Only the RecyclerView reference is bound here; this class sets no adapter or layout manager
    // on it.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // Clicks on btnPindanDetail go to click_pindan_detail, which uses an underscore style unlike
    // the other handler names.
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
    // The second copy control on the screen; it calls clickcopyorderno, while txtCopyAddress calls
    // clickcopyaddress.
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
    // The two bottom buttons are bound the same way, to clickcheck_wuliu and
    // clickto_check_evaluate in that order.
    view = Utils.findRequiredView(source, R.id.btn_check_wuliu, "field 'btnCheckWuliu' and method 'clickcheck_wuliu'");
    target.btnCheckWuliu = Utils.castView(view, R.id.btn_check_wuliu, "field 'btnCheckWuliu'", Button.class);
    btnCheckWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcheck_wuliu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_evaluate, "field 'btnCheckEvaluate' and method 'clickto_check_evaluate'");
    target.btnCheckEvaluate = Utils.castView(view, R.id.btn_check_evaluate, "field 'btnCheckEvaluate'", Button.class);
    btnCheckEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickto_check_evaluate();
      }
    });
    // The last four fields have no handlers, so nothing for them is stored on this binding.
    target.txtGroudState = Utils.findRequiredViewAsType(source, R.id.txt_groud_state, "field 'txtGroudState'", TextView.class);
    target.rlayoutBottomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom_content, "field 'rlayoutBottomContent'", RelativeLayout.class);
    target.txtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'txtCompleteState'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Finish_SellerOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the view tree after
    // unbind; any use of these fields afterwards gets a NullPointerException.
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

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable; the private fields are used because the activity's own
    // fields are already null at this point.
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
    // The last clickable view is released like the others, which leaves this binding holding no
    // views and no activity.
    btnCheckEvaluateView.setOnClickListener(null);
    btnCheckEvaluateView = null;
  }
}
