/*
 * Connects a MyViewHolder of ApplyAdapter2 to its row's avatar, nickname, tip and id views. The
 * constructor finds each by id and stores it in the holder. unbind nulls the four fields.
 */
package easeui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class ApplyAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyAdapter2.MyViewHolder target;

  @UiThread
  public ApplyAdapter2$MyViewHolder_ViewBinding(ApplyAdapter2.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has a different class.
    target.imgUseravatar = Utils.findRequiredViewAsType(source, R.id.img_useravatar, "field 'imgUseravatar'", RoundImageView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txtId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAdapter2.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUseravatar = null;
    target.txtNickname = null;
    target.txtTip = null;
    target.txtId = null;
  }
}
