/*
 * Wires the seven views of one row to UnAuditFragmentAdapter.MyViewHolder's fields and later
 * clears them. The constructor finds each view by id under source and checks its type, and unbind
 * nulls each field and the target so that a second unbind throws.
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

public class UnAuditFragmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UnAuditFragmentAdapter.MyViewHolder target;

  @UiThread
  public UnAuditFragmentAdapter$MyViewHolder_ViewBinding(UnAuditFragmentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.txtNjf = Utils.findRequiredViewAsType(source, R.id.txt_njf, "field 'txtNjf'", TextView.class);
    target.txtContactPlatform = Utils.findRequiredViewAsType(source, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    target.txtModification = Utils.findRequiredViewAsType(source, R.id.txt_modification, "field 'txtModification'", TextView.class);
    target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAuditFragmentAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    target.txtNjf = null;
    target.txtContactPlatform = null;
    target.txtModification = null;
    target.iviewIcon = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtPayTime = null;
  }
}
