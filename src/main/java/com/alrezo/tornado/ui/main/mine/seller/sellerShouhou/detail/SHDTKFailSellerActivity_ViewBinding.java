/*
 * Connects SHDTKFailSellerActivity to the views of its layout and routes two taps to the activity:
 * title_back to clickback and txt_contact_platform to clickcontact_platform. The constructor fills
 * nine activity fields from the source view, failing at once if an id is missing or mistyped, and
 * keeps the two clickable views in its own fields. unbind reverses this in one pass: it drops the
 * target, nulls the nine fields, then clears the listeners, and throws if run a second time.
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

public class SHDTKFailSellerActivity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity; set once in the constructor and nulled by unbind.
     */
    private SHDTKFailSellerActivity target;

    private View view2131296779;
    private View view2131298728;

    public SHDTKFailSellerActivity_ViewBinding(SHDTKFailSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Use this form directly when the views live under a root other than the window's decor view.
     */
    public SHDTKFailSellerActivity_ViewBinding(final SHDTKFailSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131296779 = view;
        // The listener calls into the captured activity at click time, so clicks after unbind
        // would still reach it were the listener not removed in unbind.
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
        target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        // The quoted string is only used in the error message if the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
        target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
        view2131298728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_platform();
            }
        });
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SHDTKFailSellerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first makes the binding single-use.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtSuccessTip = null;
        target.rlayoutCommomContent = null;
        target.txtContactPlatform = null;
        target.activityShouHouDetailProcessing = null;

        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131298728.setOnClickListener(null);
        view2131298728 = null;
    }
}
