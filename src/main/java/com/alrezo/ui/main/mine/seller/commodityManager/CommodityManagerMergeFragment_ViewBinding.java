/*
 * Links the fragment's list and empty-tip fields to the views with matching ids in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CommodityManagerMergeFragment_ViewBinding implements Unbinder {
  private CommodityManagerMergeFragment target;

  @UiThread
  public CommodityManagerMergeFragment_ViewBinding(CommodityManagerMergeFragment target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type for either id makes the lookup fail instead of
    // leaving the field null.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerMergeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding onto the destroyed view tree.
    target.rcviewContent = null;
    target.txtNodataTip = null;
  }
}
