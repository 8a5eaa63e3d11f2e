/*
 * Finds the views of the seller order-detail screen inside a given root view, stores each one in a
 * field of the target activity, and sends clicks on nine of them to the activity's handler
 * methods. The constructor does all lookups and listener wiring at once, in layout-field order.
 * unbind() reverses this later. It drops the target reference, nulls every bound field on the
 * activity, and detaches the nine click listeners, whose views this object keeps for that purpose.
 * Construction must come first, and unbind may run only once.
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

public class Unreceive_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and click callbacks. Non-null from construction until unbind,
   * which sets it to null so that a second unbind is detected.
   */
  private Unreceive_SellerOrderDetailActivity target;

  /**
   * This and the eight View fields below keep only the views that got a click listener, so unbind
   * can remove those listeners later. Views bound without a click handler are not kept here.
   */
  private View titleBackView;

  private View wuliuView;

  private View contactBuyerView;

  private View goodView;

  private View shouhouStateView;

  private View pindanDetailView;

  private View copyOrdernoView;

  private View checkWuliuView;

  private View copyAddressView;

  @UiThread
  public Unreceive_SellerOrderDetailActivity_ViewBinding(
      Unreceive_SellerOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Unreceive_SellerOrderDetailActivity_ViewBinding(Unreceive_SellerOrderDetailActivity target,
      View source) {
    // Stored before any lookup so unbind has its target. The anonymous listeners below capture the
    // constructor parameter directly, not this field.
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field,
    // remembered, and given its listener.
    View view;
    // A required lookup throws when the id is absent from the root. The description string names
    // the field and click method so the error points at what broke. castView then throws if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debouncing drops a second click that arrives before the library re-enables clicks. A rapid
    // double tap on back therefore calls clickback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Fields with no click handler use a single typed lookup. It throws on a missing id or on a
    // view of the wrong class, such as a non-TextView here.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same three steps as the back button. The activity's wuliu field is assigned before its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
    target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
    wuliuView = view;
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
    // The contact-buyer row is a LinearLayout. Changing its class in the layout requires changing
    // the class passed to castView.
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
    // Only the outer good row is clickable. The image, name, price, count and guige views above it
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    goodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The handler name does not follow the field name here: a tap on btnShouhouState calls
    // clickapply_tuikuan. Renaming either one on the activity means editing this string and the
    // call below.
    view = Utils.findRequiredView(source, R.id.btn_shouhou_state, "field 'btnShouhouState' and method 'clickapply_tuikuan'");
    target.btnShouhouState = Utils.castView(view, R.id.btn_shouhou_state, "field 'btnShouhouState'", Button.class);
    shouhouStateView = view;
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
    // Only assigns the RecyclerView field. No adapter or layout manager is set in this class.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
    target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
    pindanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_pindan_detail();
      }
    });
    target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // A TextView serves as the click target for copying the order number. Any View accepts the
    // listener, so no Button is needed.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    copyOrdernoView = view;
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
    target.txtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'txtWuliuType'", TextView.class);
    target.txtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'txtWuliuNo'", TextView.class);
    // The check-wuliu button has its own handler, separate from the wuliu row bound earlier.
    view = Utils.findRequiredView(source, R.id.btn_check_wuliu, "field 'btnCheckWuliu' and method 'clickcheck_wuliu'");
    target.btnCheckWuliu = Utils.castView(view, R.id.btn_check_wuliu, "field 'btnCheckWuliu'", Button.class);
    checkWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcheck_wuliu();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
    target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyaddress();
      }
    });
    // Last lookup. If any earlier lookup throws, the fields and listeners set before it stay in
    // place and no object is returned to unbind them.
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are nulled.
    Unreceive_SellerOrderDetailActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, each one exactly once, so the activity
    // holds no views after unbind. A field added to the constructor needs a matching line here.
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
    target.txtWuliuType = null;
    target.txtWuliuNo = null;
    target.btnCheckWuliu = null;
    target.txtCopyAddress = null;
    target.txtPayTime = null;

    // Each listener holds the activity through its captured target. Removing it stops a surviving
    // view from calling into a finished activity. This assumes the constructor completed, since
    // every one of these fields is dereferenced without a null check.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    wuliuView.setOnClickListener(null);
    wuliuView = null;
    contactBuyerView.setOnClickListener(null);
    contactBuyerView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    shouhouStateView.setOnClickListener(null);
    shouhouStateView = null;
    pindanDetailView.setOnClickListener(null);
    pindanDetailView = null;
    copyOrdernoView.setOnClickListener(null);
    copyOrdernoView = null;
    checkWuliuView.setOnClickListener(null);
    checkWuliuView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
  }
}
