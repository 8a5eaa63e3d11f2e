/*
 * Connects seven views of UrlToAnyActivity's layout to its fields and releases them on unbind.
 * Lookups run in the written order under one source view; if an id is absent or holds a different
 * widget type, an IllegalStateException naming the field stops the constructor with the earlier
 * fields already assigned. unbind drops the binding's reference to the activity before nulling the
 * fields.
 */
package com.alrezo.tornado.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class UrlToAnyActivity_ViewBinding implements Unbinder {
  private UrlToAnyActivity target;

  @UiThread
  public UrlToAnyActivity_ViewBinding(UrlToAnyActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlToAnyActivity_ViewBinding(UrlToAnyActivity target, View source) {
    this.target = target;

    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mImageViewSuccess = Utils.findRequiredViewAsType(source, R.id.image_view_success, "field 'mImageViewSuccess'", ImageView.class);
    target.mTx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'mTx'", TextView.class);
    target.mRelativeLayoutCenter = Utils.findRequiredViewAsType(source, R.id.relative_layout_center, "field 'mRelativeLayoutCenter'", RelativeLayout.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    // The view must be a FrameLayout or a subclass, since findRequiredViewAsType casts as well as
    // finds.
    target.mDialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'mDialogView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlToAnyActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProcessBar = null;
    target.mImageViewSuccess = null;
    target.mTx = null;
    target.mRelativeLayoutCenter = null;
    target.mImageViewClose = null;
    target.mRelativeLayout = null;
    target.mDialogView = null;
  }
}
