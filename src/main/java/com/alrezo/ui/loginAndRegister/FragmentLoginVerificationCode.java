/*
 * Runs a phone-number login screen: it requests an SMS code, collects the code in a modal dialog,
 * then signs in by code, by a QQ or WeChat identity linked to the phone, or, in forget-password
 * mode, signs in and asks for a new password. onCreate builds five presenters whose view callbacks
 * react to server results, and initView and initClickListener wire the widgets to those
 * presenters. Shared fields carry state between steps: the QQ/WeChat callbacks or the OpenValue
 * argument fill the third-party profile fields, and mIsSelfBinding and mWantBinding later decide
 * which presenter receives the entered code. A successful login saves user info, logs into chat
 * through LoginUtil, then posts EventBus events and either finishes the host or opens
 * MainActivity, depending on mNeedFinish. onDestroyView detaches the presenters and unbinds the
 * views.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalimao.corelibrary.VerificationCodeInput;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.contract.BindingLoginView;
import com.alrezo.contract.LoginView;
import com.alrezo.contract.SMSCodeLoginView;
import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.contract.TokenToChangePasswordView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.OpenValue;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.BindingLoginPresenter;
import com.alrezo.presenter.LoginPresenter;
import com.alrezo.presenter.SMSCodeLoginPresenter;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.presenter.TokenToChangePasswordPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.ui.base.FragmentCallbacks;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.Constants;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.IsClientAvailable;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.TimeCount;
import com.alrezo.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login fragment meant to be created through newInstance, because onCreate and initView read their
 * mode flags and the optional OpenValue from getArguments().
 */
public class FragmentLoginVerificationCode extends BaseFragmentWithCallback {
    private static final String TAG = FragmentLoginVerificationCode.class.getSimpleName();

    /**
     * Bundle keys that newInstance writes and onCreate and initView read back. ARGS_OPEN_VALUE is
     * read only when ARGS_BINDING is true.
     */
    private static final String ARGS_NEED_FINISH = "args_need_finish";
    private static final String ARGS_BINDING = "args_binding";
    private static final String ARGS_OPEN_VALUE = "args_open_value";
    private static final String ARGS_FORGET_PASSWORD = "args_forget_password";

    /**
     * ButterKnife fills these views in onCreateView and clears them in onDestroyView, so they are
     * usable only between those two calls.
     */
    @BindView(R.id.textView_no_register_tip)
    TextView mTextViewNoRegisterTip;
    /**
     * Row that holds the QQ and WeChat entries. It is hidden whenever the screen switches to phone
     * binding or forget-password mode.
     */
    @BindView(R.id.linear_layout_three)
    LinearLayout mLinearLayoutThree;
    @BindView(R.id.button_get_verification_code)
    Button mButtonGetVerificationCode;
    @BindView(R.id.text_view_read_protocol)
    TextView mTextViewReadProtocol;
    @BindView(R.id.text_view_qq)
    TextView mTextViewQq;
    @BindView(R.id.text_view_weixin)
    TextView mTextViewWeixin;
    /**
     * Phone number field. Its text drives the get-code button, the SMS requests, the code logins
     * and the saved account.
     */
    @BindView(R.id.edit_text_phone)
    MaterialEditText mEditTextPhone;
    /**
     * Title view bound from another library's R class. Binding and forget-password modes overwrite
     * its text.
     */
    @BindView(com.gxz.R.id.title)
    TextView mTitle;

