/*
 * Sets a pay password. Two entries must be non-empty and equal before anything is sent. The
 * request posts the user's ID, the stored login password and the new pay password to
 * user/updatePayPwd.do. GsonUtils.isJson classifies the response: 0 shows success and opens
 * MainActivity, 1 parses a BaseBean and shows its error, and any other value shows nothing. This
 * activity is not finished after success.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayPasswordSettingActivity extends AppCompatActivity {
    TextView titleCenter;
    RelativeLayout titleBack;
    RelativeLayout titleRight;
    EditText pwd;
    EditText pwdSure;
    TextView sure;
    LinearLayout activityPasswordSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        initViews();
        initView();
    }

    //初始化界面内容
    private void initView() {
        titleCenter.setText("支付密码设置");
        titleRight.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击确定的时候，需要判断两次的密码输入是否一致
     */
    public void sure() {
        // Only the first field is tested for emptiness. An empty confirmation with a filled first
        // field falls through to the equality check and is reported as a mismatch.
        if(TextUtils.isEmpty(pwd.getText().toString())){
            Toast.makeText(this, "请输入支付密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!pwd.getText().toString().equals(pwdSure.getText().toString())){
            Toast.makeText(PayPasswordSettingActivity.this, "两次输入密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }
        initData();
    }

    //上传支付密码数据并展示结果
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns the values into strings, so a null ID or
        // password is sent as the text "null".
        map.put("userID",""+ FengViewModel.getUserBean().getUserID());
        map.put("password",""+FengViewModel.getUserBean().getUserPwd());
        // The pay password is sent as typed, without hashing.
        map.put("payPwd",pwd.getText().toString());
        // The trailing "?" is part of the URL; the map is attached through params() on the
        // builder.
        NetWorkUtils.post().url(Constants.BASE_URL + "user/updatePayPwd.do?").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LLog.e("onError", e.getMessage() + ":::::设置支付密码");
                // Shows the exception message directly as the toast text.
                Toast.makeText(PayPasswordSettingActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.e("onResponse", response + ":::::设置支付密码");
                // isJson runs on the same response up to twice, once per branch test.
                if (GsonUtils.isJson(response)==0){
                    Toast.makeText(PayPasswordSettingActivity.this,"设置支付密码成功",Toast.LENGTH_SHORT).show();
                    // The activity is not finished here, so it stays on the back stack beneath
                    // MainActivity.
                    startActivity(MainActivity.newIntent(PayPasswordSettingActivity.this));
                }else if(GsonUtils.isJson(response)==1){
                    BaseBean baseBean = new Gson().fromJson(response,new TypeToken<BaseBean>(){}.getType());
                    Toast.makeText(PayPasswordSettingActivity.this,baseBean.error,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //初始化View
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);

        titleRight = (RelativeLayout) findViewById(R.id.title_right);

        pwd = (EditText) findViewById(R.id.pwd);
        pwdSure = (EditText) findViewById(R.id.pwd_sure);
        sure = (TextView) findViewById(R.id.sure);
        activityPasswordSetting = (LinearLayout) findViewById(R.id.activity_password_setting);
        // Back closes without sending anything.
        titleBack.setOnClickListener((View view)->  { finish();});
        sure.setOnClickListener((View view)->  { sure();});
    }


}
