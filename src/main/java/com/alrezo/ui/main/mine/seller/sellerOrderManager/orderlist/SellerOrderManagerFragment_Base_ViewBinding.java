/*
 * Connects SellerOrderManagerFragment_Base to its layout: the constructor finds the required
 * XRecyclerView by id in the inflated view and stores it in rcviewContent, and unbind clears it
 * again.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class SellerOrderManagerFragment_Base_ViewBinding implements Unbinder {
  private SellerOrderManagerFragment_Base target;

  @UiThread
  public SellerOrderManagerFragment_Base_ViewBinding(SellerOrderManagerFragment_Base target,
      View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerOrderManagerFragment_Base target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the fragment's callbacks detect that the view is gone.
    target.rcviewContent = null;
  }
}
