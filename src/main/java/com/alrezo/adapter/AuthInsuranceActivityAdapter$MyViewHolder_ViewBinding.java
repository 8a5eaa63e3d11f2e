/*
 * Binds the four widget fields of the adapter's row holder to views found by id in a row view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor is what creates it.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthInsuranceActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AuthInsuranceActivityAdapter.MyViewHolder target;

  @UiThread
  public AuthInsuranceActivityAdapter$MyViewHolder_ViewBinding(AuthInsuranceActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch fails at bind time instead of leaving a null field.
    target.iviewDelete = Utils.findRequiredViewAsType(source, R.id.iview_delete, "field 'iviewDelete'", ImageView.class);
    target.etxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'etxtNum'", EditText.class);
    target.iviewPic = Utils.findRequiredViewAsType(source, R.id.iview_pic, "field 'iviewPic'", ImageView.class);
    target.mTextViewDeleteImage = Utils.findRequiredViewAsType(source, R.id.text_view_delete, "field 'mTextViewDeleteImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInsuranceActivityAdapter.MyViewHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewDelete = null;
    target.etxtNum = null;
    target.iviewPic = null;
    target.mTextViewDeleteImage = null;
  }
}
