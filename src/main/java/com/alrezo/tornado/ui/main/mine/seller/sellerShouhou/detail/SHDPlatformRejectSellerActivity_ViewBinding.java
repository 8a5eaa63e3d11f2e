/*
 * Binds the seller after-sales detail screen for the platform-rejected state. The constructor
 * finds the title bar, message text, common content area and processing container under a root
 * view and stores them in the activity's fields. It also routes debounced back-bar clicks to
 * clickback. unbind clears those fields and removes the back-bar listener. The one-argument
 * constructor requires the activity's content view to be set already, and calling unbind a second
 * time throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformRejectSellerActivity_ViewBinding implements Unbinder {
    private SHDPlatformRejectSellerActivity target;

    /**
     * Holds the back-bar view so its listener can still be removed after titleBack on the activity
     * is cleared.
     */
    private View view2131297948;

    public SHDPlatformRejectSellerActivity_ViewBinding(SHDPlatformRejectSellerActivity target) {
        // The decor view is the search root, so each bound id must already be in the activity's
        // layout or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SHDPlatformRejectSellerActivity_ViewBinding(final SHDPlatformRejectSellerActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and clickback, so a missing title_back produces an
        // exception that mentions both.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131297948 = view;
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
        target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SHDPlatformRejectSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the null check above rejects any second unbind.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtLiuyan = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetailProcessing = null;

        // Detaching the listener stops a later back-bar click from calling clickback on an
        // activity whose views have been cleared.
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
    }
}
