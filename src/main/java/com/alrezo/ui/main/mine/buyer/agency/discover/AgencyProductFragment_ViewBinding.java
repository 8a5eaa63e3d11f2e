/*
 * Fills AgencyProductFragment's six bound view fields from the given root view by id, and unbind
 * sets them back to null. Each lookup throws if its view is missing or has another type.
 */
package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgencyProductFragment_ViewBinding implements Unbinder {
  private AgencyProductFragment target;

  @UiThread
  public AgencyProductFragment_ViewBinding(AgencyProductFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when this lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mLinearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.linear_layout_search, "field 'mLinearLayoutSearch'", RelativeLayout.class);
    target.mTextViewSearch = Utils.findRequiredViewAsType(source, R.id.text_view_search, "field 'mTextViewSearch'", TextView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyProductFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.mLinearLayoutSearch = null;
    target.mTextViewSearch = null;
    target.mBlurView = null;
  }
}
