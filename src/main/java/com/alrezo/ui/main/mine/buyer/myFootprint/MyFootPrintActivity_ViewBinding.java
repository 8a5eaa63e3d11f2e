/*
 * Wires MyFootPrintActivity's annotated fields to views in its layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the activity, and it attaches
 * a debouncing click listener on the back button that calls onTitleBack. unbind clears those
 * fields, removes the click listener and can run once only: a second call throws
 * IllegalStateException.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.NoScrollViewPager;

public class MyFootPrintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private MyFootPrintActivity target;

    /**
     * Kept so unbind can remove the click listener from the same back-button view.
     */
    private View view2131298849;

    @UiThread
    public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target) {
        // Looks up the views from the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFootPrintActivity_ViewBinding(final MyFootPrintActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onTitleBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131298849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleBack();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.activityCollecte = Utils.findRequiredViewAsType(source, R.id.activity_collecte, "field 'activityCollecte'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFootPrintActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.tab = null;
        target.viewPager = null;
        target.activityCollecte = null;

        view2131298849.setOnClickListener(null);
        view2131298849 = null;
    }
}
