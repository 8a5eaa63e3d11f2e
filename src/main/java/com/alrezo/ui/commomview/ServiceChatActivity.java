/*
 * Shows a customer-service contact screen for the ServiceModel passed in the launch intent and
 * embeds a chat fragment for that contact. intentThere packs the model as a Serializable extra.
 * onCreate binds the views, reads the model back and has initView fill in the name, phone, work
 * time and address. initView then posts a delayed message whose handler puts the chat fragment
 * into the content container. The phone and map buttons read the same serviceModel field to open a
 * call dialog or hand the address to the map helper.
 */
package com.alrezo.ui.commomview;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.utils.ThirdMapUtil;

import easeui.ui.ChatFragment;
import easeui.ui.EaseChatFragment;

public class ServiceChatActivity extends BaseActivity {
    /**
     * Extra key shared by intentThere, which writes the model, and onCreate, which reads it back.
     */
    private static final String SERVICEMODEL_KEY = "SERVICEMODEL_KEY";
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
    @BindView(R.id.txt_tuanzhu)
    TextView txtTuanzhu;
    @BindView(R.id.txt_tuanzhu_name)
    TextView txtTuanzhuName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(com.gxz.R.id.time)
    TextView time;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_map)
    RelativeLayout btnMap;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.laodage)
    LinearLayout laodage;
    @BindView(R.id.rlayout_chat_content3)
    RelativeLayout rlayoutChatContent3;
    private ServiceModel serviceModel;
    /**
     * Created on the first phone click and reused for later clicks, so it keeps the phone number
     * it was built with.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.btn_phone)
    void clickPhone() {
        // Creating the dialog needs a model because the dialog is built with its phone. When
        // serviceModel is null, neither block runs and the click does nothing.
        if (callPhoneDialogFragment == null && serviceModel != null) {
            callPhoneDialogFragment = new CallPhoneDialogFragment(serviceModel.getContent().getPhone());
        }
        if (serviceModel != null) {
            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
        }
    }

    @OnClick(R.id.btn_map)
    void clickMap() {
        // Both coordinates are passed as 0.0, with the model's address string as the third
        // argument.
        ThirdMapUtil.openThirdMap(0.0, 0.0, serviceModel.getContent().getAddress());
    }

    /**
     * Static launcher, so callers never need the private extra key. The model has to be
     * Serializable for putSerializable to carry it.
     */
    public static void intentThere(Context context, ServiceModel serviceModel) {
        Intent intent = new Intent(context, ServiceChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SERVICEMODEL_KEY, serviceModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        // Binding must follow setContentView, because ButterKnife searches the inflated layout. It
        // must also precede initView, which writes into the bound views.
        ButterKnife.bind(this);
        serviceModel = (ServiceModel) getIntent().getSerializableExtra(SERVICEMODEL_KEY);
        initView();
    }

    private void initView() {
        txtTuanzhu.setText("客服名称");
        titleRight.setVisibility(View.GONE);
        // With no model in the intent, only the label text and the hidden right title item are
        // set, and no chat fragment is ever attached.
        if (serviceModel != null) {
            txtTuanzhuName.setText(serviceModel.getContent().getUserName());
            titleCenter.setText(serviceModel.getContent().getUserName());
            txtPhoneNumber.setText(serviceModel.getContent().getPhone());
            timeContent.setText(serviceModel.getContent().getWorkTime());
            txtAddress.setText(serviceModel.getContent().getAddress());
            // The chat fragment is attached 100 ms later through the handler rather than directly
            // here; code 100 is the only message handleMessage acts on.
            handler.sendEmptyMessageDelayed(100, 100);
        }
    }

    /**
     * Holds the most recently attached chat fragment; handling message 100 replaces it.
     */
    private EaseChatFragment chatFragment;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: {
                    // A new fragment replaces whatever the container holds on each message 100,
                    // including one the fragment manager restored, so chat fragments never stack.
                    chatFragment = new ChatFragment();
                    Bundle bundle = new Bundle();
                    // Concatenating with "" stores the model's user ID as a String argument; for
                    // example, 42 becomes "42".
                    bundle.putString("userId", "" + serviceModel.getContent().getUserID());
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatName", serviceModel.getContent().getUserName());
                    chatFragment.setArguments(bundle);
                    // Both callback methods are left empty, so hiding the extend view or finishing
                    // a send causes no action in this activity.
                    chatFragment.setCallbacks(new EaseChatFragment.Callbacks() {
                        @Override
                        public void onHideExtendView() {

                        }

                        @Override
                        public void onSendMessageComplete() {

                        }
                    });
                    getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_chat_content3, chatFragment)
                            .commit();
                    // commit() only schedules the transaction, so this flag is set on the fragment
                    // before the transaction runs.
                    chatFragment.isGoneTitle = true;
                }
                break;
            }
        }
    };
}
