/*
 * Looks up the text view and the row layout of a GoodsSystemDialogAdapter.MyViewHolder by id and
 * stores them in its fields. unbind nulls target and both fields, and a second call throws
 * IllegalStateException.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsSystemDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsSystemDialogAdapter.MyViewHolder target;

  @UiThread
  public GoodsSystemDialogAdapter$MyViewHolder_ViewBinding(
      GoodsSystemDialogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the inflated item layout with matching widget types, or the lookup
    // throws.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSystemDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.llayoutItem = null;
  }
}
