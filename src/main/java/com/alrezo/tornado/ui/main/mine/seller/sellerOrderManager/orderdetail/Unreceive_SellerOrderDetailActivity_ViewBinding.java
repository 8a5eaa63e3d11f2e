/*
 * Looks up the views of a seller order-detail screen under a root view, stores them in the
 * activity's fields, and gives eleven of them debounced click listeners that call the matching
 * activity methods. The constructor does all the binding in one pass, so the layout must already
 * hold every listed ID when it runs. unbind() reverses this: it nulls the activity's fields,
 * detaches the eleven listeners, and drops the reference to the activity. It can run only once,
 * because the cleared target field marks the bindings as gone.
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

public class Unreceive_SellerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings were already
   * released, and unbind() checks this to reject a second call.
   */
  private Unreceive_SellerOrderDetailActivity target;

  /**
   * Each of these View fields keeps a clickable view as a plain View, so unbind() can remove its
   * listener without needing the typed activity field, which unbind() has already nulled by then.
   */
  private View viewPindanDetail;

  private View viewTitleBack;

  private View viewContactBuyer;

  private View viewWuliu;

  private View viewGood;

  private View viewShouhouState;

  private View viewModityExpressNo;

  private View viewCheckWuliu;

  private View viewCopyOrderno;

  private View viewCopyAddress;

  private View viewCopyExpressNo;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or the required lookups below will fail.
   */
  public Unreceive_SellerOrderDetailActivity_ViewBinding(Unreceive_SellerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for every ID and fails fast on the first one that is missing or has the wrong
   * type; the quoted description in each call names the field and method so that failure message
   * says which binding broke.
   */
  public Unreceive_SellerOrderDetailActivity_ViewBinding(final Unreceive_SellerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is found untyped first, then cast for the
    // field, so the same untyped reference can be saved for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores a rapid repeat click until the earlier one has been handled,
    // so a double tap calls clickback() once; the anonymous class captures target, which ties the
    // view to the activity until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Display-only views are found and cast in one step; they get no listener, so no View field is
    // kept for them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txtWuliu'", TextView.class);
    target.txtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'txtWuliuTime'", TextView.class);
    // Same pattern as the back button: the whole logistics row is clickable and forwards to
    // clickwuliu().
    view = Utils.findRequiredView(source, R.id.rlayout_wuliu, "field 'rlayoutWuliu' and method 'clickwuliu'");
    target.rlayoutWuliu = Utils.castView(view, R.id.rlayout_wuliu, "field 'rlayoutWuliu'", RelativeLayout.class);
    viewWuliu = view;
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
    view = Utils.findRequiredView(source, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer' and method 'clickcontact_buyer'");
    target.llayoutContactBuyer = Utils.castView(view, R.id.llayout_contact_buyer, "field 'llayoutContactBuyer'", LinearLayout.class);
    viewContactBuyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_buyer();
      }
    });
    // Image, name, price, count and spec views of the single good are bound here; clicks on the
    // good go to its enclosing llayout_good container below, not to these children.
    target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
    target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
    target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
    target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    viewGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    // The field name suggests a button, but the cast is to TextView, so the layout element only
    // needs to be a TextView or a subclass such as Button.
    view = Utils.findRequiredView(source, R.id.btn_shouhou_state, "field 'btnShouhouState' and method 'clickapply_tuikuan'");
    target.btnShouhouState = Utils.castView(view, R.id.btn_shouhou_state, "field 'btnShouhouState'", TextView.class);
    viewShouhouState = view;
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
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // Unlike the other clickable text views, this one is cast to Button, so the layout element
    // with btn_pindan_detail must be a Button or a subclass, or the cast fails here.
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
    target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
    viewPindanDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_pindan_detail();
      }
    });
    target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // The copy action is attached to a text view beside the order number; the activity's
    // clickcopyorderno() decides what is copied.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopyorderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    viewCopyOrderno = view;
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
    // Cast to TextView despite the btn prefix, like btnShouhouState above.
    view = Utils.findRequiredView(source, R.id.btn_check_wuliu, "field 'btnCheckWuliu' and method 'clickcheck_wuliu'");
    target.btnCheckWuliu = Utils.castView(view, R.id.btn_check_wuliu, "field 'btnCheckWuliu'", TextView.class);
    viewCheckWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcheck_wuliu();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy_address, "field 'txtCopyAddress' and method 'clickcopyaddress'");
    target.txtCopyAddress = Utils.castView(view, R.id.txt_copy_address, "field 'txtCopyAddress'", TextView.class);
    viewCopyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopyaddress();
      }
    });
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    // This binding uses the ID text_copy_express_no and an m-prefixed field, so its ID and field
    // names do not follow the same pattern as the copy bindings above.
    view = Utils.findRequiredView(source, R.id.text_copy_express_no, "field 'mTextCopyExpressNo' and method 'clickCopyExpressNo'");
    target.mTextCopyExpressNo = Utils.castView(view, R.id.text_copy_express_no, "field 'mTextCopyExpressNo'", TextView.class);
    viewCopyExpressNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyExpressNo();
      }
    });
    // The express-number edit control is likewise bound as a TextView and forwards to
    // clickModityExpressNo().
    view = Utils.findRequiredView(source, R.id.button_modity_express_no, "field 'mButtonModityExpressNo' and method 'clickModityExpressNo'");
    target.mButtonModityExpressNo = Utils.castView(view, R.id.button_modity_express_no, "field 'mButtonModityExpressNo'", TextView.class);
    viewModityExpressNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModityExpressNo();
      }
    });
    // The last two lookups are display-only; if either ID is absent the constructor throws after
    // the listeners above are already attached, leaving a partly bound screen with no Unbinder
    // returned.
    target.mLinearLayoutExpressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info, "field 'mLinearLayoutExpressInfo'", LinearLayout.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Must be called at most once, after the constructor has finished; a second call throws because
   * the target field was cleared by the first call.
   */
  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before any other work, so a repeated call
    // is detected right away even while the rest of this method is still running.
    Unreceive_SellerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity keeps no references to these
    // views after unbinding; code that reads these fields after unbind() sees null.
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
    target.mTextCopyExpressNo = null;
    target.mButtonModityExpressNo = null;
    target.mLinearLayoutExpressInfo = null;
    target.mTextViewFreight = null;

    // Detaching each listener matters because every anonymous listener holds the activity through
    // target; without this, a view that outlives the activity would keep it reachable. Each View
    // field is then nulled so this binding object no longer holds the views either.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewWuliu.setOnClickListener(null);
    viewWuliu = null;
    viewContactBuyer.setOnClickListener(null);
    viewContactBuyer = null;
    viewGood.setOnClickListener(null);
    viewGood = null;
    viewShouhouState.setOnClickListener(null);
    viewShouhouState = null;
    viewPindanDetail.setOnClickListener(null);
    viewPindanDetail = null;
    viewCopyOrderno.setOnClickListener(null);
    viewCopyOrderno = null;
    viewCheckWuliu.setOnClickListener(null);
    viewCheckWuliu = null;
    viewCopyAddress.setOnClickListener(null);
    viewCopyAddress = null;
    // The order of these removals does not matter, but all eleven views stored in the constructor
    // must be handled here, or a listener stays attached to its view.
    viewCopyExpressNo.setOnClickListener(null);
    viewCopyExpressNo = null;
    viewModityExpressNo.setOnClickListener(null);
    viewModityExpressNo = null;
  }
}
