/*
 * Connects an authentication screen's layout to an AuthManagerActivity: the constructor looks up
 * each view by resource id, stores it in a field of the activity, and attaches click listeners to
 * the back button and seven row layouts, each forwarding to a no-argument method on the activity.
 * The listener-bearing views are also kept in this object's own fields so that unbind can detach
 * them later. Binding must run once the layout exists, and unbind must run at most once. After
 * unbind, the activity's view fields are null again.
 */
package com.alrezo.ui.main.mine.seller.auth;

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

public class AuthManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Unbind uses it as the flag that says whether
   * bindings are still live.
   */
  private AuthManagerActivity target;

  /**
   * Kept separately from the activity's field so that unbind can still reach the view to remove
   * its click listener after the activity's fields have been cleared.
   */
  private View titleBackView;

  /**
   * Each of these row-view fields follows the same pattern as titleBackView: set in the
   * constructor, then cleared and stripped of its listener in unbind.
   */
  private View llayoutAuthNameView;

  private View llayoutAuthCompanyView;

  private View llayoutAuthInviteView;

  private View llayoutAuthCreditView;

  private View llayoutAuthInvestigationView;

  private View llayoutAuthInsuranceView;

  private View llayoutAuthDingchuangView;

  @UiThread
  public AuthManagerActivity_ViewBinding(AuthManagerActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthManagerActivity_ViewBinding(final AuthManagerActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it must clear.
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // listener closes over the final target rather than this variable, so reassigning it is
    // harmless.
    View view;
    // Butter Knife's findRequiredView throws IllegalStateException, quoting the description
    // string, when no view with this id exists under source. castView throws when the view found
    // is not the requested class, so a layout mismatch fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls clickback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // These views only get a field and no listener, so the lookup and the cast happen in a single
    // call. A missing or mistyped view still throws.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtAuthNameState = Utils.findRequiredViewAsType(source, R.id.txt_auth_name_state, "field 'txtAuthNameState'", TextView.class);
    target.txtAuthNameEndtime = Utils.findRequiredViewAsType(source, R.id.txt_auth_name_endtime, "field 'txtAuthNameEndtime'", TextView.class);
    // Every auth row repeats the same steps: bind the state and end-time texts, then bind the row
    // layout and forward its clicks to the matching click method on the activity.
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
    // Bound as a field only. Nothing here attaches a listener to it.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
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
    // The field name and the resource id both repeat "Auth"; they must stay matched to the layout
    // id exactly as written.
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
    // The last lookup binds the screen's root layout. A missing id here still aborts the whole
    // binding, even though all earlier fields were already assigned.
    target.activityAuthentication = Utils.findRequiredViewAsType(source, R.id.activity_authentication, "field 'activityAuthentication'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthManagerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing silently. Callers
    // must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the per-field clearing, so any later call sees the bindings
    // as gone.
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind. Code that reads
    // these fields afterwards gets null.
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

    // The anonymous listeners capture the activity. Detaching them from views that may outlive
    // this binding stops those views from keeping the activity reachable. Each view field is then
    // nulled so this object holds no views either.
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
