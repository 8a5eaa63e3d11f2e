/*
 * Finds the XRecyclerView in CollectDingchuangsFragment's inflated layout and stores it in
 * rcviewCollectDingchaung. unbind clears that reference exactly once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectDingchuangsFragment_ViewBinding implements Unbinder {
  private CollectDingchuangsFragment target;

  public CollectDingchuangsFragment_ViewBinding(CollectDingchuangsFragment target, View source) {
    this.target = target;

    // Uses the same rcview_collect_goods id as the other collection fragments, so each fragment's
    // own inflated layout must contain it. A missing or wrongly typed view throws at bind time.
    target.rcviewCollectDingchaung = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectDingchaung'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectDingchuangsFragment target = this.target;
    // Guards against a double unbind: target is set to null only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewCollectDingchaung = null;
  }
}
