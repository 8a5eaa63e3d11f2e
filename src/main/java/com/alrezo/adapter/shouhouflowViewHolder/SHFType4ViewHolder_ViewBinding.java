/*
 * Wires the views of an SHFType4ViewHolder row into that holder's fields and later clears them
 * again. The constructor looks up each view by id under the given root view and casts it to the
 * field's type. unbind() then sets every one of those fields back to null. The two calls must come
 * in that order, and each works only once per binding object.
 */
package com.alrezo.adapter.shouhouflowViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class SHFType4ViewHolder_ViewBinding implements Unbinder {
  private SHFType4ViewHolder target;

  @UiThread
  public SHFType4ViewHolder_ViewBinding(SHFType4ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    target.txtExpressType = Utils.findRequiredViewAsType(source, R.id.txt_express_type, "field 'txtExpressType'", TextView.class);
    target.txtExpressNo = Utils.findRequiredViewAsType(source, R.id.txt_express_no, "field 'txtExpressNo'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHFType4ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so one binding object can be cleared
    // only once. Because target is nulled before the fields are, a repeat call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtExpressType = null;
    target.txtExpressNo = null;
    target.txtLiuyan = null;
  }
}
