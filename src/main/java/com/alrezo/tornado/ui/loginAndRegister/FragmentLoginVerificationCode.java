/*
 * Runs a phone-number verification-code screen. The user types an 11-digit number and requests an
 * SMS code, then types the code into a dialog; in binding mode that code links a third-party
 * account to the phone. onCreate builds the presenters and their view callbacks before any view
 * exists, onCreateView binds the layout, and initView sets up the screen from the arguments. The
 * SMS-success callback builds the code dialog when it is needed. The binding flags and third-party
 * ID fields are shared by initView, the LoginView failure path and the dialog's completion
 * listener.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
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

import com.dalimao.corelibrary.VerificationCodeInput;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.OpenValue;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.BindingLoginPresenter;
import com.alrezo.tornado.presenter.LoginPresenter;
import com.alrezo.tornado.presenter.SMSCodeLoginPresenter;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.presenter.TokenToChangePasswordPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.tencent.TIMCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 登录时,输入验证码的页面
 */
@Deprecated
public class FragmentLoginVerificationCode extends BaseFragmentWithCallback {

    private static final String TAG = FragmentLoginVerificationCode.class.getSimpleName();
    /**
     * Keys that newInstance writes and onCreate and initView read back, so a renamed key must
     * change on both sides.
     */
    private static final String ARGS_NEED_FINISH = "args_need_finish";
    private static final String ARGS_BINDING = "args_binding";
    private static final String ARGS_OPEN_VALUE = "args_open_value";
    private static final String ARGS_FORGET_PASSWORD = "args_forget_password";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_text_phone)
    MaterialEditText mEditTextPhone;
    @BindView(R.id.button_get_verification_code)
    Button mButtonGetVerificationCode;
    @BindView(R.id.textView_no_register_tip)
    TextView mTextViewNoRegisterTip;
    @BindView(R.id.text_view_qq)
    TextView mTextViewQq;
    @BindView(R.id.text_view_weixin)
    TextView mTextViewWeixin;
    @BindView(R.id.linear_layout_three)
    LinearLayout mLinearLayoutThree;
    @BindView(R.id.text_view_read_protocol)
    TextView mTextViewReadProtocol;
    private Unbinder unbinder;
    /**
     * When false, a finished login opens MainActivity before the host activity finishes.
     */
    private boolean mNeedFinish;//登录成功之后是否需要返回到上个界面
    private MyLoadingDialog mMyLoadingDialog;
    private MaterialDialog mVerificationCodeDialog;
    private SendSMSAuthPresenter mSendSMSAuthPresenter;
    private LoginPresenter mLoginPresenter;
    private SMSCodeLoginPresenter mSMSCodeLoginPresenter;
    private TokenToChangePasswordPresenter mTokenToChangePasswordPresenter;
    private BindingLoginPresenter mBindingLoginPresenter;
    private boolean mWantBinding;//是否是自己想要绑定
    /**
     * Set only by LoginView.onFailure; either this or mWantBinding sends a completed code to the
     * binding call.
     */
    private boolean mIsSelfBinding;//是否是输入验证通过上部门的接口得到告知必须要绑定
    /**
     * The third-party identity fields are filled from OpenValue in initView only when mWantBinding
     * is true.
     */
    private String strWxUnionID;
    private String strQqUnionID;
    private String strWxUserID;
    private String strQqUserID;
    private String strUserName;
    private String strUserImage;
    private String strGender;
    /**
     * Host listener set through setCallbacks; it is separate from the inherited mFragmentCallbacks
     * and is cleared in onDestroyView.
     */
    private Callbacks mCallbacks;
    /**
     * When true, initView hides the registration tip, the third-party row and the agreement text.
     */
    private boolean mForgetPassword;

    /**
     * Packs the flags and OpenValue into arguments; isFormatPassword is stored as the
     * forget-password flag, and openValue is read only when binding is true.
     */
    public static FragmentLoginVerificationCode newInstance(boolean needFinish, boolean binding, OpenValue openValue, boolean isFormatPassword) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_NEED_FINISH, needFinish);
        bundle.putBoolean(ARGS_BINDING, binding);
        bundle.putSerializable(ARGS_OPEN_VALUE, openValue);
        bundle.putBoolean(ARGS_FORGET_PASSWORD, isFormatPassword);
        FragmentLoginVerificationCode fragment = new FragmentLoginVerificationCode();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must come from newInstance;
        // missing keys default to false.
        mNeedFinish = getArguments().getBoolean(ARGS_NEED_FINISH, false);
        mWantBinding = getArguments().getBoolean(ARGS_BINDING, false);
        mForgetPassword = getArguments().getBoolean(ARGS_FORGET_PASSWORD, false);
        /**
         *请求登录验证码的callback
         */
        mSendSMSAuthPresenter = new SendSMSAuthPresenter(new SendSMSAuthView() {
            @Override
            public void sendSMSAuthSuccess(String status) {
                //弹出验证码输入框,并倒计时

                if (mVerificationCodeDialog == null || !mVerificationCodeDialog.isShowing()) {
                    mVerificationCodeDialog = new MaterialDialog.Builder(getActivity())
                            .customView(R.layout.dialog_input_sms_verfication_code, true)
                            .cancelable(false)//默认是true
                            .build();
                    TextView textViewClose = (TextView) mVerificationCodeDialog.getCustomView().findViewById(R.id.text_view_close);//关闭按钮
                    TextView mTextViewSendPhoneTip = (TextView) mVerificationCodeDialog.getCustomView().findViewById(R.id.text_view_send_phone_tip);//提示验证码已经发送到 手机号
                    Button buttonSendCodeAgain = (Button) mVerificationCodeDialog.getCustomView().findViewById(R.id.button_send_code_again);//重新发送验证码按钮
                    VerificationCodeInput verificationCodeInput = (VerificationCodeInput) mVerificationCodeDialog.getCustomView().findViewById(R.id.verification_code_input);//验证码输入框

                    // Counts down 30000 ms in 1000 ms ticks (30 ticks) on the resend button.
                    TimeCount timeCount = new TimeCount(30000, 1000, buttonSendCodeAgain, "type_get_verification_code");
                    timeCount.start();//倒计时开始

                    textViewClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVerificationCodeDialog.dismiss();
                        }
                    });

                    // Shows +86 and the trimmed phone number as it reads when the dialog is built.
                    mTextViewSendPhoneTip.setText("验证码已发送至 +86" + mEditTextPhone.getText().toString().trim());

                    verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                        @Override
                        public void onComplete(String content) {//验证用户输入的验证码
                            mMyLoadingDialog.showDialog();
                            // Only binding mode acts on the completed code here, after the loading
                            // dialog is shown.
                            if (mIsSelfBinding || mWantBinding) {
                                String strUnionID;
                                String strUserID;
                                String strUserOpenType;
                                // WeChat is chosen whenever its union id is non-empty; otherwise
                                // the QQ values are used as they are.
                                if (!TextUtils.isEmpty(strWxUnionID)) {//说明是微信
                                    strUnionID = strWxUnionID;
                                    strUserID = strWxUserID;
                                    strUserOpenType = "WX";
                                } else {//说明是QQ
                                    strUnionID = strQqUnionID;
                                    strUserID = strQqUserID;
                                    strUserOpenType = "QQ";
                                }
                                // Gender goes out as a string: "1" if strGender contains 男, "2" if
                                // it contains 女, else "0"; for example "男性" gives "1".
                                int gender = 0;
                                if (strGender.contains("男")) {
                                    gender = 1; //男性
                                } else if (strGender.contains("女")) {
                                    gender = 2;//女性
                                }
                                // The code is passed only as an MD5 of code plus a fixed salt,
                                // with the trimmed phone and the chosen third-party identity.
                                mBindingLoginPresenter.bindingLogin(mEditTextPhone.getText().toString().trim(), MD5Utils.md5(content + "YOUR_SMS_SALT"), strUserID, strUnionID, strUserOpenType, strUserName, strUserImage, gender + "");//去绑定
                            }
                        }
                    });

                    buttonSendCodeAgain.setOnClickListener(new View.OnClickListener() {//再次获取验证码
                        @Override
                        public void onClick(View v) {
                            // Same request as the main button: type "1", trimmed phone, an empty
                            // third argument, and an MD5 of phone + DateUtils.initYMD() + salt.
                            mSendSMSAuthPresenter.sendSMSAuth("1", mEditTextPhone.getText().toString().trim(), "", MD5Utils.md5(mEditTextPhone.getText().toString().trim() + DateUtils.initYMD() + "YOUR_SMS_SALT"));
                            // Starts a new 30-second countdown on the resend button for each
                            // press.
                            TimeCount timeCount = new TimeCount(30000, 1000, buttonSendCodeAgain, "type_get_verification_code");
                            timeCount.start();//倒计时开始
                            // Re-enables the code input so a newly received code can be entered.
                            verificationCodeInput.setEnabled(true);
                        }
                    });
                    // Closes the loading dialog that the get-code click opened, just before the
                    // code dialog appears.
                    mMyLoadingDialog.closeDialog();
                    mVerificationCodeDialog.show();
                }
            }

            @Override
            public void sendSMSAuthFail(String status) {
                // The code dialog, if one is open, stays up; only the loading dialog closes and
                // the status is shown as an error toast.
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, status);
                ToastUtil.showToastError(status);
            }
        });
        /**
         *
         * 对验证码登录以及密码登录进行的操作
         *
         */
        mLoginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void onSuccess(UserBean result) {
                // Treated as failure only when result and its content exist but the token is
                // empty; any other result goes on to save and TIM login.
                if (result != null && result.getContent() != null && TextUtils.isEmpty(result.getContent().getToken())) {//获取不到token
                    mMyLoadingDialog.closeDialog();
                    ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                } else {
                    //将账号保存到preference,以便下次直接使用.
                    if (!TextUtils.isEmpty(mEditTextPhone.getText().toString()))
                        LoginUtil.savePhoneAccount(getActivity(), mEditTextPhone.getText().toString());//保存手机号
                    LoginUtil.saveUserInfos(result);
                    LoginUtil.loginTIM(result, new TIMCallBack() {
                        @Override
                        public void onError(int code, String msg) {
                            // onError posts its UI work through runOnUiThread, while onSuccess
                            // touches the views directly.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mMyLoadingDialog.closeDialog();
                                    ToastUtil.showToast("聊天系统登录失败，聊天功能将暂时无法使用！");
                                    // A chat login failure still completes the login: with
                                    // mNeedFinish and LoginUtil.isTimVisitor both events post,
                                    // with mNeedFinish alone only LOGIN_STATUS, otherwise
                                    // MainActivity opens; the host finishes in every case.
                                    if (mNeedFinish && LoginUtil.isTimVisitor) {
                                        EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS")); //登录状态已变更
                                        if (mFragmentCallbacks != null)
                                            mFragmentCallbacks.finishActivity();
                                    } else if (mNeedFinish) {
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS")); //登录状态已变更
                                        if (mFragmentCallbacks != null)
                                            mFragmentCallbacks.finishActivity();
                                    } else {
                                        startActivity(MainActivity.newIntent(getActivity()));
                                        if (mFragmentCallbacks != null)
                                            mFragmentCallbacks.finishActivity();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            mMyLoadingDialog.closeDialog();
                            // Same three-way outcome as onError, decided by mNeedFinish and
                            // LoginUtil.isTimVisitor.
                            if (mNeedFinish && LoginUtil.isTimVisitor) {
                                EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS")); //登录状态已变更
                                if (mFragmentCallbacks != null)
                                    mFragmentCallbacks.finishActivity();
                            } else if (mNeedFinish) {
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS")); //登录状态已变更
                                if (mFragmentCallbacks != null)
                                    mFragmentCallbacks.finishActivity();
                            } else {
                                startActivity(MainActivity.newIntent(getActivity()));
                                if (mFragmentCallbacks != null)
                                    mFragmentCallbacks.finishActivity();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(UserBean userBean) {

            }

            @Override
            public void onFailure(String errorMsg) {//如果发现此时用户绑定了微信,但是并没有绑定农卷风手机号,提示绑定
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, errorMsg);
                // A message containing 关联失败 turns this screen into binding mode in place: title,
                // hidden third-party row, mIsSelfBinding set, host notified, keyboard raised.
                if (errorMsg.contains("关联失败")) {
                    ToastUtil.showToast("首次登录需要关联农卷风账号");
                    mTitle.setText("首次登录，绑定手机号");
                    //第三方登录,第一次登录,绑定手机号
                    mLinearLayoutThree.setVisibility(View.GONE);//隐藏掉三个登录按钮
                    mIsSelfBinding = true;
                    if (mCallbacks != null)
                        mCallbacks.onBindPhone();
                    //键盘弹起
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        mEditTextPhone.requestFocus();
                        imm.showSoftInput(mEditTextPhone, 0);
                    }
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Does nothing; setup happens in onCreate and initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_verification_code, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since initView uses the bound views.
        initView();
        return view;
    }


    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        String strProtocol = "注册农卷风代表你阅读并同意农卷风注册协议";
        SpannableString spannableString = new SpannableString(strProtocol);
        // Index 13 must match where the agreement title starts in this literal; edit both
        // together.
        spannableString.setSpan(new ProtocolClickableSpan(), 13, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewReadProtocol.setMovementMethod(LinkMovementMethod.getInstance());//设置可以点击,必须设置,否则点击无效(不响应点击事件)
        mTextViewReadProtocol.setHighlightColor(getResources().getColor(R.color.red_coupons));//设置点击事件后的背景颜色
        mTextViewReadProtocol.setText(spannableString);

        mEditTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only for a trimmed length of exactly 11, e.g.
                // "13800000000"; 10 or 12 characters disable it.
                if (TextUtils.isEmpty(s.toString()) || s.toString().trim().length() != 11) {//不可用
                    mButtonGetVerificationCode.setEnabled(false);
                } else {
                    mButtonGetVerificationCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached before the fields are filled below, so a prefilled or cleared
        // number sets the button state at once.
        initClickListener();
        //已经登录过一次,再次登录只需要输入手机号码
        if (mWantBinding) {//说明是要绑定
            // openValue is used without a null check, so binding mode needs a non-null OpenValue
            // from newInstance.
            OpenValue openValue = (OpenValue) getArguments().getSerializable(ARGS_OPEN_VALUE);
            strWxUnionID = openValue.getStrWxUnionID();
            strQqUnionID = openValue.getStrQqUnionID();
            strWxUserID = openValue.getStrWxUserID();
            strQqUserID = openValue.getStrQqUserID();
            strUserName = openValue.getStrUserName();
            strUserImage = openValue.getStrUserImage();
            strGender = openValue.getStrGender();

            mTitle.setText("首次登录，绑定手机号");
            //第三方登录,第一次登录,绑定手机号
            mLinearLayoutThree.setVisibility(View.GONE);//隐藏掉三个登录按钮
            if (mCallbacks != null)
                mCallbacks.onBindPhone();
            // Clearing the field also disables the get-code button through the watcher.
            mEditTextPhone.setText("");
            mEditTextPhone.requestFocus();
            //键盘弹起
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(mEditTextPhone, 0);
        } else if (!TextUtils.isEmpty(LoginUtil.getPhoneAccount(getActivity()))) {
            mEditTextPhone.setText(LoginUtil.getPhoneAccount(getActivity()));//有记录才显示
            // Puts the cursor at the end, measured by the trimmed length.
            mEditTextPhone.setSelection(mEditTextPhone.getText().toString().trim().length());//把光标移至最后
        }

        // Runs after the binding branch, so this title wins if both flags are set.
        if (mForgetPassword) {
            mTitle.setText("找回密码");
            mTextViewNoRegisterTip.setVisibility(View.GONE);
            mLinearLayoutThree.setVisibility(View.GONE);
            mTextViewReadProtocol.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        // The loading dialog shown here is closed by either SendSMSAuthView callback.
        mButtonGetVerificationCode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View v) {
                mMyLoadingDialog.showDialog();
                mSendSMSAuthPresenter.sendSMSAuth("1", mEditTextPhone.getText().toString().trim(), "", MD5Utils.md5(mEditTextPhone.getText().toString().trim() + DateUtils.initYMD() + "YOUR_SMS_SALT"));
            }
        });
        mTextViewQq.setOnClickListener(new View.OnClickListener() {//qq登录
            @Override
            public void onClick(View v) {
            }
        });
        mTextViewWeixin.setOnClickListener(new View.OnClickListener() {//weixin登录
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 农卷风注册协议的点击事件
     */
    class ProtocolClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // Opens WebViewActivity with the agreement title; the number 13 is passed as given.
            startActivity(WebViewActivity.newIntent(getContext(), 13, "农卷风用户协议"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The two presenters made in onCreate always exist; the other three are null-checked
        // before detaching.
        mSendSMSAuthPresenter.detachPresenter();
        mLoginPresenter.detachPresenter();
        if (mSMSCodeLoginPresenter != null)
            mSMSCodeLoginPresenter.detachPresenter();
        if (mBindingLoginPresenter != null)
            mBindingLoginPresenter.detachPresenter();
        if (mTokenToChangePasswordPresenter != null)
            mTokenToChangePasswordPresenter.detachPresenter();
        if (mCallbacks != null)
            mCallbacks = null;
        // Views are unbound last, after the presenters are detached.
        unbinder.unbind();
    }

    /**
     * Must be set before onCreateView so that initView can send onBindPhone in binding mode.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    /**
     * Adds onBindPhone to the host contract; it fires whenever the screen enters binding mode,
     * from initView or after a 关联失败 failure.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onBindPhone();
    }

}
