/*
 * Connects a PayDiaLogFragment's layout to its view fields and wires four views to separate
 * no-argument handlers: close, wechat, zfb and pay. Each required view is found by id in source
 * and cast to its field type. The clickable views are also kept here so unbind can remove their
 * listeners. unbind nulls the target's fields and the listeners, and throws IllegalStateException
 * if called twice.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PayDiaLogFragment_ViewBinding implements Unbinder {
  private PayDiaLogFragment target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View iviewCloseView;
  private View rlayoutWechatView;
  private View rlayoutZfbView;
  private View btnPayView;

  @UiThread
  public PayDiaLogFragment_ViewBinding(final PayDiaLogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the description string names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'close'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseView = view;
    // Unlike the shopping-cart binding, each view here calls its own handler, so the fragment does
    // not have to inspect the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.txtPayPrice = Utils.findRequiredViewAsType(source, R.id.txt_pay_price, "field 'txtPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_wechat, "field 'rlayoutWechat' and method 'wechat'");
    target.rlayoutWechat = Utils.castView(view, R.id.rlayout_wechat, "field 'rlayoutWechat'", RelativeLayout.class);
    rlayoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_zfb, "field 'rlayoutZfb' and method 'zfb'");
    target.rlayoutZfb = Utils.castView(view, R.id.rlayout_zfb, "field 'rlayoutZfb'", RelativeLayout.class);
    rlayoutZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // wechat() and zfb() use these two icons even though they are bound after the listeners. The
    // constructor runs on the UI thread, so no click can reach those handlers before these fields
    // are set.
    target.iviewWechat = Utils.findRequiredViewAsType(source, R.id.iview_wechat, "field 'iviewWechat'", ImageView.class);
    target.iviewZfb = Utils.findRequiredViewAsType(source, R.id.iview_zfb, "field 'iviewZfb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDiaLogFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewClose = null;
    target.txtPayPrice = null;
    target.rlayoutWechat = null;
    target.rlayoutZfb = null;
    target.btnPay = null;
    target.iviewWechat = null;
    target.iviewZfb = null;

    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    rlayoutWechatView.setOnClickListener(null);
    rlayoutWechatView = null;
    rlayoutZfbView.setOnClickListener(null);
    rlayoutZfbView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