    /**
     * Progress dialog built in initView, before any listener can fire. It is shown before each
     * network call and dismissed in that call's result callback.
     */
    private MaterialDialog mProgressDialog;
    /**
     * When true, a successful login posts LOGIN_STATUS and finishes the host activity. When false,
     * it starts MainActivity and then finishes the host.
     */
    private boolean mNeedFinish;
    private Unbinder unbinder;
    private LoginPresenter mLoginPresenter;
    /**
     * Set by loginFail when a third-party login has no linked phone account yet. From then on, a
     * completed code goes to bindingLogin instead of smsCodeLogin.
     */
    private boolean mIsSelfBinding;
    private SMSCodeLoginPresenter mSMSCodeLoginPresenter;
    /**
     * Code-entry dialog, created lazily in sendSMSAuthSuccess. The code-login and binding-login
     * callbacks use it later to dismiss it or to re-enable its input.
     */
    private MaterialDialog mVerificationCodeDialog;
    private BindingLoginPresenter mBindingLoginPresenter;
    private SendSMSAuthPresenter mSendSMSAuthPresenter;
    /**
     * Binding mode requested by the caller. When true, initView copies the OpenValue profile into
     * the str* fields below.
     */
    private boolean mWantBinding;
    /**
     * Third-party profile fields. They are filled either from OpenValue or by the QQ/WeChat
     * onComplete callbacks, and are read when the entered code is turned into bindingLogin
     * parameters.
     */
    private String strWxUnionID;
    private String strQqUnionID;
    private String strWxUserID;
    private String strQqUserID;
    private String strUserName;
    private String strUserImage;
    private String strGender;

    /**
     * Host listener, separate from the inherited mFragmentCallbacks. It is told through
     * onBindPhone when the screen switches to binding mode, and onDestroyView clears it.
     */
    private Callbacks mCallbacks;
    private TokenToChangePasswordPresenter mTokenToChangePasswordPresenter;
    /**
     * Forget-password mode. It changes the screen in initView and makes SMS code login open the
     * new-password dialog.
     */
    private boolean mForgetPassword;

