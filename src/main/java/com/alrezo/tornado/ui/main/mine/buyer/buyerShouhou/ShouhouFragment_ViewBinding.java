/*
 * Binds the fragment's single list, found under rcview_collect_goods as an XRecyclerView, and
 * nulls it on unbind. A missing or differently typed view throws at construction, and a second
 * unbind throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class ShouhouFragment_ViewBinding implements Unbinder {
    private ShouhouFragment target;

    public ShouhouFragment_ViewBinding(ShouhouFragment target, View source) {
        this.target = target;

        target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShouhouFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcview = null;
    }
}
