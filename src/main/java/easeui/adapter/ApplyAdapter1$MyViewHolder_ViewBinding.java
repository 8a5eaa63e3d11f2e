/*
 * Connects a MyViewHolder of ApplyAdapter1 to the six views of its row layout, namely avatar,
 * agree and reject buttons, nickname, tip and id. The constructor finds each view by id and
 * assigns it to the holder field of the same role. unbind nulls all six fields.
 */
package easeui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class ApplyAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyAdapter1.MyViewHolder target;

  @UiThread
  public ApplyAdapter1$MyViewHolder_ViewBinding(ApplyAdapter1.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs. The quoted string names
    // the field in that error.
    target.imgUseravatar = Utils.findRequiredViewAsType(source, R.id.img_useravatar, "field 'imgUseravatar'", RoundImageView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAdapter1.MyViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUseravatar = null;
    target.btnAgree = null;
    target.btnReject = null;
    target.txtNickname = null;
    target.txtTip = null;
    target.txtId = null;
  }
}
