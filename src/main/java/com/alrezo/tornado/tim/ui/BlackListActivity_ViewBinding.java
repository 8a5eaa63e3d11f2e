/*
 * Assigns BlackListActivity's title bar and recycler view fields from its layout, and clears them
 * again on unbind.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.tencent.qcloud.ui.TemplateTitle;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        target.mGroupMemTitle = Utils.findRequiredViewAsType(source, R.id.group_mem_title, "field 'mGroupMemTitle'", TemplateTitle.class);
        // Throws an exception naming the field if the id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupMemTitle = null;
        target.mRecyclerView = null;
    }
}
