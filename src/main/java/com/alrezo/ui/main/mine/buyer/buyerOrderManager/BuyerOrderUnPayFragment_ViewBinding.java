/*
 * Links the fragment's rcviewUnpay field to the R.id.rcview_unpay view when ButterKnife.bind runs,
 * and sets it back to null on unbind.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class BuyerOrderUnPayFragment_ViewBinding implements Unbinder {
  private BuyerOrderUnPayFragment target;

  @UiThread
  public BuyerOrderUnPayFragment_ViewBinding(BuyerOrderUnPayFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view is not an XRecyclerView.
    target.rcviewUnpay = Utils.findRequiredViewAsType(source, R.id.rcview_unpay, "field 'rcviewUnpay'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderUnPayFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewUnpay = null;
  }
}
