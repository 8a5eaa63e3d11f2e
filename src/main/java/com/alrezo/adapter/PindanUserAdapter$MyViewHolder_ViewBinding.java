/*
 * Connects the three view fields of PindanUserAdapter.MyViewHolder to views in its avatar item by
 * id, and clears them on unbind. ButterKnife.bind in the holder's constructor runs this binder.
 * Each lookup is required and type-checked.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PindanUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PindanUserAdapter.MyViewHolder target;

  @UiThread
  public PindanUserAdapter$MyViewHolder_ViewBinding(PindanUserAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iviewKuang = Utils.findRequiredViewAsType(source, R.id.iview_kuang, "field 'iviewKuang'", ImageView.class);
    target.iviewUser = Utils.findRequiredViewAsType(source, R.id.iview_user, "field 'iviewUser'", ImageView.class);
    target.txtTuanzhuIcon = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_icon, "field 'txtTuanzhuIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PindanUserAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewKuang = null;
    target.iviewUser = null;
    target.txtTuanzhuIcon = null;
  }
}
