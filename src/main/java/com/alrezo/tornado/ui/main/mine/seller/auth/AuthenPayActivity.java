/*
 * Shows a payment screen for an authentication fee whose type, name and amount arrive as intent
 * extras set by intentThere. Tapping the WX or ZFB row sets payType and swaps the two selection
 * icons, and the pay button asks PayPresenter to create an order for the current user. The
 * presenter answers through wxPaySuccess, zfbPaySuccess or PayFail. A confirmed ZFB result is
 * reposted as a PAY_SUCCESS_ACTION FirstEvent, and the subscriber refreshes user info and closes
 * the screen. The activity registers with EventBus in onCreate and unregisters in onDestroy, so
 * the subscriber only fires while the screen exists.
 */
package com.alrezo.tornado.ui.main.mine.seller.auth;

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

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.PayView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.pay.PayResult;
import com.alrezo.tornado.pay.PayUtils;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.PayPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ThirdPartyKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//独立支付页面
@Deprecated
public class AuthenPayActivity extends BaseDartBarActivity implements View.OnClickListener, PayView {
    /**
     * Extra keys shared by intentThere and onCreate; a value stored under any other key is not
     * found, and onCreate then falls back to its defaults.
     */
    private static final String AUTHTYPE_KEY = "AUTHTYPE_KEY";
    private static final String AUTHNAME_KEY = "AUTHNAME_KEY";
    private static final String AUTHMONEY_KEY = "AUTHMONEY_KEY";

    LinearLayout rlayoutTitlebar;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleBack;
    TextView txtAuthType;
    TextView payMoney;
    TextView txtPayMoney;
    ImageView wechatImg;
    LinearLayout wechatLayout;
    ImageView zfbImg;
    LinearLayout zfbLayout;
    TextView btnPay;
    RelativeLayout titleRight;
    LinearLayout activityAuthenPay;
    /**
     * Stays -1 when the caller sent no type extra, and that value is still passed to payAuth.
     */
    private int authType;
    private String authName;
    private float authMoney;
    /**
     * Empty until a payment row is tapped, and the pay button refuses to start while it is empty.
     */
    private String payType = "";
    private String cardStr = "";
    private MyLoadingDialog myLoadingDialog;
    private PayPresenter payPresenter;

    /**
     * Entry point that packs the three values onCreate reads back; authMoney travels as a float
     * extra.
     */
    public static void intentThere(Context context, int authType, String authName, float authMoney) {
        Intent intent = new Intent(context, AuthenPayActivity.class);
        intent.putExtra(AUTHTYPE_KEY, authType);
        intent.putExtra(AUTHNAME_KEY, authName);
        intent.putExtra(AUTHMONEY_KEY, authMoney);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authen_pay);
        initViews();
        // Registration must stay paired with the unregister in onDestroy so the bus drops this
        // instance when it is destroyed.
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenter(this);

        Intent intent = getIntent();
        authType = intent.getIntExtra(AUTHTYPE_KEY, -1);
        authName = intent.getStringExtra(AUTHNAME_KEY);
        authMoney = intent.getFloatExtra(AUTHMONEY_KEY, 0);

        txtAuthType.setText("认证类型:" + authName);
        // Float concatenation always prints a decimal part: 99.5f shows as ¥99.5 and 100f as
        // ¥100.0.
        txtPayMoney.setText("¥" + authMoney);
        // Runs after initViews because it uses the view fields bound there.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("支付");
        wechatLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    /**
     * Generic PayView callbacks are left empty; order results come through wxPaySuccess,
     * zfbPaySuccess and PayFail instead.
     */
    @Override
    public void onSuccess(BaseAbsModel result) {
    }

    @Override
    public void onFailure(String error) {
    }

    /**
     * Tapping a row again only repeats the selection; the last row tapped decides payType.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wechat_layout) {
            wechatImg.setBackgroundResource(R.drawable.selecte);
            zfbImg.setBackgroundResource(R.drawable.selecte_un);
            payType = "WX";
        } else if (id == R.id.zfb_layout) {
            wechatImg.setBackgroundResource(R.drawable.selecte_un);
            zfbImg.setBackgroundResource(R.drawable.selecte);
            payType = "ZFB";
        } else if (id == R.id.btn_pay) {
            if (TextUtils.isEmpty(payType)) {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog opened here is closed by whichever of the three presenter callbacks
            // answers.
            myLoadingDialog.showDialog();
            // The user ID is turned into a String by concatenation with an empty string.
            payPresenter.payAuth(FengViewModel.getUserBean().getUserID() + "", authType, payType);
        }
    }

    /**
     * Delivered on the main thread, so the toast and finish need no extra posting; any other
     * message text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            ToastUtil.showToast("支付成功,请耐心等待审核");
            GetUserInfoByTokenPresenter.refreshUserInfoByToken();
            finish();
        }
    }


    @Override
    public void wxPaySuccess(PayReq req) {
        myLoadingDialog.closeDialog();
        // Hands the server-built PayReq to the WX API; its outcome does not come back through
        // mHandler.
        ThirdPartyKt.WXApi().sendReq(req);
    }

    @Override
    public void zfbPaySuccess(AbsBaseModel<String> model) {
        myLoadingDialog.closeDialog();
        // The response content is passed on as the order string, and the outcome returns to
        // mHandler as a message with what == 1 and a Map in obj.
        PayUtils.pay(model.getContent(), this, mHandler);
    }

    @Override
    public void PayFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity;
     * messages other than what == 1 are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    LLog.d("支付结果", payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast("支付结果确认中");
                    } else {
                        ToastUtil.showToast("支付失败,请重新提交订单");
                    }
                    break;
            }
        }
    };

    /**
     * Binds the layout views and makes the back area close the screen.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtAuthType = findViewById(R.id.txt_auth_type);
        payMoney = findViewById(R.id.pay_money);
        txtPayMoney = findViewById(R.id.txt_pay_money);
        wechatImg = findViewById(R.id.wechat_img);
        wechatLayout = findViewById(R.id.wechat_layout);
        zfbImg = findViewById(R.id.zfb_img);
        zfbLayout = findViewById(R.id.zfb_layout);
        btnPay = findViewById(R.id.btn_pay);
        activityAuthenPay = findViewById(R.id.activity_authen_pay);
        titleBack.setOnClickListener(v -> {
            finish();
        });
    }
}
