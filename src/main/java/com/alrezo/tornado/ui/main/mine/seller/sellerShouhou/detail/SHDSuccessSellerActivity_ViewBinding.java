/*
 * Looks up the views of SHDSuccessSellerActivity by resource id, stores them in the activity's
 * fields and wires two click handlers, then undoes all of it in unbind. The constructor runs each
 * lookup once; a missing view or a view of the wrong class makes ButterKnife's Utils throw at bind
 * time, with the quoted description in its message. The two View fields keep the clickable views
 * so unbind can detach their listeners after the activity's own references are cleared. Binding
 * must happen after the layout is set, and unbind may be called only once.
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

public class SHDSuccessSellerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SHDSuccessSellerActivity target;

    /**
     * The back button, kept only so unbind can remove its listener.
     */
    private View view2131296779;
    private View view2131298728;

    /**
     * Searches the whole window through its decor view, so the activity's content view must
     * already be set or the required lookups fail.
     */
    public SHDSuccessSellerActivity_ViewBinding(SHDSuccessSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SHDSuccessSellerActivity_ViewBinding(final SHDSuccessSellerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131296779 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not call clickback twice.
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
        target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
        target.txtMoneyTowhereTip = Utils.findRequiredViewAsType(source, R.id.txt_money_towhere_tip, "field 'txtMoneyTowhereTip'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
        target.llayoutMoneyTowhereTip = Utils.findRequiredViewAsType(source, R.id.llayout_money_towhere_tip, "field 'llayoutMoneyTowhereTip'", LinearLayout.class);
        // Same lookup-then-cast pattern as the back button, because this view needs both a field
        // and a click handler.
        view = Utils.findRequiredView(source, R.id.txt_contact_platform, "field 'txtContactPlatform' and method 'clickcontact_platform'");
        target.txtContactPlatform = Utils.castView(view, R.id.txt_contact_platform, "field 'txtContactPlatform'", TextView.class);
        view2131298728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_platform();
            }
        });
    }

    @Override
    public void unbind() {
        SHDSuccessSellerActivity target = this.target;
        // A second unbind call lands here instead of touching already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtSuccessTip = null;
        target.txtReturnMoney = null;
        target.txtMoneyTowhereTip = null;
        target.rlayoutCommomContent = null;
        target.activityShouHouDetailProcessing = null;
        target.llayoutMoneyTowhereTip = null;
        target.txtContactPlatform = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // nulled above.
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
        view2131298728.setOnClickListener(null);
        view2131298728 = null;
    }
}
