/*
 * Connects a fragment's fields to views found in its inflated layout, routes clicks on the no-data
 * tip to its click method, and undoes all of this in unbind.
 */
package com.alrezo.tornado.ui.main.dingchuang.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class AllDingchuangListFragment_ViewBinding implements Unbinder {
  private AllDingchuangListFragment target;

  /**
   * Holds the no-data tip view so that unbind can remove its click listener after the target's
   * field has been cleared.
   */
  private View view7f0a122a;

  public AllDingchuangListFragment_ViewBinding(final AllDingchuangListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout.
    target.rcviewListcontent = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'rcviewListcontent'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_nodata_tip, "field 'txtNodataTip' and method 'click'");
    target.txtNodataTip = Utils.castView(view, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    view7f0a122a = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.srefresh = Utils.findRequiredViewAsType(source, R.id.srefresh, "field 'srefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllDingchuangListFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewListcontent = null;
    target.txtNodataTip = null;
    target.srefresh = null;

    view7f0a122a.setOnClickListener(null);
    view7f0a122a = null;
  }
}
