/*
 * Binds AuthManagerActivity's widget fields to views in its layout and routes taps on eight of
 * them to the activity's click methods. The constructor looks up each view by resource id under a
 * root view, checks its widget type and stores it on the activity; the back button and seven auth
 * rows also get listeners that call methods such as clickback and clickauthName. The binder keeps
 * the activity and those eight clickable views as its own state so that unbind can undo exactly
 * what the constructor set up. Binding must happen after the layout is inflated, and unbind may be
 * called only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AuthManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind; a null value marks the binding as
     * released, which is how unbind detects a second call.
     */
    private AuthManagerActivity target;

    /**
     * These eight fields point to the same objects as the matching clickable fields on the
     * activity. They are kept here because unbind clears the activity's fields before it detaches
     * the listeners, and it still needs these references to call setOnClickListener(null).
     */
    private View titleBackView;
    private View llayoutAuthNameView;
    private View llayoutAuthCompanyView;
    private View llayoutAuthInviteView;
    private View llayoutAuthCreditView;
    private View llayoutAuthInvestigationView;
    private View llayoutAuthInsuranceView;
    private View llayoutAuthDingchuangView;

    public AuthManagerActivity_ViewBinding(AuthManagerActivity target) {
        // Searches from the window's decor view, so this works only after the activity's content
        // view is set; before that the ids are not present and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, quoting its description string, if the id is
     * missing under source or the view is not of the expected type. A layout change that drops or
     * retypes one of these ids therefore fails here at bind time, not later as a null. If a lookup
     * throws, the fields assigned before it stay set on the activity. target is final because the
     * anonymous listeners capture it.
     */
    public AuthManagerActivity_ViewBinding(final AuthManagerActivity target, View source) {
        this.target = target;

        View view;
        // For a clickable view the plain View is fetched first and cast separately, so the same
        // object can be stored in the narrower RelativeLayout field, kept in titleBackView and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It
        // clears the flag on a click and re-enables it through a runnable posted to the view. A
        // second tap on this or any other debounced view that lands before that runnable runs is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Views with no click handler go through findRequiredViewAsType, which does the lookup and
        // the type check in one call.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtAuthNameState = Utils.findRequiredViewAsType(source, R.id.txt_auth_name_state, "field 'txtAuthNameState'", TextView.class);
        target.txtAuthNameEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_name_endtime, "field 'txtAuthNameEndtime'", TextView.class);
        // Each auth section follows the same pattern: a state TextView, an endtime TextView, then
        // the clickable LinearLayout whose tap calls the matching clickauth method on the
        // activity.
        view = Utils.findRequiredView(source, R.id.llayout_auth_name, "field 'llayoutAuthName' and method 'clickauthName'");
        target.llayoutAuthName = Utils.castView(view, R.id.llayout_auth_name, "field 'llayoutAuthName'", LinearLayout.class);
        llayoutAuthNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthName();
            }
        });
        target.txtAuthCompanyState = Utils.findRequiredViewAsType(source, R.id.txt_auth_company_state, "field 'txtAuthCompanyState'", TextView.class);
        target.txtAuthCompanyEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_company_endtime, "field 'txtAuthCompanyEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_company, "field 'llayoutAuthCompany' and method 'clickauthCompany'");
        target.llayoutAuthCompany = Utils.castView(view, R.id.llayout_auth_company, "field 'llayoutAuthCompany'", LinearLayout.class);
        llayoutAuthCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthCompany();
            }
        });
        target.txtAuthInviteState = Utils.findRequiredViewAsType(source, R.id.txt_auth_invite_state, "field 'txtAuthInviteState'", TextView.class);
        target.txtAuthInviteEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_invite_endtime, "field 'txtAuthInviteEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_invite, "field 'llayoutAuthInvite' and method 'clickauthInvite'");
        target.llayoutAuthInvite = Utils.castView(view, R.id.llayout_auth_invite, "field 'llayoutAuthInvite'", LinearLayout.class);
        llayoutAuthInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthInvite();
            }
        });
        target.txtAuthCreditState = Utils.findRequiredViewAsType(source, R.id.txt_auth_credit_state, "field 'txtAuthCreditState'", TextView.class);
        target.txtAuthCreditEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_credit_endtime, "field 'txtAuthCreditEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_credit, "field 'llayoutAuthCredit' and method 'clickauthCredit'");
        target.llayoutAuthCredit = Utils.castView(view, R.id.llayout_auth_credit, "field 'llayoutAuthCredit'", LinearLayout.class);
        llayoutAuthCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthCredit();
            }
        });
        // The field is named textView4 but is bound to id textViewNearly1year. The pairing exists
        // only on this line, so renaming either side means editing it here.
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textViewNearly1year, "field 'textView4'", TextView.class);
        target.txtAuthInvestigationState = Utils.findRequiredViewAsType(source, R.id.txt_auth_investigation_state, "field 'txtAuthInvestigationState'", TextView.class);
        target.txtAuthInvestigationEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_investigation_endtime, "field 'txtAuthInvestigationEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_investigation, "field 'llayoutAuthInvestigation' and method 'clickauthInvestigation'");
        target.llayoutAuthInvestigation = Utils.castView(view, R.id.llayout_auth_investigation, "field 'llayoutAuthInvestigation'", LinearLayout.class);
        llayoutAuthInvestigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthInvestigation();
            }
        });
        target.txtAuthInsuranceState = Utils.findRequiredViewAsType(source, R.id.txt_auth_insurance_state, "field 'txtAuthInsuranceState'", TextView.class);
        target.txtAuthInsuranceEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_insurance_endtime, "field 'txtAuthInsuranceEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_insurance, "field 'llayoutAuthInsurance' and method 'clickauthInsurance'");
        target.llayoutAuthInsurance = Utils.castView(view, R.id.llayout_auth_insurance, "field 'llayoutAuthInsurance'", LinearLayout.class);
        llayoutAuthInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthInsurance();
            }
        });
        target.txtAuthDingchuangState = Utils.findRequiredViewAsType(source, R.id.txt_auth_dingchuang_state, "field 'txtAuthDingchuangState'", TextView.class);
        // The field name repeats "Auth" and so does the id txt_auth_auth_dingchuang_endtime. Both
        // must stay exactly as written for the lookup and the assignment to compile.
        target.txtAuthAuthDingchuangEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_auth_dingchuang_endtime, "field 'txtAuthAuthDingchuangEndtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_auth_dingchuang, "field 'llayoutAuthDingchuang' and method 'clickauthDingchuang'");
        target.llayoutAuthDingchuang = Utils.castView(view, R.id.llayout_auth_dingchuang, "field 'llayoutAuthDingchuang'", LinearLayout.class);
        llayoutAuthDingchuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickauthDingchuang();
            }
        });
        target.activityAuthentication = Utils.findRequiredViewAsType(source, R.id.activity_authentication, "field 'activityAuthentication'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuthManagerActivity target = this.target;
        // Copying target to a local and nulling the field before any clearing means a repeated
        // call throws "Bindings already cleared." instead of working on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its view references. Activity code that
        // reads any of them after unbind gets null.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtAuthNameState = null;
        target.txtAuthNameEndtime = null;
        target.llayoutAuthName = null;
        target.txtAuthCompanyState = null;
        target.txtAuthCompanyEndtime = null;
        target.llayoutAuthCompany = null;
        target.txtAuthInviteState = null;
        target.txtAuthInviteEndtime = null;
        target.llayoutAuthInvite = null;
        target.txtAuthCreditState = null;
        target.txtAuthCreditEndtime = null;
        target.llayoutAuthCredit = null;
        target.textView4 = null;
        target.txtAuthInvestigationState = null;
        target.txtAuthInvestigationEndtime = null;
        target.llayoutAuthInvestigation = null;
        target.txtAuthInsuranceState = null;
        target.txtAuthInsuranceEndtime = null;
        target.llayoutAuthInsurance = null;
        target.txtAuthDingchuangState = null;
        target.txtAuthAuthDingchuangEndtime = null;
        target.llayoutAuthDingchuang = null;
        target.activityAuthentication = null;

        // Each listener holds the activity through the captured target, so setting the listener to
        // null breaks the link from the view back to the activity. The binder's own view reference
        // is then dropped as well.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        llayoutAuthNameView.setOnClickListener(null);
        llayoutAuthNameView = null;
        llayoutAuthCompanyView.setOnClickListener(null);
        llayoutAuthCompanyView = null;
        llayoutAuthInviteView.setOnClickListener(null);
        llayoutAuthInviteView = null;
        llayoutAuthCreditView.setOnClickListener(null);
        llayoutAuthCreditView = null;
        llayoutAuthInvestigationView.setOnClickListener(null);
        llayoutAuthInvestigationView = null;
        llayoutAuthInsuranceView.setOnClickListener(null);
        llayoutAuthInsuranceView = null;
        llayoutAuthDingchuangView.setOnClickListener(null);
        llayoutAuthDingchuangView = null;
    }
}
