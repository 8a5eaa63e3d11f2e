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
 * Binds the fragment's two views by id. findRequiredViewAsType throws if a view is missing or has
 * a different type.
 */
public class CommodityManagerOnSaleMergeFragment_ViewBinding implements Unbinder {
    private CommodityManagerOnSaleMergeFragment target;

    @UiThread
    public CommodityManagerOnSaleMergeFragment_ViewBinding(CommodityManagerOnSaleMergeFragment target, View source) {
        this.target = target;

        target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
        target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityManagerOnSaleMergeFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view references so the fragment does not hold the destroyed view tree.
        target.rcviewContent = null;
        target.txtNodataTip = null;
    }
}
