/*
 * Second step of rebinding the phone number: the user enters a new 11-character number, requests
 * an SMS code for it, and submits that code together with the old-number code carried over from
 * ChangePhoneActivity1. intentThere stores the old code in an Intent extra that onCreate reads
 * into strOldsmscode. SendSMSAuthPresenter and ChangeUserPhonePresenter both report to this
 * activity through its two implemented view interfaces, and each callback closes the loading
 * dialog opened before the matching request. A successful change finishes the screen.
 */
package com.alrezo.tornado.ui.main.commom.accountManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeUserPhoneView;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeUserPhonePresenter;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

public class ChangePhoneActivity2 extends BaseDartBarActivity implements ChangeUserPhoneView, SendSMSAuthView {

    /**
     * Extra key written by intentThere and read by onCreate; both sides must use this constant.
     */
    private final static String STROLDSMSCODE_KEY = "STROLDSMSCODE_KEY";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText etxtNewphone;
    Button btnGetnewsmscode;
    EditText etxtNewsmscode;
    Button btnFinsh;

    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private ChangeUserPhonePresenter changeUserPhonePresenter;
    private MyLoadingDialog myLoadingDialog;
    private TimeCount newTimeCount;
    /**
     * Raw old-number code; replaced in onCreate by the Intent extra, which is null when the
     * activity is started without it.
     */
    private String strOldsmscode="";

    /**
     * Validation is by length only: any text of exactly 11 characters passes, a 10-character entry
     * is rejected, and digits are not checked. The length test uses the untrimmed text while the
     * request uses the trimmed one. A number equal to the bound one shows a dialog instead of a
     * toast and sends nothing.
     */
    void getNewSmsCode() {
        if (etxtNewphone.getText().toString().length() != 11) {
            ToastUtil.showToast("请输入正确的新手机号码");
            return;
        }
        if (etxtNewphone.getText().toString().equals(FengViewModel.getUserBean().getUserPhone())) {
            new MaterialDialog.Builder(this).content("该手机号与您已绑定号码相同，请更换其他号码重试。").positiveText("好的").show();
            return;
        }
        newTimeCount = new TimeCount(120000, 1000, btnGetnewsmscode, "type_get_code");
        newTimeCount.start();
        btnGetnewsmscode.setEnabled(false);
        myLoadingDialog.showDialog();
        // Type "1" separates this request from the old-number one, which sends "0"; the signature
        // is built the same way, from trimmed phone, DateUtils.initYMD() and the constant suffix.
        sendSMSAuthPresenter.sendSMSAuth("1", etxtNewphone.getText().toString().trim(), "", MD5Utils.md5(etxtNewphone.getText().toString().trim() + DateUtils.initYMD() + "SMS_SALT_PLACEHOLDER"));
    }

    /**
     * Repeats only the length check from getNewSmsCode, since the number may be edited after the
     * code is sent. The server receives the new phone, then the MD5 of the new code plus the
     * suffix, then the MD5 of the carried-over old code plus the same suffix.
     */
    void clickfinish() {
        if (etxtNewphone.getText().toString().length() != 11) {
            ToastUtil.showToast("请输入正确的新手机号码");
            return;
        }
        if (etxtNewsmscode.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入新验证码");
            return;
        }
        myLoadingDialog.showDialog();
        changeUserPhonePresenter.changeUserPhone(etxtNewphone.getText().toString(), MD5Utils.md5(etxtNewsmscode.getText().toString() + "SMS_SALT_PLACEHOLDER"), MD5Utils.md5(strOldsmscode + "SMS_SALT_PLACEHOLDER"));
    }

    /**
     * Launches this screen from any Context with the old code as an extra; ChangePhoneActivity1
     * calls it and then finishes itself.
     */
    public static void intentThere(Context mContent,String oldcode){
        Intent intent=new Intent(mContent,ChangePhoneActivity2.class);
        intent.putExtra(STROLDSMSCODE_KEY,oldcode);
        mContent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        initViews();
        titleCenter.setText("手机换绑");
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);
        changeUserPhonePresenter = new ChangeUserPhonePresenter(this);
        // Read after the presenters exist but before any click can arrive, since clicks are only
        // dispatched once onCreate returns.
        strOldsmscode=getIntent().getStringExtra(STROLDSMSCODE_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendSMSAuthPresenter.detachPresenter();
        changeUserPhonePresenter.detachPresenter();
    }

    @Override
    public void sendSMSAuthSuccess(String result) {
        myLoadingDialog.closeDialog();
    }

    @Override
    public void sendSMSAuthFail(String result) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(result);
    }

    @Override
    public void changeUserPhoneSuccess(BaseModel result) {
        // Finishes without a toast; nothing is shown to confirm the change.
        myLoadingDialog.closeDialog();
        finish();
    }

    @Override
    public void changeUserPhoneFail(String result) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(result);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        etxtNewphone = (EditText) findViewById(R.id.etxt_newphone);
        btnGetnewsmscode = (Button) findViewById(R.id.btn_getnewsmscode);
        etxtNewsmscode = (EditText) findViewById(R.id.etxt_newsmscode);
        btnFinsh = (Button) findViewById(R.id.btn_finish);
        titleBack.setOnClickListener(view -> finish());
        btnGetnewsmscode.setOnClickListener(view -> getNewSmsCode());
        btnFinsh.setOnClickListener(view -> clickfinish());
    }
}
