/*
 * Looks up the views of an order-detail screen in a layout and assigns them to fields of
 * Evaluate_SellerOrderDetailActivity, and routes taps on ten of those views to the activity's
 * click methods. The constructor does all the lookups and listener wiring in one pass, and the
 * target, view references and listeners are held until unbind is called. Unbind then clears every
 * field, detaches each listener and drops the binding's own references. Construct it only after
 * the layout is attached, and call unbind at most once, because a second call throws.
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

public class Evaluate_SellerOrderDetailActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is the marker that
   * this binding has already been cleared.
   */
  private Evaluate_SellerOrderDetailActivity target;

  /**
   * Each *ClickView field keeps the exact view that got a listener, so unbind can detach it
   * independently of the target's field, which is nulled first.
   */
  private View titleBackClickView;

  private View rlayoutWuliuClickView;

  private View llayoutContactBuyerClickView;

  private View llayoutGoodClickView;

  private View btnShouhouStateClickView;

  private View btnPindanDetailClickView;

  private View txtCopyOrdernoClickView;

  private View btnCheckWuliuClickView;

  private View btnToEvaluateClickView;

  private View txtCopyAddressClickView;

  /**
   * Searches the activity's window decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public Evaluate_SellerOrderDetailActivity_ViewBinding(Evaluate_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source, using the
   * quoted description string to name the field or method in the message, so one missing view
   * aborts the whole binding.
   */
  public Evaluate_SellerOrderDetailActivity_ViewBinding(
      final Evaluate_SellerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use the two-step findRequiredView then castView because the same untyped
    // view is needed again to hold the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives while a previous debounced tap is still
    // pending re-enable, so a fast double tap on the back bar calls clickback once. The anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // findRequiredViewAsType merges lookup and cast; a layout view of another class, such as a
    // TextView where RelativeLayout is expected, throws instead of leaving a wrong-typed field.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Tapping the rlayout_wuliu row calls clickwuliu; the rows bound just above are display-only
    // and get no listener.
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
    target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
    rlayoutWuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwuliu();
      }
    });
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtBuyerRname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_rname, "field 'txtBuyerRname'", TextView.class);
    // The contact row is cast to LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
    target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
    llayoutContactBuyerClickView = view;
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
    // The llayout_good container gets a listener, while the separate rlayout_good bound below has
    // none.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The view bound as btnShouhouState is typed as TextView, and its tap calls clickapply_tuikuan
    // rather than a method named after the field.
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
    // Only the RecyclerView reference is bound here; no adapter or layout manager is attached in
    // this class.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // Unlike the other tappable "btn" views, which are typed as TextView, this one is cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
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
    // The copy-order-number text is itself the tap target and calls clickcopyorderno.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrdernoClickView = view;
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
    // btnCheckWuliu is a TextView whose tap calls clickcheck_wuliu.
    view = Utils.findRequiredView(source, R.id.btn_check_wuliu, "field 'btnCheckWuliu' and method 'clickcheck_wuliu'");
    target.btnCheckWuliu = Utils.castView(view, R.id.btn_check_wuliu, "field 'btnCheckWuliu'", TextView.class);
    btnCheckWuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcheck_wuliu();
      }
    });
    // btnToEvaluate is a TextView whose tap calls clickto_evaluate.
    view = Utils.findRequiredView(source, R.id.btn_to_evaluate, "field 'btnToEvaluate' and method 'clickto_evaluate'");
    target.btnToEvaluate = Utils.castView(view, R.id.btn_to_evaluate, "field 'btnToEvaluate'", TextView.class);
    btnToEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickto_evaluate();
      }
    });
    // The copy-address text calls clickcopyaddress. It is bound after the order fields, but lookup
    // order does not matter because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
    target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    txtCopyAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyaddress();
      }
    });
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // Last binding: the field name mTextViewFreight does not follow the id text_view_freight the
    // way the other field names follow their ids.
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Reverses the constructor so the activity no longer holds views and the views no longer hold
   * listeners that capture the activity.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the nulling below can still
    // reach it. A second call finds null and throws instead of dereferencing the already-cleared
    // click views.
    Evaluate_SellerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set to null here; a new binding added to the
    // constructor needs a matching line or it keeps its view.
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
    target.btnToEvaluate = null;
    target.txtCopyAddress = null;
    target.txtPayTime = null;
    target.mTextViewFreight = null;

    // Each listener is set to null before its reference is dropped; otherwise the view would still
    // hold an anonymous listener whose captured target keeps the activity reachable after unbind.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    rlayoutWuliuClickView.setOnClickListener(null);
    rlayoutWuliuClickView = null;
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
    btnCheckWuliuClickView.setOnClickListener(null);
    btnCheckWuliuClickView = null;
    btnToEvaluateClickView.setOnClickListener(null);
    btnToEvaluateClickView = null;
    txtCopyAddressClickView.setOnClickListener(null);
    txtCopyAddressClickView = null;
  }
}
