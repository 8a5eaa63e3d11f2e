/*
 * Binds ListDialogFragment's RecyclerView field from the inflated layout and nulls it in unbind,
 * which throws if called twice.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ListDialogFragment_ViewBinding implements Unbinder {
  private ListDialogFragment target;

  @UiThread
  public ListDialogFragment_ViewBinding(ListDialogFragment target, View source) {
    this.target = target;

    // Throws when rcview_content is absent from the layout or is not a RecyclerView; the string
    // names the field in the error.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
