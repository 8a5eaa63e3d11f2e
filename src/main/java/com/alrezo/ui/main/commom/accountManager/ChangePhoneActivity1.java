/*
 * First screen of a two-step phone change. It shows the account's current phone, taken from
 * LauncherActivity.userBean and locked against editing. It asks SendSMSAuthPresenter to text a
 * code to that number, and then posts the entered code to user/checkoutSMSCode.do for checking. A
 * shared loading dialog is shown before the SMS request and closed in both presenter callbacks.
 * When the check passes, the raw entered code is handed to ChangePhoneActivity2 and this screen
 * finishes. Otherwise the server's error text is shown as a toast.
 */
package com.alrezo.ui.main.commom.accountManager;

import android.os.Bundle;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.presenter.SendSMSAuthPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.TimeCount;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.TokenUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>
 * 输入原手机号码与短信验证码
 */
public class ChangePhoneActivity1 extends BaseActivity implements SendSMSAuthView {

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
    @BindView(R.id.etxt_oldphone)
    EditText etxtOldphone;
    @BindView(R.id.btn_getoldsmscode)
    Button btnGetoldsmscode;
    @BindView(R.id.etxt_oldsmscode)
    EditText etxtOldsmscode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in onCreate and detached in onDestroy; its results come back through
     * sendSMSAuthSuccess and sendSMSAuthFail.
     */
    private SendSMSAuthPresenter sendSMSAuthPresenter;
    private MyLoadingDialog myLoadingDialog;
    private TimeCount oldTimeCount;//获取旧手机验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone1);
        // Must run before any bound field is used, because titleCenter, titleRight and
        // etxtOldphone stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        titleCenter.setText("手机换绑");
        titleRight.setVisibility(View.GONE);

        sendSMSAuthPresenter = new SendSMSAuthPresenter(this);

        myLoadingDialog=new MyLoadingDialog(this);

        // Needs LauncherActivity.userBean and its content to be loaded already; the field is
        // disabled so the code can only be requested for the account's own number.
        etxtOldphone.setText(LauncherActivity.userBean.content.userPhone);
        etxtOldphone.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendSMSAuthPresenter.detachPresenter();
    }

    //clickListener

    @OnClick(R.id.title_back)
    void clickBack(){
        finish();
    }

    //getOldSmsCode
    @OnClick(R.id.btn_getoldsmscode)
    void getOldSmsCode(){
        // A new TimeCount is built on every tap from 120000, 1000, the button and "getcode". The
        // button is then disabled, and this class never re-enables it itself.
        oldTimeCount = new TimeCount(120000, 1000,btnGetoldsmscode , "getcode");
        oldTimeCount.start();
        btnGetoldsmscode.setEnabled(false);

        myLoadingDialog.showDialog();
        // Type "0" marks the old-phone request, where step two uses "1". The signature is the MD5
        // of trimmed phone + DateUtils.initYMD() + the fixed suffix, and the third argument is
        // empty.
        sendSMSAuthPresenter.sendSMSAuth("0", etxtOldphone.getText().toString().trim(),"", MD5Utils.md5(etxtOldphone.getText().toString().trim()+ DateUtils.initYMD() +"SALT_PLACEHOLDER"));
    }

    @OnClick(R.id.btn_next)
    void clickNext(){
        // Only an empty field is rejected; any non-empty code is left for the server to judge.
        if(etxtOldsmscode.getText().length()==0){
            ToastUtil.showToast("请输入验证码");
        }else {
            checkoutSMSCode();
        }
    }

    /**
     * Success only closes the dialog; the countdown and disabled button are left as they are.
     */
    @Override
    public void sendSMSAuthSuccess(String result) {
        myLoadingDialog.closeDialog();
    }

    @Override
    public void sendSMSAuthFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    //校验原手机验证码
    private void checkoutSMSCode(){
        Map<String, String> map = new HashMap<>();
        // Sends the phone from userBean rather than the EditText; both hold the same value because
        // the field is filled from it and disabled.
        map.put("userPhone", ""+LauncherActivity.userBean.content.userPhone);
        // The code is hashed with the suffix alone, with no date, unlike the signature sent with
        // the SMS request.
        map.put("SMSCode", ""+ MD5Utils.md5(etxtOldsmscode.getText().toString().trim()+"SALT_PLACEHOLDER"));

        ((NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "user/checkoutSMSCode.do")).params(map)
                .addHeader("token", TokenUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        // Network failures are only logged; the user sees no message and stays on
                        // this screen.
                        Log.e("qqq1", e.getMessage()+"::::无措信息");
                    }

                    @Override
                    public void onResponse(String response,int id) {
                        Gson gson = new Gson();
                        // Parsing comes before the check so that baseBean.error is at hand for the
                        // failure branch.
                        BaseBean baseBean = gson.fromJson(response ,  new TypeToken<BaseBean>() {}.getType());
                        // Only a result of 0 from GsonUtils.isJson counts as a passed check.
                        if(GsonUtils.isJson(response)==0){
                            // Passes the entered text untrimmed and unhashed; ChangePhoneActivity2
                            // hashes it with the same suffix before submitting.
                            ChangePhoneActivity2.intentThere(ChangePhoneActivity1.this ,etxtOldsmscode.getText().toString());
                            // Finishing here means backing out of step two skips this screen.
                            finish();
                        }else {
                            ToastUtil.showToast(baseBean.error);
                        }
                    }
                });
    }

}
