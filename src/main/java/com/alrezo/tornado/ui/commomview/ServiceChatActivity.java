/*
 * Shows one customer-service contact's name, phone, working hours and address from a ServiceModel,
 * with buttons to call or open the address in a map app. intentThere puts the model in the Intent
 * extras. onCreate binds the views, reads the model back under the same key and then fills the
 * text. When the extra is missing, only the fixed name label and the hidden right title button are
 * applied.
 */
package com.alrezo.tornado.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.utils.ThirdMapUtil;

/**
 * 客服信息页面
 */
public class ServiceChatActivity extends BaseDartBarActivity {
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtTuanzhu;
    TextView txtTuanzhuName;
    TextView phone;
    TextView txtPhoneNumber;
    RelativeLayout btnPhone;
    TextView time;
    TextView timeContent;
    TextView address;
    TextView txtAddress;
    RelativeLayout btnMap;

    /**
     * The shared extra key that intentThere writes and onCreate reads.
     */
    private static final String SERVICEMODEL_KEY = "SERVICEMODEL_KEY";
    private ServiceModel serviceModel;
    LinearLayout laodage;
    RelativeLayout rlayoutChatContent3;
    private CallPhoneDialogFragment callPhoneDialogFragment;// 打电话对话框

    /**
     * Bound to the looper of the creating thread; its handleMessage adds nothing beyond the
     * default behaviour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    void clickPhone() {
        // Built once, on the first tap, with the phone number and reused afterwards; with no
        // model, nothing is shown.
        if (callPhoneDialogFragment == null && serviceModel != null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(serviceModel.getContent().getPhone());
        }
        if (serviceModel != null) {
            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
        }
    }

    void clickMap() {
        // Passes 0.0 for both coordinates, so the map app receives only the address text.
        ThirdMapUtil.openThirdMap(0.0, 0.0, serviceModel.getContent().getAddress());
    }

    public static void intentThere(Context context, ServiceModel serviceModel) {
        Intent intent = new Intent(context, ServiceChatActivity.class);
        Bundle bundle = new Bundle();
        // ServiceModel travels as a Serializable, so it is a copy in the new activity.
        bundle.putSerializable(SERVICEMODEL_KEY, serviceModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        // Views must be bound before initView writes text into them.
        initViews();
        // Null when the activity is started without the extra; initView then skips every model
        // field.
        serviceModel = (ServiceModel) getIntent().getSerializableExtra(SERVICEMODEL_KEY);
        initView();

    }

    private void initView() {
        txtTuanzhu.setText("客服名称");
        // Hides the right title button on this page whether or not a model is present.
        titleRight.setVisibility(View.GONE);
        if (serviceModel != null) {
            txtTuanzhuName.setText(serviceModel.getContent().getUserName());
            titleCenter.setText(serviceModel.getContent().getUserName());
            txtPhoneNumber.setText(serviceModel.getContent().getPhone());
            timeContent.setText(serviceModel.getContent().getWorkTime());

            txtAddress.setText(serviceModel.getContent().getAddress());
            handler.sendEmptyMessageDelayed(100, 100);
        }
    }

    private void initViews() {
        this.titleBack = findViewById(R.id.title_back);
        this.titleCenter = findViewById(R.id.title_center);
        this.imgTitleRight = findViewById(R.id.img_title_right);
        this.titleRight = findViewById(R.id.title_right);
        this.rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        this.txtTuanzhu = findViewById(R.id.txt_tuanzhu);
        this.txtTuanzhuName = findViewById(R.id.txt_tuanzhu_name);
        this.phone = findViewById(R.id.phone);
        this.txtPhoneNumber = findViewById(R.id.txt_phone_number);
        this.btnPhone = findViewById(R.id.btn_phone);
        this.time = findViewById(R.id.time);
        this.timeContent = findViewById(R.id.time_content);
        this.address = findViewById(R.id.address);
        this.txtAddress = findViewById(R.id.txt_address);
        this.btnMap = findViewById(R.id.btn_map);
        this.laodage = findViewById(R.id.laodage);
        this.rlayoutChatContent3 = findViewById(R.id.rlayout_chat_content3);
        // 返回上个页面
        titleBack.setOnClickListener(v -> finish());

        // 客服电话
        btnPhone.setOnClickListener(v -> clickPhone());

        // 打开地图
        btnMap.setOnClickListener(v -> clickMap());
    }

}
