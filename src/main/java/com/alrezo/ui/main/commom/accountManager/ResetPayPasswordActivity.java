/*
 * Lets the user set a pay password once an SMS code has been confirmed. The send-code button asks
 * SendSMSAuthPresenter to send a code to the stored user phone, and on success a TimeCount locks
 * the button for 30 seconds. The confirm button checks the two password fields, then gives
 * SetPayPasswordPresenter an MD5 of the password and an MD5 of the code plus a fixed suffix. Each
 * request shows myLoadingDialog, and every success or failure callback closes it. After a
 * successful set, a string event goes out on EventBus, and the launch flag decides whether this
 * screen finishes or opens MainActivity.
 */
package com.alrezo.ui.main.commom.accountManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.contract.SetPayPasswordView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.presenter.SetPayPasswordPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.TimeCount;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ResetPayPasswordActivity extends AppCompatActivity implements SetPayPasswordView,
        SendSMSAuthView {
    private MyLoadingDialog myLoadingDialog;
    /**
     * Read from the launch intent in onCreate. It defaults to true, so a launch without the extra
     * finishes this screen after success instead of opening MainActivity.
     */
    private boolean isFinish;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.etxt_code)
    EditText etxtCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.sure)
    TextView sure;

    @OnClick(R.id.title_back)void
    clickBack(){
        finish();
    }
    @BindView(R.id.password_againt)
    EditText passwordAgaint;

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    private SetPayPasswordPresenter setPayPasswordPresenter;
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private String sCode;

    private TimeCount timeCount;

    /**
     * The signature is the MD5 of the user phone, DateUtils.initYMD() and the same fixed suffix
     * used in clickSure, joined in that order, so it depends on whatever initYMD returns at call
     * time. The loading dialog is opened after the request is started and is closed by
     * sendSMSAuthSuccess or sendSMSAuthFail.
     */
    @OnClick(R.id.btn_send_code)
    void sendCode() {
        sendSMSAuthPresenter.sendSMSAuth("0", LauncherActivity.userBean.content.userPhone,
                "", MD5Utils.md5(LauncherActivity.userBean.content.userPhone + DateUtils.initYMD() + "njf2016"));
        myLoadingDialog.showDialog();
    }

    /**
     * Only a minimum length is checked here: "12345" is rejected with a toast, while "123456" goes
     * on to the match check. A mismatched confirmation shows a toast and sends nothing. Neither
     * the password nor the code leaves this method in plain form.
     */
    @OnClick(R.id.sure)
    void clickSure() {
        if (password.getText().toString().length() < 6) {
            ToastUtil.showToast("请输入6位支付密码");
        } else {
            if (password.getText().toString().equals(passwordAgaint.getText().toString())) {
                setPayPasswordPresenter.setSetPayPasswordView(MD5Utils.md5(password.getText().toString()),
                        MD5Utils.md5(etxtCode.getText().toString() + "njf2016"));
                myLoadingDialog.showDialog();
            } else {
                ToastUtil.showToast("两次密码输入不一致！");
            }
        }

    }

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.activity_pay_password)
    LinearLayout activityPayPassword;

    /**
     * Starts this screen with the flag stored under FINISH_KEY. Passing true returns to the caller
     * after a successful set, and passing false opens MainActivity.
     */
    public static void intentThere(Context mContext, boolean isFinish) {
        Intent mIntent = new Intent(mContext, ResetPayPasswordActivity.class);
        mIntent.putExtra(ResetPayPasswordActivity.FINISH_KEY, isFinish);
        mContext.startActivity(mIntent);
    }

    private static final String FINISH_KEY = "isFinish_key";

    /**
     * ButterKnife.bind must come after setContentView and before initView, because initView writes
     * to the bound titleCenter and titleRight. Both presenters receive this activity as their view
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);

        ButterKnife.bind(this);

        isFinish = getIntent().getBooleanExtra(FINISH_KEY, true);

        setPayPasswordPresenter = new SetPayPasswordPresenter(this);
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);
        initView();
    }

    /**
     * Drops the timer reference and detaches the two presenters created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount = null;
        setPayPasswordPresenter.detachPresenter();
        sendSMSAuthPresenter.detachPresenter();
    }

    /**
     * myLoadingDialog is created here, so it exists before any click handler or callback uses it.
     * INVISIBLE hides the title's right area but keeps its space in the layout.
     */
    private void initView() {
        myLoadingDialog=new MyLoadingDialog(this);
        titleCenter.setText(getResources().getString(R.string.acount_pay_password));
        titleRight.setVisibility(View.INVISIBLE);
    }

    /**
     * The bare string "FINISH_LOGINACTIVITY" is posted on the default EventBus for any subscriber
     * registered for String events. In the false case MainActivity is started without finish(), so
     * this screen stays on the back stack.
     */
    @Override
    public void setPayPasswordSuccess(BaseModel dataList) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("设置成功");
        EventBus.getDefault().post("FINISH_LOGINACTIVITY");
        if (isFinish) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void setPayPasswordFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * TimeCount gets a total of 30000 ms with 1000 ms ticks, the button and a label. The button is
     * disabled at once, so it cannot request a second code while the count runs.
     */
    @Override
    public void sendSMSAuthSuccess(String dataList) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已发送");
        timeCount = new TimeCount(30000, 1000, btnSendCode, "getcode");
        timeCount.start();//开始计时
        btnSendCode.setEnabled(false);
    }

    @Override
    public void sendSMSAuthFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
