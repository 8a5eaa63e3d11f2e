/*
 * Looks up four views under a row's root view by resource id and stores them in the fields of an
 * SHFType0ViewHolder; unbind later nulls those fields so the holder no longer references them.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SHFType0ViewHolder_ViewBinding implements Unbinder {
  private SHFType0ViewHolder target;

  public SHFType0ViewHolder_ViewBinding(SHFType0ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so the layout must contain all four views.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    target.txtBeizhu = Utils.findRequiredViewAsType(source, R.id.txt_beizhu, "field 'txtBeizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    SHFType0ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtBeizhu = null;
  }
}
