/*
 * Butter Knife binding for ChoiceClassShopAdapter.MyViewHolder: the constructor finds the row's
 * two TextViews and assigns them to the holder's fields, and unbind nulls them. unbind works only
 * once, because a second call finds target already null and throws IllegalStateException.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ChoiceClassShopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChoiceClassShopAdapter.MyViewHolder target;

  @UiThread
  public ChoiceClassShopAdapter$MyViewHolder_ViewBinding(ChoiceClassShopAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or is not
    // a TextView.
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txt_class_name, "field 'txtClassName'", TextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceClassShopAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClassName = null;
    target.txtDelete = null;
  }
}
