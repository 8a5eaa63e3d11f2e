/*
 * Binds the views of an AgencyInviteNewListFragment layout to the fragment's fields and clears
 * them again on unbind. The constructor must run first. Unbind then works once, because it empties
 * the stored target and a later call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Keeps the fragment reference only as long as the bindings are live.
 */
public class AgencyInviteNewListFragment_ViewBinding implements Unbinder {
  private AgencyInviteNewListFragment target;

  /**
   * Each lookup throws IllegalStateException on a missing ID or wrong view class. The list,
   * refresh, blur and title-bar views must all be present in source.
   */
  public AgencyInviteNewListFragment_ViewBinding(AgencyInviteNewListFragment target, View source) {
    this.target = target;

    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    // The cast requires the SwipeRecyclerView subclass, so a plain RecyclerView under this ID
    // fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Bound untyped as View, unlike the RealtimeBlurView found next.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AgencyInviteNewListFragment target = this.target;
    // Rejects a second call before changing any state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor stored, so the fragment stops holding the view
    // tree.
    target.mTitleImageViewBack = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewBlurViewBg = null;
    target.mBlurView = null;
    target.mRelativeLayoutTitleBar = null;
  }
}
