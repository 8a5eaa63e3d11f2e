/*
 * Binds the news fragment's list and empty-state text from the inflated view; the constructor
 * fails if either is missing, and unbind clears both.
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

public class MyfootprintNewsFragment_ViewBinding implements Unbinder {
  private MyfootprintNewsFragment target;

  @UiThread
  public MyfootprintNewsFragment_ViewBinding(MyfootprintNewsFragment target, View source) {
    this.target = target;

    // Both IDs must exist in the inflated layout, or the lookup throws with the quoted field name.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfootprintNewsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcview = null;
    target.txtNodataTip = null;
  }
}
