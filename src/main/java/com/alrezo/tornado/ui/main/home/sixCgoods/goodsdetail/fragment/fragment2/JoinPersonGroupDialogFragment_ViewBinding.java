/*
 * Stores five views of the join-group dialog, among them a RecyclerView and a button, into fields
 * of the target fragment and nulls them again on unbind. No click handling is set up here.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class JoinPersonGroupDialogFragment_ViewBinding implements Unbinder {
  private JoinPersonGroupDialogFragment target;

  /**
   * source must be the inflated root that contains all five ids. A missing id or a view of another
   * type throws during construction and leaves the remaining fields unset.
   */
  public JoinPersonGroupDialogFragment_ViewBinding(JoinPersonGroupDialogFragment target,
      View source) {
    this.target = target;

    target.mTextViewClose = Utils.findRequiredViewAsType(source, R.id.text_view_close, "field 'mTextViewClose'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSecondTitle = Utils.findRequiredViewAsType(source, R.id.text_view_second_title, "field 'mTextViewSecondTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    JoinPersonGroupDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call fails at the check above instead of
    // nulling an already cleared fragment again.
    this.target = null;

    target.mTextViewClose = null;
    target.mTextViewTitle = null;
    target.mTextViewSecondTitle = null;
    target.mRecyclerView = null;
    target.mButton = null;
  }
}
