/*
 * Lets the user reset a password with a phone number and an SMS code; the screen is opened through
 * intentThere with a title and a flag. Requesting a code goes to SendSMSAuthPresenter, and
 * confirming sends the phone number, the hashed password and the hashed code to FogotPswPresneter.
 * Both presenters report back through the SendSMSAuthView and FogotPswView callbacks here, and
 * each callback closes the shared loading dialog opened before the request. On success the flag
 * decides between a full login into MainActivity and only storing the new token.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.FogotPswView;
import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.presenter.FogotPswPresneter;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.MainActivity;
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

public class ForgotPassWordActivity extends BaseActivity implements SendSMSAuthView, FogotPswView {
    private static final String STRTITLE_KEY = "STRTITLE_KEY";
    private static final String ISFORGOT_KEY = "ISFORGOT_KEY";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.etxt_sms_code)
    EditText etxtSmsCode;
    @BindView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;
    @BindView(R.id.etxt_password)
    EditText etxtPassword;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.activity_forget_pass_word)
    LinearLayout activityForgetPassWord;
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private FogotPswPresneter fogotPswPresneter;
    private MyLoadingDialog myLoadingDialog;
    private String strTitle;
    /**
     * Set by the caller of intentThere and false if the extra is absent; it selects the success
     * path in getGogotPswSuccess.
     */
    private boolean isforgot;
    private TimeCount timeCount;

    /**
     * //返回
     */
    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }
    /**
     * //获取验证码
     */
    @OnClick(R.id.btn_get_sms_code)
    public void getSmsCode() {
        // Only the length is checked, so any 11-character text, such as 13800000000, passes. The
        // signature is the MD5 of the trimmed phone, the date string from DateUtils.initYMD and a
        // fixed suffix, so it changes whenever that date string changes.
        if (etxtPhone.getText().toString().length()!=11){
            etxtPhone.setError("请输入正确的手机号码");
        }else {
            myLoadingDialog.showDialog();
            sendSMSAuthPresenter.sendSMSAuth("1", etxtPhone.getText().toString(), null,
                    MD5Utils.md5(etxtPhone.getText().toString().trim() + DateUtils.initYMD() + "SIGN_SALT_PLACEHOLDER"));
        }
    }
    /**
     * //确定
     */
    @OnClick(R.id.btn_sure)
    public void clickSure() {
        // Checks run in order and stop at the first failure, so a wrong phone hides an empty-code
        // error. The password field is not checked here: its text is hashed as typed, and the code
        // is hashed with the same fixed suffix used for the SMS signature.
        if (etxtPhone.getText().toString().length()!=11){
            etxtPhone.setError("请输入正确的手机号码");
        }else if (etxtSmsCode.getText().toString().length()<=0){
            etxtSmsCode.setError("请输入验证码");
        }else {
            myLoadingDialog.showDialog();
            fogotPswPresneter.forgotPsw(etxtPhone.getText().toString(),
                    MD5Utils.md5(etxtPassword.getText().toString()),
                    MD5Utils.md5(etxtSmsCode.getText().toString() + "SIGN_SALT_PLACEHOLDER"));
        }
    }

    /**
     * The title and flag are stored under the same two keys that initView reads back.
     */
    public static void intentThere(Context context, String strTitle, boolean isforgot) {
        Intent intent = new Intent(context, ForgotPassWordActivity.class);
        intent.putExtra(STRTITLE_KEY, strTitle);
        intent.putExtra(ISFORGOT_KEY, isforgot);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word_next);
        // Binding must come before the presenters and initView, since initView writes to the bound
        // views.
        ButterKnife.bind(this);
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);
        fogotPswPresneter = new FogotPswPresneter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters were created in onCreate with this activity as their view, so both are
        // detached when it is destroyed.
        sendSMSAuthPresenter.detachPresenter();
        fogotPswPresneter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog=new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        // Prefills the phone from the user held statically in LauncherActivity, so userBean and
        // its content must not be null when this screen opens.
        etxtPhone.setText(LauncherActivity.userBean.content.userPhone);
        strTitle=getIntent().getStringExtra(STRTITLE_KEY);
        isforgot=getIntent().getBooleanExtra(ISFORGOT_KEY,false);
        titleCenter.setText(strTitle);
        // Watches the password field with the pattern for characters outside a-z, A-Z and 0-9.
        etxtPassword.addTextChangedListener(new LimitInputTextWatcher(etxtPassword,"[^a-zA-Z0-9]"));

    }

    @Override
    public void sendSMSAuthSuccess(String str) {
        myLoadingDialog.closeDialog();
        LLog.d("sendSMSAuthSuccess", str);
        ToastUtil.showToast("发送成功");
        // The button stays disabled from here on; nothing in this class enables it again.
        timeCount = new TimeCount(120000, 1000, btnGetSmsCode, "getcode");
        timeCount.start();
        btnGetSmsCode.setEnabled(false);
    }

    @Override
    public void sendSMSAuthFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error+"333");
    }

    @Override
    public void getGogotPswSuccess(UserBean userBean) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("设置成功");
        // In this case the code posts the FINISH_LOGINACTIVITY event, stores the returned user and
        // starts the chat login with the user id turned into a string. It then opens MainActivity
        // without waiting for the chat result. Otherwise only the token is replaced. Either way
        // this screen finishes.
        if (isforgot){
            EventBus.getDefault().post(new FirstEvent("FINISH_LOGINACTIVITY"));
            LoginUtil.saveUserInfos(userBean);
            LoginUtil.LoginHuanxin(userBean.content.userID + "", "CHAT_PASSWORD_PLACEHOLDER", new LoginUtil.Callbacks() {
                @Override
                public void onInitHuanXinSuccess() {

                }

                @Override
                public void onInitHuanXinError() {
                    // Wrapped in runOnUiThread so the toast and finish run on the main thread,
                    // whichever thread LoginUtil calls back on.
                    ForgotPassWordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                            finish();
                        }
                    });

                }
            });

            startActivity(new Intent(this, MainActivity.class));
        }else {
            TokenUtil.setToken(userBean.content.token);
        }
        finish();
    }

    @Override
    public void getFogotPswFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(""+error);
    }
}
