/*
 * Looks up the rcview_pic view in UploadMuchPicFragment's inflated layout and stores it in
 * mRecyclerView; unbind clears that field again, and onDestroyView calls it.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UploadMuchPicFragment_ViewBinding implements Unbinder {
  private UploadMuchPicFragment target;

  @UiThread
  public UploadMuchPicFragment_ViewBinding(UploadMuchPicFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rcview_pic or it is not a SwipeMenuRecyclerView; the string names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcview_pic, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMuchPicFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
