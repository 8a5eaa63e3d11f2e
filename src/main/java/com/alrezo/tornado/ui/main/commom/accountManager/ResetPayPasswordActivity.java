/*
 * Lets the user set a new payment password after confirming the bound phone through an SMS code.
 * This activity extends AppCompatActivity and implements no view interfaces; onCreate builds
 * anonymous SetPayPasswordView and SendSMSAuthView callbacks for its two presenters. If the stored
 * user has no phone, a non-cancelable dialog covers the screen and finishes it on confirm. The
 * IS_FINISH extra decides where a successful save leads: back to the caller or on to MainActivity.
 */
package com.alrezo.tornado.ui.main.commom.accountManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.contract.SetPayPasswordView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.presenter.SetPayPasswordPresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

public class ResetPayPasswordActivity extends AppCompatActivity {

    /**
     * Extra key read in onCreate; a missing extra defaults to true, meaning finish on success.
     */
    private final static String IS_FINISH = "isFinish_key";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText password;
    EditText passwordAgaint;
    TextView textViewTip;
    EditText etxtCode;
    TextView btnSendCode;
    Button sure;
    LinearLayout activityPayPassword;

    private SetPayPasswordPresenter setPayPasswordPresenter;
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private TimeCount timeCount;
    private String sCode;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Copied from the Intent in onCreate; true closes this screen after a successful save, false
     * starts MainActivity without finishing this one.
     */
    private boolean isFinish;


    /**
     * Length is checked as at least 6, so 6 or more characters pass and 5 are rejected; then both
     * password fields must match exactly. The password is sent as a plain MD5 with no suffix,
     * while the SMS code is sent as the MD5 of its text followed by the constant suffix.
     */
    void clickSure(){
        if(password.getText().toString().length()<6){
            ToastUtil.showToast("请输入6位支付密码");
            return;
        }
        if(password.getText().toString().equals(passwordAgaint.getText().toString())){
            myLoadingDialog.showDialog();
            setPayPasswordPresenter.setSetPayPasswordView(MD5Utils.md5(password.getText().toString()),MD5Utils.md5(etxtCode.getText().toString()+"SMS_SALT_PLACEHOLDER"));
        }else{
            ToastUtil.showToast("两次密码输入不一致！");
        }
    }

    /**
     * Requests the code for the stored user's phone with type "0", the same type the old-number
     * step of the phone change uses. Unlike the phone screens, the countdown starts only after the
     * server reports success, so a failed send leaves the button usable.
     */
    void sendCode() {
        if (TextUtils.isEmpty(FengViewModel.getUserBean().getUserPhone())) {
            ToastUtil.showToast("手机号码错误");
            return;
        }
        myLoadingDialog.showDialog();
        sendSMSAuthPresenter.sendSMSAuth("0", FengViewModel.getUserBean().getUserPhone(), "", MD5Utils.md5(FengViewModel.getUserBean().getUserPhone() + DateUtils.initYMD() + "SMS_SALT_PLACEHOLDER"));
    }

    /**
     * Builds the same Intent as intentThere but returns it, so the caller decides how to launch
     * it.
     */
    public static Intent newIntent(Context context, boolean isFinish) {
        Intent intent = new Intent(context, ResetPayPasswordActivity.class);
        intent.putExtra(IS_FINISH, isFinish);
        return intent;
    }

    public static void intentThere(Context context, boolean isFinish) {
        Intent intent = new Intent(context, ResetPayPasswordActivity.class);
        intent.putExtra(IS_FINISH, isFinish);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        initViews();
        // Must be set before any save can complete, because the success callback branches on it.
        isFinish = getIntent().getBooleanExtra(IS_FINISH, true);
        setPayPasswordPresenter = new SetPayPasswordPresenter(new SetPayPasswordView() {
            @Override
            public void setPayPasswordSuccess(BaseModel result) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("设置成功");
                if (isFinish) {
                    finish();
                } else {
                    startActivity(MainActivity.newIntent(ResetPayPasswordActivity.this));
                }
            }

            @Override
            public void setPayPasswordFail(String result) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
            }
        });
        sendSMSAuthPresenter = new SendSMSAuthPresenter(new SendSMSAuthView() {
            @Override
            public void sendSMSAuthSuccess(String result) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("已发送");
                // 30000 ms in 1000 ms ticks, a quarter of the 120000 ms the phone change screens
                // use.
                timeCount = new TimeCount(30000, 1000, btnSendCode, "type_get_code");
                timeCount.start();
                btnSendCode.setEnabled(false);
            }

            @Override
            public void sendSMSAuthFail(String result) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
            }
        });
        // Must run after initViews because it writes into titleCenter, titleRight and textViewTip;
        // it also creates myLoadingDialog, which both click handlers and all four callbacks use.
        initView();
        // Checked after the views are filled so the dialog appears over a complete screen;
        // cancelable(false) and canceledOnTouchOutside(false) leave the positive button as the
        // only way out, and it finishes the activity.
        if (TextUtils.isEmpty(FengViewModel.getUserBean().getUserPhone())) {
            new MaterialDialog.Builder(this).cancelable(false).canceledOnTouchOutside(false).title("本账号没有绑定手机号码").content("请至【我的】-【账户管理】中绑定手机号码或联系平台处理").positiveText("好的").onPositive((dialog, which) -> {
                finish();
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown reference, then detaches both presenters created in onCreate.
        timeCount = null;
        setPayPasswordPresenter.detachPresenter();
        sendSMSAuthPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.acount_pay_password));
        titleRight.setVisibility(View.INVISIBLE);
        // Shows the stored phone after the label prefix; when it is empty only the prefix appears
        // and the blocking dialog from onCreate takes over.
        textViewTip.setText("手机号：" + FengViewModel.getUserBean().getUserPhone());
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        password = (EditText) findViewById(R.id.password);
        passwordAgaint = (EditText) findViewById(R.id.password_againt);
        textViewTip = (TextView) findViewById(R.id.textViewTip);
        etxtCode = (EditText) findViewById(R.id.etxt_code);
        btnSendCode = (TextView) findViewById(R.id.btn_send_code);
        sure = (Button) findViewById(R.id.sure);
        activityPayPassword = (LinearLayout) findViewById(R.id.activity_pay_password);
        titleBack.setOnClickListener(view -> finish());
        sure.setOnClickListener(view -> clickSure());
        btnSendCode.setOnClickListener(view -> sendCode());
    }
}
