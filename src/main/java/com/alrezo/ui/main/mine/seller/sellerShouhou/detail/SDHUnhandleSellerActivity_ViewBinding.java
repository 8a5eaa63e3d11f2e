/*
 * Connects SDHUnhandleSellerActivity's annotated fields and its one click method to the layout.
 * The constructor finds and casts each view under the root and attaches a debouncing listener to
 * the back view that calls clickback. unbind clears the fields and that listener, and throws if
 * called a second time.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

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

public class SDHUnhandleSellerActivity_ViewBinding implements Unbinder {
    private SDHUnhandleSellerActivity target;

    /**
     * Held only so unbind can detach the back listener.
     */
    private View titleBackView;

    @UiThread
    public SDHUnhandleSellerActivity_ViewBinding(SDHUnhandleSellerActivity target) {
        // Searches from the window's decor view, which contains the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SDHUnhandleSellerActivity_ViewBinding(final SDHUnhandleSellerActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the field and method named in the message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // Drops a second tap that arrives before the main thread has run again, so finish is not
        // called twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Each remaining view is required; a missing id or a view of the wrong class fails during
        // binding.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SDHUnhandleSellerActivity target = this.target;
        // target is null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetailProcessing = null;

        // Removing the listener drops its reference to the activity so both can be released.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
