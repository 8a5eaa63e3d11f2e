/*
 * Binds eight views from a row's root view into an SHFType2ViewHolder by resource id and nulls
 * them in unbind. It shares the icon, state and state-time ids with the other holders here, and
 * adds two TextView fields and the same three picture ids, iview_pic0 to iview_pic2, that the type
 * 1 and type 5 bindings use.
 */
package com.alrezo.tornado.adapter.shouhouflowViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class SHFType2ViewHolder_ViewBinding implements Unbinder {
  private SHFType2ViewHolder target;

  public SHFType2ViewHolder_ViewBinding(SHFType2ViewHolder target, View source) {
    this.target = target;

    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
    target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
    target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
    // findRequiredViewAsType throws if txt_reason is missing or is not a TextView; the quoted text
    // names the field in that error.
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.txtExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txtExplain'", TextView.class);
    target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
    target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
    target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
  }

  @Override
  public void unbind() {
    SHFType2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before nulling its fields means any later unbind call fails at
    // the check above.
    this.target = null;

    target.iviewShopIcon = null;
    target.txtShouState = null;
    target.txtShouStateTime = null;
    target.txtReason = null;
    target.txtExplain = null;
    target.iviewPic0 = null;
    target.iviewPic1 = null;
    target.iviewPic2 = null;
  }
}
