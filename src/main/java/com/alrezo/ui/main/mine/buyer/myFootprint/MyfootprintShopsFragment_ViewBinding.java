/*
 * Binds the shops fragment's list and empty-state text from the inflated view; the constructor
 * fails if either is missing, and unbind clears both fields once.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintShopsFragment_ViewBinding implements Unbinder {
  private MyfootprintShopsFragment target;

  @UiThread
  public MyfootprintShopsFragment_ViewBinding(MyfootprintShopsFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, naming the field in the message.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfootprintShopsFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcview = null;
    target.txtNodataTip = null;
  }
}
