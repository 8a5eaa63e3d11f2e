/*
 * Resets a password with an SMS code. The phone field is prefilled from FengViewModel's user. The
 * code is requested through SendSMSAuthPresenter, and the phone, MD5 of the new password and MD5
 * of the code plus a suffix are then submitted through FogotPswPresneter. Each presenter reports
 * back through the SendSMSAuthView or FogotPswView methods here, and each of those closes the
 * loading dialog. On success, the isforgot extra chooses the outcome: post ON_PASSWORD_CHANED and
 * open MainActivity, or store the returned token. Either way the activity finishes.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.FogotPswView;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.FogotPswPresneter;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.utils.textwatcher.LimitInputTextWatcher;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ForgotPassWordActivity extends BaseDartBarActivity implements SendSMSAuthView,FogotPswView {
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText etxtPhone;
    EditText etxtSmsCode;
    TextView btnGetSmsCode;
    EditText etxtPassword;
    CardView cardView;
    Button btnSure;
LinearLayout activityForgetPassWord;
private SendSMSAuthPresenter sendSMSAuthPresenter;
private MyLoadingDialog myLoadingDialog;
private TimeCount timeCount;
private FogotPswPresneter fogotPswPresneter;

/**
 * The only check is that the field holds exactly 11 characters. The request's last argument is the
 * MD5 of the trimmed phone, DateUtils.initYMD() and a fixed suffix, so the value depends on the
 * date it is sent.
 */
public void  getSmsCode(){
    if (etxtPhone.getText().toString().length() != 11) {
        etxtPhone.setError("请输入正确的手机号码");
        return;
    }
    myLoadingDialog.showDialog();
    sendSMSAuthPresenter.sendSMSAuth("1",etxtPhone.getText().toString(),null, MD5Utils.md5(etxtPhone.getText().toString().trim() + DateUtils.initYMD() + "SALT_PLACEHOLDER"));
}

/**
 * Submits the same way as the keyboard Done action in initView. The password is hashed as is,
 * while the code has a suffix appended before hashing.
 */
public void clickSure (){
    if(etxtPhone.getText().toString().length()!=11)
    {
        etxtPhone.setError("请输入正确的手机号码");
        return;
    }
    if(etxtSmsCode.getText().toString().length()<=0){
        etxtSmsCode.setError("请输入验证码");
        return;
    }
    myLoadingDialog.showDialog();
    fogotPswPresneter.forgotPsw( etxtPhone.getText().toString(), MD5Utils.md5(etxtPassword.getText().toString()),
            MD5Utils.md5(etxtSmsCode.getText().toString()+"SALT_PLACEHOLDER"));
}
    /**
     * Event name carried in the FirstEvent posted after a successful reset when isforgot is true.
     */
    public static final String ON_PASSWORD_CHANED = "on_password_chaned";


    /**
     * Puts the same two extras as intentThere but returns the intent for the caller to start.
     */
    public static Intent newIntent(Context context, String strTitle, boolean isforgot){
        Intent intent = new Intent(context, ForgotPassWordActivity.class);
        intent.putExtra(STRTITLE_KEY,strTitle);
        intent.putExtra(ISFORGOT_KEY,isforgot);
        return intent;
    }

    public static void intentThere(Context context,String strTitle, boolean isforgot){
        Intent intent = new Intent(context, ForgotPassWordActivity.class);
        intent.putExtra(STRTITLE_KEY,strTitle);
        intent.putExtra(ISFORGOT_KEY,isforgot);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word_next);
        // initViews must come first, because initView and every click handler dereference the view
        // fields it assigns.
        initViews();
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);
        fogotPswPresneter = new FogotPswPresneter(this);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters created in onCreate.
        sendSMSAuthPresenter.detachPresenter();
        fogotPswPresneter.detachPresenter();

    }

    private boolean isforgot;
    private String strTitle;
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        // Requires FengViewModel.getUserBean() to be non-null when the screen opens.
        etxtPhone.setText(FengViewModel.getUserBean().getUserPhone());
        strTitle = getIntent().getStringExtra(STRTITLE_KEY);
        // Defaults to false when the extra is absent, which selects the token-saving branch on
        // success.
        isforgot = getIntent().getBooleanExtra(ISFORGOT_KEY, false);
        titleCenter.setText(strTitle);
        // The pattern matches any character that is not an ASCII letter or digit.
        etxtPassword.addTextChangedListener(new LimitInputTextWatcher(etxtPassword, "[^a-zA-Z0-9]"));
        etxtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, returning true after a failed check consumes the action. After a submit
                // it returns false, so the default Done handling still runs.
                if (actionId ==EditorInfo.IME_ACTION_DONE) {
                    if (etxtPhone.getText().toString().length() != 11) {
                        etxtPhone.setError("请输入正确的手机号码");
                        return true;
                    }
                    if (etxtSmsCode.getText().toString().length() <= 0) {
                        etxtSmsCode.setError("请输入验证码");
                        return true;
                    }
                    myLoadingDialog.showDialog();
                    fogotPswPresneter.forgotPsw(etxtPhone.getText().toString(), MD5Utils.md5(etxtPassword.getText().toString()),
                            MD5Utils.md5(etxtSmsCode.getText().toString() + "SALT_PLACEHOLDER"));
                }
                return false;
            }
        });
    }

    @Override
    public void sendSMSAuthSuccess(String s) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("发送成功");
        // Counts down 120000 ms in 1000 ms ticks, 120 ticks in all, driving btnGetSmsCode, which
        // stays disabled from this point.
        timeCount = new TimeCount(120000, 1000, btnGetSmsCode, "type_get_code");
        timeCount.start();
        btnGetSmsCode.setEnabled(false);
    }

    @Override
    public void sendSMSAuthFail(String s) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(s+ "333");
    }

    @Override
    public void getGogotPswSuccess(UserBean userBean) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("设置成功");
        // The user bean is replaced with the server's content before branching, so both branches
        // see the updated user.
        FengViewModel.setUserBean(userBean.getContent());
        if(isforgot){
            EventBus.getDefault().post(new FirstEvent(ON_PASSWORD_CHANED));
            startActivity(MainActivity.newIntent(this));
        }else{
            TokenUtil.setToken(userBean.getContent().getToken());
        }
        finish();
    }

    @Override
    public void getFogotPswFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(""+ error);
    }
    /**
     * Shared by newIntent, intentThere and initView, so all three must use these same keys.
     */
    private static final String STRTITLE_KEY = "STRTITLE_KEY";
    private static final String ISFORGOT_KEY = "ISFORGOT_KEY";



    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        etxtPhone = (EditText) findViewById(R.id.etxt_phone);
        etxtSmsCode = (EditText) findViewById(R.id.etxt_sms_code);
        btnGetSmsCode = (TextView) findViewById(R.id.btn_get_sms_code);
        etxtPassword = (EditText) findViewById(R.id.etxt_password);
        cardView = (CardView) findViewById(R.id.card_view);
        btnSure = (Button) findViewById(R.id.btn_sure);
        activityForgetPassWord = (LinearLayout) findViewById(R.id.activity_forget_pass_word);
        // Back closes the screen without touching any pending request.
        titleBack.setOnClickListener((View view)->  { finish();});
        btnGetSmsCode.setOnClickListener((View view)-> {getSmsCode();});
        btnSure.setOnClickListener((View view)-> {  clickSure();});
    }




}
