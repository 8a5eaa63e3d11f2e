/*
 * Binds InUseFragment's views. The constructor finds the XRecyclerView with id rcview_content in
 * the inflated view and assigns it to the fragment's field, throwing if it is missing or of
 * another type. unbind clears that field and the held fragment, and a second call throws
 * IllegalStateException.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class InUseFragment_ViewBinding implements Unbinder {
  private InUseFragment target;

  @UiThread
  public InUseFragment_ViewBinding(InUseFragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
