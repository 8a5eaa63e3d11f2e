/*
 * Binds the goods fragment's empty-state TextView: the constructor finds txtNodataTip in the
 * inflated view and fails if it is missing, and unbind clears it again.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MyfootprintGoodsFragment_ViewBinding implements Unbinder {
  private MyfootprintGoodsFragment target;

  @UiThread
  public MyfootprintGoodsFragment_ViewBinding(MyfootprintGoodsFragment target, View source) {
    this.target = target;

    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfootprintGoodsFragment target = this.target;
    // Clearing target before nulling fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNodataTip = null;
  }
}
