/*
 * Attaches the fragment's XRecyclerView field to the view with id rcview_content in an inflated
 * layout. unbind releases both the fragment reference and that field.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class UnEditFragment_ViewBinding implements Unbinder {
  private UnEditFragment target;

  @UiThread
  public UnEditFragment_ViewBinding(UnEditFragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnEditFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
