/*
 * Fills the six view fields of DingChuangGroupAdapter.MyViewHolder from views found by id under a
 * source view, and clears them again later. The constructor fills the fields and keeps the holder.
 * unbind nulls both the fields and the kept reference, and it can succeed only once.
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

public class DingChuangGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. unbind sets it to null, and a later unbind call uses
   * that null to detect the repeat.
   */
  private DingChuangGroupAdapter.MyViewHolder target;

  /**
   * Every lookup goes through ButterKnife's findRequiredViewAsType, which throws with the quoted
   * field name if the id is missing under source or the view has another type. The inflated layout
   * must therefore contain all six ids with matching view classes.
   */
  @UiThread
  public DingChuangGroupAdapter$MyViewHolder_ViewBinding(DingChuangGroupAdapter.MyViewHolder target, View source) {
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
    DingChuangGroupAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this call the binding no
    // longer holds the holder.
    this.target = null;

    target.iviewImg = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtNum = null;
    target.llayoutItem = null;
    target.txtOpenGroup = null;
  }
}
