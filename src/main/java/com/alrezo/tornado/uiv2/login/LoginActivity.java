/*
 * A login screen that checks the account and password fields, sends the trimmed account and an MD5
 * hash of the trimmed password through LoginPresenter, and reacts to the presenter's callbacks. On
 * success it saves the account, posts login events on EventBus, may show an invite-code dialog,
 * and then either returns RESULT_OK to its caller or opens MainActivity, depending on the static
 * needFinish flag. onCreate must run in order: bind views, register on EventBus, build the
 * presenter, then initView (which creates the loading dialog the callbacks close) and initClick.
 * All static factories build intents for LoginV2Activity, so none of them starts this class.
 */
package com.alrezo.tornado.uiv2.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.LoginPresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.loginAndRegister.ForgotPassWordActivity;
import com.alrezo.tornado.ui.loginAndRegister.RegisterActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

@Deprecated
public class LoginActivity extends BaseImmersionActivity {
    /**
     * ButterKnife fills these view fields in onCreate after setContentView, so they are null
     * before bind runs.
     */
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.etxt_account)
    EditText etxtAccount;
    @BindView(R.id.iview_clear_account)
    ImageView iviewClearAccount;
    @BindView(R.id.etxt_password)
    EditText etxtPassword;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_forget_password)
    TextView txtForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iview_qq)
    ImageView iviewQq;
    @BindView(R.id.iview_wechat)
    ImageView iviewWechat;
    @BindView(R.id.thirdLoginLinearLayout)
    LinearLayout thirdLoginLinearLayout;
    @BindView(R.id.rlayout_title)
    RelativeLayout mRlayoutTitle;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;

    /**
     * Created in initView; every presenter callback path closes it, so a login must not start
     * before initView has run.
     */
    private MyLoadingDialog myLoadingDialog;
    private LoginPresenter loginPresenter;
    /**
     * These ids, userName and userImage are only read when account linking fails, and are then
     * passed to RegisterActivity.
     */
    private String strWxOpenId = null;
    private String strQqOpenId = null;

    private String strWxUnionID = null;
    private String strQqUnionID = null;

    /**
     * Read from the launch intent with default 0; a nonzero value is echoed back in the result
     * intent.
     */
    private int mTypeInt;
    /**
     * Defaults to true when the launching intent lacks the extra.
     */
    private boolean mNeedCheckInviteCode;

    private static final String EXTRA_CHECK_INVITE = "extra_check_invite";
    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Static, so it is shared across instances; true makes success and back press return to the
     * caller, false sends the user to MainActivity. The success path resets it to false.
     */
    private static boolean needFinish = false;
    public static final String EXTRA_TYPE_INT = "extra_type";
    public static final String LOGIN_STATUS = "LOGIN_STATUS";//完成登入
    public static final String FINISH_LOGINACTIVITY = "FINISH_LOGINACTIVITY";
    private String userName, userImage;

    /**
     * Uses the overload chain's defaults: checkInvite true, type 0, needFinish true.
     */
    public static void intentThere(Context context) {
        context.startActivity(newIntent(context, true));
    }

    /**
     * Each overload fills missing arguments with checkInvite true, type 0 or needFinish true, and
     * all end at LoginV2Activity.newIntent.
     */
    public static Intent newIntent(Context context, boolean checkInvite) {
        return newIntent(context, checkInvite, 0, true);
    }

    public static Intent newIntent(Context context, int type) {
        return newIntent(context, true, type, true);
    }

    public static Intent newIntent(Context context, int type, boolean needFinish) {
        return newIntent(context, true, type, needFinish);
    }

    public static Intent newIntent(Context context, boolean checkInvite, int type, boolean needFinish) {
        return LoginV2Activity.newIntent(context, checkInvite, type, needFinish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        // Registered before any login starts so finishThis can receive FINISH_LOGINACTIVITY;
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTypeInt = getIntent().getIntExtra(EXTRA_TYPE_INT, 0);
        mNeedCheckInviteCode = getIntent().getBooleanExtra(EXTRA_CHECK_INVITE, true);
        //标题栏顶部留出状态栏高度
        mRlayoutTitle.setPadding(0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(this) : 0, 0, 0);

        loginPresenter = new LoginPresenter(new LoginView() {
            @Override
            public void onSuccess(UserBean userBean) {
                // A null bean or an empty token ends the flow with only a toast and the dialog
                // closed, leaving the user on this screen; the token check assumes getContent() is
                // non-null.
                if (userBean == null) {
                    ToastUtil.showToast("登录失败，请稍后再试。");
                    ToastUtil.showToastDebug("登录失败，无法获取到token，请稍后再试。");
                    myLoadingDialog.closeDialog();
                    return;
                } else {
                    if (TextUtils.isEmpty(userBean.getContent().getToken())) {
                        ToastUtil.showToastDebug("登录失败，无法获取到token，请稍后再试。");
                        myLoadingDialog.closeDialog();
                        return;
                    }
                }

                LoginUtil.saveAccount(LoginActivity.this, etxtAccount.getText().toString());
                EventBus.getDefault().post(new FirstEvent(LoginActivity.LOGIN_STATUS));

                // An extra event is posted only when LoginUtil.isTimVisitor is set, after the
                // general LOGIN_STATUS event.
                if (LoginUtil.isTimVisitor) {
                    EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
                }


                // Both branches close the dialog and apply the same invite-code check; they differ
                // only in whether the screen returns a result or opens MainActivity.
                if (LoginActivity.needFinish) {
                    myLoadingDialog.closeDialog();
                    LoginActivity.needFinish = false;

                    //判断是否需要弹窗输入邀请码
                    if (mNeedCheckInviteCode && PreferenceUtils.getShareModel().getType() == 10 && !TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())
                            && LauncherActivity.userBean.getContent().getHasInviter() == 0) {
                        // The dialog appears only when all four hold: the check flag is on, the
                        // share model type equals 10, its agency UUID is non-empty, and
                        // LauncherActivity.userBean reports no inviter. Finishing is deferred to
                        // the dismiss callback so the dialog stays visible first.
                        WriteInviteCodeFragment writeInviteCodeFragment = WriteInviteCodeFragment.newInstance(PreferenceUtils.getShareModel().getAgencyUUID(), false);
                        writeInviteCodeFragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                Intent intent = new Intent();
                                // Type 0 is left out; a caller reading the extra with default 0
                                // still sees the same value.
                                if (mTypeInt != 0) {
                                    intent.putExtra(EXTRA_TYPE_INT, mTypeInt);
                                }
                                // The result is set before finish() so the caller's
                                // onActivityResult receives RESULT_OK.
                                setResult(RESULT_OK, intent);
                                //关闭此Activity
                                finish();
                            }
                        });
                        writeInviteCodeFragment.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                    } else {
                        Intent intent = new Intent();
                        if (mTypeInt != 0) {
                            intent.putExtra(EXTRA_TYPE_INT, mTypeInt);
                        }
                        setResult(RESULT_OK, intent);
                        //关闭此Activity
                        finish();
                    }

                } else {
                    myLoadingDialog.closeDialog();

                    //判断是否需要弹窗输入邀请码
                    if (mNeedCheckInviteCode && PreferenceUtils.getShareModel().getType() == 10 && !TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())
                            && LauncherActivity.userBean.getContent().getHasInviter() == 0) {
                        // Same four-part check as above, but dismissing the dialog opens
                        // MainActivity instead of returning a result.
                        WriteInviteCodeFragment writeInviteCodeFragment = WriteInviteCodeFragment.newInstance(PreferenceUtils.getShareModel().getAgencyUUID(), false);
                        writeInviteCodeFragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                startActivity(MainActivity.newIntent(LoginActivity.this));
                                //关闭此Activity
                                finish();
                            }
                        });
                        writeInviteCodeFragment.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                    } else {
                        startActivity(MainActivity.newIntent(LoginActivity.this));
                        //关闭此Activity
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(UserBean tokenBean) {

            }

            @Override
            public void onFailure(String errorStr) {
                // Closed first, so every failure path ends with the loading dialog hidden.
                myLoadingDialog.closeDialog();

                // Error text containing the linking-failure phrase sends the user to registration
                // with the stored third-party ids; any other text is only shown as an error toast.
                if (errorStr.contains("关联失败")) {
                    //跳转到注册界面，请用户注册或者关联农卷风账号
                    ToastUtil.showToast("请注册或关联农卷风账号");
                    RegisterActivity.intentThere2(LoginActivity.this, strWxUnionID, strQqUnionID, strWxOpenId, strQqOpenId, userName, userImage);
                } else {
                    ToastUtil.showToastError(errorStr);
                }
            }
        });

        // initView must run before the user can tap login, because doLogin uses the dialog it
        // creates.
        initView();
        initClick();

        // App shortcuts exist only from API 25 (N_MR1), so older devices skip the update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //构建ShortcutInfo
            LoginUtil.updateShortcutInfo();
        }
    }

    private void initClick() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iviewClearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etxtAccount.setText("");
            }
        });
        // Both fields are checked after trimming: an account of "  " counts as empty and shows the
        // prompt without calling doLogin.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etxtAccount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号或会员名");
                } else if (TextUtils.isEmpty(etxtPassword.getText().toString().trim())) {
                    ToastUtil.showToast("请输入密码");
                } else {
                    doLogin();
                }
            }
        });
        txtRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.intentThere(LoginActivity.this);
            }
        });
        txtForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPassWordActivity.intentThere(LoginActivity.this, "忘记密码", true);
            }
        });
    }

    /**
     * The dialog is shown before the request so the presenter callbacks have something to close.
     * The password is trimmed and then hashed, so the raw password is not passed to the presenter;
     * the null and 0 arguments leave the third-party parameters unset.
     */
    private void doLogin() {
        myLoadingDialog.showDialog();
        loginPresenter.login(etxtAccount.getText().toString().trim(), MD5Utils.md5(etxtPassword.getText().toString().trim()), null, null, null, null, null, null, 0);
    }


    @Override
    public void onBackPressed() {
        // With needFinish false, back opens MainActivity with 0 and finishes this screen;
        // otherwise normal back handling returns to the caller.
        if (!needFinish) {
            startActivity(MainActivity.newIntent(this, 0));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate; the presenter is detached as the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
        loginPresenter.detachPresenter();
    }

    @Subscribe
    public void finishThis(FirstEvent firstEvent) {
        // Only FINISH_LOGINACTIVITY is handled and other messages are ignored. A result is set
        // only for a nonzero type; with type 0 the screen finishes without setting one, so the
        // caller gets RESULT_CANCELED.
        if (firstEvent.getMsg().equals(FINISH_LOGINACTIVITY)) {
            if (mTypeInt != 0) {
                Intent intent = new Intent();
                intent.putExtra(LoginActivity.EXTRA_TYPE_INT, mTypeInt);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);


        // Prefills the saved account; the clear icon is shown at once when this text is non-empty,
        // since the watcher only reacts to later edits.
        etxtAccount.setText(LoginUtil.getAccount(this));
        //动态显示隐藏清除id的叉号
        if (etxtAccount.getText().length() > 0) {
            iviewClearAccount.setVisibility(View.VISIBLE);
        }
        //使EditText输入时，自动去除表情，空格，特殊字符
        LimitInputTextWatcher limitInputTextWatcher = new LimitInputTextWatcher(etxtAccount, "[^a-zA-Z0-9_]");
        // The watcher is built with a pattern matching anything other than ASCII letters, digits
        // and underscore; this callback only toggles the clear icon between VISIBLE and GONE as
        // the field becomes non-empty or empty.
        limitInputTextWatcher.setLimitInputTextWatcherInterface(new LimitInputTextWatcher.LimitInputTextWatcherInterface() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (etxtAccount.getText().length() > 0) {
                    if (iviewClearAccount.getVisibility() == View.GONE) {
                        iviewClearAccount.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (iviewClearAccount.getVisibility() == View.VISIBLE) {
                        iviewClearAccount.setVisibility(View.GONE);
                    }
                }
            }
        });
        etxtAccount.addTextChangedListener(limitInputTextWatcher);
        // On the keyboard's done action, a failed check returns true so the event is consumed
        // after the toast; after doLogin it returns false, leaving the default handling to run.
        etxtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(etxtAccount.getText().toString().trim())) {
                        ToastUtil.showToast("请输入手机号或会员名");
                        return true;
                    } else if (TextUtils.isEmpty(etxtPassword.getText().toString().trim())) {
                        ToastUtil.showToast("请输入密码");
                        return true;
                    }
                    doLogin();
                }
                return false;
            }
        });
        // Padding the bottom by the bar height keeps this layout above an on-screen navigation
        // bar.
        if (checkDeviceHasNavigationBar()) {
            thirdLoginLinearLayout.setPadding(0, 0, 0, getNavigationBarHeight());
        }
    }

    /**
     * 检查当前手机是否有底部导航栏（虚拟按键）
     *
     * @return true有导航栏 反之为否
     */
    private boolean checkDeviceHasNavigationBar() {
        // Starts from the framework's config_showNavigationBar value, then lets the
        // qemu.hw.mainkeys system property override it: "1" forces false, "0" forces true, and any
        // other value keeps the resource result.
        boolean hasNavigationBar = false;
        //也可用来判断是否设置了虚拟按键
        Resources resources = getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        //根据 qemu.hw.mainkeys 的值来判断
        try {
            // SystemProperties is reached by reflection; if any step throws, the exception is
            // printed and the resource-based answer is returned.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * 获取导航栏高度
     *
     * @return 导航栏高度
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        // Looks up the framework's navigation_bar_height dimension by name and returns it
        // converted to pixels.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(id);
    }
}
