/*
 * Wires the seven views of one row to UnPayFragmentAdapter.MyViewHolder's fields and releases them
 * in unbind. Each view is found by id under source and checked against its expected type. unbind
 * nulls the target first and then each field, so it may run only once.
 */
package com.alrezo.adapter.ad_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class UnPayFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnPayFragmentAdapter.MyViewHolder target;

  @UiThread
  public UnPayFragmentAdapter$MyViewHolder_ViewBinding(UnPayFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is not under source or the view is not of the given class; the quoted name
    // labels the field in that error.
    target.txtNjf = Utils.findRequiredViewAsType(source, R.id.txt_njf, "field 'txtNjf'", TextView.class);
    target.txtContactPlatform = Utils.findRequiredViewAsType(source, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayFragmentAdapter.MyViewHolder target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNjf = null;
    target.txtContactPlatform = null;
    target.txtPay = null;
    target.iviewIcon = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtPayTime = null;
  }
}
