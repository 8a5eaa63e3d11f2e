/*
 * Binds the seller after-sales detail screen for the rejected state. The constructor finds the
 * title bar, message text and its container, the common content area, the processing container and
 * the unhandled-time text under a root view. It stores each one in the activity's fields and sends
 * debounced back-bar clicks to clickback. unbind clears those fields and removes the back-bar
 * listener. The one-argument constructor searches the decor view, so it must run after the content
 * view is set. unbind throws if it is called twice.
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

/**
 * 卖家售后详情-驳回
 */
public class SHDRejectSellerActivity_ViewBinding implements Unbinder {
    private SHDRejectSellerActivity target;

    /**
     * Keeps the back bar so unbind can remove its listener without reading the activity field it
     * has just cleared.
     */
    private View view2131297948;

    public SHDRejectSellerActivity_ViewBinding(SHDRejectSellerActivity target) {
        // Searching from the whole window requires every id below to be in the layout already set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SHDRejectSellerActivity_ViewBinding(final SHDRejectSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131297948 = view;
        // Debouncing means a rapid second tap on the back bar, arriving while the first is still
        // being handled, does not call clickback again.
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
        target.llayoutLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_liuyan, "field 'llayoutLiuyan'", LinearLayout.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
        // txt_unhandle_time is required like every other view here, so a layout without it makes
        // this constructor throw.
        target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SHDRejectSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields turns a repeated unbind into an IllegalStateException.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtLiuyan = null;
        target.llayoutLiuyan = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetailProcessing = null;
        target.txtUnhandleTime = null;

        // Removing the listener stops clickback from running on an activity whose bound views are
        // now null.
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
    }
}
