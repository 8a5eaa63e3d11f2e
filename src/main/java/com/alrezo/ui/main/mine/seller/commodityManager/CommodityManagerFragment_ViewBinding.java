package com.alrezo.ui.main.mine.seller.commodityManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

/**
 * Binds the list and the no-data hint in fragment_commodity.
 */
public class CommodityManagerFragment_ViewBinding implements Unbinder {
  private CommodityManagerFragment target;

  @UiThread
  public CommodityManagerFragment_ViewBinding(CommodityManagerFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks either id.
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerFragment target = this.target;
    // A second unbind call throws; the fragment unbinds once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.txtNodataTip = null;
  }
}
