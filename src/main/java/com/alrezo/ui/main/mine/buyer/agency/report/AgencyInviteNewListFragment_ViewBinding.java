/*
 * Connects the invite list fragment's ten bound fields to views in its inflated layout, and
 * releases them again. The fragment keeps the Unbinder returned by ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView, after which every one of these fields is null.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgencyInviteNewListFragment_ViewBinding implements Unbinder {
  private AgencyInviteNewListFragment target;

  @UiThread
  public AgencyInviteNewListFragment_ViewBinding(AgencyInviteNewListFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws with the quoted field
    // name. onCreateView then fails instead of leaving a field null.
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This field is typed as a plain View, so the untyped lookup is used and no cast is checked.
    target.mViewBlurViewBg = Utils.findRequiredView(source, R.id.view_blur_view_bg, "field 'mViewBlurViewBg'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyInviteNewListFragment target = this.target;
    // Guards against a second unbind: target is cleared first, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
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
