/*
 * Binds the views of an AuthenInstructorshipActivity screen to the activity's fields, sends clicks
 * on four of them to its methods, and later undoes all of it. The constructor looks up each id
 * under one root view and casts it to the field's widget type. It keeps the four clickable views
 * in this object so unbind can detach their listeners. unbind clears every field that the
 * constructor set and may succeed only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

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

/**
 * A null target marks this binding as already cleared. The four View fields hold only the views
 * that got a click listener.
 */
public class AuthenInstructorshipActivity_ViewBinding implements Unbinder {
    private AuthenInstructorshipActivity target;
    /**
     * Kept only so unbind can remove the listener again. Views without a click handler are written
     * to the activity and not retained here.
     */
    private View titleBackView;
    private View licenseView;

    private View xuzhiView;

    private View authenView;

    /**
     * Searches from the window's decor view, so every required id must already be in the
     * activity's content. Call this after setContentView, or the first required lookup throws.
     */
    public AuthenInstructorshipActivity_ViewBinding(AuthenInstructorshipActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The activity is final because each anonymous listener below captures it and calls back into
     * it.
     */
    public AuthenInstructorshipActivity_ViewBinding(final AuthenInstructorshipActivity activity, View source) {
        this.target = activity;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. A layout without title_back fails here at bind time, not later with a null
        // field.
        View titleBackView1 = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        // castView throws if the found view is not a RelativeLayout, so the id and the declared
        // type must stay in step when the layout changes.
        activity.titleBack = Utils.castView(titleBackView1, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        this.titleBackView = titleBackView1;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread. A quick double tap therefore calls clickBack once.
        titleBackView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickBack();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It gives the same
        // exceptions as the two-step form used for clickable views.
        activity.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        activity.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        activity.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        activity.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        activity.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
        activity.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
        activity.rlayoutNameItem = Utils.findRequiredViewAsType(source, R.id.rlayout_name_item, "field 'rlayoutNameItem'", RelativeLayout.class);
        activity.tagPhone = Utils.findRequiredViewAsType(source, R.id.tag_phone, "field 'tagPhone'", TextView.class);
        activity.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
        activity.rlayoutPhoneItem = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_item, "field 'rlayoutPhoneItem'", RelativeLayout.class);
        activity.tagAddress = Utils.findRequiredViewAsType(source, R.id.tag_address, "field 'tagAddress'", TextView.class);
        activity.etxtAddress = Utils.findRequiredViewAsType(source, R.id.etxt_address, "field 'etxtAddress'", EditText.class);
        activity.rlayoutAddressItem = Utils.findRequiredViewAsType(source, R.id.rlayout_address_item, "field 'rlayoutAddressItem'", RelativeLayout.class);
        // The license image follows the same three steps as title_back: look up and cast into the
        // field, keep it for unbind, then attach the debounced handler.
        View iviewLicenseView = Utils.findRequiredView(source, R.id.iview_license, "field 'iviewLicense' and method 'clickLicense'");
        activity.iviewLicense = Utils.castView(iviewLicenseView, R.id.iview_license, "field 'iviewLicense'", ImageView.class);
        this.licenseView = iviewLicenseView;
        iviewLicenseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickLicense();
            }
        });
        activity.rlayoutOrtherPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_orther_pic_content, "field 'rlayoutOrtherPicContent'", RelativeLayout.class);
        activity.txtAuthMoneyTip = Utils.findRequiredViewAsType(source, R.id.txt_auth_money_tip, "field 'txtAuthMoneyTip'", TextView.class);
        activity.iviewHuizhang = Utils.findRequiredViewAsType(source, R.id.iview_huizhang, "field 'iviewHuizhang'", ImageView.class);
        View txtXuzhiView = Utils.findRequiredView(source, R.id.txt_xuzhi, "field 'txtXuzhi' and method 'xuzhi'");
        activity.txtXuzhi = Utils.castView(txtXuzhiView, R.id.txt_xuzhi, "field 'txtXuzhi'", TextView.class);
        this.xuzhiView = txtXuzhiView;
        txtXuzhiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.xuzhi();
            }
        });
        View btnAuthenView = Utils.findRequiredView(source, R.id.btn_authen, "field 'btnAuthen' and method 'clickAuthen'");
        activity.btnAuthen = Utils.castView(btnAuthenView, R.id.btn_authen, "field 'btnAuthen'", Button.class);
        this.authenView = btnAuthenView;
        btnAuthenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickAuthen();
            }
        });
        // The screen's root layout is bound like any other view, so its id must also be present
        // under the search root.
        activity.activityAuthenTeacher = Utils.findRequiredViewAsType(source, R.id.activity_authen_teacher, "field 'activityAuthenTeacher'", LinearLayout.class);
        activity.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        activity.mTextViewFailMessage = Utils.findRequiredViewAsType(source, R.id.text_view_fail_message, "field 'mTextViewFailMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled. The local is needed to clear
        // the activity's fields after this binding has marked itself cleared.
        AuthenInstructorshipActivity activity = this.target;
        // A second unbind lands here and throws instead of silently nulling fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.titleBack = null;
        activity.titleCenter = null;
        activity.imgTitleRight = null;
        activity.titleRight = null;
        activity.rlayoutTitlebar = null;
        activity.tagName = null;
        activity.etxtName = null;
        activity.rlayoutNameItem = null;
        activity.tagPhone = null;
        activity.etxtPhone = null;
        activity.rlayoutPhoneItem = null;
        activity.tagAddress = null;
        activity.etxtAddress = null;
        activity.rlayoutAddressItem = null;
        activity.iviewLicense = null;
        activity.rlayoutOrtherPicContent = null;
        activity.txtAuthMoneyTip = null;
        activity.iviewHuizhang = null;
        activity.txtXuzhi = null;
        activity.btnAuthen = null;
        activity.activityAuthenTeacher = null;
        activity.txtEndTime = null;
        activity.mTextViewFailMessage = null;
        // Removing each listener releases the anonymous handler's reference to the activity, so
        // views that outlive the activity no longer keep it reachable.
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
        this.licenseView.setOnClickListener(null);
        this.licenseView = null;
        this.xuzhiView.setOnClickListener(null);
        this.xuzhiView = null;
        this.authenView.setOnClickListener(null);
        this.authenView = null;
    }
}
