/*
 * Copies ten views out of a row's root view into the fields of an SHFType1ViewHolder by resource
 * id, and releases them again in unbind. The constructor binds the same three header views as the
 * other holders in this package, then four more TextView fields and three ZhengfangxingImageView
 * fields; unbind clears the same ten in the same order.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class SHFType1ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; setting it to null marks the binding as
   * released.
   */
  private SHFType1ViewHolder target;

  public SHFType1ViewHolder_ViewBinding(SHFType1ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    target.txtTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_money, "field 'txtTuikuanMoney'", TextView.class);
    target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    // All three picture views are required, so a layout lacking any one of them makes construction
    // throw rather than leave a field null.
    target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
    target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
    target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
  }

  @Override
  public void unbind() {
    SHFType1ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtTuikuanMoney = null;
    target.txtTuikuanReason = null;
    target.txtPhone = null;
    target.txtDescription = null;
    target.iviewPic0 = null;
    target.iviewPic1 = null;
    target.iviewPic2 = null;
  }
}
