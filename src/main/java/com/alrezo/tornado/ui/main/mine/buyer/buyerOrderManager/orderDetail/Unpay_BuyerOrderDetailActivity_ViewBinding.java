/*
 * Binds the views of the unpaid-order detail screen to fields of Unpay_BuyerOrderDetailActivity
 * and sends taps on ten of them to the activity's click methods. The constructor finds each view
 * by id under a root view, casts it to the field's declared type and writes it straight into the
 * activity. Each clickable view is also kept in this object, so unbind can later detach its
 * listener. The activity's content view must be set before binding, unbind may run only once, and
 * after it the activity's view fields are null.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Anticlockwise;

/**
 * Implements Butter Knife's Unbinder, so the owner can release every binding through a single
 * unbind call; this object stores only the activity and one reference per clickable view.
 */
public class Unpay_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value means the bindings are
   * already released, and unbind uses that to reject a second call.
   */
  private Unpay_BuyerOrderDetailActivity target;

  /**
   * Each ...Click field keeps the exact View that got a listener, separate from the activity's
   * field, so unbind can still reach it after nulling the activity's references.
   */
  private View titleBackClick;

  private View shopnameClick;

  private View goodClick;

  private View wxClick;

  private View zfbClick;

  private View copyOrdernoClick;

  private View topayClick;

  private View cancleOrderClick;

  private View contactSellerClick;

  private View callPhoneClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; if the
   * layout has not been placed in the window yet, the first required lookup throws.
   */
  public Unpay_BuyerOrderDetailActivity_ViewBinding(Unpay_BuyerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; each required lookup throws if its id is missing under source, and the
   * quoted text names the field and method in that error.
   */
  public Unpay_BuyerOrderDetailActivity_ViewBinding(
      final Unpay_BuyerOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so it only ever holds the
    // latest such view.
    View view;
    // Clickable views are found uncast first, so the same plain View can be stored in
    // titleBackClick and given a listener after the typed field is set.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // Throws if the view under this id is not a RelativeLayout, naming titleBack in the message.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClick = view;
    // The debounce state of DebouncingOnClickListener is shared by all its instances, so a second
    // tap on any bound view that comes before the first tap's handling finishes is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind removes the listener.
        target.clickback();
      }
    });
    // Views with no listener use a single call that finds and casts together, and they get no
    // ...Click field.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
    // The whole shop-name row takes the tap, not txtShopname inside it, so taps on any part of the
    // row reach clickshopname.
    view = Utils.findRequiredView(source, R.id.llayout_shopname, "field 'llayoutShopname' and method 'clickshopname'");
    target.llayoutShopname = Utils.castView(view, R.id.llayout_shopname, "field 'llayoutShopname'", LinearLayout.class);
    shopnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshopname();
      }
    });
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
    target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
    target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
    // The product row is the tap target for clickgood, while the image, price and count above are
    // display-only.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    goodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    target.iviewWxCheck = Utils.findRequiredViewAsType(source, R.id.iview_wx_check, "field 'iviewWxCheck'", ImageView.class);
    // The check icon and its row are bound apart: only the row takes taps, which call clickwx, and
    // the icon is left for the activity to update.
    view = Utils.findRequiredView(source, R.id.llayout_wx, "field 'llayoutWx' and method 'clickwx'");
    target.llayoutWx = Utils.castView(view, R.id.llayout_wx, "field 'llayoutWx'", LinearLayout.class);
    wxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwx();
      }
    });
    target.iviewZfbCheck = Utils.findRequiredViewAsType(source, R.id.iview_zfb_check, "field 'iviewZfbCheck'", ImageView.class);
    // Same pattern as the row above, for the second payment choice, calling clickzfb.
    view = Utils.findRequiredView(source, R.id.llayout_zfb, "field 'llayoutZfb' and method 'clickzfb'");
    target.llayoutZfb = Utils.castView(view, R.id.llayout_zfb, "field 'llayoutZfb'", LinearLayout.class);
    zfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickzfb();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // Taps on this text call clickcopy_orderno; txtOrderno, bound just before, has no listener.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    copyOrdernoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopy_orderno();
      }
    });
    target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    // The pay and cancel buttons below are bound the same way, each to its own handler.
    view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'clicktopay'");
    target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    topayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktopay();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle_order, "field 'txtCancleOrder' and method 'clickcancle_order'");
    target.txtCancleOrder = Utils.castView(view, R.id.txt_cancle_order, "field 'txtCancleOrder'", TextView.class);
    cancleOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcancle_order();
      }
    });
    target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
    target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
    target.mTextViewPreSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_total_price, "field 'mTextViewPreSaleTotalPrice'", TextView.class);
    target.mTextViewPreSaleRetain = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_retain, "field 'mTextViewPreSaleRetain'", TextView.class);
    target.mLinearLayoutPreSalePriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale_price_info, "field 'mLinearLayoutPreSalePriceInfo'", LinearLayout.class);
    // Here the layout id has no m prefix but the field does; the field name in the message follows
    // the activity, not the id.
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'mLlayoutContactSeller' and method 'clickcontact_seller'");
    target.mLlayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'mLlayoutContactSeller'", LinearLayout.class);
    contactSellerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'mLlayoutCallPhone' and method 'clickcall_phone'");
    target.mLlayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'mLlayoutCallPhone'", LinearLayout.class);
    callPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcall_phone();
      }
    });
    target.mTxtPayPreSaleFull = Utils.findRequiredViewAsType(source, R.id.txt_pay_pre_sale_full, "field 'mTxtPayPreSaleFull'", TextView.class);
    // Cast to the app's Anticlockwise class, so the element with this id must be that class or a
    // subclass, or binding throws.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Anticlockwise.class);
    target.mLinearLayoutCountdownTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_time, "field 'mLinearLayoutCountdownTime'", LinearLayout.class);
    target.mTextViewCountdownTimeTip = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_time_tip, "field 'mTextViewCountdownTimeTip'", TextView.class);
    target.mTextViewCountdownNote = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_note, "field 'mTextViewCountdownNote'", TextView.class);
    target.mRelativeLayoutBottom = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom, "field 'mRelativeLayoutBottom'", RelativeLayout.class);
    target.mLinearLayoutSelectPay = Utils.findRequiredViewAsType(source, R.id.linear_layout_select_pay, "field 'mLinearLayoutSelectPay'", LinearLayout.class);
    // Cast to RelativeLayout, so the view under this id must be a RelativeLayout whatever the
    // field is called.
    target.mLinearLayoutCountdownContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_container, "field 'mLinearLayoutCountdownContainer'", RelativeLayout.class);
    target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
    target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
    // Typed as RealtimeBlurView from the mmin18 widget library, so the layout must declare that
    // view class for this id.
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mImageViewCountdownTime = Utils.findRequiredViewAsType(source, R.id.image_view_countdown_time, "field 'mImageViewCountdownTime'", ImageView.class);
    target.mLinearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_price, "field 'mLinearLayoutPrice'", LinearLayout.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
    // Each lookup stands alone, so their order does not matter; if any one throws, fields bound
    // before it stay set on the activity and no listeners after it are attached.
    target.mTextViewToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.text_view_to_be_confirmed, "field 'mTextViewToBeConfirmed'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target has been
    // nulled.
    Unpay_BuyerOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so even if a later step throws, a repeated unbind still fails
    // fast here.
    this.target = null;

    // Drops the activity's view references so the views can be freed while the activity object
    // lives; any later activity code that reads these fields gets null.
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
    target.iviewGood = null;
    target.txtGoodprice = null;
    target.txtGoodNum = null;
    target.llayoutGood = null;
    target.txtGoodTotalPrice = null;
    target.iviewWxCheck = null;
    target.llayoutWx = null;
    target.iviewZfbCheck = null;
    target.llayoutZfb = null;
    target.txtOrderno = null;
    target.txtCopyOrderno = null;
    target.txtPaytype = null;
    target.txtOrderTime = null;
    target.txtTopay = null;
    target.txtCancleOrder = null;
    target.iviewSaletype = null;
    target.txtGoodname = null;
    target.txtGuige = null;
    target.mTextViewSpecificationInfo = null;
    target.mTextViewPriceTip = null;
    target.mTextViewPreSaleTotalPrice = null;
    target.mTextViewPreSaleRetain = null;
    target.mLinearLayoutPreSalePriceInfo = null;
    target.mLlayoutContactSeller = null;
    target.mLlayoutCallPhone = null;
    target.mTxtPayPreSaleFull = null;
    target.mChronometer = null;
    target.mLinearLayoutCountdownTime = null;
    target.mTextViewCountdownTimeTip = null;
    target.mTextViewCountdownNote = null;
    target.mRelativeLayoutBottom = null;
    target.mLinearLayoutSelectPay = null;
    target.mLinearLayoutCountdownContainer = null;
    target.mTxtBuyerLiuyan = null;
    target.mLlayoutBuyerLiuyan = null;
    target.mBlurView = null;
    target.mImageViewCountdownTime = null;
    target.mLinearLayoutPrice = null;
    target.mTextViewFreight = null;
    target.mTextViewToBeConfirmed = null;

    // These fields are never null here: the constructor either sets all ten or throws first, and a
    // second unbind is stopped at the state check above.
    titleBackClick.setOnClickListener(null);
    // Removing the listener frees the captured activity, and nulling the field lets this binding
    // object drop the view as well.
    titleBackClick = null;
    shopnameClick.setOnClickListener(null);
    shopnameClick = null;
    goodClick.setOnClickListener(null);
    goodClick = null;
    wxClick.setOnClickListener(null);
    wxClick = null;
    zfbClick.setOnClickListener(null);
    zfbClick = null;
    copyOrdernoClick.setOnClickListener(null);
    copyOrdernoClick = null;
    topayClick.setOnClickListener(null);
    topayClick = null;
    cancleOrderClick.setOnClickListener(null);
    cancleOrderClick = null;
    contactSellerClick.setOnClickListener(null);
    contactSellerClick = null;
    callPhoneClick.setOnClickListener(null);
    // The last listener cleared; once unbind returns, this object holds no views and no activity.
    callPhoneClick = null;
  }
}
