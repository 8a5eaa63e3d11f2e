/*
 * Collects a payment password and hands it back through the default EventBus instead of an
 * activity result. The commit handler validates the field, posts a FirstEvent whose message
 * carries the password, and closes the screen. ButterKnife binds the views in onCreate before
 * initView touches them.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.os.Bundle;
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

import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class InputPasswordActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.activity_input_password)
    LinearLayout activityInputPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // INVISIBLE keeps the slot's space in the title bar, so the centered title does not shift.
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("输入支付密码");
    }

    @OnClick(R.id.commit)
    public void commit(){
        if (TextUtils.isEmpty(input.getText().toString())){
            Toast.makeText(this,"请输入支付密码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the character count is checked here. For "123456" the posted message is
        // "passwordpp,123456", so a subscriber must split on the comma to get the password back.
        if (input.getText().toString().length()!=6){
            Toast.makeText(this,"请输入6位数支付密码",Toast.LENGTH_SHORT).show();
            return;
        }
        EventBus.getDefault().post(new FirstEvent("passwordpp,"+input.getText().toString()));
        finish();
    }
}
