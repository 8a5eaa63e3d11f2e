/*
 * Loads a list of per-item authentication results through AuthResultPresenter when the screen is
 * created and again on every restart, and renders each item's state into its row once the success
 * callback arrives. The last successful result is kept in one field that both the renderer and the
 * row click handlers read, so taps do nothing until a load has succeeded. A tapped row opens its
 * detail screen with the whole result, but only when item 0 has passed or, for dingchuang, when
 * items 0 to 4 have all passed. A pending, passed or failed invite item (index 7) overrides five
 * other rows, disabling them and replacing their text.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.contract.AuthResultView;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.presenter.AuthResultPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * Implements AuthResultView and passes itself to the presenter's constructor. Both callbacks close
 * the loading dialog, and only the success callback touches the model field or the rows.
 */
public class AuthManagerActivity extends BaseActivity implements AuthResultView {
    /**
     * Auth states as sent by the server for each item in AuthResultModel content.
     */
    public static final int authstatus_unauth = -1;
    /**
     * Pending review: rendered as state_ing in orange.
     */
    public static final int authstatus_inreview = 0;
    /**
     * Passed: the only state that shows an end date, and the only state that isAuthName and
     * isAuthBeforeFive accept.
     */
    public static final int authstatus_passed = 1;
    /**
     * Failed: rendered as state_fail in red, the same colour as unauthenticated but with different
     * text.
     */
    public static final int authstatus_fail = 2;
    /**
     * setViewData treats this the same as authstatus_unauth (-1): both render state_un in red.
     * Neither gate accepts it.
     */
    public static final int authstatus_unpay = 3;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.llayout_auth_name)
    LinearLayout llayoutAuthName;
    @BindView(R.id.txt_auth_name_state)
    TextView txtAuthNameState;
    @BindView(R.id.txt_auth_name_endtime)
    TextView txtAuthNameEndtime;
    @BindView(R.id.activity_authentication)
    LinearLayout activityAuthentication;
    @BindView(R.id.llayout_auth_company)
    LinearLayout llayoutAuthCompany;
    @BindView(R.id.txt_auth_company_state)
    TextView txtAuthCompanyState;
    @BindView(R.id.txt_auth_company_endtime)
    TextView txtAuthCompanyEndtime;
    @BindView(R.id.llayout_auth_credit)
    LinearLayout llayoutAuthCredit;
    @BindView(R.id.txt_auth_credit_state)
    TextView txtAuthCreditState;
    @BindView(R.id.txt_auth_credit_endtime)
    TextView txtAuthCreditEndtime;
    @BindView(R.id.llayout_auth_investigation)
    LinearLayout llayoutAuthInvestigation;
    @BindView(R.id.txt_auth_investigation_state)
    TextView txtAuthInvestigationState;
    @BindView(R.id.txt_auth_investigation_endtime)
    TextView txtAuthInvestigationEndtime;
    @BindView(R.id.llayout_auth_insurance)
    LinearLayout llayoutAuthInsurance;
    @BindView(R.id.txt_auth_insurance_state)
    TextView txtAuthInsuranceState;
    @BindView(R.id.txt_auth_insurance_endtime)
    TextView txtAuthInsuranceEndtime;
    @BindView(R.id.llayout_auth_invite)
    LinearLayout llayoutAuthInvite;
    @BindView(R.id.llayout_auth_dingchuang)
    LinearLayout llayoutAuthDingchuang;
    @BindView(R.id.txt_auth_dingchuang_state)
    TextView txtAuthDingchuangState;
    @BindView(R.id.txt_auth_invite_state)
    TextView txtAuthInviteState;
    @BindView(R.id.txt_auth_auth_dingchuang_endtime)
    TextView txtAuthAuthDingchuangEndtime;
    @BindView(R.id.txt_auth_invite_endtime)
    TextView txtAuthInviteEndtime;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    /**
     * Loads the per-item auth results for the logged-in user.
     */
    private AuthResultPresenter authResultPresenter;       //获取认证结果

    /**
     * Created in initView. It is shown after each request is started and closed in both presenter
     * callbacks, so each show has exactly one matching close.
     */
    private MyLoadingDialog myLoadingDialog;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    //实名认证
    @OnClick(R.id.llayout_auth_name)
    void clickauthName() {
        // Both checks guard against clicks before a result has arrived or when the server sent an
        // empty list.
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            AuthNameActivity.intentThere(this, authResultModel);
        }
    }

    //企业认证
    @OnClick(R.id.llayout_auth_company)
    void clickauthCompany() {
        // Company, invite, credit, investigation and insurance all share one gate: item 0 must be
        // passed (1), otherwise isAuthName shows a toast and no screen opens.
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            if (isAuthName()) {
                AuthCompanyActivity.intentThere(this, authResultModel);
            }
        }
    }

    //邀约认证
    @OnClick(R.id.llayout_auth_invite)
    void clickauthInvite() {
        // Invite is gated on item 0 like the others, even though its own state can disable five
        // other rows in setViewData.
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            if (isAuthName()) {
                AuthenOfferActivity.intentThere(this, authResultModel);
            }
        }
    }

    //征信认证
    @OnClick(R.id.llayout_auth_credit)
    void clickauthCredit() {
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            if (isAuthName()) {
                AuthCreditActivity.intentThere(this, authResultModel);
            }
        }
    }

    //花名册认证
    @OnClick(R.id.llayout_auth_investigation)
    void clickauthInvestigation() {
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            if (isAuthName()) {
                AuthInvestigationActivity.intentThere(this, authResultModel);
            }
        }
    }

    //保单认证
    @OnClick(R.id.llayout_auth_insurance)
    void clickauthInsurance() {
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            if (isAuthName()) {
                AuthInsuranceActivity.intentThere(this, authResultModel);
            }
        }
    }

    //盯窗认证
    @OnClick(R.id.llayout_auth_dingchuang)
    void clickauthDingchuang() {
        // Dingchuang is gated on the first five items rather than on real name alone.
        if (authResultModel != null && authResultModel.getContent().size() > 0) {
            // isAuthBeforeFive shows its own toast when it refuses, so this handler needs no else
            // branch.
            if (isAuthBeforeFive()) {
                AuthDingchuangActivity.intentThere(this, authResultModel);
            }
        }
    }

    /**
     * Null until the first successful load. After that it is replaced by every later successful
     * load.
     */
    private AuthResultModel authResultModel;      //认证结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because ButterKnife looks up each annotated id in
        // the inflated view tree.
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);


        // initView creates myLoadingDialog and reads titleRight, so it must run after bind and
        // before anything shows the dialog.
        initView();
        // The presenter is created after initView so the loading dialog exists before it is shown
        // below.
        authResultPresenter = new AuthResultPresenter(this);
        // The user id comes from a static field on LauncherActivity and is sent as a decimal
        // string.
        authResultPresenter.getAuthResult();
        // The dialog is shown after the request starts. It is closed by either callback, success
        // or failure.
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows an onCreate, so the presenter is already set here. This repeats
        // the request each time the activity returns from being stopped, for example after coming
        // back from a detail screen, and shows the dialog again until a callback closes it.
        authResultPresenter.getAuthResult();
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach after super.onDestroy so that a late response no longer reaches this activity.
        authResultPresenter.detachPresenter();
    }

    private void initView() {
        // The dialog is tied to this activity as its context. It exists before the first request,
        // so showDialog in onCreate always has an instance.
        myLoadingDialog = new MyLoadingDialog(AuthManagerActivity.this);

        // titleCenter is already bound by ButterKnife; this lookup assigns the same view again.
        titleCenter = (TextView) findViewById(R.id.title_center);
        // The title text comes from resources. The right-side action is then hidden below.
        titleCenter.setText(getResources().getString(R.string.authentication));
        // The right-side title action is not used on this screen.
        titleRight.setVisibility(View.GONE);
    }

    //设置页面状态数据
    private void setViewData(AuthResultModel model) {
        //实名认证
        if (authResultModel.getContent().get(0).getAuthState() == authstatus_unauth || authResultModel.getContent().get(0).getAuthState() == authstatus_unpay) {
            // Each row maps its item's authState to text and colour: -1 or 3 gives state_un in
            // red, 0 gives state_ing in orange, 1 gives state_pass in the theme colour plus an
            // end-date line, and 2 gives state_fail in red. Any other value matches no branch and
            // leaves the row as it was. Index 7 is read, so content must hold at least eight items
            // or get() throws IndexOutOfBoundsException. Example: item 0 with state 3 takes this
            // first branch and shows state_un in red, exactly as -1 would.
            txtAuthNameState.setText(getResources().getString(R.string.state_un));
            txtAuthNameState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(0).getAuthState() == authstatus_inreview) {
            txtAuthNameState.setText(getResources().getString(R.string.state_ing));
            txtAuthNameState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(0).getAuthState() == authstatus_passed) {
            txtAuthNameState.setText(getResources().getString(R.string.state_pass));
            txtAuthNameState.setTextColor(getResources().getColor(R.color.themecolor));
            // The end-date view is only made visible, never hidden again, so a row that once
            // showed passed keeps its date line after a reload with a different state.
            txtAuthNameEndtime.setVisibility(View.VISIBLE);
            txtAuthNameEndtime.setText("到期日期:" + authResultModel.getContent().get(0).getAuthFinishDate());
        } else if (authResultModel.getContent().get(0).getAuthState() == authstatus_fail) {
            txtAuthNameState.setText(getResources().getString(R.string.state_fail));
            txtAuthNameState.setTextColor(getResources().getColor(R.color.red));
        }

        //企业认证
        if (authResultModel.getContent().get(1).getAuthState() == authstatus_unauth || authResultModel.getContent().get(1).getAuthState() == authstatus_unpay) {
            // Item 1 drives the company row. Whatever is set here can be overwritten by the invite
            // override at the end of this method.
            txtAuthCompanyState.setText(getResources().getString(R.string.state_un));
            txtAuthCompanyState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(1).getAuthState() == authstatus_inreview) {
            txtAuthCompanyState.setText(getResources().getString(R.string.state_ing));
            txtAuthCompanyState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(1).getAuthState() == authstatus_passed) {
            txtAuthCompanyState.setText(getResources().getString(R.string.state_pass));
            txtAuthCompanyState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthCompanyEndtime.setVisibility(View.VISIBLE);
            txtAuthCompanyEndtime.setText("到期日期:" + authResultModel.getContent().get(1).getAuthFinishDate());
        } else if (authResultModel.getContent().get(1).getAuthState() == authstatus_fail) {
            txtAuthCompanyState.setText(getResources().getString(R.string.state_fail));
            txtAuthCompanyState.setTextColor(getResources().getColor(R.color.red));
        }

        //在线邀约认证
        if (authResultModel.getContent().get(7).getAuthState() == authstatus_unauth || authResultModel.getContent().get(7).getAuthState() == authstatus_unpay) {
            // Item 7 drives the invite row. The same item decides the override block at the end.
            txtAuthInviteState.setText(getResources().getString(R.string.state_un));
            txtAuthInviteState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(7).getAuthState() == authstatus_inreview) {
            txtAuthInviteState.setText(getResources().getString(R.string.state_ing));
            txtAuthInviteState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(7).getAuthState() == authstatus_passed) {
            txtAuthInviteState.setText(getResources().getString(R.string.state_pass));
            txtAuthInviteState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthInviteEndtime.setVisibility(View.VISIBLE);
            txtAuthInviteEndtime.setText("到期日期:" + authResultModel.getContent().get(7).getAuthFinishDate());
        } else if (authResultModel.getContent().get(7).getAuthState() == authstatus_fail) {
            txtAuthInviteState.setText(getResources().getString(R.string.state_fail));
            txtAuthInviteState.setTextColor(getResources().getColor(R.color.red));
        }

        //征信认证
        if (authResultModel.getContent().get(2).getAuthState() == authstatus_unauth || authResultModel.getContent().get(2).getAuthState() == authstatus_unpay) {
            // Item 2 drives the credit row. It is also one of the five items isAuthBeforeFive
            // requires.
            txtAuthCreditState.setText(getResources().getString(R.string.state_un));
            txtAuthCreditState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(2).getAuthState() == authstatus_inreview) {
            txtAuthCreditState.setText(getResources().getString(R.string.state_ing));
            txtAuthCreditState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(2).getAuthState() == authstatus_passed) {
            txtAuthCreditState.setText(getResources().getString(R.string.state_pass));
            txtAuthCreditState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthCreditEndtime.setVisibility(View.VISIBLE);
            txtAuthCreditEndtime.setText("到期日期:" + authResultModel.getContent().get(2).getAuthFinishDate());
        } else if (authResultModel.getContent().get(2).getAuthState() == authstatus_fail) {
            txtAuthCreditState.setText(getResources().getString(R.string.state_fail));
            txtAuthCreditState.setTextColor(getResources().getColor(R.color.red));
        }

        //花名册认证
        if (authResultModel.getContent().get(3).getAuthState() == authstatus_unauth || authResultModel.getContent().get(3).getAuthState() == authstatus_unpay) {
            // Item 3 drives the investigation row.
            txtAuthInvestigationState.setText(getResources().getString(R.string.state_un));
            txtAuthInvestigationState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(3).getAuthState() == authstatus_inreview) {
            txtAuthInvestigationState.setText(getResources().getString(R.string.state_ing));
            txtAuthInvestigationState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(3).getAuthState() == authstatus_passed) {
            txtAuthInvestigationState.setText(getResources().getString(R.string.state_pass));
            txtAuthInvestigationState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthInvestigationEndtime.setVisibility(View.VISIBLE);
            txtAuthInvestigationEndtime.setText("到期日期:" + authResultModel.getContent().get(3).getAuthFinishDate());
        } else if (authResultModel.getContent().get(3).getAuthState() == authstatus_fail) {
            txtAuthInvestigationState.setText(getResources().getString(R.string.state_fail));
            txtAuthInvestigationState.setTextColor(getResources().getColor(R.color.red));
        }
        //保单认证
        if (authResultModel.getContent().get(4).getAuthState() == authstatus_unauth || authResultModel.getContent().get(4).getAuthState() == authstatus_unpay) {
            // Item 4 drives the insurance row, the last of the five items checked by
            // isAuthBeforeFive.
            txtAuthInsuranceState.setText(getResources().getString(R.string.state_un));
            txtAuthInsuranceState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(4).getAuthState() == authstatus_inreview) {
            txtAuthInsuranceState.setText(getResources().getString(R.string.state_ing));
            txtAuthInsuranceState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(4).getAuthState() == authstatus_passed) {
            txtAuthInsuranceState.setText(getResources().getString(R.string.state_pass));
            txtAuthInsuranceState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthInsuranceEndtime.setVisibility(View.VISIBLE);
            txtAuthInsuranceEndtime.setText("到期日期:" + authResultModel.getContent().get(4).getAuthFinishDate());
        } else if (authResultModel.getContent().get(4).getAuthState() == authstatus_fail) {
            txtAuthInsuranceState.setText(getResources().getString(R.string.state_fail));
            txtAuthInsuranceState.setTextColor(getResources().getColor(R.color.red));
        }
        //盯窗认证
        if (authResultModel.getContent().get(5).getAuthState() == authstatus_unauth || authResultModel.getContent().get(5).getAuthState() == authstatus_unpay) {
            // Item 5 drives the dingchuang row. Its detail screen is gated on items 0 to 4 instead
            // of its own state.
            txtAuthDingchuangState.setText(getResources().getString(R.string.state_un));
            txtAuthDingchuangState.setTextColor(getResources().getColor(R.color.red));
        } else if (authResultModel.getContent().get(5).getAuthState() == authstatus_inreview) {
            txtAuthDingchuangState.setText(getResources().getString(R.string.state_ing));
            txtAuthDingchuangState.setTextColor(getResources().getColor(R.color.word_color_orange));
        } else if (authResultModel.getContent().get(5).getAuthState() == authstatus_passed) {
            txtAuthDingchuangState.setText(getResources().getString(R.string.state_pass));
            txtAuthDingchuangState.setTextColor(getResources().getColor(R.color.themecolor));
            txtAuthAuthDingchuangEndtime.setVisibility(View.VISIBLE);
            txtAuthAuthDingchuangEndtime.setText("到期日期:" + authResultModel.getContent().get(5).getAuthFinishDate());
        } else if (authResultModel.getContent().get(5).getAuthState() == authstatus_fail) {
            txtAuthDingchuangState.setText(getResources().getString(R.string.state_fail));
            txtAuthDingchuangState.setTextColor(getResources().getColor(R.color.red));
        }

        //在线邀约认证如果通过或者拒绝或者审核中，则其余认证项禁用并显示无需认证
        if (authResultModel.getContent().get(7).getAuthState() == authstatus_inreview || authResultModel.getContent().get(7).getAuthState() == authstatus_passed || authResultModel.getContent().get(7).getAuthState() == authstatus_fail) {
            // This runs after the per-row blocks, so it wins for the company, credit,
            // investigation, insurance and dingchuang rows. A disabled view does not deliver
            // clicks, so their handlers stop firing. Nothing in this class re-enables them, so
            // they stay disabled for the life of the activity even if a later load returns item 7
            // as -1 or 3. Example: if item 7 is 1 and item 1 is 1, the company row first shows
            // state_pass with its end date, then switches to the fixed label in auth_text colour.
            llayoutAuthCompany.setEnabled(false);
            llayoutAuthCredit.setEnabled(false);
            llayoutAuthInvestigation.setEnabled(false);
            llayoutAuthInsurance.setEnabled(false);
            llayoutAuthDingchuang.setEnabled(false);
            // Only text and colour are replaced here. Any end-date line made visible above stays
            // visible under the fixed label.
            txtAuthCompanyState.setText("无需认证");
            txtAuthCreditState.setText("无需认证");
            txtAuthInsuranceState.setText("无需认证");
            txtAuthInvestigationState.setText("无需认证");
            txtAuthDingchuangState.setText("无需认证");
            txtAuthCompanyState.setTextColor(getResources().getColor(R.color.auth_text));
            txtAuthCreditState.setTextColor(getResources().getColor(R.color.auth_text));
            txtAuthInsuranceState.setTextColor(getResources().getColor(R.color.auth_text));
            txtAuthInvestigationState.setTextColor(getResources().getColor(R.color.auth_text));
            txtAuthDingchuangState.setTextColor(getResources().getColor(R.color.auth_text));

        }

    }

    //判断是否实名认证
    private boolean isAuthName() {
        // This reads index 0 only, which the size > 0 check in each click handler guarantees
        // exists. Every state other than 1 (including 0, pending review) is refused with a toast.
        if (authResultModel.getContent().get(0).getAuthState() != authstatus_passed) {
            ToastUtil.showToast("需实名认证审核通过");
            return false;
        } else {
            return true;
        }
    }

    //判断5项认证是否都通过
    private boolean isAuthBeforeFive() {
        // All five of items 0 to 4 must be exactly 1. Example: states [1, 1, 1, 0, 1] fail at
        // index 3, so the toast is shown and false is returned. The dingchuang item's own state is
        // not consulted.
        if (authResultModel.getContent().get(0).getAuthState() == authstatus_passed
                && authResultModel.getContent().get(1).getAuthState() == authstatus_passed
                && authResultModel.getContent().get(2).getAuthState() == authstatus_passed
                && authResultModel.getContent().get(3).getAuthState() == authstatus_passed
                && authResultModel.getContent().get(4).getAuthState() == authstatus_passed) {
            return true;
        } else {
            ToastUtil.showToast("上面5项认证通过后，方可进行盯窗认证");
            return false;
        }
    }

    //获取认证结果成功
    @Override
    public void getAuthResultSuccess(AuthResultModel model) {
        // The dialog is closed before rendering, so it is dismissed even if setViewData throws on
        // a short content list.
        myLoadingDialog.closeDialog();
        // Assign the field before setViewData, which reads the field rather than its argument. The
        // click handlers also rely on this field being non-null.
        authResultModel = model;
        setViewData(model);
    }

    //获取认证结果失败
    @Override
    public void getAuthResultFail(String errorMsg) {
        // The error message is ignored. The previous model and row contents stay as they were, and
        // on a first load the field stays null, so every row tap does nothing.
        myLoadingDialog.closeDialog();
    }
}
