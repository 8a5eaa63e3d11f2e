/*
 * Logs a user in either with an account and password or through a QQ or WeChat authorization from
 * ShareSDK, all routed through LoginPresenter.login and answered by the LoginView created in
 * onCreate. On success the account is remembered, LoginUtil.LoginHuanxin is called, the user info
 * is saved, and then the host activity is finished (posting EventBus events) or MainActivity is
 * started. On failure the error is shown, or the social profile captured during authorization is
 * handed to the host through Callbacks.onBindPhone. The str* profile fields, the static
 * mNeedFinish flag and the progress dialog built in initView are shared between the click handlers
 * and the presenter callbacks. The host must call setCallbacks for register, forgot-password, bind
 * and finish actions to reach it, and onDestroyView clears that link again.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.contract.LoginView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.OpenValue;
import com.alrezo.model.bean.UserBean;
import com.alrezo.presenter.LoginPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.ui.base.FragmentCallbacks;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.Constants;
import com.alrezo.utils.IsClientAvailable;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen fragment whose navigation is delegated to the host through Callbacks instead of
 * being handled here, except for starting MainActivity.
 */
public class FragmentLoginPassword extends BaseFragmentWithCallback {
    private static final String TAG = FragmentLoginPassword.class.getSimpleName();

    /**
     * Argument key read in onCreate; it decides whether a successful login finishes the host or
     * opens MainActivity.
     */
    private static final String ARGS_NEED_FINISH = "args_need_finish";

    @BindView(com.gxz.R.id.title)
    TextView mTitle;
    @BindView(R.id.edit_text_account)
    MaterialEditText mEditTextAccount;
    @BindView(R.id.edit_text_password)
    MaterialEditText mEditTextPassword;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    @BindView(R.id.textView_no_register)
    TextView mTextViewNoRegister;
    @BindView(R.id.textView_forget_password)
    TextView mTextViewForgetPassword;
    @BindView(R.id.text_view_qq)
    TextView mTextViewQq;
    @BindView(R.id.text_view_weixin)
    TextView mTextViewWeixin;
    @BindView(R.id.linear_layout_three)
    LinearLayout mLinearLayoutThree;
    private Unbinder unbinder;
    private Callbacks mCallbacks;

    /**
     * Static, so it is shared by every instance of this fragment; onCreate overwrites it from the
     * arguments and each success branch resets it to false once used.
     */
    private static boolean mNeedFinish;

    /**
     * Built in initView, so it exists only after onCreateView; every presenter and ShareSDK
     * callback assumes it is non-null when dismissing it.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Profile values captured in the ShareSDK onComplete callbacks and read back in loginFail to
     * build the OpenValue for binding. The name, image and gender fields are shared by QQ and
     * WeChat, so the most recent authorization overwrites them.
     */
    private String strWxUnionID;
    private String strQqUnionID;
    private String strWxUserID;
    private String strQqUserID;
    private String strUserName;
    private String strUserImage;
    private String strGender;

