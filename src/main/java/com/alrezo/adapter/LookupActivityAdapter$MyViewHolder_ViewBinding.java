/*
 * Generated binder that fills the view fields of a lookup row holder from its item view, one
 * required lookup per id. A missing view or a wrong type makes the lookup throw, naming the field.
 * unbind nulls every field and clears the target, so a second call throws IllegalStateException.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class LookupActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LookupActivityAdapter.MyViewHolder target;

  @UiThread
  public LookupActivityAdapter$MyViewHolder_ViewBinding(LookupActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the view class, and the quoted field name goes into the
    // error message when either check fails.
    target.imgPeople = Utils.findRequiredViewAsType(source, R.id.img_people, "field 'imgPeople'", RoundImageView.class);
    target.txtUesrname = Utils.findRequiredViewAsType(source, R.id.txt_uesrname, "field 'txtUesrname'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.txtUseracount = Utils.findRequiredViewAsType(source, R.id.txt_useracount, "field 'txtUseracount'", TextView.class);
    target.txtAdduser = Utils.findRequiredViewAsType(source, R.id.txt_adduser, "field 'txtAdduser'", TextView.class);
    target.llayoutAdduser = Utils.findRequiredViewAsType(source, R.id.llayout_adduser, "field 'llayoutAdduser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookupActivityAdapter.MyViewHolder target = this.target;
    // Clearing the target before nulling the fields is what makes a repeated unbind throw and not
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPeople = null;
    target.txtUesrname = null;
    target.imgSex = null;
    target.txtUseracount = null;
    target.txtAdduser = null;
    target.llayoutAdduser = null;
  }
}
