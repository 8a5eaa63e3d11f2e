/*
 * Connects AuthInvestigationActivity's @BindView fields and @OnClick methods to views under a root
 * view, and undoes this in unbind. ButterKnife.bind(activity) finds this class by its name and
 * calls the one-argument constructor, which uses the window's decor view as root. Each required
 * lookup throws if the id is missing or the view has a different type, so the layout must contain
 * every id used here. The three result image views also get click listeners that forward to
 * clickimg0, clickimg1 and clickimg2.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

public class AuthInvestigationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call fail.
     */
    private AuthInvestigationActivity target;

    /**
     * Kept only so unbind can remove the click listeners these views hold.
     */
    private View iviewResult0View;
    private View iviewResult1View;
    private View iviewResult2View;

    @UiThread
    public AuthInvestigationActivity_ViewBinding(AuthInvestigationActivity target) {
        // Uses the whole window as root, so views anywhere in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthInvestigationActivity_ViewBinding(final AuthInvestigationActivity target, View source) {
        this.target = target;

        View view;
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
        target.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
        target.txtXuzhi = Utils.findRequiredViewAsType(source, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
        target.btnAuthen = Utils.findRequiredViewAsType(source, R.id.btn_authen, "field 'btnAuthen'", Button.class);
        target.activityInvestigation = Utils.findRequiredViewAsType(source, R.id.activity_investigation, "field 'activityInvestigation'", LinearLayout.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.tagContact = Utils.findRequiredViewAsType(source, R.id.tag_contact, "field 'tagContact'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.rlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'rlayoutNameItem'", RelativeLayout.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.rlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'rlayoutPhoneItem'", RelativeLayout.class);
        target.tagCom = Utils.findRequiredViewAsType(source, R.id.tag_com, "field 'tagCom'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
        target.rlayoutCommaItem = Utils.findRequiredViewAsType(source, R.id.rlayout_comma_item, "field 'rlayoutCommaItem'", RelativeLayout.class);
        target.tagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddress'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.rlayoutAddressItem = Utils.findRequiredViewAsType(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
        target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        // The lookup and the type cast are separate steps because the untyped view is needed again
        // to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iview_result0, "field 'iviewResult0' and method 'clickimg0'");
        target.iviewResult0 = Utils.castView(view, R.id.iview_result0, "field 'iviewResult0'", ZhengfangxingImageView.class);
        iviewResult0View = view;
        // ButterKnife's debouncing listener ignores clicks that come before its posted reset has
        // run, so a quick double tap opens the viewer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickimg0();
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_result1, "field 'iviewResult1' and method 'clickimg1'");
        target.iviewResult1 = Utils.castView(view, R.id.iview_result1, "field 'iviewResult1'", ZhengfangxingImageView.class);
        iviewResult1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickimg1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_result2, "field 'iviewResult2' and method 'clickimg2'");
        target.iviewResult2 = Utils.castView(view, R.id.iview_result2, "field 'iviewResult2'", ZhengfangxingImageView.class);
        iviewResult2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickimg2();
            }
        });
        target.txtAuthPlatform = Utils.findRequiredViewAsType(source, R.id.txt_auth_platform, "field 'txtAuthPlatform'", TextView.class);
        target.llayoutAuthResult = Utils.findRequiredViewAsType(source, R.id.llayout_auth_result, "field 'llayoutAuthResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthInvestigationActivity target = this.target;
        // Unbinding twice is a usage error and fails loudly instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views after unbind.
        target.titleBack = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtAuthMoneyTip = null;
        target.iviewHuizhang = null;
        target.txtXuzhi = null;
        target.btnAuthen = null;
        target.activityInvestigation = null;
        target.titleCenter = null;
        target.tagContact = null;
        target.name = null;
        target.rlayoutNameItem = null;
        target.tagName = null;
        target.phone = null;
        target.rlayoutPhoneItem = null;
        target.tagCom = null;
        target.companyName = null;
        target.rlayoutCommaItem = null;
        target.tagAddress = null;
        target.address = null;
        target.rlayoutAddressItem = null;
        target.txtEndTime = null;
        target.iviewResult0 = null;
        target.iviewResult1 = null;
        target.iviewResult2 = null;
        target.txtAuthPlatform = null;
        target.llayoutAuthResult = null;

        // The anonymous listeners capture target, so removing them drops the views' reference back
        // to the activity.
        iviewResult0View.setOnClickListener(null);
        iviewResult0View = null;
        iviewResult1View.setOnClickListener(null);
        iviewResult1View = null;
        iviewResult2View.setOnClickListener(null);
        iviewResult2View = null;
    }
}
