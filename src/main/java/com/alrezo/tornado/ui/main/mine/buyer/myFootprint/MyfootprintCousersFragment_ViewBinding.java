/*
 * Binds MyfootprintCousersFragment's list view into rcviewMyfootprintGoods after its layout is
 * inflated, and clears it in a single unbind.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintCousersFragment_ViewBinding implements Unbinder {
  private MyfootprintCousersFragment target;

  public MyfootprintCousersFragment_ViewBinding(MyfootprintCousersFragment target, View source) {
    this.target = target;

    // The list is located by the rcview_collect_goods id. ButterKnife throws if it is missing or
    // not an XRecyclerView.
    target.rcviewMyfootprintGoods = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewMyfootprintGoods'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyfootprintCousersFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewMyfootprintGoods = null;
  }
}
