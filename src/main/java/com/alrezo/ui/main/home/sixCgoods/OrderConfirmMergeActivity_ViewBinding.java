/*
 * Binds an OrderConfirmMergeActivity to the views of its layout and wires four of them to activity
 * methods. The constructor looks up each required view by id, casts it and stores it in the
 * activity. For the title back button, the settlement text, the address row and the add-address
 * button, it also keeps the view in a private field and installs a debounced click listener that
 * calls finishes, settleMent, adds or addNewAddress. unbind reverses both steps: it nulls every
 * activity field, then detaches the four listeners through the saved views. Binding must follow
 * setting the content view, and unbind runs at most once.
 */
package com.alrezo.ui.main.home.sixCgoods;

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
 * Unlike a fields-only binding, this one owns listener state, so it keeps its own view references
 * besides those it places in the activity.
 */
public class OrderConfirmMergeActivity_ViewBinding implements Unbinder {
  private OrderConfirmMergeActivity target;

  /**
   * Kept apart from target.titleBack because unbind nulls the activity field before detaching the
   * listener; this reference is what still reaches the view at that point.
   */
  private View titleBackView;

  private View settlemenetView;

  private View llayoutAddressView;

  private View btnAddAddressView;

  /**
   * Starting from the decor view lets the lookups cover the whole window hierarchy.
   */
  @UiThread
  public OrderConfirmMergeActivity_ViewBinding(OrderConfirmMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; every click calls back into
   * this same activity instance.
   */
  @UiThread
  public OrderConfirmMergeActivity_ViewBinding(final OrderConfirmMergeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View, then cast, because it serves both as a typed field and as
    // the click source. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // it after the first one, so a quick repeat tap does not call finishes a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    target.titleCenter =
        Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'",
            TextView.class);
    target.titleRight =
        Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'",
            RelativeLayout.class);
    target.nameRecieve =
        Utils.findRequiredViewAsType(source, R.id.name_recieve, "field 'nameRecieve'",
            TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address =
        Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mShopName =
        Utils.findRequiredViewAsType(source, R.id.name_shop, "field 'mShopName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.saleTypeImg =
        Utils.findRequiredViewAsType(source, R.id.sale_type_img, "field 'saleTypeImg'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numbers =
        Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    target.sendTime =
        Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    // Bound as an EditText, so the layout must supply an editable field at this id; a plain
    // TextView there fails the cast at bind time.
    target.language =
        Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", EditText.class);
    target.textViewTotalMoney =
        Utils.findRequiredViewAsType(source, R.id.total_money, "field 'textViewTotalMoney'",
            TextView.class);
    // Same pattern as the back button: the debounced listener keeps a rapid second tap from
    // invoking settleMent twice.
    view = Utils.findRequiredView(source, R.id.settlemenet, "field 'settlemenet' and method 'settleMent'");
    target.settlemenet = Utils.castView(view, R.id.settlemenet, "field 'settlemenet'", TextView.class);
    settlemenetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settleMent();
      }
    });
    target.activityOrderComfirm =
        Utils.findRequiredViewAsType(source, R.id.activity_order_comfirm, "field 'activityOrderComfirm'",
            LinearLayout.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    // The address row and the add-address button get separate handlers: tapping the row calls
    // adds, and the button calls addNewAddress.
    view = Utils.findRequiredView(source, R.id.llayout_address, "field 'llayoutAddress' and method 'adds'");
    target.llayoutAddress = Utils.castView(view, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    llayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adds();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'addNewAddress'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    target.llayoutBottom =
        Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'",
            LinearLayout.class);
    target.imgTitleRight =
        Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'",
            ImageView.class);
    target.rlayoutTitlebar =
        Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'",
            LinearLayout.class);
    target.addressLayouts =
        Utils.findRequiredViewAsType(source, R.id.address_layouts, "field 'addressLayouts'",
            LinearLayout.class);
    target.addressLayout =
        Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'",
            LinearLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.mTextViewSpecificationInfo =
        Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'",
            TextView.class);
    target.mTextViewRemark =
        Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'",
            TextView.class);
    target.mLinearLayoutRemark =
        Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'",
            LinearLayout.class);
    target.mLinearLayoutPreSale =
        Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'",
            LinearLayout.class);
    target.mTextViewPreSaleTip =
        Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'",
            TextView.class);
    target.mTextViewPreSaleEarnest =
        Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_earnest, "field 'mTextViewPreSaleEarnest'",
            TextView.class);
    target.mTextViewPreSaleTail =
        Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tail, "field 'mTextViewPreSaleTail'",
            TextView.class);
    target.mTextViewPreSalePayTip =
        Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_pay_tip, "field 'mTextViewPreSalePayTip'",
            TextView.class);
    target.mTextViewNjfTip =
        Utils.findRequiredViewAsType(source, R.id.text_view_njf_tip, "field 'mTextViewNjfTip'",
            TextView.class);
    target.mLinearLayoutNjfTip =
        Utils.findRequiredViewAsType(source, R.id.linear_layout_njf_tip, "field 'mLinearLayoutNjfTip'",
            LinearLayout.class);
  }

  /**
   * target is already null on a second call, which makes this throw IllegalStateException; callers
   * must unbind once.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 36 injected fields so the activity no longer refers to its layout views through
    // them.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.nameRecieve = null;
    target.phone = null;
    target.address = null;
    target.mShopName = null;
    target.img = null;
    target.name = null;
    target.saleTypeImg = null;
    target.price = null;
    target.numbers = null;
    target.sendTime = null;
    target.language = null;
    target.textViewTotalMoney = null;
    target.settlemenet = null;
    target.activityOrderComfirm = null;
    target.postage = null;
    target.llayoutAddress = null;
    target.btnAddAddress = null;
    target.llayoutBottom = null;
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.addressLayouts = null;
    target.addressLayout = null;
    target.txtMoney = null;
    target.mTextViewSpecificationInfo = null;
    target.mTextViewRemark = null;
    target.mLinearLayoutRemark = null;
    target.mLinearLayoutPreSale = null;
    target.mTextViewPreSaleTip = null;
    target.mTextViewPreSaleEarnest = null;
    target.mTextViewPreSaleTail = null;
    target.mTextViewPreSalePayTip = null;
    target.mTextViewNjfTip = null;
    target.mLinearLayoutNjfTip = null;

    // The listeners capture target, so removing them cuts the link from each view back to the
    // activity. Each listener is removed before its saved field is nulled, because once the field
    // is cleared this binding has no other way to reach that view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    settlemenetView.setOnClickListener(null);
    settlemenetView = null;
    llayoutAddressView.setOnClickListener(null);
    llayoutAddressView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
