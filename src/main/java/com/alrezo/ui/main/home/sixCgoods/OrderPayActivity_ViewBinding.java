/*
 * Binds OrderPayActivity's views. Each required view is looked up by id in the given source view,
 * cast to its field type and stored in the activity's fields, and title_back and pay get listeners
 * that call back() and pay(). unbind() clears the fields and listeners, and can run only once.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View titleBackView;

  private View payButtonView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run back() twice.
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
    target.pay_2 = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    // Kept so unbind can remove the pay button's listener.
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.activityAuthenPay = null;
    target.orderNumber = null;
    target.payMoney = null;
    target.txtPayTip = null;
    target.pay_2 = null;

    // Removing the listeners drops their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
