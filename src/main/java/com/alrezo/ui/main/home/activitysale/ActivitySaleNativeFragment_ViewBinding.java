/*
 * Connects the fragment's title bar, recycler view and refresh layout fields to the inflated
 * layout, and clears them again. The constructor runs from ButterKnife.bind in onCreateView, and
 * unbind runs from onDestroyView. After unbind, the fragment's view fields stay null until the
 * next bind.
 */
package com.alrezo.ui.main.home.activitysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivitySaleNativeFragment_ViewBinding implements Unbinder {
    private ActivitySaleNativeFragment target;

    @UiThread
    public ActivitySaleNativeFragment_ViewBinding(ActivitySaleNativeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // fragment's layout must contain all six views, including the right-side title image.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySaleNativeFragment target = this.target;
        // Calling unbind twice throws rather than doing nothing. The target reference is dropped
        // first so this binding no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mTitleCenter = null;
        target.mImgTitleRight = null;
        target.mTitleRight = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
