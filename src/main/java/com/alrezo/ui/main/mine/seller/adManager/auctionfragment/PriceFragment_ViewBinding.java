/*
 * Assigns PriceFragment's rcviewLogContent from the inflated view, failing when the id is missing
 * or not a RecyclerView, and sets it back to null in unbind. A second unbind throws because target
 * is cleared on the first call.
 */
package com.alrezo.ui.main.mine.seller.adManager.auctionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  @UiThread
  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    target.rcviewLogContent = Utils.findRequiredViewAsType(source, R.id.rcview_log_content, "field 'rcviewLogContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewLogContent = null;
  }
}
