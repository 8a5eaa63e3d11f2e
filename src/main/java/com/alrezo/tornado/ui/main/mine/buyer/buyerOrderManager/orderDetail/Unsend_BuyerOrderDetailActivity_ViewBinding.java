/*
 * Binds the order-detail activity's view fields to views looked up by id in its layout, hooks
 * eleven tappable views to the activity's handler methods, and later undoes all of it. The
 * constructor runs every lookup in sequence against one root view and throws on the first id that
 * is missing or whose view has the wrong class, so the layout must already be set. The binding
 * keeps its own references to the eleven clickable views so that unbind can detach their listeners
 * after the activity's fields have been cleared. unbind may run only once.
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

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Anticlockwise;

/**
 * Pairs with one activity instance: the constructor writes into that activity's fields, and unbind
 * clears both the activity's fields and this object's own references.
 */
public class Unsend_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value here is how unbind tells that the bindings
   * were already cleared.
   */
  private Unsend_BuyerOrderDetailActivity target;

  /**
   * Each ...ClickView field keeps a second reference to a view that received a listener. unbind
   * nulls the matching activity field before it detaches the listeners, so it needs these copies
   * to reach the views.
   */
  private View titleBackClickView;

  private View shopnameClickView;

  private View goodClickView;

  private View applyTuikuanClickView;

  private View pindanDetailClickView;

  private View contactSellerClickView;

  private View callPhoneClickView;

  private View copyOrdernoClickView;

  private View buyAgainClickView;

  private View pushTheDeliveryClickView;

  private View payFinalPaymentClickView;

  public Unsend_BuyerOrderDetailActivity_ViewBinding(Unsend_BuyerOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // hierarchy are found. getWindow() only has the content once setContentView has run, so the
    // binding must be created after that call.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same lookups can run against any view tree that holds these
   * ids. Lookups run in the order written, and the first one that fails aborts construction.
   */
  public Unsend_BuyerOrderDetailActivity_ViewBinding(final Unsend_BuyerOrderDetailActivity target,
      View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so it holds the
    // uncast View that gets the listener.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, and uses the quoted
    // description to name the field and method in the error. Lookup and cast are split here
    // because the listener goes on the plain View.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView throws when the found view is not a RelativeLayout. So changing the layout's root
    // tag for this id means changing the field's type too.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // Kept so unbind can still clear this listener after target.titleBack has been nulled.
    titleBackClickView = view;
    // A DebouncingOnClickListener drops a tap that arrives before its re-enable runnable has run
    // on the main thread. That guard is shared by every such listener, so a tap on one bound view
    // also briefly blocks taps on all the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, not the field. It keeps
        // calling this activity until unbind removes the listener.
        target.clickback();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for the views
    // that get a field but no listener.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
    // The tap target is the whole shop-name row, not the txtShopname text inside it, so taps
    // anywhere in the row reach clickshopname.
    view = Utils.findRequiredView(source, R.id.llayout_shopname, "field 'llayoutShopname' and method 'clickshopname'");
    target.llayoutShopname = Utils.castView(view, R.id.llayout_shopname, "field 'llayoutShopname'", LinearLayout.class);
    shopnameClickView = view;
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
    // As with the shop row, the listener sits on the goods container, so taps on the image, name
    // or price inside it all reach clickgood.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    goodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan' and method 'clickapply_tuikuan'");
    // The field is typed TextView. Because Button extends TextView, this cast succeeds whether the
    // layout uses a TextView or a Button for this id.
    target.btnApplyTuikuan = Utils.castView(view, R.id.btn_apply_tuikuan, "field 'btnApplyTuikuan'", TextView.class);
    applyTuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply_tuikuan();
      }
    });
    target.rlayoutGood = Utils.findRequiredViewAsType(source, R.id.rlayout_good, "field 'rlayoutGood'", RelativeLayout.class);
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    // Only the RecyclerView reference is bound here. Any layout manager and adapter have to be
    // supplied by the activity afterwards.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pindan_detail, "field 'btnPindanDetail' and method 'click_pindan_detail'");
    // Unlike btnApplyTuikuan, this field is typed Button, so the layout must use a Button or a
    // subclass of it for this id, or the cast throws.
    target.btnPindanDetail = Utils.castView(view, R.id.btn_pindan_detail, "field 'btnPindanDetail'", Button.class);
    pindanDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_pindan_detail();
      }
    });
    target.llayoutPindanStatue = Utils.findRequiredViewAsType(source, R.id.llayout_pindan_statue, "field 'llayoutPindanStatue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
    target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
    contactSellerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
    target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
    callPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcall_phone();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // The same view serves as the displayed copy label and as the tap target that calls
    // clickcopy_orderno.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    copyOrdernoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopy_orderno();
      }
    });
    target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'txtPintuanTime'", TextView.class);
    // The next three bindings follow the same pattern: a TextView used as an action, with its
    // listener kept in its own ...ClickView field.
    view = Utils.findRequiredView(source, R.id.txt_buy_again, "field 'txtBuyAgain' and method 'clickbuy_again'");
    target.txtBuyAgain = Utils.castView(view, R.id.txt_buy_again, "field 'txtBuyAgain'", TextView.class);
    buyAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbuy_again();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_push_the_delivery, "field 'txtPushTheDelivery' and method 'clickpush_the_delivery'");
    target.txtPushTheDelivery = Utils.castView(view, R.id.txt_push_the_delivery, "field 'txtPushTheDelivery'", TextView.class);
    pushTheDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpush_the_delivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay_final_payment, "field 'txtPayFinalPayment' and method 'clickpay_final_payment'");
    target.txtPayFinalPayment = Utils.castView(view, R.id.txt_pay_final_payment, "field 'txtPayFinalPayment'", TextView.class);
    payFinalPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpay_final_payment();
      }
    });
    // From here to the end of the constructor, the views are bound without listeners. Every one is
    // still required, so the layout must contain all of them even if the activity hides some.
    target.txtPaySubscriptionTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_subscription_time, "field 'txtPaySubscriptionTime'", TextView.class);
    target.txtPayWeikuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_weikuan_time, "field 'txtPayWeikuanTime'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_price, "field 'mLinearLayoutPrice'", LinearLayout.class);
    target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
    target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
    target.mTextViewPreSalePrice1 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1, "field 'mTextViewPreSalePrice1'", TextView.class);
    target.mTextViewPreSalePrice2 = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2, "field 'mTextViewPreSalePrice2'", TextView.class);
    target.mTextViewSweep = Utils.findRequiredViewAsType(source, R.id.text_view_sweep, "field 'mTextViewSweep'", TextView.class);
    target.mImageViewCountdownTime = Utils.findRequiredViewAsType(source, R.id.image_view_countdown_time, "field 'mImageViewCountdownTime'", ImageView.class);
    target.mTextViewCountdownTimeTip = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_time_tip, "field 'mTextViewCountdownTimeTip'", TextView.class);
    target.mLinearLayoutCountdownTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_time, "field 'mLinearLayoutCountdownTime'", LinearLayout.class);
    target.mTextViewCountdownNote = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_note, "field 'mTextViewCountdownNote'", TextView.class);
    // The cast target is the project's Anticlockwise class. The layout view for this id must be
    // that class or a subclass, not a plain Chronometer or TextView.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Anticlockwise.class);
    // The field is typed RelativeLayout despite its LinearLayout-style name. The cast follows the
    // declared class, so the layout must use a RelativeLayout here.
    target.mLinearLayoutCountdownContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_container, "field 'mLinearLayoutCountdownContainer'", RelativeLayout.class);
    target.mTextViewPreSalePrice1Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price1_tag, "field 'mTextViewPreSalePrice1Tag'", TextView.class);
    target.mTextViewPreSalePrice2Tag = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_price2_tag, "field 'mTextViewPreSalePrice2Tag'", TextView.class);
    target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
    target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
    // Binds a view from the RealtimeBlurView library. As with Anticlockwise, the layout must
    // declare that exact class or a subclass of it.
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. Call it when the activity's views are being torn
   * down, and only once per binding.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so that clearing this.target right away does not block the
    // field resets below.
    Unsend_BuyerOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must guard against calling
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binding marked as cleared.
    this.target = null;

    // Nulling each activity field drops its reference to the view, so the view hierarchy is no
    // longer reachable through these fields.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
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
    target.txtBuyAgain = null;
    target.txtPushTheDelivery = null;
    target.txtPayFinalPayment = null;
    target.txtPaySubscriptionTime = null;
    target.txtPayWeikuanTime = null;
    target.txtPayTime = null;
    target.mTextViewSpecificationInfo = null;
    target.mLinearLayoutPrice = null;
    target.mLinearLayoutPreSalePriceInfo = null;
    target.mTextViewPriceTip = null;
    target.mTextViewPreSalePrice1 = null;
    target.mTextViewPreSalePrice2 = null;
    target.mTextViewSweep = null;
    target.mImageViewCountdownTime = null;
    target.mTextViewCountdownTimeTip = null;
    target.mLinearLayoutCountdownTime = null;
    target.mTextViewCountdownNote = null;
    target.mChronometer = null;
    target.mLinearLayoutCountdownContainer = null;
    target.mTextViewPreSalePrice1Tag = null;
    target.mTextViewPreSalePrice2Tag = null;
    target.mTxtBuyerLiuyan = null;
    target.mLlayoutBuyerLiuyan = null;
    target.mBlurView = null;
    target.mTextViewFreight = null;

    // Removing each listener breaks the chain from the view to the anonymous listener to the
    // captured activity. Each ...ClickView field is non-null here, since the constructor either
    // set all eleven or threw before this object could exist.
    titleBackClickView.setOnClickListener(null);
    // Dropping this object's own view reference keeps the binding from holding the view tree after
    // unbind.
    titleBackClickView = null;
    shopnameClickView.setOnClickListener(null);
    shopnameClickView = null;
    goodClickView.setOnClickListener(null);
    goodClickView = null;
    // The remaining pairs repeat the same two steps, detach the listener and then drop the
    // reference, for each clickable view in the order the constructor bound them.
    applyTuikuanClickView.setOnClickListener(null);
    applyTuikuanClickView = null;
    pindanDetailClickView.setOnClickListener(null);
    pindanDetailClickView = null;
    contactSellerClickView.setOnClickListener(null);
    contactSellerClickView = null;
    callPhoneClickView.setOnClickListener(null);
    callPhoneClickView = null;
    copyOrdernoClickView.setOnClickListener(null);
    copyOrdernoClickView = null;
    buyAgainClickView.setOnClickListener(null);
    buyAgainClickView = null;
    pushTheDeliveryClickView.setOnClickListener(null);
    pushTheDeliveryClickView = null;
    // This is the last clickable view. After this step, neither the binding nor any bound view
    // holds a reference to the activity.
    payFinalPaymentClickView.setOnClickListener(null);
    payFinalPaymentClickView = null;
  }
}
