/*
 * Connects MonitoringListFragment to its inflated layout. The constructor fills the XRecyclerView,
 * the no-data tip and the swipe layout, and routes debounced tip clicks to the fragment's click
 * method. unbind clears those fields and the listener, and throws IllegalStateException if it has
 * already run.
 */
package com.alrezo.ui.main.dingchuang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MonitoringListFragment_ViewBinding implements Unbinder {
    private MonitoringListFragment target;

    /**
     * The tip view is kept only so that unbind can detach its click listener.
     */
    private View view2131299158;

    @UiThread
    public MonitoringListFragment_ViewBinding(final MonitoringListFragment target, View source) {
        this.target = target;

        View view;
        // A missing view for a required id makes the lookup throw, with the field name in the
        // message.
        target.rcviewListcontent = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'rcviewListcontent'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_nodata_tip, "field 'txtNodataTip' and method 'click'");
        target.txtNodataTip = Utils.castView(view, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
        view2131299158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.srefresh = Utils.findRequiredViewAsType(source, R.id.srefresh, "field 'srefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonitoringListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind fails the check above.
        this.target = null;

        target.rcviewListcontent = null;
        target.txtNodataTip = null;
        target.srefresh = null;

        // Removing the listener stops the tip view from calling the fragment once bindings are
        // cleared.
        view2131299158.setOnClickListener(null);
        view2131299158 = null;
    }
}
