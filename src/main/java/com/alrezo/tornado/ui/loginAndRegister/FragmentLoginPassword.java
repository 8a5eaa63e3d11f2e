package com.alrezo.tornado.ui.loginAndRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.OpenValue;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.LoginPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The password page of NewLoginFragment: signs in with the account and the password (sent as its
 * MD5, as the register screen does), and hands registering, a forgotten password and a platform
 * account that needs a phone to the page that holds it.
 */
public class FragmentLoginPassword extends BaseFragmentWithCallback {
    private static final String ARGS_NEED_FINISH = "args_need_finish";

    private EditText mEditTextAccount;
    private EditText mEditTextPassword;
    private MyLoadingDialog mMyLoadingDialog;
    private LoginPresenter mLoginPresenter;
    private Callbacks mCallbacks;
    private boolean mNeedFinish;

    public static FragmentLoginPassword newInstance(boolean needFinish) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_NEED_FINISH, needFinish);
        FragmentLoginPassword fragment = new FragmentLoginPassword();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the argument is missing. false means this page opens MainActivity
        // itself after login.
        mNeedFinish = requireArguments().getBoolean(ARGS_NEED_FINISH, true);
        mLoginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void onSuccess(UserBean result) {
                // The loading dialog is closed first on every success answer, including one
                // without a token.
                mMyLoadingDialog.closeDialog();
                // A success without content or token counts as a failed login: nothing is saved,
                // no event is posted, and the page stays.
                if (result.getContent() == null || TextUtils.isEmpty(result.getContent().getToken())) {
                    ToastUtil.showToast("登录失败，无法获取到token，请稍后再试。");
                    return;
                }
                LoginUtil.saveUserInfos(result);
                // User info is saved before LOGIN_STATUS is posted. Keep this order so the stored
                // login is in place when the event goes out.
                EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));
                if (!mNeedFinish) {
                    startActivity(MainActivity.newIntent(requireActivity()));
                }
                // mCallbacks is the field set by this class's own setCallbacks, not the base
                // fragmentCallbacks taken from the host. Without it the screen stays open after
                // login.
                if (mCallbacks != null) {
                    mCallbacks.finishActivity();
                }
            }

            @Override
            public void onFailure(UserBean error) {
            }

            @Override
            public void onFailure(String msg) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        mMyLoadingDialog = new MyLoadingDialog(requireActivity());
        mEditTextAccount = view.findViewById(R.id.edit_text_account);
        mEditTextPassword = view.findViewById(R.id.edit_text_password);
        // Prefills the account that login() stored last.
        mEditTextAccount.setText(LoginUtil.getAccount(requireContext()));
        view.findViewById(R.id.button_login).setOnClickListener(v -> login());
        view.findViewById(R.id.text_view_register).setOnClickListener(v -> {
            if (mCallbacks != null) mCallbacks.onRegister();
        });
        view.findViewById(R.id.text_view_forget_password).setOnClickListener(v -> {
            if (mCallbacks != null) mCallbacks.onForgetPassword();
        });
        return view;
    }

    private void login() {
        // Both values are trimmed, so spaces around the password are not part of what is hashed.
        String account = mEditTextAccount.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The account is stored before the request, so even a failed login fills it in next time.
        LoginUtil.saveAccount(requireContext(), account);
        mMyLoadingDialog.showDialog();
        // Only the MD5 of the trimmed password is sent, never the password itself.
        mLoginPresenter.login(account, MD5Utils.md5(password), null, null, null, null, null, null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginPresenter.detachPresenter();
    }

    /**
     * This is an overload, not an override of the base setCallbacks. It sets only mCallbacks, and
     * the host activity picked up on attach never lands here.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public interface Callbacks extends FragmentCallbacks {
        void onRegister();

        void onForgetPassword();

        void onBindPhone(OpenValue openValue);
    }
}
