/*
 * Assigns the six view fields of DtGroupAdapter.MyViewHolder from views found by id under a source
 * view, and nulls them in unbind. The constructor fills the fields and stores the holder. unbind
 * clears the holder and its fields, and it can succeed only once.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class DtGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. unbind sets it to null, and that null marks the binding as
   * already released.
   */
  private DtGroupAdapter.MyViewHolder target;

  /**
   * ButterKnife's findRequiredViewAsType throws with the quoted field name if the id is missing
   * under source or the view has another class. All six ids must exist in the inflated row layout.
   */
  @UiThread
  public DtGroupAdapter$MyViewHolder_ViewBinding(DtGroupAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iviewImg = Utils.findRequiredViewAsType(source, R.id.iview_img, "field 'iviewImg'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
    target.txtOpenGroup = Utils.findRequiredViewAsType(source, R.id.txt_open_group, "field 'txtOpenGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtGroupAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the holder
    // afterwards.
    this.target = null;

    target.iviewImg = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtNum = null;
    target.llayoutItem = null;
    target.txtOpenGroup = null;
  }
}
