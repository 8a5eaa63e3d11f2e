/*
 * Attaches SHDTHTKFailSellerActivity to its layout: each listed id is found under the source view,
 * checked against the expected widget class and assigned to the matching activity field. Two of
 * the views also get click listeners that forward to clickback and clickcontact_platform on the
 * activity. The binding keeps the activity and the two clicked views so unbind can later null the
 * fields and remove the listeners, after which the object cannot be reused.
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

public class SHDTHTKFailSellerActivity_ViewBinding implements Unbinder {
    private SHDTHTKFailSellerActivity target;

    private View view2131296779;
    private View view2131298728;

    /**
     * Convenience form for an activity: uses its window's decor view as the root for every lookup.
     */
    public SHDTHTKFailSellerActivity_ViewBinding(SHDTHTKFailSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHDTHTKFailSellerActivity_ViewBinding(final SHDTHTKFailSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131296779 = view;
        // Debounced so rapid repeated taps produce one clickback call rather than several.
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
        // txtSuccessTip is required here too, so this layout must contain txt_success_tip as a
        // TextView or binding throws.
        target.txtSuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_success_tip, "field 'txtSuccessTip'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
        target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
        view2131298728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_platform();
            }
        });
        // Bound last, after the click wiring; it is a plain field with no handler.
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SHDTHTKFailSellerActivity target = this.target;
        // Guards against double unbind, which would otherwise dereference the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Without removing these listeners the views would keep holding the anonymous classes that
        // capture the activity.
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131298728.setOnClickListener(null);
        view2131298728 = null;
    }
}
