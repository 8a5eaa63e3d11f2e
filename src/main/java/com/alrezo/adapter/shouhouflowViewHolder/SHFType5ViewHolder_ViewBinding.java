/*
 * Connects each annotated field of SHFType5ViewHolder to its view in the row layout, including the
 * three square picture slots. Later it releases those references. The constructor must run before
 * the holder reads any field, and unbind() ends the binding. A second unbind() throws, because
 * target has already been cleared by the first.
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
import com.alrezo.view.ZhengfangxingImageView;

public class SHFType5ViewHolder_ViewBinding implements Unbinder {
  private SHFType5ViewHolder target;

  @UiThread
  public SHFType5ViewHolder_ViewBinding(SHFType5ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // is not of the given class. A layout change therefore fails here at bind time rather than
    // showing up later as a null field.
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    target.txtDec = Utils.findRequiredViewAsType(source, R.id.txt_dec, "field 'txtDec'", TextView.class);
    target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
    target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
    target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHFType5ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtDec = null;
    // The picture slots are cleared along with the text views, so after unbind() none of the
    // holder's bound fields point at a view.
    target.iviewPic0 = null;
    target.iviewPic1 = null;
    target.iviewPic2 = null;
  }
}
