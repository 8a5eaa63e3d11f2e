/*
 * Fills a MyViewHolder's txtContent with the row's txt_content TextView when constructed, and
 * nulls that field on unbind, dropping its holder reference first so later unbind calls fail.
 */
package com.alrezo.tornado.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds MyViewHolder.txtContent to the row's R.id.txt_content view.
 */
public class ListDialogFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListDialogFragmentAdapter.MyViewHolder target;

  @UiThread
  public ListDialogFragmentAdapter$MyViewHolder_ViewBinding(
      ListDialogFragmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row view has no txt_content view or it is not a TextView, so the
    // layout must keep that id.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  /**
   * Can be called once. Calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListDialogFragmentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}
