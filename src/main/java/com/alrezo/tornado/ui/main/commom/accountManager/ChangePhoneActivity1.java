/*
 * First step of rebinding the account's phone number: the screen shows the bound number read-only,
 * requests an SMS code for it, and verifies the typed code with the server before handing off to
 * ChangePhoneActivity2. initViews binds views and click handlers, then onCreate wires two
 * presenters: SendSMSAuthPresenter reports through this activity's own SendSMSAuthView methods,
 * CheckoutSMSCodePresenter through an anonymous CheckoutSMSCodeView. Each request path opens
 * myLoadingDialog before calling a presenter, and each callback closes it. On successful
 * verification the typed code is passed on and this screen finishes.
 */
package com.alrezo.tornado.ui.main.commom.accountManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CheckoutSMSCodeView;
import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.presenter.CheckoutSMSCodePresenter;
import com.alrezo.tornado.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.TimeCount;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

public class ChangePhoneActivity1 extends BaseDartBarActivity implements SendSMSAuthView {
    private final static String TAG = "ChangePhoneActivity1";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    EditText etxtOldphone;
    TextView btnGetoldsmscode;
    EditText etxtOldsmscode;
    Button btnNext;

    /**
     * Drives btnGetoldsmscode for 120000 ms in 1000 ms ticks; a new instance replaces it on every
     * request.
     */
    private TimeCount oldTimeCount;
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private MyLoadingDialog myLoadingDialog;
    private CheckoutSMSCodePresenter mCheckoutSMSCodePresenter;

    /**
     * etxtOldphone is filled from the stored user and disabled in onCreate, so the empty check
     * only fails when the stored phone is empty or blank. The countdown starts and the button is
     * disabled before the request is sent; the send callbacks do not touch either. The signature
     * is the MD5 of trimmed phone, then DateUtils.initYMD(), then the constant suffix,
     * concatenated in that order; type "0" here, where ChangePhoneActivity2 sends "1".
     */
    void getOldSmsCode() {
        if (TextUtils.isEmpty(etxtOldphone.getText().toString().trim())) {
            ToastUtil.showToast("手机号码错误");
            return;
        }
        oldTimeCount = new TimeCount(120000, 1000, btnGetoldsmscode, "type_get_code");
        oldTimeCount.start();
        btnGetoldsmscode.setEnabled(false);
        myLoadingDialog.showDialog();
        sendSMSAuthPresenter.sendSMSAuth("0", etxtOldphone.getText().toString().trim(), "", MD5Utils.md5(etxtOldphone.getText().toString().trim() + DateUtils.initYMD() + "SMS_SALT_PLACEHOLDER"));
    }

    /**
     * Only an empty field is rejected. The server gets the stored user's phone, which equals the
     * etxtOldphone text because onCreate copies one into the other, plus the MD5 of the trimmed
     * code followed by the constant suffix.
     */
    void clickNext(){
        if(etxtOldsmscode.getText().length()==0){
            ToastUtil.showToast("请输入验证码");
            return;
        }
        myLoadingDialog.showDialog();
        mCheckoutSMSCodePresenter.checkoutSMSCode(FengViewModel.getUserBean().getUserPhone(),MD5Utils.md5(etxtOldsmscode.getText().toString().trim() + "SMS_SALT_PLACEHOLDER"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone1);
        initViews();

        titleCenter.setText("手机换绑");
        titleRight.setVisibility(View.GONE);
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);

        // On success the raw, untrimmed code text goes to ChangePhoneActivity2, which hashes it
        // again with the same suffix for its own request.
        mCheckoutSMSCodePresenter = new CheckoutSMSCodePresenter(this, new CheckoutSMSCodeView() {
            @Override
            public void onSuccess(AbsBaseModel<String> result) {
                myLoadingDialog.closeDialog();
                ChangePhoneActivity2.intentThere(ChangePhoneActivity1.this, etxtOldsmscode.getText().toString());
                finish();
            }

            @Override
            public void onFailure(String result) {
                LLog.d(TAG, result);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(result);
            }
        });
        myLoadingDialog = new MyLoadingDialog(this);
        // Pre-filled and locked so the code can only be requested for the currently bound number.
        etxtOldphone.setText(FengViewModel.getUserBean().getUserPhone());
        etxtOldphone.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendSMSAuthPresenter.detachPresenter();
    }

    /**
     * Closing the dialog is the only effect; the countdown started before the request keeps
     * running.
     */
    @Override
    public void sendSMSAuthSuccess(String result) {
        myLoadingDialog.closeDialog();
    }

    @Override
    public void sendSMSAuthFail(String result) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToastError(result);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        etxtOldphone = (EditText) findViewById(R.id.etxt_oldphone);
        btnGetoldsmscode = (TextView) findViewById(R.id.btn_getoldsmscode);
        etxtOldsmscode = (EditText) findViewById(R.id.etxt_oldsmscode);
        btnNext = (Button) findViewById(R.id.btn_next);
        titleBack.setOnClickListener(view -> finish());
        btnGetoldsmscode.setOnClickListener(view -> getOldSmsCode());
        btnNext.setOnClickListener(view -> clickNext());
    }
}
