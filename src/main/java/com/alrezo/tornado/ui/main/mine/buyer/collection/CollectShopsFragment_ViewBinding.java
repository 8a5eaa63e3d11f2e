/*
 * Connects CollectShopsFragment's XRecyclerView, held in rcviewCollectGoods, to its inflated
 * layout. unbind, which may run only once, clears that field again.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectShopsFragment_ViewBinding implements Unbinder {
  private CollectShopsFragment target;

  public CollectShopsFragment_ViewBinding(CollectShopsFragment target, View source) {
    this.target = target;

    // The field rcviewCollectGoods takes the view with id rcview_collect_goods. A missing or
    // differently typed view throws instead of leaving the field null.
    target.rcviewCollectGoods = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectGoods'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectShopsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the fragment drop its view hierarchy once the binding is released.
    target.rcviewCollectGoods = null;
  }
}
