/*
 * Binds ShouhouMerchantFragment's rcview field to the XRecyclerView with ID rcview_collect_goods
 * in the given root view, throwing if it is missing or of another type. unbind clears the field
 * and throws if called a second time.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class ShouhouMerchantFragment_ViewBinding implements Unbinder {

    private ShouhouMerchantFragment target;

    @UiThread
    public ShouhouMerchantFragment_ViewBinding(ShouhouMerchantFragment target, View sourceView) {
        this.target = target;
        target.rcview = Utils.findRequiredViewAsType(sourceView, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouhouMerchantFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcview = null;
    }
}
