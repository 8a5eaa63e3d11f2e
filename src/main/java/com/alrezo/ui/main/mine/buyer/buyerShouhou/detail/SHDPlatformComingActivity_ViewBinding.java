/*
 * Connects SHDPlatformComingActivity's annotated fields to views found under a root view. The
 * constructor looks up each id, checks the view's class and assigns it to the matching field. It
 * also attaches a debounced click listener on the back view that calls clickback. unbind reverses
 * all of this exactly once: it nulls every bound field and detaches the listener, and a second
 * call throws. The target and the back view are held as fields only so that unbind can reach them.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformComingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; setting it to null is what marks the
     * bindings as cleared.
     */
    private SHDPlatformComingActivity target;

    /**
     * Kept separately because unbind nulls target.titleBack before it removes this view's
     * listener.
     */
    private View titleBackView;

    @UiThread
    public SHDPlatformComingActivity_ViewBinding(SHDPlatformComingActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHDPlatformComingActivity_ViewBinding(final SHDPlatformComingActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing; the description string names both the field and the click
        // method so the error message says which binding failed.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener collapses a rapid double tap into a single clickback, so finish
        // is not triggered twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Each of these calls finds and type-checks the view in one step; a view of a different
        // class throws instead of being assigned.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
        target.llayoutJintuikuanTuihuo = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuo, "field 'llayoutJintuikuanTuihuo'", LinearLayout.class);
        target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetialSuccessJintuikuan = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detial_success_jintuikuan, "field 'activityShouHouDetialSuccessJintuikuan'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHDPlatformComingActivity target = this.target;
        // Rejects a second unbind, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.bigTitle = null;
        target.llayoutJintuikuanTuihuo = null;
        target.llayoutHuanhuo = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetialSuccessJintuikuan = null;

        // Removing the listener drops the anonymous class that holds a reference to the target
        // activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
