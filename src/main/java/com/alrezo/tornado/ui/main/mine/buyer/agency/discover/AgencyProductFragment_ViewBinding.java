/*
 * Binds AgencyProductFragment's list, pull-to-refresh, search and blur views by id from a root
 * view and nulls the same six fields in unbind(), which may be called only once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.discover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AgencyProductFragment_ViewBinding implements Unbinder {
  private AgencyProductFragment target;

  /**
   * Each required lookup throws if its id is absent under source or the view there is not of the
   * stated class, so the layout must carry all six.
   */
  public AgencyProductFragment_ViewBinding(AgencyProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mLinearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.linear_layout_search, "field 'mLinearLayoutSearch'", RelativeLayout.class);
    target.mTextViewSearch = Utils.findRequiredViewAsType(source, R.id.text_view_search, "field 'mTextViewSearch'", TextView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
  }

  @Override
  public void unbind() {
    AgencyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind() call throw at the null check.
    this.target = null;

    // After this the fragment holds none of the bound views, so reading these fields later gives
    // null.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSearchView = null;
    target.mLinearLayoutSearch = null;
    target.mTextViewSearch = null;
    target.mBlurView = null;
  }
}
