/*
 * Looks up one RoundImageView and five TextView views under a row's root view by resource id,
 * stores them in an SHFType3ViewHolder, and nulls them on unbind. The constructor does the
 * binding, and unbind releases it; each instance can be unbound only once.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SHFType3ViewHolder_ViewBinding implements Unbinder {
  private SHFType3ViewHolder target;

  public SHFType3ViewHolder_ViewBinding(SHFType3ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    // These three ids follow the shared header and belong to this holder alone, so its layout must
    // declare txt_address, txt_receiver and txt_remark or construction throws.
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    SHFType3ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtAddress = null;
    target.txtReceiver = null;
    target.txtRemark = null;
  }
}