    /**
     * Stores needFinish in the arguments rather than a field so the value survives fragment
     * recreation; onCreate reads it back with a default of true.
     */
    public static FragmentLoginPassword newInstance(boolean needFinish) {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_NEED_FINISH, needFinish);
        FragmentLoginPassword fragment = new FragmentLoginPassword();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    private LoginPresenter mLoginPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument counts as true, so a fragment created without newInstance finishes
        // the host after login.
        mNeedFinish = getArguments().getBoolean(ARGS_NEED_FINISH, true);
        mLoginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void loginSuccess(UserBean userBean) {

                // A response whose content carries an empty token is rejected here before anything
                // is saved; a null userBean skips this check and later skips the chat login as
                // well, so only the account is stored.
                if (userBean != null && userBean.content != null) {

                    if (TextUtils.isEmpty(userBean.content.token)) {
                        mProgressDialog.dismiss();
                        ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                        return;
                    }
                }

                // The trimmed account text is persisted even for QQ or WeChat logins, where it is
                // whatever the field happens to hold; initView reads it back to prefill the field.
                if (!TextUtils.isEmpty(mEditTextAccount.getText().toString().trim())) {
                    LoginUtil.saveAccount(getActivity(), mEditTextAccount.getText().toString().trim());
                }
                if (userBean != null) {
                    LLog.d(TAG, "初始化环信");
                    // Chat login uses the numeric userID turned into a string; everything after
                    // it, including saving user info and leaving the screen, happens in this
                    // callback rather than right after the presenter reports success.
                    LoginUtil.LoginHuanxin(userBean.content.userID + "", "123", new LoginUtil.Callbacks() {
                        @Override
                        public void onInitHuanXinSuccess() {
                            LLog.d(TAG, "初始化环信成功");
                            mProgressDialog.dismiss();
                            LoginUtil.saveUserInfos(userBean);
                            // Three outcomes. A flagged and visitor login posts a restart event
                            // for the video player plus LOGIN_STATUS and finishes the host. A
                            // flagged non-visitor login posts only LOGIN_STATUS and finishes the
                            // host. An unflagged login opens MainActivity and still finishes the
                            // host.
                            if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                mNeedFinish = false;
                                EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                if (mCallbacks != null) {
                                    mCallbacks.finishActivity();
                                }
                            } else if (mNeedFinish) {
                                mNeedFinish = false;
                                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                if (mCallbacks != null) {
                                    mCallbacks.finishActivity();
                                }
                            } else {
                                startActivity(new Intent(getActivity(), MainActivity.class));

                                if (mCallbacks != null) {
                                    mCallbacks.finishActivity();
                                }
                            }

                        }

                        // A chat login failure still counts as a successful app login: user info
                        // is saved and the same three exit branches run, only after a warning
                        // toast that chat is unavailable.
                        @Override
                        public void onInitHuanXinError() {
                            // Posted to the UI thread because the dialog, the toast and
                            // startActivity all touch views.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.dismiss();
                                    ToastUtil.showToast("聊天登录失败,，聊天功能将暂时无法使用！");
                                    LoginUtil.saveUserInfos(userBean);
                                    if (mNeedFinish && DingchuangVideoPlayActivity2.isVisitor) {
                                        mNeedFinish = false;
                                        EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));

                                        if (mCallbacks != null) {
                                            mCallbacks.finishActivity();
                                        }
                                    } else if (mNeedFinish) {
                                        mNeedFinish = false;
                                        EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                                        if (mCallbacks != null) {
                                            mCallbacks.finishActivity();
                                        }
                                    } else {
                                        startActivity(new Intent(getActivity(), MainActivity.class));

                                        if (mCallbacks != null) {
                                            mCallbacks.finishActivity();
                                        }
                                    }
                                }
                            });
                        }
                    });
                }

            }

            @Override
            public void loginFail(UserBean userBean, String error) {
                mProgressDialog.dismiss();
                LLog.e(TAG, error);
                if (error.contains("关联失败")) {
                    ToastUtil.showToast("首次登录需要关联农卷风帐号");
                    // Packs all stored profile fields; for a QQ attempt the WeChat fields keep
                    // whatever an earlier WeChat authorization left, or stay null.
                    OpenValue openValue = new OpenValue();
                    openValue.setStrWxUnionID(strWxUnionID);
                    openValue.setStrQqUnionID(strQqUnionID);
                    openValue.setStrWxUserID(strWxUserID);
                    openValue.setStrQqUserID(strQqUserID);
                    openValue.setStrUserName(strUserName);
                    openValue.setStrUserImage(strUserImage);
                    openValue.setStrGender(strGender);
                    if (mCallbacks != null) {
                        mCallbacks.onBindPhone(openValue);
                    }
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        // ButterKnife must bind before initView because initView dereferences every bound view.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Wires every click and text listener, then prefills the saved account. The order matters: the
     * prefill at the end fires the account watcher.
     */
    private void initView() {
        // Not cancelable, so the user cannot dismiss it by tapping outside; each result path has
        // to dismiss it explicitly.
        mProgressDialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title("处理中")
                .content("请稍等...")
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
        mTextViewNoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onRegister();
                }
            }
        });

        mTextViewForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onForgetPassword();
                }
            }
        });
        // Both watchers call checkValue on every edit so the login button tracks whether both
        // fields are filled.
        mEditTextAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkValue();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();

                // The password is trimmed and then MD5-hashed before sending; the six social slots
                // are empty strings and the last argument is 0.
                mLoginPresenter.login(Constants.DEVICE_TOKEN,
                        mEditTextAccount.getText().toString().trim(),
                        MD5Utils.md5(mEditTextPassword.getText().toString().trim()),
                        "", "", "", "", "", "", 0);
            }
        });

        // 点击 QQ 登录
        mTextViewQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.show();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        LLog.d("第三方回调", "onComplete:"
                                + "platform:" + platform.getDb()
                                + "\naction:" + action
                                + "\nresult:" + result
                                + "userid:" + platform.getDb().getUserId());
                        try {
                            // The union id is read from ShareSDK's exported platform data, because
                            // it is not taken from the result map as in the WeChat path.
                            JSONObject jsonObject = new JSONObject(platform.getDb().exportData().toString());
                            LLog.d("第三方回调", "unionid:" + jsonObject.optString("unionid"));

                            // getString throws if the key is missing, landing in the catch. That
                            // dismisses the dialog, but execution still reaches the login call
                            // with whatever strQqUnionID held before.
                            strQqUnionID = jsonObject.getString("unionid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mProgressDialog.dismiss();
                        }
                        strQqUserID = platform.getDb().getUserId();
                        strUserName = platform.getDb().getUserName();
                        strUserImage = platform.getDb().getUserIcon();
                        strGender = platform.getDb().getUserGender();
                        // The QQ union id and user id fill the fifth and seventh arguments; the
                        // account and password are null. Gender is stored for binding but not
                        // sent.
                        mLoginPresenter.login(Constants.DEVICE_TOKEN, null, null, "", strQqUnionID, "", strQqUserID, strUserName, strUserImage, 0);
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
                // Any stored authorization is removed first so showUser goes through authorization
                // again instead of reusing the previous session.
                if (qq.isAuthValid()) {
                    qq.removeAccount(true);
                }
                qq.showUser(null); //授权并获取用户信息

            }
        });

        // 点击微信登录
        mTextViewWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The installed-client check runs before the dialog is shown, so a missing client
                // only produces a toast.
                if (!IsClientAvailable.isWeixinAvilible(getActivity())) {
                    ToastUtil.showToastError("请安装微信客户端");
                } else {
                    mProgressDialog.show();
                    Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                    weixin.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                            LLog.d("第三方回调", "onComplete:"
                                    + "platform:" + platform.getDb()
                                    + "\naction:" + action
                                    + "\nresult:" + result
                                    + "userid:" + platform.getDb().getUserId());
                            // Concatenating with an empty string turns a missing key into the text
                            // "null" rather than a null reference.
                            strWxUnionID = result.get("unionid") + "";
                            strWxUserID = platform.getDb().getUserId();
                            strUserName = platform.getDb().getUserName();
                            strUserImage = platform.getDb().getUserIcon();
                            strGender = platform.getDb().getUserGender();
                            // The WeChat union id and user id fill the fourth and sixth arguments,
                            // mirroring the QQ call with the slots shifted.
                            mLoginPresenter.login(Constants.DEVICE_TOKEN, null, null, strWxUnionID, "", strWxUserID, "", strUserName, strUserImage, 0);
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            mProgressDialog.dismiss();
                            throwable.printStackTrace();
                            // Exception types are matched by simple class name, so the WeChat SDK
                            // classes never need to be referenced here. All three map to the same
                            // install-the-client message.
                            String expName = throwable.getClass().getSimpleName();
                            if ("WechatClientNotExistException".equals(expName)
                                    || "WechatTimelineNotSupportedException".equals(expName)
                                    || "WechatFavoriteNotSupportedException".equals(expName)) {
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
                    if (weixin.isAuthValid()) {
                        weixin.removeAccount(true);
                    }
                    weixin.showUser(null);
                }
            }
        });
        // Runs after the watchers are attached. Setting the saved account triggers checkValue, and
        // with the password still empty the button is disabled, e.g. saved account "abc" plus
        // empty password leaves login off.
        if (!TextUtils.isEmpty(LoginUtil.getAccount(getActivity()))) {
            mEditTextAccount.setText(LoginUtil.getAccount(getActivity()));
        }

    }

    /**
     * Enables login only when both trimmed fields are non-empty, so input made only of spaces
     * keeps it disabled.
     */
    private void checkValue() {

        if (!TextUtils.isEmpty(mEditTextAccount.getText().toString().trim())
                && !TextUtils.isEmpty(mEditTextPassword.getText().toString().trim())) {
            mButtonLogin.setEnabled(true);
        } else {
            mButtonLogin.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so presenter callbacks are not
        // expected to reach the released views.
        mLoginPresenter.detachPresenter();

        if (mCallbacks != null) {
            mCallbacks = null;
        }
        unbinder.unbind();
    }

    /**
     * Must be called by the host. Without it, register, forgot-password, binding and finishing the
     * activity all become no-ops.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    /**
     * Extends FragmentCallbacks, which supplies finishActivity, with the three navigation actions
     * this screen can request.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onBindPhone(OpenValue openValue);

        void onRegister();

        void onForgetPassword();
    }
}
