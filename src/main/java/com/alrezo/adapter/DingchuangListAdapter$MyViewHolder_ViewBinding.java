/*
 * Connects the six view fields of DingchuangListAdapter.MyViewHolder to views found by id under a
 * source view, and releases them in unbind. The constructor fills the fields and remembers the
 * holder. unbind empties both, and it works only once per binding.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class DingchuangListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. It becomes null after unbind, which makes a second unbind
   * detectable.
   */
  private DingchuangListAdapter.MyViewHolder target;

  /**
   * Each field is filled through ButterKnife's findRequiredViewAsType, which throws with the
   * quoted field name if the id is absent under source or the view is of another class. The row
   * layout must therefore provide all six ids.
   */
  @UiThread
  public DingchuangListAdapter$MyViewHolder_ViewBinding(DingchuangListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'iviewLogo'", ImageView.class);
    target.txtLivingTip = Utils.findRequiredViewAsType(source, R.id.txt_living_tip, "field 'txtLivingTip'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtViewNumber = Utils.findRequiredViewAsType(source, R.id.txt_view_number, "field 'txtViewNumber'", TextView.class);
    target.rlayoutItem = Utils.findRequiredViewAsType(source, R.id.rlayout_item, "field 'rlayoutItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingchuangListAdapter.MyViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so this binding keeps nothing once the fields are
    // nulled.
    this.target = null;

    target.iviewLogo = null;
    target.txtLivingTip = null;
    target.txtName = null;
    target.txtJifen = null;
    target.txtViewNumber = null;
    target.rlayoutItem = null;
  }
}
