/*
 * Looks up five views of a seller order list fragment's layout by id and stores them on the
 * fragment, then clears those fields again in unbind(); no click listeners are attached.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SellerOrderListFragment_ViewBinding implements Unbinder {
  private SellerOrderListFragment target;

  /**
   * source must be the fragment's inflated root view. Every lookup is required, so a layout that
   * lacks any of the five ids, or holds one as a different view class, makes construction throw.
   */
  public SellerOrderListFragment_ViewBinding(SellerOrderListFragment target, View source) {
    this.target = target;

    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
    target.mRcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'mRcviewContent'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SellerOrderListFragment target = this.target;
    // Clearing target first turns a double unbind into this exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mRelativeLayoutFilter = null;
    target.mRcviewContent = null;
    target.mRefreshLayout = null;
  }
}
