/*
 * Assigns GoodsListFragment's list field from the inflated layout when ButterKnife.bind runs,
 * failing at bind time if the id is missing. unbind clears the field again, and a second unbind
 * throws IllegalStateException.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.rcviewGoodslist = Utils.findRequiredViewAsType(source, R.id.rcview_goodslist, "field 'rcviewGoodslist'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // target is nulled first, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewGoodslist = null;
  }
}
