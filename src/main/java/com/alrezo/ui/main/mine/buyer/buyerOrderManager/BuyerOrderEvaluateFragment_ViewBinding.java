/*
 * Connects the evaluation fragment's list field to its view by id, failing at bind time if that
 * view is missing or is not an XRecyclerView. Unbind clears the field and throws if called a
 * second time.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class BuyerOrderEvaluateFragment_ViewBinding implements Unbinder {
  private BuyerOrderEvaluateFragment target;

  @UiThread
  public BuyerOrderEvaluateFragment_ViewBinding(BuyerOrderEvaluateFragment target, View source) {
    this.target = target;

    target.rcviewUnpay = Utils.findRequiredViewAsType(source, R.id.rcview_unpay, "field 'rcviewUnpay'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewUnpay = null;
  }
}
