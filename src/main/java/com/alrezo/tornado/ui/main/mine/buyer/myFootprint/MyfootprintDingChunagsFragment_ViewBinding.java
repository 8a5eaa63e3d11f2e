/*
 * Binds MyfootprintDingChunagsFragment's list view and its no-data tip text from the inflated
 * layout. unbind releases both.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintDingChunagsFragment_ViewBinding implements Unbinder {
  private MyfootprintDingChunagsFragment target;

  public MyfootprintDingChunagsFragment_ViewBinding(MyfootprintDingChunagsFragment target,
      View source) {
    this.target = target;

    // Both lookups are required. If either id is missing from this fragment's layout, the
    // constructor throws before the fragment can use the fields.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    // txt_nodata_tip must be a TextView or a subclass of it.
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyfootprintDingChunagsFragment target = this.target;
    // target is cleared right after this check, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both references are dropped so the destroyed view hierarchy is not held by the fragment.
    target.rcview = null;
    target.txtNodataTip = null;
  }
}
