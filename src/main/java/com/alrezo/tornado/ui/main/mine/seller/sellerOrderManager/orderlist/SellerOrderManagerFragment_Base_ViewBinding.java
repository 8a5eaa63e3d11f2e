/*
 * Fills five view fields of SellerOrderManagerFragment_Base from an inflated layout and nulls them
 * in unbind(). The ids match the ones SellerOrderListFragment_ViewBinding uses, but here the list
 * goes into rcviewContent rather than mRcviewContent. Nothing here registers listeners.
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

public class SellerOrderManagerFragment_Base_ViewBinding implements Unbinder {
  private SellerOrderManagerFragment_Base target;

  /**
   * Each findRequiredViewAsType both finds and casts, so a missing id or a wrong view class throws
   * during construction, after the earlier fields have already been assigned.
   */
  public SellerOrderManagerFragment_Base_ViewBinding(SellerOrderManagerFragment_Base target,
      View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'mTextViewFilter'", TextView.class);
    target.mImageViewFilter = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'mImageViewFilter'", ImageView.class);
    target.mRelativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relative_layout_filter, "field 'mRelativeLayoutFilter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SellerOrderManagerFragment_Base target = this.target;
    // unbind() works only once; the target is cleared first, so a second call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
    target.mRefreshLayout = null;
    target.mTextViewFilter = null;
    target.mImageViewFilter = null;
    target.mRelativeLayoutFilter = null;
  }
}
