/*
 * Connects BuyerOrderUnSendFragment to its inflated layout. The constructor stores the
 * R.id.rcview_unpay XRecyclerView in the fragment, and unbind clears that reference again.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class BuyerOrderUnSendFragment_ViewBinding implements Unbinder {
  private BuyerOrderUnSendFragment target;

  @UiThread
  public BuyerOrderUnSendFragment_ViewBinding(BuyerOrderUnSendFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, so a wrong layout fails at bind time.
    target.rcviewUnpay = Utils.findRequiredViewAsType(source, R.id.rcview_unpay, "field 'rcviewUnpay'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderUnSendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewUnpay = null;
  }
}
