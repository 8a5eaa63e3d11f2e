/*
 * Connects AllDingchuangListFragment to its inflated layout. The constructor fills
 * rcviewListcontent, txtNodataTip and srefresh, and sends clicks on the no-data tip to the
 * fragment's click method through a debouncing listener. unbind reverses all of this and may run
 * once: a second call throws IllegalStateException.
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

public class AllDingchuangListFragment_ViewBinding implements Unbinder {
    private AllDingchuangListFragment target;

    /**
     * The tip view is kept so that unbind can remove the click listener set on it.
     */
    private View view2131299158;

    @UiThread
    public AllDingchuangListFragment_ViewBinding(final AllDingchuangListFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the layout lacks that id.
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
        AllDingchuangListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call fail the check above.
        this.target = null;

        target.rcviewListcontent = null;
        target.txtNodataTip = null;
        target.srefresh = null;

        // Removing the listener stops the tip view from calling into the fragment after unbinding.
        view2131299158.setOnClickListener(null);
        view2131299158 = null;
    }
}
