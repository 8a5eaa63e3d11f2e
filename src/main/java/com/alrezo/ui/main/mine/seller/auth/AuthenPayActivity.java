/*
 * Shows the authentication type and amount passed in by intentThere, lets the user pick one of two
 * payment methods, and requests a payment order through PayPresenter. The presenter answers
 * through the PayView callbacks. A WX result is handed to the IWXAPI, a ZFB result is passed to
 * PayUtils along with mHandler, and a failure is shown as a toast. On the ZFB path, a status of
 * 9000 arriving in mHandler becomes a PAY_SUCCESS_ACTION event on the default EventBus, and the
 * subscriber that receives it closes the page. The activity registers with the bus in onCreate,
 * then unregisters and detaches the presenter in onDestroy.
 */
package com.alrezo.ui.main.mine.seller.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.PayView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.PayPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayResult;
import pay.PayUtils;

/**
 * 支付页面
 */
public class AuthenPayActivity extends BaseActivity implements View.OnClickListener, PayView {
    /**
     * Extra keys shared by intentThere and onCreate; both sides must use these same constants.
     */
    private static final String AUTHTYPE_KEY = "AUTHTYPE_KEY";
    private static final String AUTHNAME_KEY = "AUTHNAME_KEY";
    private static final String AUTHMONEY_KEY = "AUTHMONEY_KEY";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.zfb_layout)
    LinearLayout zfbLayout;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.activity_authen_pay)
    LinearLayout activityAuthenPay;
    @BindView(R.id.txt_auth_type)
    TextView txtAuthType;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.txt_pay_money)
    TextView txtPayMoney;
    /**
     * Empty until a method row is tapped, then WX or ZFB. While it is empty, btn_pay refuses to
     * request an order.
     */
    private String payType = "";//支付方式
    private int authType;
    private String authName;
    private float authMoney;
    private PayPresenter payPresenter;

    /**
     * Starting the page through this method is what fills the extras. If it is started any other
     * way, onCreate falls back to authType -1 and authMoney 0.
     */
    public static void intentThere(Context context, int authType, String authName, float authMoney) {
        Intent intent = new Intent(context, AuthenPayActivity.class);
        intent.putExtra(AUTHTYPE_KEY, authType);
        intent.putExtra(AUTHNAME_KEY, authName);
        intent.putExtra(AUTHMONEY_KEY, authMoney);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_pay);
        // Binding must follow setContentView so the ids exist. Registering with EventBus here
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenter(this);
        Intent intent = getIntent();
        authType = intent.getIntExtra(AUTHTYPE_KEY, -1);
        authName = intent.getStringExtra(AUTHNAME_KEY);
        authMoney = intent.getFloatExtra(AUTHMONEY_KEY, 0);
        txtAuthType.setText("认证类型:" + authName);
        // The float is concatenated directly, so 99.5 shows as ¥99.5 and 100 shows as ¥100.0.
        txtPayMoney.setText("¥" + authMoney);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payPresenter.detachPresenter();
    }

    private String cardStr = "";
    private MyLoadingDialog myLoadingDialog;

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("支付");
        wechatLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_layout:
                // The two image backgrounds are always set as a pair, so only the chosen method
                // shows the selected drawable.
                wechatImg.setBackgroundResource(R.drawable.selecte);
                zfbImg.setBackgroundResource(R.drawable.selecte_un);
                payType = "WX";
                break;
            case R.id.zfb_layout:
                wechatImg.setBackgroundResource(R.drawable.selecte_un);
                zfbImg.setBackgroundResource(R.drawable.selecte);
                payType = "ZFB";
                break;
            case R.id.btn_pay:
                if (TextUtils.isEmpty(payType)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // The user id becomes a String by prefixing an empty string. The loading
                    // dialog stays open until one of the PayView callbacks closes it.
                    payPresenter.payAuth("" + LauncherActivity.userBean.content.userID, authType, payType);
                    myLoadingDialog.showDialog();
                }
                break;
        }
    }

    /**
     * 支付成功后提示并关闭页面
     *
     * @param firstEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        // Any other message carried by this event type is ignored. For a matching message, the
        // MAIN thread mode makes finish run on the main thread.
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            ToastUtil.showToast("支付成功,请耐心等待审核");
            finish();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The cast assumes msg.obj is a String-to-String Map. Messages with any other
                    // what value fall to default and are dropped.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    LLog.d("支付结果", "" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is not handled directly here but posted to the bus, so the page
                        // closes through the PayResult subscriber above.
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This status leaves the page open and posts no event.
                        ToastUtil.showToast("支付结果确认中");
                    } else {
                        // 其他值就判断为支付失败
                        ToastUtil.showToast("支付失败,请重新提交订单");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Created with this activity as the context when the instance is constructed, before onCreate.
     * wxPaySuccess registers the app id from each request before sending it.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    @Override
    public void wxPaySuccess(PayReq baseModel) {
        myLoadingDialog.closeDialog();
        PayReq req = baseModel;
        msgApi.registerApp(req.appId);
        msgApi.sendReq(req);
    }

    @Override
    public void zfbPaySuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // mHandler is passed along; its case 1 turns a result Map into the status checks above.
        PayUtils.pay(baseModel.getContent(), this, mHandler);
    }

    @Override
    public void PayFail(String msg) {
        // Each callback closes the dialog opened in onClick before acting on the result.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }
}
