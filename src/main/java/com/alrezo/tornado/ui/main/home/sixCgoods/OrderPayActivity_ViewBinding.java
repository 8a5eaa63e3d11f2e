/*
 * Binds the activity's views into its fields and wires two of them, the back and pay views, to
 * activity methods through debounced click listeners. Those two views are also kept in this class,
 * so unbind can detach the listeners as well as null the fields.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it; payClickView below has the
   * same role.
   */
  private View titleBackClickView;

  private View payClickView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first and cast separately, because the listener goes on the view
    // itself. The description names both the field and the method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls back once. The anonymous class captures target, which
    // is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.activityAuthenPay = Utils.findRequiredViewAsType(source, R.id.activity_authen_pay, "field 'activityAuthenPay'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.txtPayTip = Utils.findRequiredViewAsType(source, R.id.txt_pay_tip, "field 'txtPayTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.activityAuthenPay = null;
    target.orderNumber = null;
    target.payMoney = null;
    target.txtPayTip = null;
    target.pay = null;

    // Removing the listeners still works after the fields are nulled because the click views are
    // held here. It ends each listener's hold on the activity, so a later click cannot call back
    // into it.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
