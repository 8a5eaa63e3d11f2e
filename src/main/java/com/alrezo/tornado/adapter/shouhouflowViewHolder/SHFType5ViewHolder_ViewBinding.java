/*
 * Looks up seven views under a row's root view by resource id and stores them in an
 * SHFType5ViewHolder: the shared icon and state header, one extra TextView, and three
 * ZhengfangxingImageView picture slots. unbind reverses this by nulling every field it set, and
 * can run only once per binding.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class SHFType5ViewHolder_ViewBinding implements Unbinder {
  private SHFType5ViewHolder target;

  public SHFType5ViewHolder_ViewBinding(SHFType5ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    target.txtDec = Utils.findRequiredViewAsType(source, R.id.txt_dec, "field 'txtDec'", TextView.class);
    // All three picture ids are required, so this row's layout must define each of them as a
    // ZhengfangxingImageView or construction throws.
    target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
    target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
    target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
  }

  @Override
  public void unbind() {
    SHFType5ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder before its fields makes a repeated unbind throw at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtDec = null;
    target.iviewPic0 = null;
    target.iviewPic1 = null;
    target.iviewPic2 = null;
  }
}
