/*
 * Binds AddCouponActivity's annotated fields to views under a given root, and sends clicks on the
 * back and release views to finishes and release. The constructor looks up each id and stores the
 * cast view in the target's field. unbind undoes this by nulling those fields and removing both
 * click listeners, and it may run only once.
 */
package com.alrezo.ui.main.unkonow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AddCouponActivity_ViewBinding implements Unbinder {
    private AddCouponActivity target;

    /**
     * Kept so that unbind can detach the listeners installed here.
     */
    private View titleBackView;
    private View releaseView;

    @UiThread
    public AddCouponActivity_ViewBinding(AddCouponActivity target) {
        // With no root given, the search covers the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is absent from the layout, naming both the field
        // and the method that need it.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops repeated taps that come in quick succession, so one
        // press calls finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishes();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyMan = Utils.findRequiredViewAsType(source, R.id.money_man, "field 'moneyMan'", EditText.class);
        target.moneyJians = Utils.findRequiredViewAsType(source, R.id.money_jians, "field 'moneyJians'", EditText.class);
        view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
        target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.release();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCouponActivity target = this.target;
        // A second call finds target already null and throws instead of touching fields that are
        // already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.endDate = null;
        target.number = null;
        target.money = null;
        target.moneyMan = null;
        target.moneyJians = null;
        target.release = null;

        // Detaching the listeners drops their reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
