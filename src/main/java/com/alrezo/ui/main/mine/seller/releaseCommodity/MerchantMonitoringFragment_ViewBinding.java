/*
 * Connects a MerchantMonitoringFragment to its layout: the constructor looks up five views by id
 * in the given root view and stores each one, cast to its expected type, in a fragment field, and
 * unbind clears those fields again. Utils.findRequiredViewAsType fails when an id is absent or the
 * view has another type, and the quoted field name in its message points to the field at fault.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MerchantMonitoringFragment_ViewBinding implements Unbinder {
  private MerchantMonitoringFragment target;

  @UiThread
  public MerchantMonitoringFragment_ViewBinding(MerchantMonitoringFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mTextViewNone = Utils.findRequiredViewAsType(source, R.id.text_view_none, "field 'mTextViewNone'", TextView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantMonitoringFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewNone = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
  }
}
