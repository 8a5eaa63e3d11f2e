/*
 * Binds CollectNewsFragment's list view from its inflated layout into rcviewCollectNews and
 * releases it on unbind. The binding holds the fragment only until unbind runs.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectNewsFragment_ViewBinding implements Unbinder {
  private CollectNewsFragment target;

  public CollectNewsFragment_ViewBinding(CollectNewsFragment target, View source) {
    this.target = target;

    // The lookup is by id inside source only. Throws if rcview_collect_goods is absent or is not
    // an XRecyclerView.
    target.rcviewCollectNews = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectNews'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectNewsFragment target = this.target;
    // Any later call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewCollectNews = null;
  }
}
