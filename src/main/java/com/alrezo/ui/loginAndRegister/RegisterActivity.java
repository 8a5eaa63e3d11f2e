/*
 * Provides one screen for getting into an account in two ways: registering with a phone number,
 * SMS code and password, or, when launched with third-party ids, registering with those ids
 * attached or logging into an existing account and then binding the id to it. The static launchers
 * set isRegisterWithPhone and the intent extras, and initView() reads both to pick the titles and
 * the bindType/strOpenID pair. Click handlers validate the input and call presenters, whose
 * anonymous view callbacks close the loading dialog, store the user, post FirstEvent messages on
 * EventBus and finish the screen. The activity is itself an EventBus subscriber, so a posted
 * FINISH_LOGINACTIVITY also closes it.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrezo.contract.BindOpenIDView;
import com.alrezo.contract.CheckNameView;
import com.alrezo.contract.LoginView;
import com.alrezo.contract.RegisterView;
import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.model.bean.BaseModel2;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.presenter.BindOpenIDPresenter;
import com.alrezo.presenter.CheckNamePresenter;
import com.alrezo.presenter.LoginPresenter;
import com.alrezo.presenter.RegisterPresenter;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LimitInputTextWatcher;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.TimeCount;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.TokenUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, CheckNameView {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.etxt_code)
    EditText etxtCode;
    @BindView(R.id.etxt_password)
    EditText etxtPassword;
    @BindView(R.id.cbox)
    CheckBox cbox;
    @BindView(R.id.txt_xieyi)
    TextView txtXieyi;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.card_view_layout)
    CardView cardViewLayout;


    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.iview_error_phone)
    ImageView iviewErrorPhone;

    @BindView(R.id.iview_clear_paswword)
    ImageView mIviewClearPaswword;

    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.forget_and_register)
    LinearLayout mForgetAndRegister;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.linear_layout_login_and_relevance)
    LinearLayout mLinearLayoutLoginAndRelevance;

    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.linear_layout_register)
    LinearLayout mLinearLayoutRegister;

    @BindView(R.id.text_view_relevance)
    TextView mTextViewRelevance;
    @BindView(R.id.card_view_relevance_image)
    CardView mCardViewRelevanceImage;
    @BindView(R.id.linear_layout_relevance_image)
    LinearLayout mLinearLayoutRelevanceImage;
    @BindView(R.id.image_view_relevance_image)
    ImageView mImageViewRelevanceImage;
    @BindView(R.id.image_view_relevance_type)
    ImageView mImageViewRelevanceType;


    private TipDialogFragment tipDialogFragment;
    /**
     * Message text that finishThis() reacts to. The success callbacks post this same literal, so
     * their event also reaches this activity's own subscriber.
     */
    public static final String FINISHTHIS = "FINISH_LOGINACTIVITY";
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Countdown for the send-code button, created only after a code was sent successfully.
     */
    private TimeCount timeCount;

    /**
     * Created in initView() and shown around presenter requests. The presenter callbacks close it.
     */
    private MyLoadingDialog myLoadingDialog;

    private static final String TAG = "RegisterActivity";

    private CheckNamePresenter checkNamePresenter;//检验用户名手机号是否重复的接口
    private BindOpenIDPresenter bindOpenIDPresenter;
    private LoginPresenter loginPresenter;

    /**
     * Third-party id that is sent when binding, paired with bindType. Both are filled in
     * initView() from whichever of the WX or QQ ids is present, and they stay null on the plain
     * phone path.
     */
    private String strOpenID = null;
    private String strWXID = null;
    private String strWXname = null;
    private String strQQID = null;
    private String wxUID = null;
    private String qqUID = null;
    private String strQQname = null;
    private String bindType;
    private String strThirdName = null;
    private String strThirdAvatarUrl = null;


    /**
     * Intent extra keys shared by intentThere2() and initView(). Both methods must use the same
     * constants.
     */
    private static final String STRWXID_KEY = "STRWXID_KEY";
    private static final String STRQQID_KEY = "STRQQID_KEY";
    private static final String WXUID_KEY = "WXUID_KEY";
    private static final String QQUID_KEY = "QQUID_KEY";
    private static final String STRWX_NAME_KEY = "STRWXID_NAME_KEY";
    private static final String STRQQ_NAME_KEY = "STRQQ_NAME_KEY";

    private static final String STRTHIRDNAME_KEY = "STRTHIRDNAME_KEY";
    private static final String STRTHIRDAVATARURL_KEY = "STRTHIRDAVATARURL_KEY";

    @OnClick({R.id.txt_xieyi})
    public void clickXieyi() {
        // Opens the agreement page, passing the literal "13" and the title to show there.
        PlatformInstructionActivity.intentThere(this, "13", "《农卷风注册协议》");
    }


    /**
     * This flag is static, so the launcher can set it before the activity exists and initView()
     * reads it later. Because it outlives any one instance, the last launch or panel switch
     * decides its value.
     */
    private static boolean isRegisterWithPhone;

    public static void intentThere(Context context) {
        // Plain phone registration attaches no extras, so initView() takes its first branch.
        isRegisterWithPhone = true;
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }


    /**
     * Third-party launch: the flag is cleared and the ids, name and avatar URL travel as extras.
     * Either the WX id or the QQ id may be null or empty.
     */
    public static void intentThere2(Context context, String strWXID, String strQQID, String wxUID, String qqUID, String strThirdName, String strThirdAvatarUrl) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView(), which uses the bound views. Registering on EventBus
        // lets finishThis() receive events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        initView();
    }

    private void initPresenter() {
        // This activity is itself the CheckNameView, so its check results come back through
        // checkPhoneSuccess() and the related methods below.
        checkNamePresenter = new CheckNamePresenter(this);//检查手机号、昵称是否被使用
        bindOpenIDPresenter = new BindOpenIDPresenter(new BindOpenIDView() {
            @Override
            public void bindOpenIDSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                // The user info is saved before the chat login. That login's success is ignored
                // and a failure only shows a toast, so the binding still counts as done.
                LoginUtil.saveUserInfos(userBean);
                LoginUtil.LoginHuanxin(userBean.content.userID + "", "CHAT_PASSWORD_PLACEHOLDER", new LoginUtil.Callbacks() {
                    @Override
                    public void onInitHuanXinSuccess() {
                    }

                    @Override
                    public void onInitHuanXinError() {
                        // Posted to the UI thread so the toast is shown from the main thread
                        // whatever thread invokes the callback.
                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("游客登录失败，聊天功能将暂时无法使用！");
                            }
                        });
                    }
                });
                ToastUtil.showToast("关联成功");
                // FINISH_LOGINACTIVITY also reaches finishThis() in this activity, and
                // LOGIN_STATUS is a separate message that finishThis() ignores.
                EventBus.getDefault().post(new FirstEvent("FINISH_LOGINACTIVITY"));
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                finish();
            }

            @Override
            public void bindOpenIDFail(String error) {
                // loginSuccess stored a token before the bind call, so clearing it here leaves the
                // user logged out when binding fails.
                TokenUtil.clearToken();
                // When the error says the account is already bound to another account, a hint is
                // appended asking the user to unbind the old third-party account first.
                if (error.contains("该账户已绑定其他")) {
                    ToastUtil.showToast(error + "，请解绑原第三方帐号后再绑定。");
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });


        sendSMSAuthPresenter = new SendSMSAuthPresenter(new SendSMSAuthView() {
            @Override
            public void sendSMSAuthSuccess(String result) {
                myLoadingDialog.closeDialog();
                LLog.d("sendSMSAuthSuccess", result);
                ToastUtil.showToast("发送成功");
                // The countdown starts only after the server accepted the request. The button is
                // disabled so another code cannot be requested right away.
                timeCount = new TimeCount(120000, 1000, btnSendCode, "getcode");
                timeCount.start();
                btnSendCode.setEnabled(false);
            }

            @Override
            public void sendSMSAuthFail(String error) {
                myLoadingDialog.closeDialog();
                // Errors containing the wrong-code text are not shown, and all other errors are
                // toasted.
                if (!error.contains("验证码错误"))
                    ToastUtil.showToast(error);

            }
        });
        registerPresenter = new RegisterPresenter(new RegisterView() {
            @Override
            public void registerSuccess(UserBean userBean) {
                ToastUtil.showToast("注册成功");
                myLoadingDialog.closeDialog();
                // The registration path follows the same order as binding: save the user info,
                // start the chat login, then post events.
                LoginUtil.saveUserInfos(userBean);
                LoginUtil.LoginHuanxin(userBean.content.userID + "", "CHAT_PASSWORD_PLACEHOLDER", new LoginUtil.Callbacks() {
                    @Override
                    public void onInitHuanXinSuccess() {
                    }

                    @Override
                    public void onInitHuanXinError() {
                        RegisterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("聊天系统登录失败，聊天功能将暂时无法使用！");
                            }
                        });
                    }
                });
                EventBus.getDefault().post(new FirstEvent("FINISH_LOGINACTIVITY"));
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                // Unlike the bind path, registration opens MainActivity before finishing.
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                finish();

            }

            @Override
            public void registerFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        loginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void loginSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                // The token is in place before bindOpenID(0) is called, and bindOpenIDFail clears
                // it again if the binding is refused.
                TokenUtil.setToken(userBean.content.token);
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                // Saves the phone typed into the login panel as the remembered account.
                LoginUtil.saveAccount(RegisterActivity.this, mPhone.getText().toString());
                bindOpenID(0);
            }

            @Override
            public void loginFail(UserBean content, String error) {
                myLoadingDialog.closeDialog();
                // A login error containing the association-failure text is replaced with a prompt
                // to register or link an account.
                if (error.contains("关联失败")) {
                    ToastUtil.showToast("请注册或关联农卷风帐号");
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached after super.onDestroy(). The EventBus unregister call pairs with
        // the register call in onCreate().
        checkNamePresenter.detachPresenter();
        sendSMSAuthPresenter.detachPresenter();
        registerPresenter.detachPresenter();
        bindOpenIDPresenter.detachPresenter();
        timeCount = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void finishThis(FirstEvent firstEvent) {
        // Only the finish message matters here. Other FirstEvent messages, such as LOGIN_STATUS,
        // are ignored.
        if (firstEvent.getMsg().equals(FINISHTHIS)) {
            finish();
        }
    }


    private void register() {
        myLoadingDialog.showDialog();
        // The password and SMS code are sent as MD5 hashes. The code is trimmed and salted before
        // hashing, while the password is hashed untrimmed. The third-party fields are still null
        // on the plain phone path.
        registerPresenter.register(etxtPhone.getText().toString(), MD5Utils.md5(etxtPassword.getText().toString()), MD5Utils.md5(etxtCode.getText().toString().trim() + "SIGN_SALT_PLACEHOLDER"), strWXID, strQQID, wxUID, qqUID, strThirdName, strThirdAvatarUrl, strWXname, strQQname);
    }

    private void bindOpenID(int tag) {

        // Uses the phone from the login panel, the bindType/strOpenID pair chosen in initView(),
        // and the salted hash of the register panel's code field. The tag is passed straight to
        // the presenter, and loginSuccess passes 0.
        bindOpenIDPresenter.bindOpenID(mPhone.getText().toString(), bindType, strOpenID, wxUID, qqUID, strWXname, strQQname, null, MD5Utils.md5(etxtCode.getText().toString().trim() + "SIGN_SALT_PLACEHOLDER"), tag);
    }

    private void initView() {
        if (isRegisterWithPhone) {
            titleCenter.setText(getResources().getString(R.string.register));
        } else {
            titleCenter.setText("注册并关联帐号");
            txtRegister.setText("注册并关联");
            // Third-party path: all six extras are read back with the same keys that
            // intentThere2() wrote.
            strWXID = getIntent().getStringExtra(STRWXID_KEY);
            strQQID = getIntent().getStringExtra(STRQQID_KEY);
            wxUID = getIntent().getStringExtra(WXUID_KEY);
            qqUID = getIntent().getStringExtra(QQUID_KEY);
            strThirdName = getIntent().getStringExtra(STRTHIRDNAME_KEY);
            strThirdAvatarUrl = getIntent().getStringExtra(STRTHIRDAVATARURL_KEY);
            // The avatar loads whichever id is set, and a null URL is handed to Glide as it is.
            Glide.with(this).load(strThirdAvatarUrl).into(mImageViewRelevanceImage);

            // The WX id wins when both ids are non-empty. When neither is set, strOpenID and
            // bindType stay null but the relevance views are still shown.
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
        }
        //检测密码中不能包含汉语
        etxtPassword.addTextChangedListener(new LimitInputTextWatcher(etxtPassword, "[^a-zA-Z0-9]"));

        //验证完手机号是否存在
        this.etxtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The phone is checked only when the field loses focus with text in it. The answer
                // arrives in checkPhoneSuccess().
                if (!hasFocus && RegisterActivity.this.etxtPhone.getText().toString().length() != 0) {
                    RegisterActivity.this.checkNamePresenter.checkPhone(RegisterActivity.this.etxtPhone.getText().toString());
                }
            }
        });

        // Created after the listeners are attached. Click handlers that show it rely on initView()
        // having run in onCreate().
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.INVISIBLE);


        // Shows the clear icon next to the login phone field whenever it has text, and hides the
        // icon when the field is empty.
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mIviewClearPaswword.setVisibility(View.GONE);
                } else {
                    mIviewClearPaswword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void isPhone() {
        // Requires exactly 11 characters after trimming, so input of 10 or 12 characters gets the
        // error. The characters are not checked to be digits.
        if (etxtPhone.getText().toString().trim().length() != 11) {
            etxtPhone.setError(getResources().getString(R.string.error_phone));
        }
    }

    @OnClick({R.id.title_back, R.id.register,
            R.id.text_view_relevance, R.id.forget_password, R.id.login_btn,
            R.id.iview_clear_paswword, R.id.btn_send_code, R.id.txt_register})

    void clickevent(View view) {
        // Butter Knife routes the listed ids here. The register and text_view_relevance cases swap
        // between the register panel and the login-and-link panel, and set isRegisterWithPhone to
        // match the visible panel.
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;

            case R.id.register:
                titleCenter.setText("注册并关联帐号");
                isRegisterWithPhone = true;
                mLinearLayoutRegister.setVisibility(View.VISIBLE);
                mLinearLayoutLoginAndRelevance.setVisibility(View.GONE);
                break;

            case R.id.text_view_relevance:
                titleCenter.setText("关联帐号");
                isRegisterWithPhone = false;
                mLinearLayoutRegister.setVisibility(View.GONE);
                mLinearLayoutLoginAndRelevance.setVisibility(View.VISIBLE);
                break;

            case R.id.forget_password:
                ForgotPassWordActivity.intentThere(this, "忘记密码", true);
                break;

            case R.id.login_btn:
                // An empty phone is reported before an empty password. Both fields are trimmed,
                // and the password hash is taken of the trimmed text, unlike in register().
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
                    mPhone.setError(getString(R.string.hint_login));
                } else if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
                    mPassword.setError(getString(R.string.hint_password));
                } else {
                    myLoadingDialog.showDialog();
                    loginPresenter.login(Constants.DEVICE_TOKEN, mPhone.getText().toString().trim(), MD5Utils.md5(mPassword.getText().toString().trim()), null, null, null, null, null, null, 0);
                }
                break;
            case R.id.iview_clear_paswword:
                // Clearing the text fires the watcher set in initView(), which hides this icon.
                mPhone.setText("");

                break;

            case R.id.btn_send_code:

                // The length check runs before any request is made. The signature hash joins the
                // trimmed phone, DateUtils.initYMD() and a salt, so it changes with that date
                // value.
                if (etxtPhone.getText().toString().trim().length() != 11) {
                    etxtPhone.setError(getResources().getString(R.string.error_phone));
                    return;
                }
                sendSMSAuthPresenter.sendSMSAuth("1", etxtPhone.getText().toString().trim(), null, MD5Utils.md5(etxtPhone.getText().toString().trim() + DateUtils.initYMD() + "SIGN_SALT_PLACEHOLDER"));
                // The dialog is shown after the request call. sendSMSAuthSuccess and
                // sendSMSAuthFail both close it.
                myLoadingDialog.showDialog();
                break;

            case R.id.txt_register:

                // Checks run in this order and stop at the first failure: agreement box, phone
                // non-empty, code non-empty, password length at least 6. For example, a
                // 5-character password with the other fields filled gets only the password error.
                // The phone length is not checked here.
                if (!cbox.isChecked()) {
                    ToastUtil.showToast("请同意农卷风注册协议");
                    return;
                }
                if (etxtPhone.getText().toString().length() == 0) {
                    etxtPhone.setError("请输入手机号");
                    return;
                }
                if (etxtCode.getText().toString().length() == 0) {
                    etxtCode.setError("请输入验证码");
                    return;
                }
                if (etxtPassword.getText().toString().length() < 6) {
                    etxtPassword.setError("请输入密码");
                    return;
                }
                register();
                break;
        }

    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_send_code:
                if (etxtPhone.getText().toString().trim().length() != 11) {
                    etxtPhone.setError(getResources().getString(R.string.error_phone));
                    return;
                }
                sendSMSAuthPresenter.sendSMSAuth("1", etxtPhone.getText().toString().trim(), null, MD5Utils.md5(etxtPhone.getText().toString().trim() + DateUtils.initYMD() + "SIGN_SALT_PLACEHOLDER"));
                myLoadingDialog.showDialog();
                break;

            case R.id.txt_register:
                if (!cbox.isChecked()) {
                    ToastUtil.showToast("请同意农卷风注册协议");
                    return;
                }
                if (etxtPhone.getText().toString().length() == 0) {
                    etxtPhone.setError("请输入手机号");
                    return;
                }
                if (etxtCode.getText().toString().length() == 0) {
                    etxtCode.setError("请输入验证码");
                    return;
                }
                if (etxtPassword.getText().toString().length() < 6) {
                    etxtPassword.setError("请输入密码");
                    return;
                }
                register();

                break;
        }


    }


    @Override
    public void checkNameSuccess(BaseModel2 model) {
        if (model.isContent()) {
        } else {
        }

    }

    @Override
    public void checkPhoneSuccess(BaseModel2 model) {
        // An isContent() value of false is treated as the number already being in use, and is
        // shown as an error on the phone field.
        if (!model.isContent()) {
            etxtPhone.setError("该号码已被使用");
        }
    }

    @Override
    public void checkNameFail(String error) {
        // Failures of the name and phone check requests are shown as a toast only.
        ToastUtil.showToast(error);
    }


}
