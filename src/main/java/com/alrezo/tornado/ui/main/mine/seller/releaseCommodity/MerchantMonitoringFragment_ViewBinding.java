/*
 * Binds a MerchantMonitoringFragment's SwipeRecyclerView, a TextView at text_view_none and the
 * title bar views by id using ButterKnife, with no click handlers. unbind nulls all five fields
 * and throws on a second call.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MerchantMonitoringFragment_ViewBinding implements Unbinder {
  private MerchantMonitoringFragment target;

  public MerchantMonitoringFragment_ViewBinding(MerchantMonitoringFragment target, View source) {
    this.target = target;

    // SwipeRecyclerView comes from the com.yanzhenjie.recyclerview library; the layout must use
    // that class or a subclass here, or the cast throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mTextViewNone = Utils.findRequiredViewAsType(source, R.id.text_view_none, "field 'mTextViewNone'", TextView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    // title_right must be a RelativeLayout in this layout, unlike EditDetailFragment, which casts
    // the same id to TextView.
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MerchantMonitoringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewNone = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
  }
}
