/*
 * Lets the user set a payment password and send it to the server's updatePayPwd endpoint. The
 * request also carries the stored user id and the saved login password. onCreate binds the views
 * and fills the title bar. The confirm button runs sure, which checks that the two entries are
 * non-empty and equal before calling initData. initData posts the values and reports the server's
 * answer in a toast, opening MainActivity on success.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayPasswordSettingActivity extends AppCompatActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_sure)
    EditText pwdSure;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.activity_password_setting)
    LinearLayout activityPasswordSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    private void initView() {
        titleCenter.setText("支付密码设置");
        titleRight.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.sure)
    public void sure() {
        // Only the first entry is checked for emptiness; an empty confirmation with a filled first
        // entry fails the equality test below and shows the mismatch message instead.
        if (TextUtils.isEmpty(pwd.getText().toString())) {
            Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
        } else {
            if (!pwd.getText().toString().equals(pwdSure.getText().toString())) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            } else {
                initData();
            }
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        // The stored user id is sent as text, so when none is saved the default 0 goes out as "0".
        map.put("userID", "" + PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
        // The saved login password is sent alongside the new pay password; if none is stored, an
        // empty string is sent.
        map.put("password", PreferenceUtils.getPrefString(MyApplication.applicationContext, "userPwd", ""));
        map.put("payPwd", pwd.getText().toString());
        // The cast needs NetWorkUtils.post() to return a NetWorkBuilder; any other builder type
        // throws ClassCastException here.
        NetWorkBuilder netWorkBuilder = (NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "user/updatePayPwd.do?");
        netWorkBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only logs and shows the exception message; the screen stays
                // open with the entered values.
                LLog.e("onError", e.getMessage() + ":::::设置支付密码");
                Toast.makeText(PayPasswordSettingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.e("onResponse", response + ":::::设置支付密码");
                // GsonUtils.isJson may be called twice per response. A result of 0 is treated as
                // success and 1 as a JSON error body; any other value gives the user no feedback.
                if (GsonUtils.isJson(response) == 0) {
                    Toast.makeText(PayPasswordSettingActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                    // MainActivity is started without finishing this activity, so pressing back
                    // returns to this screen.
                    startActivity(new Intent(PayPasswordSettingActivity.this, MainActivity.class));
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gs = new Gson();
                    // The error body is parsed into BaseBean only to show its error field in the
                    // toast.
                    BaseBean baseBean = gs.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(PayPasswordSettingActivity.this, baseBean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
