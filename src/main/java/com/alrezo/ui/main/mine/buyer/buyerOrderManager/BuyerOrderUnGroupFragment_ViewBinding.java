/*
 * Links the fragment's rcviewGroup field to the R.id.rcview_group view when ButterKnife.bind runs,
 * and clears it again on unbind.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class BuyerOrderUnGroupFragment_ViewBinding implements Unbinder {
  private BuyerOrderUnGroupFragment target;

  @UiThread
  public BuyerOrderUnGroupFragment_ViewBinding(BuyerOrderUnGroupFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not an XRecyclerView.
    target.rcviewGroup = Utils.findRequiredViewAsType(source, R.id.rcview_group, "field 'rcviewGroup'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderUnGroupFragment target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewGroup = null;
  }
}
