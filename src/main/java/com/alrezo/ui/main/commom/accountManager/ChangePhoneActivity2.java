/*
 * Second screen of the phone change. It receives the old-phone code through intentThere, asks for
 * an SMS code for a new number, and then submits the new number with both codes hashed. Both
 * SendSMSAuthPresenter and ChangeUserPhonePresenter report through the view callbacks below. Those
 * callbacks close the one loading dialog and, on failure, toast the message. A successful change
 * finishes the screen, and onDestroy detaches both presenters.
 */
package com.alrezo.ui.main.commom.accountManager;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.ChangeUserPhoneView;
import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChangeUserPhonePresenter;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.TimeCount;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

/**
 * <p>
 * 输入新手机号码与短信验证码
 */
public class ChangePhoneActivity2 extends BaseActivity implements ChangeUserPhoneView, SendSMSAuthView {
    /**
     * The same key is written by intentThere and read in onCreate.
     */
    private static final String STROLDSMSCODE_KEY = "STROLDSMSCODE_KEY";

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
    @BindView(R.id.etxt_newphone)
    EditText etxtNewphone;
    @BindView(R.id.btn_getnewsmscode)
    Button btnGetnewsmscode;
    @BindView(R.id.etxt_newsmscode)
    EditText etxtNewsmscode;
    @BindView(R.id.btn_finish)
    Button btnFinsh;

    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private ChangeUserPhonePresenter changeUserPhonePresenter;
    private MyLoadingDialog myLoadingDialog;
    private TimeCount newTimeCount;//获取新手机验证码
    /**
     * onCreate overwrites the empty default with getStringExtra. If the extra is missing, that
     * gives null, and string concatenation at submit turns it into the text "null".
     */
    private String strOldsmscode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        ButterKnife.bind(this);
        titleCenter.setText("手机换绑");
        titleRight.setVisibility(View.GONE);

        myLoadingDialog = new MyLoadingDialog(this);
        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);
        changeUserPhonePresenter = new ChangeUserPhonePresenter(this);

        strOldsmscode = getIntent().getStringExtra(STROLDSMSCODE_KEY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendSMSAuthPresenter.detachPresenter();
        changeUserPhonePresenter.detachPresenter();
    }

    //clickListener

    @OnClick(R.id.title_back)
    void clickBack(){
        finish();
    }

    //getNewSmsCode
    @OnClick(R.id.btn_getnewsmscode)
    void getNewSmsCode(){
        // Requires exactly 11 characters of untrimmed text and checks no digits; the trimmed value
        // is what gets sent.
        if( etxtNewphone.getText().toString().length()!=11){
            ToastUtil.showToast("请输入正确的新手机号码");
        }else {
            // Same countdown and disable steps as in ChangePhoneActivity1, built on this screen's
            // button.
            newTimeCount = new TimeCount(120000, 1000,btnGetnewsmscode , "getcode");
            newTimeCount.start();
            btnGetnewsmscode.setEnabled(false);

            myLoadingDialog.showDialog();
            // Type "1" marks the new-phone request. The signature is the MD5 of trimmed new phone
            // + DateUtils.initYMD() + suffix.
            sendSMSAuthPresenter.sendSMSAuth("1", etxtNewphone.getText().toString().trim(), "",MD5Utils.md5(etxtNewphone.getText().toString().trim() +  DateUtils.initYMD() + "SALT_PLACEHOLDER"));
        }

    }

    //finish
    @OnClick(R.id.btn_finish)
    void clickfinish(){
        // The length check runs again because the user may submit without requesting a code or
        // after editing the number.
        if(etxtNewphone.getText().toString().length()!=11){
            ToastUtil.showToast("请输入正确的新手机号码");
        }else if(etxtNewsmscode.getText().toString().length()==0){
            ToastUtil.showToast("请输入新验证码");
        }else {
            myLoadingDialog.showDialog();
            // Sends the new phone untrimmed. Both codes are hashed with the same suffix and no
            // date, matching how step one hashed the old code for its check.
            changeUserPhonePresenter.changeUserPhone(etxtNewphone.getText().toString() ,
                                                      MD5Utils.md5(etxtNewsmscode.getText().toString()+"SALT_PLACEHOLDER"),
                                                      MD5Utils.md5(strOldsmscode+"SALT_PLACEHOLDER"));
        }

    }

    @Override
    public void sendSMSAuthSuccess(String result) {
        myLoadingDialog.closeDialog();
    }

    @Override
    public void sendSMSAuthFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Step one already finished, so this returns the user to the screen before the flow began.
     */
    @Override
    public void changeUserPhoneSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        finish();
    }

    @Override
    public void changeUserPhoneFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    //Intent
    public static void intentThere(Context context, String strOldsmscode){
        Intent intent = new Intent(context ,ChangePhoneActivity2.class);
        intent.putExtra(STROLDSMSCODE_KEY ,strOldsmscode);
        context.startActivity(intent);
    }
}
