/*
 * Wires the nine views of one ad row to the matching fields of AdsItemFragmentAdapter.ViewHolder
 * and later releases them. The constructor looks up each view by id under the given source view
 * and casts it to its expected type. unbind drops every reference so the row's views can be
 * collected, and it may run only once per binding.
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

public class AdsItemFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private AdsItemFragmentAdapter.ViewHolder target;

  @UiThread
  public AdsItemFragmentAdapter$ViewHolder_ViewBinding(AdsItemFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted field name appears in that error.
    target.txtNjf = Utils.findRequiredViewAsType(source, R.id.txt_njf, "field 'txtNjf'", TextView.class);
    target.txtContactPlatform = Utils.findRequiredViewAsType(source, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
    target.mDiyTextView = Utils.findRequiredViewAsType(source, R.id.txt_diy, "field 'mDiyTextView'", TextView.class);
    target.iviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'iviewIcon'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.mStateTxtName = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mStateTxtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtCreateTime'", TextView.class);
    target.txtExpireTime = Utils.findRequiredViewAsType(source, R.id.txt_expire_time, "field 'txtExpireTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsItemFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.txtNjf = null;
    target.txtContactPlatform = null;
    target.mDiyTextView = null;
    target.iviewIcon = null;
    target.txtName = null;
    target.mStateTxtName = null;
    target.txtPrice = null;
    target.txtCreateTime = null;
    target.txtExpireTime = null;
  }
}
