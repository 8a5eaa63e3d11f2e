/*
 * Binds GoodsSystemTypeDialog's RecyclerView field from the inflated layout and nulls it in
 * unbind; a second unbind throws.
 */
package com.alrezo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsSystemTypeDialog_ViewBinding implements Unbinder {
  private GoodsSystemTypeDialog target;

  @UiThread
  public GoodsSystemTypeDialog_ViewBinding(GoodsSystemTypeDialog target, View source) {
    this.target = target;

    // Throws when rcview_content is missing from the layout or is not a RecyclerView.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSystemTypeDialog target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
