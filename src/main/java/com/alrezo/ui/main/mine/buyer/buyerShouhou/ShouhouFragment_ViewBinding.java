/*
 * Binds ShouhouFragment's rcview to the XRecyclerView with id rcview_collect_goods under the given
 * root. unbind sets the field back to null and throws if the binding has already been released.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class ShouhouFragment_ViewBinding implements Unbinder {
    private ShouhouFragment target;

    @UiThread
    public ShouhouFragment_ViewBinding(ShouhouFragment target, View source) {
        this.target = target;

        target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouhouFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // ShouhouFragment.onNotiftDataChange checks for this null before touching the list.
        target.rcview = null;
    }
}
