/*
 * Binds a single no-data tip TextView into MyfootprintGoodsFragment and clears it on unbind. No
 * list view is bound here.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MyfootprintGoodsFragment_ViewBinding implements Unbinder {
  private MyfootprintGoodsFragment target;

  public MyfootprintGoodsFragment_ViewBinding(MyfootprintGoodsFragment target, View source) {
    this.target = target;

    // Throws if txt_nodata_tip is missing from source or is not a TextView.
    target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyfootprintGoodsFragment target = this.target;
    // Once cleared, this binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNodataTip = null;
  }
}
