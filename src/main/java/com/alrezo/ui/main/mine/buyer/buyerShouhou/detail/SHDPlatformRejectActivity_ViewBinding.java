/*
 * Connects SHDPlatformRejectActivity's annotated fields, including the message and failure-tip
 * text views, to views found under a root view. The back view also gets a debounced listener that
 * calls clickback. unbind works once: it nulls every bound field and removes that listener, and a
 * later call throws. The target and the back view are kept as fields so unbind can reach them.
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

public class SHDPlatformRejectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until the first unbind, which uses null as its already-cleared marker.
     */
    private SHDPlatformRejectActivity target;

    /**
     * Needed because unbind clears target.titleBack before it detaches this view's listener.
     */
    private View titleBackView;

    @UiThread
    public SHDPlatformRejectActivity_ViewBinding(SHDPlatformRejectActivity target) {
        // The decor view is the lookup root, so this must run after setContentView has inflated
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHDPlatformRejectActivity_ViewBinding(final SHDPlatformRejectActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the id; the message names the field and click method
        // involved.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // Debouncing stops a fast double tap from calling clickback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        // The two text views that getData writes; if either id is missing, binding fails here
        // instead of later in getData.
        target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
        target.txtFailTip = Utils.findRequiredViewAsType(source, R.id.txt_fail_tip, "field 'txtFailTip'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHDPlatformRejectActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtLiuyan = null;
        target.txtFailTip = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetailProcessing = null;

        // Detaching the listener releases its captured reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
