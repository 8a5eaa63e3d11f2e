/*
 * Wires the base order-list fragment's five views (the swipe list, the refresh container, and the
 * filter label, icon and row) from its inflated root into the fragment's fields, and clears them
 * again in unbind. The constructor needs the layout to exist already. unbind may run only once,
 * because a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseBuyerOrderListFragment_ViewBinding implements Unbinder {
    private BaseBuyerOrderListFragment target;

    /**
     * Each lookup throws if the id is absent from source or if the view has another type, and the
     * quoted text names the field in that error. A failure partway through leaves the fields
     * assigned before it already set.
     */
    public BaseBuyerOrderListFragment_ViewBinding(BaseBuyerOrderListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
        target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
        target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BaseBuyerOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTextViewFilter = null;
        target.mImageViewFilter = null;
        target.mRelativeLayoutFilter = null;
    }
}
