/*
 * Binds BuyerShouhouActivity's annotated fields to views found under a root view, casting each to
 * its declared type. It also wires title_back's click to onTitleBack. unbind reverses this by
 * clearing every field and the click listener, and after that the binding can't be used again. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class BuyerShouhouActivity_ViewBinding implements Unbinder {
    private BuyerShouhouActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View titleBackView;

    @UiThread
    public BuyerShouhouActivity_ViewBinding(BuyerShouhouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyerShouhouActivity_ViewBinding(final BuyerShouhouActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onTitleBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores a second click that follows the first too quickly, so
        // finish() runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleBack();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.activityCustomerService = Utils.findRequiredViewAsType(source, R.id.activity_customer_service, "field 'activityCustomerService'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerShouhouActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding is marked spent even if a later step
        // fails.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.activityCustomerService = null;

        // Removing the listener drops its reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
