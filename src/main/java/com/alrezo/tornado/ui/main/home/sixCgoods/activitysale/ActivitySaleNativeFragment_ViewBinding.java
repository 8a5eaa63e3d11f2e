/*
 * Binds the views of an ActivitySaleNativeFragment layout to the fragment's fields and later
 * clears them. The constructor looks up each view by id under the given root and assigns it, and
 * unbind() nulls the same fields. The bind and clear pair can be used once per instance.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.activitysale;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ActivitySaleNativeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), so a null value means the bindings are already
   * released.
   */
  private ActivitySaleNativeFragment target;

  public ActivitySaleNativeFragment_ViewBinding(ActivitySaleNativeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so a layout missing
    // any of these views fails here rather than later with a null field.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Fully qualified because android.widget.ImageView is imported under the same simple name.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitySaleNativeFragment target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFloatActionButtonBackTop = null;
  }
}
