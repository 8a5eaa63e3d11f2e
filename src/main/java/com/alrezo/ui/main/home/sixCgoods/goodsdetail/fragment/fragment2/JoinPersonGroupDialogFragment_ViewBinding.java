/*
 * Binds and releases the views of JoinPersonGroupDialogFragment. The constructor finds each
 * required view by id in the inflated layout, checks its type and assigns it to the matching
 * field, and unbind sets those fields back to null.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class JoinPersonGroupDialogFragment_ViewBinding implements Unbinder {
  private JoinPersonGroupDialogFragment target;

  @UiThread
  public JoinPersonGroupDialogFragment_ViewBinding(JoinPersonGroupDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSecondTitle = Utils.findRequiredViewAsType(source, R.id.text_view_second_title, "field 'mTextViewSecondTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPersonGroupDialogFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewClose = null;
    target.mTextViewTitle = null;
    target.mTextViewSecondTitle = null;
    target.mRecyclerView = null;
    target.mButton = null;
  }
}
