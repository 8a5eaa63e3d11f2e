/*
 * Connects LivingDinchuangListFragment to its inflated layout. The constructor fills the plain
 * RecyclerView, the no-data tip and the swipe layout, and routes debounced tip clicks to the
 * fragment's click method. unbind clears those fields and the listener, and throws
 * IllegalStateException if called again.
 */
package com.alrezo.ui.main.dingchuang.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LivingDinchuangListFragment_ViewBinding implements Unbinder {
    private LivingDinchuangListFragment target;

    /**
     * The tip view is held only so unbind can take its click listener off.
     */
    private View view2131299158;

    @UiThread
    public LivingDinchuangListFragment_ViewBinding(final LivingDinchuangListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the layout has no view with that id.
        target.rcviewListcontent = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'rcviewListcontent'", RecyclerView.class);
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
        LivingDinchuangListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a repeat unbind fails the check above instead of clearing twice.
        this.target = null;

        target.rcviewListcontent = null;
        target.txtNodataTip = null;
        target.srefresh = null;

        // Removing the listener keeps the tip view from reaching the fragment after unbinding.
        view2131299158.setOnClickListener(null);
        view2131299158 = null;
    }
}
