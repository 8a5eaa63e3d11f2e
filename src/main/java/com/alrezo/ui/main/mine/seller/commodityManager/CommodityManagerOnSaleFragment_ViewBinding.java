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
 * Binds the list and the no-data text; both IDs must be present in
 * fragment_commodity_manager_on_sale.
 */
public class CommodityManagerOnSaleFragment_ViewBinding implements Unbinder {
  private CommodityManagerOnSaleFragment target;

  @UiThread
  public CommodityManagerOnSaleFragment_ViewBinding(CommodityManagerOnSaleFragment target,
      View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerOnSaleFragment target = this.target;
    // Throws on a second unbind, so onDestroyView must call it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so views outlive nothing; the fragment must not touch them after
    // onDestroyView.
    target.rcviewContent = null;
    target.txtNodataTip = null;
  }
}
