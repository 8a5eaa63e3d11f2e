/*
 * Connects SellerShouhouActivity's fields to the views of its inflated layout and wires the back
 * button's click to onTitleBack; unbind undoes both. The one-argument constructor looks views up
 * in the activity's decor view, so it works only after setContentView has run.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou;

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

public class SellerShouhouActivity_ViewBinding implements Unbinder {

    private SellerShouhouActivity target;
    private View titleBackView;

    @UiThread
    public SellerShouhouActivity_ViewBinding(SellerShouhouActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerShouhouActivity_ViewBinding(SellerShouhouActivity target, View sourceView) {
        this.target = target;
        View view;
        //返回
        view = Utils.findRequiredView(sourceView, R.id.title_back, "field 'titleBack' and method 'onTitleBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        // Kept so unbind can remove the click listener.
        titleBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onTitleBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleBack();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(sourceView, R.id.title_center, "field 'titleCenter'", TextView.class);

        target.imgTitleRight = Utils.findRequiredViewAsType(sourceView, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(sourceView, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(sourceView, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(sourceView, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(sourceView, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.activityCustomerService = Utils.findRequiredViewAsType(sourceView, R.id.activity_customer_service, "field 'activityCustomerService'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerShouhouActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is nulled so the activity holds no views after unbind; titleBackView
        // also loses its listener below.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.activityCustomerService = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
