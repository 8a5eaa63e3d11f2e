/*
 * Binds a WuliuAdapter row's holder to its widgets. The constructor finds view0, the tip image,
 * the new-tip label, the time and content labels and the enclosing layout by id and stores them in
 * the holder, and unbind sets them back to null. view0 is fetched as a plain View, so only its
 * presence is checked, while the other five must also have the expected widget type.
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

public class WuliuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WuliuAdapter.MyViewHolder target;

  @UiThread
  public WuliuAdapter$MyViewHolder_ViewBinding(WuliuAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any View subclass satisfies this lookup, because no type is requested.
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.imageTip = Utils.findRequiredViewAsType(source, R.id.image_tip, "field 'imageTip'", ImageView.class);
    target.txtNewTip = Utils.findRequiredViewAsType(source, R.id.txt_new_tip, "field 'txtNewTip'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuliuAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view0 = null;
    target.imageTip = null;
    target.txtNewTip = null;
    target.txtTime = null;
    target.txtContent = null;
    target.relative = null;
  }
}
