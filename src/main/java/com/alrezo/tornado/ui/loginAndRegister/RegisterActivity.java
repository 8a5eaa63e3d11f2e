/*
 * Lets a user register a new account with phone number, SMS code and password, or, when opened
 * with WeChat or QQ identifiers, register-and-link or log in to an existing account and then bind
 * the third-party ID to it. The static flag isRegisterWithPhone is set by the two static launchers
 * before the activity starts, and initView reads it to pick the mode. onCreate builds the
 * presenters before views get listeners. Their view callbacks close the shared loading dialog,
 * show toasts and post FirstEvent messages on EventBus, which this activity also receives in
 * finishThis. A successful login always goes on to bindOpenID.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.MaterialDialog;
import com.santalu.widget.MaskEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.BindOpenIDView;
import com.alrezo.tornado.contract.CheckNameView;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.contract.RegisterView;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.BindOpenIDPresenter;
import com.alrezo.tornado.presenter.CheckNamePresenter;
import com.alrezo.tornado.presenter.LoginPresenter;
import com.alrezo.tornado.presenter.RegisterPresenter;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description:注册
 */
public class RegisterActivity extends BaseDartBarActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.etxt_phone)
    MaskEditText etxtPhone;
    @BindView(R.id.etxt_password)
    EditText etxtPassword;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.etxt_code)
    EditText etxtCode;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;

    /**
     * Created in initView, so it exists before any click can fire. It is shown before every
     * network request and closed in the matching presenter callback.
     */
    private MyLoadingDialog myLoadingDialog;
    private TipDialogFragment tipDialogFragment;
    /**
     * Null until the first SMS code is sent successfully; a new countdown replaces it on each
     * send. checkPhoneSuccess reads it so the send button is not re-enabled while a countdown
     * runs.
     */
    private TimeCount timeCount;

    @OnClick(R.id.txt_xieyi)
    public void clickXieyi() {
        // Passes page id 13 and the agreement title unchanged to WebViewActivity.
        startActivity(WebViewActivity.newIntent(this, 13, "农卷风用户协议"));
    }

    @BindView(R.id.txt_register)
    Button txtRegister;
    @BindView(R.id.cbox)
    CheckBox cbox;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;

    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private RegisterPresenter registerPresenter;

    /**
     * The third-party fields are filled only by initView in link mode, from intent extras. In
     * plain phone registration they stay null and are sent to the server as nulls.
     */
    private String strOpenID = null;
    private String strWXID = null;
    private String strWXname = null;
    private String strQQID = null;
    private String wxUID = null;
    private String qqUID = null;
    private String strQQname = null;
    private String strThirdName = null;
    private String strThirdAvatarUrl = null;
    /**
     * Set to "WX" or "QQ" by initView, depending on which OpenID extra is non-empty. It stays null
     * when neither is.
     */
    private String bindType;
    private LoginPresenter loginPresenter;

    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.iview_clear_paswword)
    ImageView mIviewClearPaswword;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.forget_and_register)
    LinearLayout mForgetAndRegister;
    @BindView(R.id.image_view_clear_register_phone)
    ImageView mImageViewClearRegisterPhone;
    @BindView(R.id.text_view_relevance)
    TextView mTextViewRelevance;
    @BindView(R.id.image_view_relevance_image)
    ImageView mImageViewRelevanceImage;
    @BindView(R.id.card_view_relevance_image)
    CardView mCardViewRelevanceImage;
    @BindView(R.id.image_view_relevance_type)
    ImageView mImageViewRelevanceType;
    @BindView(R.id.linear_layout_relevance_image)
    LinearLayout mLinearLayoutRelevanceImage;
    @BindView(R.id.card_view_layout)
    CardView cardViewLayout;
    @BindView(R.id.linear_layout_login_and_relevance)
    LinearLayout mLinearLayoutLoginAndRelevance;
    @BindView(R.id.linear_layout_register)
    LinearLayout mLinearLayoutRegister;
    /**
     * Static, so the value is shared by every instance and persists after the activity closes.
     * Whichever launcher ran last decides the mode of the next instance; if neither ran, it
     * defaults to false, which is link mode. The mRegister and mTextViewRelevance clicks also
     * toggle it.
     */
    private static boolean isRegisterWithPhone;
    @BindView(R.id.text_view_invite_code)
    TextView mTextViewInviteCode;
    @BindView(R.id.linear_layout_invite_code)
    LinearLayout mLinearLayoutInviteCode;

    /**
     * Holds the unmasked phone number that the last SMS code was requested for.
     */
    private String mRegisterPhone;
    private BindOpenIDPresenter bindOpenIDPresenter;
    private CheckNamePresenter checkNamePresenter;

    /**
     * The event text that finishThis matches. Register and bind success post it so that every
     * subscribed screen closes.
     */
    public static final String FINISHTHIS = "FINISH_LOGINACTIVITY";
    private static final String TAG = "RegisterActivity";


    /**
     * Extra keys shared by intentThere2, which writes them, and initView, which reads them back.
     */
    private static final String STRWXID_KEY = "STRWXID_KEY";
    private static final String STRWX_NAME_KEY = "STRWXID_NAME_KEY";

    private static final String STRQQID_KEY = "STRQQID_KEY";
    private static final String WXUID_KEY = "WXUID_KEY";
    private static final String QQUID_KEY = "QQUID_KEY";
    private static final String STRQQ_NAME_KEY = "STRQQ_NAME_KEY";
    private static final String STRTHIRDNAME_KEY = "STRTHIRDNAME_KEY";               //第三方用户名称
    private static final String STRTHIRDAVATARURL_KEY = "STRTHIRDAVATARURL_KEY";

    /**
     * Sets the flag before starting the activity so that initView shows plain phone registration.
     * No extras are passed.
     */
    public static void intentThere(Context context) {
        isRegisterWithPhone = true;
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关联
     *
     * @param context           context
     * @param strWXID           微信OpenID
     * @param strQQID           QQ OpenID
     * @param wxUID             微信的UnionID
     * @param qqUID             qq登录的UnionID
     * @param strThirdName      第三方姓名
     * @param strThirdAvatarUrl 第三方头像
     */
    public static void intentThere2(Context context, String strWXID, String strQQID,
                                    String wxUID, String qqUID, String strThirdName, String strThirdAvatarUrl) {
        // False makes initView read the extras below and show the third-party avatar and type
        // icon.
        isRegisterWithPhone = false;
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(STRWXID_KEY, strWXID);
        intent.putExtra(STRQQID_KEY, strQQID);
        intent.putExtra(WXUID_KEY, wxUID);
        intent.putExtra(QQUID_KEY, qqUID);
        intent.putExtra(STRTHIRDNAME_KEY, strThirdName);
        intent.putExtra(STRTHIRDAVATARURL_KEY, strThirdAvatarUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // White status and navigation bars with dark icons. The layout fits system windows, and
        // the bar library does not adjust for the keyboard.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before anything touches them. Presenters are built before initView
        // because its phone watcher calls checkNamePresenter as soon as text changes. EventBus
        // registration here is paired with unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        initView();
        initClick();
    }

    private void initClick() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRawText gives the digits without the mask, and the number must be exactly 11
                // digits. For example, 10 digits shows the error and sends no request.
                if (etxtPhone.getRawText().trim().length() != 11) {
                    etxtPhone.setError(getResources().getString(R.string.error_phone));
                } else {
                    myLoadingDialog.showDialog();
                    mRegisterPhone = etxtPhone.getRawText().trim();
                    // The request signature is an MD5 of the phone number, the date string from
                    // DateUtils.initYMD and a fixed suffix, so it changes daily. The leading "1"
                    // is passed unchanged.
                    sendSMSAuthPresenter.sendSMSAuth("1", mRegisterPhone, null, MD5Utils.md5(etxtPhone
                            .getRawText().trim() + DateUtils.initYMD() + "njf2016"));
                }
            }
        });
        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: agreement checkbox
                // ticked, phone non-empty, code non-empty, password at least 6 characters. Only
                // emptiness is checked for the phone here, not its length.
                if (!cbox.isChecked()) {
                    ToastUtil.showToast("请同意农卷风注册协议");
                    return;
                }
                if (TextUtils.isEmpty(etxtPhone.getRawText())) {
                    etxtPhone.setError("请输入手机号");
                    return;
                }
                if (etxtCode.getText().toString().length() == 0) {
                    etxtCode.setError("请输入验证码");
                    return;
                }
                // A 5-character password such as "abc12" fails; "abc123" passes.
                if (etxtPassword.getText().toString().length() < 6) {
                    etxtPassword.setError("请输入密码");
                    return;
                }
                register();
            }
        });
        mIviewClearPaswword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This icon clears mPhone, the phone field of the login pane, not a password
                // field.
                mPhone.setText("");
            }
        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入账号为空
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    mPhone.setError(getString(R.string.hint_login));
                } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {//密码为空
                    mPassword.setError(getString(R.string.hint_password));
                } else {//否则的话联网登录
                    myLoadingDialog.showDialog();
                    // Only the MD5 of the trimmed password is sent. All third-party arguments are
                    // null and the last is 0.
                    loginPresenter.login(mPhone.getText().toString().trim(), MD5Utils.md5(mPassword.getText().toString().trim()), null, null, null, null, null, null, 0);
                }
            }
        });
        mForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPassWordActivity.intentThere(RegisterActivity.this, "忘记密码", true);
            }
        });
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the registration pane. initView does not run again, so any
                // third-party fields it loaded earlier still go to register.
                titleCenter.setText("注册并关联账号");
                isRegisterWithPhone = true;
                mLinearLayoutRegister.setVisibility(View.VISIBLE);
                mLinearLayoutLoginAndRelevance.setVisibility(View.GONE);
            }
        });
        mTextViewRelevance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the login-and-link pane, where a successful login leads to
                // bindOpenID.
                titleCenter.setText("关联账号");
                isRegisterWithPhone = false;
                mLinearLayoutRegister.setVisibility(View.GONE);
                mLinearLayoutLoginAndRelevance.setVisibility(View.VISIBLE);
            }
        });
        mImageViewClearRegisterPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etxtPhone.setText("");
            }
        });
    }

    private void initPresenter() {
        checkNamePresenter = new CheckNamePresenter(new CheckNameView() {
            @Override
            public void checkPhoneSuccess(BaseModel2 bean) {
                // isContent false means the number is already taken, so the send button is
                // disabled. Otherwise the button is re-enabled only if it is disabled and no
                // countdown is running, so an active TimeCount keeps control of it.
                if (!bean.isContent()) {
                    etxtPhone.setError("该号码已被使用");
                    if(btnSendCode.isEnabled()){
                        btnSendCode.setEnabled(false);
                    }
                }else {
                    if(!btnSendCode.isEnabled() && (timeCount == null || !timeCount.isCounting())){
                        btnSendCode.setEnabled(true);
                    }
                }
            }

            @Override
            public void checkNameFail(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void checkNameSuccess(BaseModel2 bean) {
                bean.isContent();
            }
        });
        bindOpenIDPresenter = new BindOpenIDPresenter(new BindOpenIDView() {
            @Override
            public void bindOpenIDSuccess(UserBean userBean) {
                // Both posts happen before the invite-code check. FINISHTHIS also reaches this
                // activity's own finishThis subscriber.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("关联成功");
                EventBus.getDefault().post(new FirstEvent(RegisterActivity.FINISHTHIS));
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                // The invite-code dialog appears only when the share type is 10, an agency UUID is
                // stored and the user held in the static LauncherActivity.userBean has no inviter
                // (0). In that case the finish waits until the dialog is dismissed.
                if(PreferenceUtils.getShareModel().getType() == 10
                        && !TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())
                        && LauncherActivity.userBean.getContent().getHasInviter() == 0) {
                    final WriteInviteCodeFragment fragment = WriteInviteCodeFragment.newInstance(
                            PreferenceUtils.getShareModel().getAgencyUUID(), false);
                    fragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                        @Override
                        public void onDialogDismiss() {
                            RegisterActivity.this.finish();
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                } else {
                    finish();
                }
            }

            @Override
            public void bindOpenIDFail(String errorResponse) {
                // Login success had just stored a token. Clearing it means a failed link does not
                // leave the user logged in.
                TokenUtil.clearToken();
                // An "already bound to another" error gets a dialog telling the user to log in
                // with a password and unbind the old third-party account first. Every other error
                // is a toast.
                if (errorResponse.contains("该账户已绑定其他")) {
                    new MaterialDialog.Builder(RegisterActivity.this)
                            .autoDismiss(true)
                            .content(errorResponse + "，请先用密码登录并解绑原第三方账号后再绑定。")
                            .positiveText("确定")
                            .show();
                } else {
                    ToastUtil.showToast(errorResponse);
                }
            }
        });

        sendSMSAuthPresenter = new SendSMSAuthPresenter(new SendSMSAuthView() {
            @Override
            public void sendSMSAuthSuccess(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("发送成功");
                etxtPhone.setHint(etxtPhone.getText());
                // The countdown runs 120000 ms in 1000 ms ticks, which is 120 seconds, and drives
                // btnSendCode in "type_get_code" mode.
                timeCount = new TimeCount(120000, 1000, btnSendCode, "type_get_code");
                timeCount.start();
            }

            @Override
            public void sendSMSAuthFail(String errorResponse) {
                myLoadingDialog.closeDialog();
                // Errors containing "验证码错误" (code error) close the dialog but show no toast.
                if (errorResponse.contains("验证码错误")) {
                    return;
                }
                ToastUtil.showToast(errorResponse);
            }
        });
        registerPresenter = new RegisterPresenter(new RegisterView() {
            @Override
            public void registerSuccess(UserBean userBean) {
                ToastUtil.showToast("注册成功");
                myLoadingDialog.closeDialog();
                // FINISHTHIS closes any other subscribed screens, LOGIN_STATUS lets listeners
                // refresh the logged-in state, and finish closes this one.
                EventBus.getDefault().post(new FirstEvent(RegisterActivity.FINISHTHIS));
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                finish();
            }

            @Override
            public void registerFail(String errorResponse) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(errorResponse);
            }
        });

        loginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void onSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                // The token is stored before LOGIN_STATUS is posted so that listeners see the new
                // session. The account is saved, then bindOpenID(0) links the third-party ID to
                // the account that just logged in.
                TokenUtil.setToken(userBean.getContent().getToken());
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                LoginUtil.saveAccount(RegisterActivity.this,mPhone.getText().toString());
                bindOpenID(0);
            }

            @Override
            public void onFailure(UserBean result) {

            }

            @Override
            public void onFailure(String errorResponse) {
                myLoadingDialog.closeDialog();
                // A server message containing "关联失败" (link failed) is replaced by a prompt to
                // register or link an account. Other messages are shown unchanged.
                if (errorResponse.contains("关联失败")) {
                    ToastUtil.showToast("请注册或关联农卷风账号");
                } else {
                    ToastUtil.showToast(errorResponse);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching presenters stops their callbacks from touching views after destruction.
        checkNamePresenter.detachPresenter();
        sendSMSAuthPresenter.detachPresenter();
        registerPresenter.detachPresenter();
        bindOpenIDPresenter.detachPresenter();
        timeCount = null;
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void finishThis(FirstEvent message) {
        if (message.getMsg().equals(RegisterActivity.FINISHTHIS)) {
            finish();
        }
    }

    /**
     * Sends the raw phone number, the MD5 of the untrimmed password and the MD5 of the trimmed
     * code plus a fixed suffix. It also sends all third-party fields, which are null in plain
     * phone mode.
     */
    private void register() {
        //点击后引发注册
        myLoadingDialog.showDialog();
        registerPresenter.register(etxtPhone.getRawText(), MD5Utils.md5(etxtPassword.getText()
                        .toString()), MD5Utils.md5(etxtCode.getText().toString().trim() + "njf2016"),
                strWXID, strQQID, wxUID, qqUID, strThirdName, strThirdAvatarUrl, strWXname, strQQname);
    }

    /**
     * Uses the login pane's phone number with the bindType and strOpenID chosen in initView. The
     * code hash comes from the registration pane's code field; if that field is empty, the hash
     * covers only the suffix.
     */
    private void bindOpenID(int type) {
        bindOpenIDPresenter.bindOpenID(mPhone.getText().toString(),
                bindType, strOpenID, wxUID, qqUID, strWXname, strQQname, null, MD5Utils.md5(etxtCode.getText().toString().trim() + "njf2016"), type);

    }

    private void initView() {
        // Link mode reads the extras back. If both OpenIDs are non-empty, WeChat wins: for
        // example, WX "a" and QQ "b" gives bindType "WX" and copies the third-party name into
        // strWXname only.
        if (!isRegisterWithPhone) {
            titleCenter.setText("注册并关联账号");
            txtRegister.setText("注册并关联");
            strWXID = getIntent().getStringExtra(STRWXID_KEY);
            strQQID = getIntent().getStringExtra(STRQQID_KEY);
            wxUID = getIntent().getStringExtra(WXUID_KEY);
            qqUID = getIntent().getStringExtra(QQUID_KEY);
            strThirdName = getIntent().getStringExtra(STRTHIRDNAME_KEY);
            strThirdAvatarUrl = getIntent().getStringExtra(STRTHIRDAVATARURL_KEY);
            // The avatar loads whichever branch below is taken, even when both IDs are empty.
            Glide.with(this).load(strThirdAvatarUrl).into(mImageViewRelevanceImage);
            if (strWXID != null && strWXID.length() > 0) {
                strOpenID = strWXID;
                bindType = "WX";
                strWXname = strThirdName;
                Glide.with(this).load(R.drawable.relevance_weixin).into(mImageViewRelevanceType);
            } else if (strQQID != null && strQQID.length() > 0) {
                strOpenID = strQQID;
                bindType = "QQ";
                strQQname = strThirdName;
                Glide.with(this).load(R.drawable.relevance_qq).into(mImageViewRelevanceType);
            }
            mTextViewRelevance.setVisibility(View.VISIBLE);
            mLinearLayoutRelevanceImage.setVisibility(View.VISIBLE);
        } else {
            titleCenter.setText(getResources().getString(R.string.register));
        }
        // The watcher gets a pattern that matches any character other than ASCII letters and
        // digits.
        etxtPassword.addTextChangedListener(new LimitInputTextWatcher(etxtPassword, "[^a-zA-Z0-9]"));
        etxtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action repeats the register button's checks. Returning true on
                // a failed check consumes the action; after register() the method falls through
                // and returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!cbox.isChecked()) {
                        ToastUtil.showToast("请同意农卷风注册协议");
                        return true;
                    }
                    if (TextUtils.isEmpty(etxtPhone.getRawText())) {
                        etxtPhone.setError("请输入手机号");
                        return true;
                    }
                    if (etxtCode.getText().toString().length() == 0) {
                        etxtCode.setError("请输入验证码");
                        return true;
                    }
                    if (etxtPassword.getText().toString().length() < 6) {
                        etxtPassword.setError("请输入密码");
                        return true;
                    }
                    register();
                }
                return false;
            }
        });
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action repeats the login button's checks and request.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //输入账号为空
                    if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                        mPhone.setError(getString(R.string.hint_login));
                        return true;
                    } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {//密码为空
                        mPassword.setError(getString(R.string.hint_password));
                        return true;
                    } else {//否则的话联网登录
                        myLoadingDialog.showDialog();
                        loginPresenter.login(mPhone.getText().toString().trim(), MD5Utils.md5(mPassword.getText().toString().trim()), null, null, null, null, null, null, 0);
                    }
                }
                return false;
            }
        });
        etxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty phone field shows the clear icon. From 11 raw digits on, every
                // change asks the server whether the number is free, and checkPhoneSuccess then
                // decides the send button's state. Shorter or empty input disables the button, so
                // 10 digits never allow sending.
                if (!TextUtils.isEmpty(etxtPhone.getRawText())) {
                    mImageViewClearRegisterPhone.setVisibility(View.VISIBLE);
                    if (etxtPhone.getRawText().length() >= 11) {
                        checkNamePresenter.checkPhone(etxtPhone.getRawText());
                    }else {
                        if(btnSendCode.isEnabled()){
                            btnSendCode.setEnabled(false);
                        }
                    }
                } else {
                    mImageViewClearRegisterPhone.setVisibility(View.GONE);
                    if(btnSendCode.isEnabled()){
                        btnSendCode.setEnabled(false);
                    }
                }
            }
        });
        myLoadingDialog = new MyLoadingDialog(this);
        // INVISIBLE rather than GONE keeps the right slot's space, so the title stays in place.
        titleRight.setVisibility(View.INVISIBLE);
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon for the login phone field is visible only while that field has
                // text.
                if (TextUtils.isEmpty(charSequence)) {
                    mIviewClearPaswword.setVisibility(View.GONE);
                } else {
                    mIviewClearPaswword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The invite-code row is shown only for share type 10 with a stored agency UUID. For any
        // other type, its visibility stays as the layout sets it.
        if (PreferenceUtils.getShareModel().getType() == 10) {
            if (!TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())) {
                mTextViewInviteCode.setText(PreferenceUtils.getShareModel().getAgencyUUID());
                mLinearLayoutInviteCode.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutInviteCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same 11-digit check as the send-code button, but only sets the error and sends
     * nothing.
     */
    public void isPhone() {
        if (etxtPhone.getRawText().trim().length() != 11) {
            etxtPhone.setError(getResources().getString(R.string.error_phone));
        }
    }
}
