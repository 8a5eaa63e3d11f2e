/*
 * Binds and releases the recycler field of CollectCoursesFragment. The constructor looks up the
 * required view by ID and assigns it, and unbind clears it again.
 */
package com.alrezo.ui.main.mine.buyer.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectCoursesFragment_ViewBinding implements Unbinder {
    private CollectCoursesFragment target;

    @UiThread
    public CollectCoursesFragment_ViewBinding(CollectCoursesFragment target, View source) {
        this.target = target;

        // Fails if the view is absent or is not an XRecyclerView, and the quoted field name
        // appears in that error.
        target.rcviewCollectCourses = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectCourses'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectCoursesFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcviewCollectCourses = null;
    }
}
