/*
 * Connects MyfootprintDingChunagsFragment's list and "no data" tip fields to their views inside
 * the given root view, failing if either id is missing or of another type. unbind clears both
 * fields and may run only once: the target is nulled on the first call, and a second call throws
 * IllegalStateException.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class MyfootprintDingChunagsFragment_ViewBinding implements Unbinder {
    private MyfootprintDingChunagsFragment target;

    @UiThread
    public MyfootprintDingChunagsFragment_ViewBinding(MyfootprintDingChunagsFragment target, View source) {
        this.target = target;

        target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
        // The description string names the field in the error raised when the view is absent from
        // the layout.
        target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyfootprintDingChunagsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcview = null;
        target.txtNodataTip = null;
    }
}
