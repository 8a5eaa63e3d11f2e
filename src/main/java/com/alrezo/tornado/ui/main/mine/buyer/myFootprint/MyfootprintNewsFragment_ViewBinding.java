/*
 * Binds MyfootprintNewsFragment's XRecyclerView and no-data tip from its inflated layout into
 * rcview and txtNodataTip, and clears both in one unbind call.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintNewsFragment_ViewBinding implements Unbinder {
  private MyfootprintNewsFragment target;

  public MyfootprintNewsFragment_ViewBinding(MyfootprintNewsFragment target, View source) {
    this.target = target;

    // The ids are shared with the other footprint fragments, but each lookup searches only this
    // fragment's own source view.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    // Lookups run in order, so if rcview_collect_goods fails, txtNodataTip is never assigned.
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyfootprintNewsFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcview = null;
    target.txtNodataTip = null;
  }
}
