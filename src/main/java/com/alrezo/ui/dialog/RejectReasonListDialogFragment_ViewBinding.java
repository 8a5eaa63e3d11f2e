/*
 * Binds the single RecyclerView of a RejectReasonListDialogFragment by id. The lookup throws if
 * the view is missing or has another type. No click listeners are set, so unbind only clears that
 * field, and it throws IllegalStateException if called a second time.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class RejectReasonListDialogFragment_ViewBinding implements Unbinder {
  private RejectReasonListDialogFragment target;

  @UiThread
  public RejectReasonListDialogFragment_ViewBinding(RejectReasonListDialogFragment target,
      View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectReasonListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
