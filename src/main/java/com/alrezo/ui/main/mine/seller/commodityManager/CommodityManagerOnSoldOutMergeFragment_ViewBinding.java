package com.alrezo.ui.main.mine.seller.commodityManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

/**
 * Binds the fragment's two annotated views and clears them again on unbind.
 */
public class CommodityManagerOnSoldOutMergeFragment_ViewBinding implements Unbinder {
    private CommodityManagerOnSoldOutMergeFragment target;

    @UiThread
    public CommodityManagerOnSoldOutMergeFragment_ViewBinding(CommodityManagerOnSoldOutMergeFragment target, View source) {
        this.target = target;

        // Lookup of a required view, which is expected to fail if the inflated layout lacks this
        // id.
        target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
        target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityManagerOnSoldOutMergeFragment target = this.target;
        // A binding can be cleared only once. A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so a repeated call hits
        // the check above.
        this.target = null;

        target.rcviewContent = null;
        target.txtNodataTip = null;
    }
}
