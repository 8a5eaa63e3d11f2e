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
 * Binds the fragment's two views by id. A missing or mistyped view throws during binding.
 */
public class CommodityManagerOnSoldOutFragment_ViewBinding implements Unbinder {
    private CommodityManagerOnSoldOutFragment target;

    @UiThread
    public CommodityManagerOnSoldOutFragment_ViewBinding(CommodityManagerOnSoldOutFragment target, View source) {
        this.target = target;

        target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
        target.txtNodataTip = Utils.findRequiredViewAsType(source, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityManagerOnSoldOutFragment target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the fragment does not hold onto the destroyed views.
        target.rcviewContent = null;
        target.txtNodataTip = null;
    }
}
