/*
 * Connects an order-confirmation activity to the views in its window. The constructor looks up
 * each view by resource ID, stores it in a field of the target activity, and hooks four clickable
 * views to activity methods: back, settlement, address selection and add-address. The binding
 * keeps the target and those four clickable views so that unbind can later clear every field,
 * detach each listener and drop its own references. The constructor must run before the activity
 * touches these fields, and unbind may only be called once.
 */
package com.alrezo.ui.main.home.sixCgoods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class OrderComfirm2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, so it also records whether the bindings have
   * already been cleared.
   */
  private OrderComfirm2Activity target;

  /**
   * Views that carry a click listener are held here only so unbind can detach their listeners.
   */
  private View titleBackView;
  private View settlemenetView;
  private View llayoutAddressView;
  private View btnAddAddressView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's window can be
   * found.
   */
  @UiThread
  public OrderComfirm2Activity_ViewBinding(OrderComfirm2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComfirm2Activity_ViewBinding(final OrderComfirm2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent from the hierarchy; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    // Fails with a descriptive error if the found view is not a RelativeLayout, rather than a bare
    // ClassCastException later.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
    // rapid double tap causes a single finishes call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    // Combines the required lookup and the typed cast for views that need no click handler.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.nameRecieve = Utils.findRequiredViewAsType(source, R.id.name_recieve, "field 'nameRecieve'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.nameShop = Utils.findRequiredViewAsType(source, R.id.name_shop, "field 'nameShop'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.saleTypeImg = Utils.findRequiredViewAsType(source, R.id.sale_type_img, "field 'saleTypeImg'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", EditText.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    // Same lookup-cast-listener pattern as the back button, here routing clicks to settleMent.
    view = Utils.findRequiredView(source, R.id.settlemenet, "field 'settlemenet' and method 'settleMent'");
    target.settlemenet = Utils.castView(view, R.id.settlemenet, "field 'settlemenet'", TextView.class);
    settlemenetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settleMent();
      }
    });
    target.activityOrderComfirm = Utils.findRequiredViewAsType(source, R.id.activity_order_comfirm, "field 'activityOrderComfirm'", LinearLayout.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    // The whole address row is clickable and calls adds, separate from the add-address button
    // below.
    view = Utils.findRequiredView(source, R.id.llayout_address, "field 'llayoutAddress' and method 'adds'");
    target.llayoutAddress = Utils.castView(view, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    llayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adds();
      }
    });
    // Add-address button routes to addNewAddress; as with the other handlers, the listener
    // captures the final target parameter.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'addNewAddress'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    target.llayoutBottom = Utils.findRequiredViewAsType(source, R.id.llayout_bottom, "field 'llayoutBottom'", LinearLayout.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.addressLayouts = Utils.findRequiredViewAsType(source, R.id.address_layouts, "field 'addressLayouts'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
  }

  /**
   * Callers overriding this must call super because of CallSuper, otherwise fields and listeners
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderComfirm2Activity target = this.target;
    // A second unbind finds target already null and throws, which exposes double-unbind bugs
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding no longer references the activity even if a
    // later step fails.
    this.target = null;

    // Nulling the activity's fields releases its references to the view hierarchy after the views
    // are discarded.
    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.nameRecieve = null;
    target.phone = null;
    target.address = null;
    target.nameShop = null;
    target.img = null;
    target.name = null;
    target.saleTypeImg = null;
    target.price = null;
    target.numbers = null;
    target.sendTime = null;
    target.language = null;
    target.totalMoney = null;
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
    target.mTextViewRemark = null;
    target.mLinearLayoutRemark = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the path
    // from the view back to the activity.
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
