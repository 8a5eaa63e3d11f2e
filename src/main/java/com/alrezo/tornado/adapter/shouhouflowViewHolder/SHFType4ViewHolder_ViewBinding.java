/*
 * Looks up the shared icon and state views plus three further TextView fields under a row's root
 * view and stores all six in an SHFType4ViewHolder; unbind nulls the same six. Unlike the type 1,
 * 2 and 5 bindings, this one binds no picture views.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SHFType4ViewHolder_ViewBinding implements Unbinder {
  private SHFType4ViewHolder target;

  public SHFType4ViewHolder_ViewBinding(SHFType4ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    // If any of these ids is missing from the inflated layout, or is bound to a view that is not a
    // TextView, the lookup throws an exception that names the quoted field.
    target.txtExpressType = Utils.findRequiredViewAsType(source, R.id.txt_express_type, "field 'txtExpressType'", TextView.class);
    target.txtExpressNo = Utils.findRequiredViewAsType(source, R.id.txt_express_no, "field 'txtExpressNo'", TextView.class);
    target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
  }

  @Override
  public void unbind() {
    SHFType4ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second call fails at the check.
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtExpressType = null;
    target.txtExpressNo = null;
    target.txtLiuyan = null;
  }
}
