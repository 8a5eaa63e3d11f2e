/*
 * Fills three fields of a fragment from the fragment's root view: a button, a swipe-capable list
 * and its pull-to-refresh container. It nulls them on unbind, which throws if called a second
 * time.
 */
package com.alrezo.tornado.ui.main.mine.seller.commodityManager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CommodityManagerMergeFragment_ViewBinding implements Unbinder {
  private CommodityManagerMergeFragment target;

  /**
   * Has no one-argument form because a fragment has no window to search, so the caller must pass
   * the view the fragment inflated.
   */
  public CommodityManagerMergeFragment_ViewBinding(CommodityManagerMergeFragment target,
      View source) {
    this.target = target;

    target.mFloatActionButton = Utils.findRequiredViewAsType(source, R.id.float_action_button, "field 'mFloatActionButton'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommodityManagerMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatActionButton = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
