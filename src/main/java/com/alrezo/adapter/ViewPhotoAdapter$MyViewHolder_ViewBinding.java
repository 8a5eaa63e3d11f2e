/*
 * Connects ViewPhotoAdapter.MyViewHolder to its row layout: the constructor finds R.id.iview_photo
 * in the source view and stores it in iviewPhoto, failing if that view is missing or is not an
 * ImageView. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ViewPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewPhotoAdapter.MyViewHolder target;

  @UiThread
  public ViewPhotoAdapter$MyViewHolder_ViewBinding(ViewPhotoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iviewPhoto = Utils.findRequiredViewAsType(source, R.id.iview_photo, "field 'iviewPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhotoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewPhoto = null;
  }
}