    /**
     * Packs the four mode values into the fragment arguments. openValue may be null unless binding
     * is true, because initView reads its getters in that case.
     */
    public static FragmentLoginVerificationCode newInstance(boolean needFinish, boolean binding, @Nullable OpenValue openValue, boolean forgetPassword) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_NEED_FINISH, needFinish);
        args.putBoolean(ARGS_BINDING, binding);
        args.putSerializable(ARGS_OPEN_VALUE, openValue);
        args.putBoolean(ARGS_FORGET_PASSWORD, forgetPassword);
        FragmentLoginVerificationCode fragment = new FragmentLoginVerificationCode();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenters are created here, before onCreateView, so the listeners that initView installs
     * can call them right away.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to false, which gives the plain SMS-code login screen.
        mNeedFinish = getArguments().getBoolean(ARGS_NEED_FINISH, false);
        mWantBinding = getArguments().getBoolean(ARGS_BINDING, false);
        mForgetPassword = getArguments().getBoolean(ARGS_FORGET_PASSWORD, false);

        // Handles the result of an SMS request, both from the get-code button and from the resend
        // button inside the code dialog.
        mSendSMSAuthPresenter = new SendSMSAuthPresenter(new SendSMSAuthView() {
            @Override
            public void sendSMSAuthSuccess(String message) {
                // A new dialog is built only when none is showing. For example, the first send
                // finds the dialog null and builds it; a resend while the dialog is open finds
                // isShowing true and skips this block, leaving the open dialog and the countdown
                // the resend click started.
                if (mVerificationCodeDialog == null || !mVerificationCodeDialog.isShowing()) {
                    // The dialog is non-cancelable, so it closes only through the close view or
                    // the login callbacks that dismiss it.
                    mVerificationCodeDialog = new MaterialDialog.Builder(getActivity())
                            .customView(R.layout.dialog_input_sms_verfication_code, true)
                            .cancelable(false)
                            .build();
                    final TextView textViewClose;
                    TextView textViewSendPhoneTip;
                    final Button buttonSendCodeAgain;
                    final VerificationCodeInput verificationCodeInput;
                    textViewClose = (TextView) mVerificationCodeDialog.getCustomView()
                            .findViewById(R.id.text_view_close);
                    textViewSendPhoneTip = (TextView) mVerificationCodeDialog.getCustomView()
                            .findViewById(R.id.text_view_send_phone_tip);
                    buttonSendCodeAgain = (Button) mVerificationCodeDialog.getCustomView()
                            .findViewById(R.id.button_send_code_again);
                    verificationCodeInput = (VerificationCodeInput) mVerificationCodeDialog.getCustomView()
                            .findViewById(R.id.verification_code_input);
                    // The countdown is given 30000 ms in total with a 1000 ms interval, that is 30
                    // one-second steps, and is bound to the resend button.
                    TimeCount timeCount = new TimeCount(30000, 1000,
                            buttonSendCodeAgain, "verification_code");
                    timeCount.start();
                    textViewClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mVerificationCodeDialog.dismiss();
                        }
                    });
                    // Shows the number the code was sent to, with a +86 prefix, using the phone
                    // field's trimmed text at the moment the dialog is built.
                    textViewSendPhoneTip.setText("验证码已发送至 +86" + mEditTextPhone.getText().toString().trim());
                    // Fires once the VerificationCodeInput holds a complete code, and sends it to
                    // one of two presenters.
                    verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                        @Override
                        public void onComplete(String s) {
                            // The chosen presenter's success or failure callback dismisses this
                            // progress dialog.
                            mProgressDialog.show();
                            // With neither binding flag set, the code signs in directly. If either
                            // flag is set, the code links the phone to the third-party identity.
                            if (!mIsSelfBinding && !mWantBinding) { // 验证码登录
                                // The raw code is never sent. The code with a fixed suffix
                                // appended is hashed with MD5 first.
                                mSMSCodeLoginPresenter.smsCodeLogin(Constants.DEVICE_TOKEN, mEditTextPhone.getText().toString().trim(), MD5Utils.md5(s + "PLACEHOLDER_SALT"));
                            } else { // 绑定登录
                                String type, openId, uid;
                                int sex = 0;
                                // WeChat wins when its union ID is non-empty, otherwise the QQ
                                // fields are used. For example, after a QQ login strWxUnionID is
                                // still null, TextUtils.isEmpty returns true, and type becomes
                                // "QQ".
                                if (!TextUtils.isEmpty(strWxUnionID)) { // 微信
                                    type = "WX";
                                    openId = strWxUnionID;
                                    uid = strWxUserID;
                                } else { // QQ
                                    type = "QQ";
                                    openId = strQqUnionID;
                                    uid = strQqUserID;
                                }
                                // Maps the gender text: containing 男 gives 1, containing 女 gives
                                // 2, anything else keeps 0. The value is then sent as a string,
                                // for example "1".
                                if (strGender.contains("男")) {
                                    sex = 1;
                                } else if (strGender.contains("女")) {
                                    sex = 2;
                                }
                                mBindingLoginPresenter.bindingLogin(Constants.DEVICE_TOKEN,
                                        mEditTextPhone.getText().toString().trim(),
                                        MD5Utils.md5(s + "PLACEHOLDER_SALT"),
                                        uid,
                                        openId,
                                        type,
                                        strUserName,
                                        strUserImage,
                                        sex + "");
                            }
                        }
                    });

                    // Resend requests a new SMS with the same arguments as the first request,
                    // starts a fresh 30-second countdown on the button, and re-enables the code
                    // input for the new code.
                    buttonSendCodeAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The signature is the MD5 of the trimmed phone, DateUtils.initYMD()
                            // and a fixed suffix, so it changes with whatever initYMD returns.
                            mSendSMSAuthPresenter.sendSMSAuth("1", mEditTextPhone.getText().toString().trim(), "", MD5Utils.md5(mEditTextPhone.getText().toString().trim() + DateUtils.initYMD() + "PLACEHOLDER_SALT"));
                            TimeCount timeCount = new TimeCount(30000, 1000,
                                    buttonSendCodeAgain, "verification_code");
                            timeCount.start();
                            verificationCodeInput.setEnabled(true);
                        }
                    });
                    // Closes the progress dialog that the get-code click opened, then shows the
                    // code dialog in its place.
                    mProgressDialog.dismiss();
                    mVerificationCodeDialog.show();
                }
            }

            @Override
            public void sendSMSAuthFail(String error) {
                mProgressDialog.dismiss();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // Third-party login. It is called from the QQ and WeChat onComplete callbacks with the
        // captured profile.
        mLoginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void loginSuccess(UserBean userBean) {
                // Only a response whose content holds an empty token is rejected here. The user
                // sees a toast and no state is saved.
                if (userBean != null && userBean.content != null && TextUtils.isEmpty(userBean.content.token)) {
                    mProgressDialog.dismiss();
                    ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                    return;
                }

                // The account is saved only when the phone field has text. A pure third-party
                // login can leave it empty.
                if (!TextUtils.isEmpty(mEditTextPhone.getText().toString())) {
                    // 保存登录账号
                    LoginUtil.savePhoneAccount(getActivity(), mEditTextPhone.getText().toString());
                }
                LLog.d(TAG, "初始化环信");

                // User info is saved before the chat login starts. The chat login uses the numeric
                // userID as a string and a fixed password.
                LoginUtil.saveUserInfos(userBean);
                LoginUtil.LoginHuanxin("" + userBean.content.userID, "PLACEHOLDER_PASSWORD", new LoginUtil.Callbacks() {
                    @Override
                    public void onInitHuanXinSuccess() {
                        LLog.d(TAG, "初始化环信成功");

                        mProgressDialog.dismiss();
                        // Three outcomes: with mNeedFinish and a visitor playback page it posts
                        // both events and finishes; with mNeedFinish alone it posts LOGIN_STATUS
                        // and finishes; otherwise it opens MainActivity and finishes.
                        if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                            // 返回顶播页面并刷新页面
                            EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                            EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        } else if (mNeedFinish) {
                            // 刷新页面
                            EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        } else {
                            // MainActivity is started before the host finishes, while
                            // getActivity() is still available to build the Intent.
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // 回退页面
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onInitHuanXinError() {
                        // The chat error path posts its work to the main thread with
                        // runOnUiThread. It then runs the same three-way navigation as the success
                        // path, after a warning that chat is unavailable.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                                ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                                if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                    // 返回顶播页面并刷新页面
                                    EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                    EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                } else if (mNeedFinish) {
                                    // 刷新页面
                                    EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                } else {
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    // 回退页面
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void loginFail(UserBean userBean, String error) {
                mProgressDialog.dismiss();
                LLog.e(TAG, error);
                // An error containing "关联失败" means the identity has no phone account linked yet.
                // The screen turns into binding mode in place, and the str* fields captured by the
                // QQ/WeChat callback are kept for the later bindingLogin call.
                if (error.contains("关联失败")) { // 首次登录绑定手机号
                    ToastUtil.showToast("首次登录需要关联青禾汇帐号");
                    mTitle.setText("首次登录，绑定手机号");
                    mLinearLayoutThree.setVisibility(View.GONE);
                    mIsSelfBinding = true;
                    if (mCallbacks != null) {
                        mCallbacks.onBindPhone();
                    }
                    // Focuses the phone field and opens the keyboard so the user can type the
                    // number to bind.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        mEditTextPhone.requestFocus();
                        imm.showSoftInput(mEditTextPhone, 0);
                    }
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });

        // SMS code login. It is called only when neither binding flag is set.
        mSMSCodeLoginPresenter = new SMSCodeLoginPresenter(new SMSCodeLoginView() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Same empty-token check as the third-party login, and it also closes the code
                // dialog so the user can start over.
                if (userBean != null && userBean.content != null && TextUtils.isEmpty(userBean.content.token)) {
                    mVerificationCodeDialog.dismiss();
                    mProgressDialog.dismiss();
                    ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                    return;
                }

                if (!TextUtils.isEmpty(mEditTextPhone.getText().toString())) {
                    // 保存登录账号
                    LoginUtil.savePhoneAccount(getActivity(), mEditTextPhone.getText().toString());
                }
                // In forget-password mode, the code login also saves the user and starts the chat
                // login. The chat callbacks here only close the dialogs and post events;
                // navigation waits for the password change result in
                // mTokenToChangePasswordPresenter.
                if (mForgetPassword) {
                    LLog.d(TAG, "初始化环信");

                    LoginUtil.saveUserInfos(userBean);
                    LoginUtil.LoginHuanxin("" + userBean.content.userID, "PLACEHOLDER_PASSWORD", new LoginUtil.Callbacks() {
                        @Override
                        public void onInitHuanXinSuccess() {
                            LLog.d(TAG, "初始化环信成功");

                            mVerificationCodeDialog.dismiss();
                            mProgressDialog.dismiss();
                            if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                // 返回顶播页面并刷新页面
                                EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                            }
                        }

                        @Override
                        public void onInitHuanXinError() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVerificationCodeDialog.dismiss();
                                    mProgressDialog.dismiss();
                                    ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                                    if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                        // 返回顶播页面并刷新页面
                                        EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                    }
                                }
                            });
                        }
                    });

                    // 修改密码
                    new MaterialDialog.Builder(getActivity())
                            .cancelable(false)
                            .title("输入新密码")
                            .content("请在 5 分钟之内完成密码修改")
                            .inputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                            .inputRange(6, 128)
                            .positiveText("确定")
                            .input("", "", false, new MaterialDialog.InputCallback() {
                                // The new-password dialog is non-cancelable, accepts 6 to 128
                                // characters as visible-password input, and disallows empty input
                                // through the false argument. It is shown right away, without
                                // waiting for the chat login to finish.
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                    // Trimmed input with the fixed suffix is hashed with MD5. For
                                    // example, "  abc123 " passes the 6 to 128 check at length 9,
                                    // but "abc123" is what gets hashed.
                                    mProgressDialog.show();
                                    mTokenToChangePasswordPresenter.tokenToChangePassword(MD5Utils.md5(input.toString().trim() + "PLACEHOLDER_SALT"));
                                }
                            }).show();
                } else {
                    // Normal code login. It follows the same save, chat login and navigation
                    // sequence as the third-party login, and also closes the code dialog.
                    LLog.d(TAG, "初始化环信");

                    LoginUtil.saveUserInfos(userBean);
                    LoginUtil.LoginHuanxin("" + userBean.content.userID, "PLACEHOLDER_PASSWORD", new LoginUtil.Callbacks() {
                        @Override
                        public void onInitHuanXinSuccess() {
                            LLog.d(TAG, "初始化环信成功");

                            // The code dialog is dismissed before navigating, so it does not
                            // outlive the host when finishActivity runs.
                            mVerificationCodeDialog.dismiss();
                            mProgressDialog.dismiss();
                            if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                // 返回顶播页面并刷新页面
                                EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                if (mFragmentCallbacks != null) {
                                    mFragmentCallbacks.finishActivity();
                                }
                            } else if (mNeedFinish) {
                                // 刷新页面
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                if (mFragmentCallbacks != null) {
                                    mFragmentCallbacks.finishActivity();
                                }
                            } else {
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                // 回退页面
                                if (mFragmentCallbacks != null) {
                                    mFragmentCallbacks.finishActivity();
                                }
                            }
                        }

                        @Override
                        public void onInitHuanXinError() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mVerificationCodeDialog.dismiss();
                                    mProgressDialog.dismiss();
                                    ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                                    if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                        // 返回顶播页面并刷新页面
                                        EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                        if (mFragmentCallbacks != null) {
                                            mFragmentCallbacks.finishActivity();
                                        }
                                    } else if (mNeedFinish) {
                                        // 刷新页面
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                        if (mFragmentCallbacks != null) {
                                            mFragmentCallbacks.finishActivity();
                                        }
                                    } else {
                                        startActivity(new Intent(getActivity(), MainActivity.class));
                                        // 回退页面
                                        if (mFragmentCallbacks != null) {
                                            mFragmentCallbacks.finishActivity();
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }

            // The code was rejected. Re-enabling the input found in the code dialog lets the user
            // type another code without a resend.
            @Override
            public void onFailure(String error) {
                mProgressDialog.dismiss();
                LLog.e(TAG, error);
                VerificationCodeInput verificationCodeInput;
                verificationCodeInput = (VerificationCodeInput) mVerificationCodeDialog.getCustomView()
                        .findViewById(R.id.verification_code_input);
                verificationCodeInput.setEnabled(true);
                ToastUtil.showToast(error);
            }
        });

        // Binding login links the phone to the QQ/WeChat identity selected when the code was
        // completed. On success it follows the same flow as SMS code login.
        mBindingLoginPresenter = new BindingLoginPresenter(new BindingLoginView() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (userBean != null && userBean.content != null && TextUtils.isEmpty(userBean.content.token)) {
                    mVerificationCodeDialog.dismiss();
                    mProgressDialog.dismiss();
                    ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                    return;
                }

                if (!TextUtils.isEmpty(mEditTextPhone.getText().toString())) {
                    // 保存登录账号
                    LoginUtil.savePhoneAccount(getActivity(), mEditTextPhone.getText().toString());
                }
                LLog.d(TAG, "初始化环信");

                LoginUtil.saveUserInfos(userBean);
                LoginUtil.LoginHuanxin("" + userBean.content.userID, "PLACEHOLDER_PASSWORD", new LoginUtil.Callbacks() {
                    @Override
                    public void onInitHuanXinSuccess() {
                        LLog.d(TAG, "初始化环信成功");

                        mVerificationCodeDialog.dismiss();
                        mProgressDialog.dismiss();
                        if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                            // 返回顶播页面并刷新页面
                            EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                            EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        } else if (mNeedFinish) {
                            // 刷新页面
                            EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        } else {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // 回退页面
                            if (mFragmentCallbacks != null) {
                                mFragmentCallbacks.finishActivity();
                            }
                        }
                    }

                    @Override
                    public void onInitHuanXinError() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVerificationCodeDialog.dismiss();
                                mProgressDialog.dismiss();
                                // A failing toast is caught and printed, so the log line and the
                                // navigation below still run.
                                try {
                                    ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LLog.e(TAG, "聊天登录失败");
                                if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                    // 返回顶播页面并刷新页面
                                    EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                    EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                } else if (mNeedFinish) {
                                    // 刷新页面
                                    EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                } else {
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    // 回退页面
                                    if (mFragmentCallbacks != null) {
                                        mFragmentCallbacks.finishActivity();
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                mProgressDialog.dismiss();
                VerificationCodeInput verificationCodeInput;
                verificationCodeInput = (VerificationCodeInput) mVerificationCodeDialog.getCustomView()
                        .findViewById(R.id.verification_code_input);
                verificationCodeInput.setEnabled(true);
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // New-password submission from forget-password mode. On success it shows the server's
        // message and navigates.
        mTokenToChangePasswordPresenter = new TokenToChangePasswordPresenter(new TokenToChangePasswordView() {
            @Override
            public void onSuccess(BaseModel model) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(model.getContent());
                // Unlike the login paths, this one has no visitor-page branch. With mNeedFinish it
                // posts LOGIN_STATUS and finishes; otherwise it opens MainActivity and finishes.
                if (mNeedFinish) {
                    // 刷新页面
                    EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                    if (mFragmentCallbacks != null) {
                        mFragmentCallbacks.finishActivity();
                    }
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // 回退页面
                    if (mFragmentCallbacks != null) {
                        mFragmentCallbacks.finishActivity();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mProgressDialog.dismiss();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    /**
     * Views are bound before initView runs, because initView configures the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_login_verification_code, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        initView();
        return inflate;
    }

    /**
     * Builds the non-cancelable progress dialog first, since every listener and result callback
     * shows or dismisses it.
     */
    private void initView() {
        mProgressDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title("处理中")
                .content("请稍等...")
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
        SpannableString spannableString = new SpannableString("注册青禾汇代表你阅读并同意青禾汇注册协议");
        ProtocolClickableSpan clickableSpan = new ProtocolClickableSpan();
        // The clickable span runs from index 13 to the end, covering the last 7 of the 20
        // characters, which is the agreement title. The 13 must change if the text changes.
        spannableString.setSpan(clickableSpan, 13, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps. The highlight color is what
        // shows while the span is pressed.
        mTextViewReadProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewReadProtocol.setHighlightColor(getResources().getColor(R.color.red_coupons));
        mTextViewReadProtocol.setText(spannableString);

        // The watcher is added before the phone field is filled below, so a prefilled number
        // already enables the get-code button.
        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled only when the trimmed text is exactly 11 characters. For
                // example, 10 digits keeps it disabled, while 11 digits plus a trailing space
                // enables it.
                if (!TextUtils.isEmpty(charSequence.toString()) && charSequence.toString().trim().length() == 11) {
                    mButtonGetVerificationCode.setEnabled(true);
                } else {
                    mButtonGetVerificationCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        initClickListener();

        // Binding mode taken from the arguments. It copies the OpenValue profile, switches the
        // title, hides the third-party row, clears the phone field (which disables the button) and
        // opens the keyboard.
        if (mWantBinding) {
            OpenValue openValue = (OpenValue) getArguments().getSerializable(ARGS_OPEN_VALUE);
            strWxUnionID = openValue.getStrWxUnionID();
            strQqUnionID = openValue.getStrQqUnionID();
            strWxUserID = openValue.getStrWxUserID();
            strQqUserID = openValue.getStrQqUserID();
            strUserName = openValue.getStrUserName();
            strUserImage = openValue.getStrUserImage();
            strGender = openValue.getStrGender();

            mTitle.setText("首次登录，绑定手机号");
            mLinearLayoutThree.setVisibility(View.GONE);
            if (mCallbacks != null) {
                mCallbacks.onBindPhone();
            }
            mEditTextPhone.setText("");
            mEditTextPhone.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEditTextPhone, 0);
            }
        } else if (!TextUtils.isEmpty(LoginUtil.getPhoneAccount(getActivity()))) {
            mEditTextPhone.setText(LoginUtil.getPhoneAccount(getActivity()));
            mEditTextPhone.setSelection(mEditTextPhone.getText().toString().trim().length());
        }

        // Forget-password mode runs after the branches above, so its title replaces any earlier
        // one. It also hides the register tip, the third-party row and the agreement text.
        if (mForgetPassword) {
            mTitle.setText("找回密码");
            mTextViewNoRegisterTip.setVisibility(View.GONE);
            mLinearLayoutThree.setVisibility(View.GONE);
            mTextViewReadProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * Click handlers for the get-code button and the QQ and WeChat entries. Each one shows the
     * progress dialog before starting asynchronous work.
     */
    private void initClickListener() {
        mButtonGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests an SMS with the same signature scheme as the resend button.
                // sendSMSAuthSuccess or sendSMSAuthFail dismisses the progress dialog.
                mProgressDialog.show();
                mSendSMSAuthPresenter.sendSMSAuth("1", mEditTextPhone.getText().toString().trim(), "",
                        MD5Utils.md5(mEditTextPhone.getText().toString().trim() + DateUtils.initYMD() + "PLACEHOLDER_SALT"));
            }
        });
        mTextViewQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressDialog.show();
                // QQ login through ShareSDK. onComplete gathers the profile and continues with
                // mLoginPresenter.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        LLog.d("第三方回调", "onComplete:platform:" + platform.getDb() + "\n" + "action:" + action + "\n" + "result:" + result + "userid:" + platform.getDb().getUserId());
                        try {
                            // The union ID comes from the platform's exported account data as
                            // JSON. If parsing fails, the progress dialog is dismissed, but the
                            // login below still runs with whatever strQqUnionID holds.
                            JSONObject jsonObject = new JSONObject(platform.getDb().exportData().toString());
                            // 导出数据含授权令牌，只记录 unionid
                            LLog.d("第三方回调", "unionid:" + jsonObject.optString("unionid"));
                            strQqUnionID = jsonObject.getString("unionid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                        strQqUserID = platform.getDb().getUserId();
                        strQqUserID = platform.getDb().getUserId();
                        strUserName = platform.getDb().getUserName();
                        strUserImage = platform.getDb().getUserIcon();
                        strGender = platform.getDb().getUserGender();
                        // For QQ, the union ID goes in the fifth argument and the user ID in the
                        // seventh. WeChat fills the fourth and sixth instead.
                        mLoginPresenter.login(Constants.DEVICE_TOKEN, null, null, "", strQqUnionID, "",
                                strQqUserID, strUserName, strUserImage, 0);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        mProgressDialog.dismiss();
                        throwable.printStackTrace();
                        ToastUtil.showToastError(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        mProgressDialog.dismiss();
                        LLog.d(TAG, "取消 QQ 登录");
                        ToastUtil.showToast("取消 QQ 登录");
                    }
                });
                // Clearing a still-valid authorization makes showUser(null) go through
                // authorization again instead of reusing the cached account.
                if (qq.isAuthValid()) {
                    qq.removeAccount(true);
                }
                qq.showUser(null);
            }
        });
        mTextViewWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks that the WeChat client is installed before showing the progress dialog,
                // so a missing client only produces a toast.
                if (!IsClientAvailable.isWeixinAvilible(getActivity())) {
                    ToastUtil.showToastError("请安装微信客户端");
                    return;
                }
                mProgressDialog.show();
                // WeChat login mirrors the QQ flow, but reads the union ID straight from the
                // result map.
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        LLog.d("第三方回调", "onComplete:platform:" + platform.getDb() + "\n" + "action:" + action + "\n" + "result:" + result + "userid:" + platform.getDb().getUserId());
                        strWxUnionID = result.get("unionid") + "";
                        strWxUserID = platform.getDb().getUserId();
                        strUserName = platform.getDb().getUserName();
                        strUserImage = platform.getDb().getUserIcon();
                        strGender = platform.getDb().getUserGender();
                        mLoginPresenter.login(Constants.DEVICE_TOKEN, null, null, strWxUnionID, "",
                                strWxUserID, "", strUserName, strUserImage, 0);
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        mProgressDialog.dismiss();
                        throwable.printStackTrace();
                        // The exception is matched by its simple class name, and any of the three
                        // names leads to the install prompt. Every other error shows its message.
                        final String expName = throwable.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)
                                || "WechatFavoriteNotSupportedException".equals(expName)) { // 客户端不存在异常
                            ToastUtil.showToastError("请安装微信客户端");
                        } else {
                            ToastUtil.showToastError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        mProgressDialog.dismiss();
                        LLog.d(TAG, "取消微信登录");
                        ToastUtil.showToast("取消微信登录");
                    }
                });
                // Forces a fresh authorization in the same way as the QQ branch.
                if (weixin.isAuthValid()) {
                    weixin.removeAccount(true);
                }
                weixin.showUser(null);
            }
        });
    }

    /**
     * Nothing is loaded lazily; all setup happens in onCreate and initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Detaches each presenter created in onCreate and drops mCallbacks, then unbinds the
     * ButterKnife views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSendSMSAuthPresenter.detachPresenter();
        mLoginPresenter.detachPresenter();
        mSMSCodeLoginPresenter.detachPresenter();
        mBindingLoginPresenter.detachPresenter();
        mTokenToChangePasswordPresenter.detachPresenter();
        if (mCallbacks != null) {
            mCallbacks = null;
        }
        unbinder.unbind();
    }

    /**
     * The host sets this listener. It is cleared in onDestroyView, so a recreated view needs it
     * set again.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    /**
     * Host hook called when the screen switches to phone binding, either from the arguments or
     * after a first-time third-party login.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onBindPhone();
    }

    /**
     * Span for the agreement title. A tap opens PlatformInstructionActivity with the argument "13"
     * and the agreement title.
     */
    class ProtocolClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the paint keeps its current color and gets only the
            // underline, instead of ClickableSpan's default link color.
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            PlatformInstructionActivity.intentThere(getActivity(), "13", "《青禾汇注册协议》");
        }
    }
}
