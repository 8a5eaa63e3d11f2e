/*
 * Binds the single list view of a GoodsListFragment from its inflated layout into the fragment's
 * field, and clears that field on unbind. Neither step can succeed twice for the same binding.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    target.rcviewGoodslist = Utils.findRequiredViewAsType(source, R.id.rcview_goodslist, "field 'rcviewGoodslist'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewGoodslist = null;
  }
}
