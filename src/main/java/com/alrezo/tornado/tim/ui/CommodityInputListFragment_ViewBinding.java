/*
 * Looks up the required SwipeRecyclerView by its ID in the fragment's inflated view and assigns it
 * to the fragment's field. unbind clears both that field and this binding's target, so a second
 * unbind throws IllegalStateException.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CommodityInputListFragment_ViewBinding implements Unbinder {
  private CommodityInputListFragment target;

  @UiThread
  public CommodityInputListFragment_ViewBinding(CommodityInputListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or the view is not a SwipeRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_commodity, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityInputListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
