/*
 * Binds MyfootprintShopsFragment's XRecyclerView and no-data TextView from its inflated layout,
 * and clears them once in unbind.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintShopsFragment_ViewBinding implements Unbinder {
  private MyfootprintShopsFragment target;

  public MyfootprintShopsFragment_ViewBinding(MyfootprintShopsFragment target, View source) {
    this.target = target;

    // Both required lookups throw, naming their field, if their id is absent or has another view
    // type.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyfootprintShopsFragment target = this.target;
    // The local copy lets this.target be nulled before the fields are cleared, and a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the view hierarchy be collected once the fragment's view is
    // destroyed.
    target.rcview = null;
    target.txtNodataTip = null;
  }
}
