/*
 * Binds the views of SHDTHTKFailActivity to its fields and attaches click handlers for the back
 * button and the contact-platform text, which call clickback and clickcontact_platform. Each
 * required lookup fails fast with an exception naming the field if the layout lacks the id or
 * holds a different view class. Unbind nulls every bound field, including mTextViewSaleState, and
 * then detaches both listeners through the two saved View fields.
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

public class SHDTHTKFailActivity_ViewBinding implements Unbinder {
    private SHDTHTKFailActivity target;

    /**
     * Saved views for the two click targets; they outlive the field clearing in unbind so their
     * listeners can still be detached.
     */
    private View view2131296779;
    private View view2131298728;

    public SHDTHTKFailActivity_ViewBinding(SHDTHTKFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call its methods on
     * click.
     */
    public SHDTHTKFailActivity_ViewBinding(final SHDTHTKFailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split here so the uncast view can be stored for the
        // listener, while views without a handler use the single findRequiredViewAsType call.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131296779 = view;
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
        // The lookup order does not matter for correctness; each id is found independently in
        // source.
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
        target.mTextViewSaleState = Utils.findRequiredViewAsType(source, R.id.text_view_sale_state, "field 'mTextViewSaleState'", TextView.class);
    }

    @Override
    public void unbind() {
        SHDTHTKFailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later unbind call hits the check above and throws.
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.rlayoutCommomContent = null;
        target.txtContactPlatform = null;
        target.activityShouHouDetailProcessing = null;
        target.mTextViewSaleState = null;

        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131298728.setOnClickListener(null);
        view2131298728 = null;
    }
}
