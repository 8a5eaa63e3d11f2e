/*
 * Lets a user send feedback text with a phone number, and shows the customer-service phone and
 * online hours fetched through GetTypeBySystemInfoPresenter. onCreate binds the views, then builds
 * the presenter with its callback before initView requests types 2 and 3, so the callback exists
 * before either answer arrives. commit checks both fields, then posts them with the stored userID,
 * and a response that GsonUtils.isJson rates 0 closes the screen. The presenter is detached in
 * onDestroy.
 */
package com.alrezo.ui.main.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.GetTypeBySystemInfoView;
import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.presenter.GetTypeBySystemInfoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    private static final String TAG = FeedbackActivity.class.getSimpleName();

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.coommit)
    TextView coommit;
    @BindView(R.id.etxt_content)
    EditText content;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.text_view_custom_phone)
    TextView mTextViewCustomPhone;

    @BindView(R.id.custom_online_time)
    TextView mCustomOnlineTime;
    private MyLoadingDialog myLoadingDialog;
    private GetTypeBySystemInfoPresenter mGetTypeBySystemInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        mGetTypeBySystemInfoPresenter = new GetTypeBySystemInfoPresenter(new GetTypeBySystemInfoView() {
            @Override
            public void onSuccess(SystemInfoModel systemInfoModel) {
                // Each answer carries its own type, so one callback serves both requests: type 2
                // fills the phone view, type 3 fills the hours view, and any other type is
                // ignored.
                switch (systemInfoModel.getContent().getType()){
                    case 2:
                        mTextViewCustomPhone.setText(systemInfoModel.getContent().getContent());
                        break;
                    case 3:
                        mCustomOnlineTime.setText(systemInfoModel.getContent().getContent());
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure of either request is logged and shown as an error toast, and the
                // matching view keeps its layout text.
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("意见反馈");
        titleRight.setVisibility(View.INVISIBLE);
        /*获取在线客服电话*/
        mGetTypeBySystemInfoPresenter.getTypeBySystemInfo(2);
        /*获取在线客服时间*/
        mGetTypeBySystemInfoPresenter.getTypeBySystemInfo(3);
    }

    @OnClick({R.id.title_back})
    public void finishes() {
        this.finish();
    }

    @OnClick({R.id.coommit})
    public void commit() {
        // Content only has to be non-empty and is not trimmed. The phone is trimmed and must then
        // be exactly 11 characters long, and the characters themselves are not checked.
        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(this,"提交内容不能为空",Toast.LENGTH_SHORT).show();
        } else if (phone.getText().toString().trim().length() != 11){
            Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<>();
            // The userID is read as an int preference and sent as text, so "0" is sent when none
            // is stored.
            params.put("userID", "" + PreferenceUtils.getPrefInt(this, "userID", 0));
            params.put("content", "" + content.getText().toString());
            params.put("phone", phone.getText().toString());
            // The phone value sent is the untrimmed text, even though the length check above used
            // the trimmed one.
            NetWorkUtils.post()
                    .url(Constants.BASE_URL + "other/saveUserSuggest.do?")
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network or HTTP errors show the exception message and leave the form
                            // open, so the user can tap commit again.
                            ToastUtil.showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LLog.e("qqq", response + ":::::意见反馈");
                            // Only an isJson result of 0 counts as success and closes the screen.
                            // Any other result shows a failure toast and keeps the entered text.
                            if (GsonUtils.isJson(response) == 0) {
                                Toast.makeText(FeedbackActivity.this,"内容提交成功，请耐心等待处理",Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                ToastUtil.showToast("提交失败");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter stops its callback from touching this activity's views after
        // they are gone.
        mGetTypeBySystemInfoPresenter.detachPresenter();
    }
}
