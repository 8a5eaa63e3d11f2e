/*
 * Binds UnAuditFragment's views. The constructor looks up the XRecyclerView with id rcview_content
 * and stores it in the fragment's field, throwing if it is absent or of a different type. unbind
 * nulls that field and the held fragment, and calling it twice throws IllegalStateException.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class UnAuditFragment_ViewBinding implements Unbinder {
  private UnAuditFragment target;

  @UiThread
  public UnAuditFragment_ViewBinding(UnAuditFragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
