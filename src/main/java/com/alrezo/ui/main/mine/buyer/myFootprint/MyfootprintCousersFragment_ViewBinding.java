/*
 * Connects MyfootprintCousersFragment's list field to the view with id rcview_collect_goods inside
 * the given root view. unbind clears that field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintCousersFragment_ViewBinding implements Unbinder {
    private MyfootprintCousersFragment target;

    @UiThread
    public MyfootprintCousersFragment_ViewBinding(MyfootprintCousersFragment target, View source) {
        this.target = target;

        target.rcviewMyfootprintGoods = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewMyfootprintGoods'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyfootprintCousersFragment target = this.target;
        // The target is nulled on the first unbind, so this check catches a repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcviewMyfootprintGoods = null;
    }
}
