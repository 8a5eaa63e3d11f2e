/*
 * Binds rcviewCollectDingchaung of CollectDingchuangsFragment from the inflated view and clears it
 * on unbind, after which this object cannot be used again.
 */
package com.alrezo.ui.main.mine.buyer.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectDingchuangsFragment_ViewBinding implements Unbinder {
    private CollectDingchuangsFragment target;

    @UiThread
    public CollectDingchuangsFragment_ViewBinding(CollectDingchuangsFragment target, View source) {
        this.target = target;

        // Looks up rcview_collect_goods, the same ID the courses binding uses, and fails with the
        // field name if the view is missing or of the wrong type.
        target.rcviewCollectDingchaung = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectDingchaung'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectDingchuangsFragment target = this.target;
        // Guards against unbinding twice: target is nulled below, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcviewCollectDingchaung = null;
    }
}
