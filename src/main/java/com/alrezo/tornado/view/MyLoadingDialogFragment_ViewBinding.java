/*
 * Wires the views of a MyLoadingDialogFragment to its fields and later detaches them. The
 * constructor looks up six views by id under the given root and assigns each one, cast, to the
 * fragment, and unbind sets them back to null; unbind may run only once per binding.
 */
package com.alrezo.tornado.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MyLoadingDialogFragment_ViewBinding implements Unbinder {
  private MyLoadingDialogFragment target;

  public MyLoadingDialogFragment_ViewBinding(MyLoadingDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from source or its view
    // has the wrong type, so the layout must contain all six.
    target.mProcessBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mProcessBar'", ProgressBar.class);
    target.mImageViewSuccess = Utils.findRequiredViewAsType(source, R.id.image_view_success, "field 'mImageViewSuccess'", ImageView.class);
    target.mTx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'mTx'", TextView.class);
    target.mRelativeLayoutCenter = Utils.findRequiredViewAsType(source, R.id.relative_layout_center, "field 'mRelativeLayoutCenter'", RelativeLayout.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mDialogView = Utils.findRequiredViewAsType(source, R.id.dialog_view, "field 'mDialogView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyLoadingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mProcessBar = null;
    target.mImageViewSuccess = null;
    target.mTx = null;
    target.mRelativeLayoutCenter = null;
    target.mImageViewClose = null;
    target.mDialogView = null;
  }
}
