/*
 * Runs the checkout screen for one payment. The launching intent's type code and extras decide
 * which ids initView reads, and which PayPresenter call pay() makes once the user has picked
 * Alipay or WeChat Pay. Presenter callbacks either pass a request to the WeChat SDK or start
 * Alipay through PayUtils with mHandler. On success mHandler posts a PAY_SUCCESS_ACTION
 * FirstEvent, and the EventBus subscriber then routes by type: it finishes, returns RESULT_OK,
 * offers ad editing, or fetches order details for a deadline dialog that can write a calendar
 * event and reminder. The EventBus registration and both presenters are active from onCreate until
 * onDestroy.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.GetShoppingOrderDetailsByOrderNoView;
import com.alrezo.contract.PayView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GetAdvPayContentByAdvList.PayContentModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.presenter.GetShoppingOrderDetailsByOrderNoPresenter;
import com.alrezo.presenter.PayPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.BuyerOrderManagerActivity;
import com.alrezo.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyViewPager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayResult;
import pay.PayUtils;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Type codes passed as TYPE_KEY; initView, pay(), PayResult and onBackPressed each branch on
     * them. Any value outside 1 to 11 reads no ids, and pay() then only shows the loading dialog.
     */
    public static final int TYPE_BUYNOW = 1;//立即购买

    public static final int TYPE_SHOPCAR = 2;//结算

    public static final int TYPE_JOINGROUP = 3;//参加拼团

    public static final int TYPE_OPENGROUP = 4;//开团

    public static final int TYPE_PAYORDER = 5;//支付订单

    public static final int TYPE_PAYDINGJIN = 6;//支付定金

    public static final int TYPE_PAYWEIKUAN = 7;//支付尾款

    public static final int TYPE_AD = 8; //支付广告

    public static final int TYPE_AD_DEPOSIT = 9; //广告保证金

    public static final int TYPE_AUTH_AGENCY = 10; //认证服务费

    public static final int TYPE_PAY_PRE_SALE_FULL = 11; //支付全款

    private static final String TAG = OrderPayActivity.class.getSimpleName();

    /**
     * Content URIs of the platform calendar provider that addCalendar uses to query calendars and
     * to insert the event and its reminder.
     */
    private static final String CALENDER_URL = "content://com.android.calendar/calendars";
    private static final String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    private static final String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    private String payPwd;
    /**
     * Payment channel set in onClick to Constants.PAYTYPE_ZFB or PAYTYPE_WX; it stays null until
     * the user taps one, and pay() refuses to go on while it is empty.
     */
    private String payType;
    private int type;//支付类型
    /**
     * Parsed from the PRICE_KEY string; stays 0 when that extra is missing or empty, and is only
     * used for the displayed amount.
     */
    private double totalMoneys;//总价
    private int addressID;//收货地址
    private String courseID;//课程ID
    private int goodsID;//商品ID
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.activity_authen_pay)
    LinearLayout activityAuthenPay;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.pay_money)
    TextView payMoney;
    private MyLoadingDialog dialog1;

    /**
     * Filled by initView: orderID and keysID for the goods, pre-sale and ad types, orderNo for the
     * group-buy and agency types. The empty defaults are overwritten by whatever getStringExtra
     * returns, which is null when the extra is absent.
     */
    private String orderID = "";
    private String keysID = "";
    private String orderNo = "";
    @BindView(R.id.txt_pay_tip)
    TextView txtPayTip;
    @BindView(R.id.pay)
    TextView pay_2;

    private ImageView wechatImg;
    private ImageView zfbImg;


    /**
     * wxPaySuccess registers the app id carried by each request before sending it through this
     * handle.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private PayPresenter payPresenter;
    private GetShoppingOrderDetailsByOrderNoPresenter mGetShoppingOrderDetailsByOrderNoPresenter;
    private List<PayContentModel> datalist = new ArrayList<>();
    private MyViewPager mPager;
    private TipDialogFragment tipDialogFragment;
    private String userLiuyan;
    private String number;
    private int tuangroudID;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    LLog.d("支付结果", "" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        // Success is not acted on here; the posted event reaches this activity's
                        // PayResult subscriber, which decides by type whether to finish or
                        // continue.
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast("支付结果确认中");
                    } else {
                        ToastUtil.showToast("支付失败,请重新提交");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts this screen with only type, price and order number. KEYID_KEY, ORDERID_KEY and
     * ADDRESSID_KEY are not set, so for the goods, pre-sale and ad types keysID and orderID come
     * back null.
     */
    public static void intentThere(Context mContext, int type, String orderNo, String
            price) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("TYPE_KEY", type);
        intent.putExtra("PRICE_KEY", price);
        intent.putExtra("ORDERNO_KEY", orderNo);
        mContext.startActivity(intent);
    }
    /**
     * Sets the same extras as intentThere but returns the intent. A caller can then add KEYID_KEY
     * or ORDERID_KEY, or start it for a result, which TYPE_AD_DEPOSIT and TYPE_AUTH_AGENCY report
     * through setResult.
     */
    public static Intent newIntent(Context mContext, int type, String orderNo, String
            price){
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("TYPE_KEY", type);
        intent.putExtra("PRICE_KEY", price);
        intent.putExtra("ORDERNO_KEY", orderNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Must follow setContentView, because the binding looks views up in the window's decor
        // view; initView then writes to these bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; PayResult only receives events between the two
        // calls.
        EventBus.getDefault().register(this);
        // Each callback closes the loading dialog opened in pay(), whether the channel was
        // launched or the request failed.
        payPresenter = new PayPresenter(new PayView() {
            @Override
            public void wxPaySuccess(PayReq request) {
                msgApi.registerApp(request.appId);
                msgApi.sendReq(request);
                ToastUtil.showToast("调起微信支付...");
                dialog1.closeDialog();
            }

            @Override
            public void zfbPaySuccess(BaseModel baseModel) {
                // mHandler is passed so the Alipay result comes back to this activity as message
                // 1.
                PayUtils.pay(baseModel.getContent(), OrderPayActivity.this, mHandler);
                ToastUtil.showToast("调起支付宝支付...");
                dialog1.closeDialog();
            }

            @Override
            public void PayFail(String str) {
                LLog.d(TAG, str);
                ToastUtil.showToast(str);
                dialog1.closeDialog();
            }
        });

        // Used only after a deposit payment succeeds; onSuccess shows the balance-payment deadline
        // taken from the fetched order.
        mGetShoppingOrderDetailsByOrderNoPresenter = new GetShoppingOrderDetailsByOrderNoPresenter(new GetShoppingOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                // With autoDismiss(false) and cancelable(false) the dialog stays up after the
                // calendar button, so the screen closes only through the positive button.
                new MaterialDialog.Builder(OrderPayActivity.this)
                        .autoDismiss(false)
                        .cancelable(false)
                        .content(R.string.pre_sale_pay_ding_jin_complete_tip, orderDetailModel.getContent().getYuShouJiaoQiDate())
                        .positiveColor(Color.RED)
                        .negativeColor(Color.GRAY)
                        .positiveText("明白")
                        .neutralText("添加日历提醒")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //结束当前Activity
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Builds the calendar event from the same fetched order while the
                                // dialog stays open.
                                addCalendar(orderDetailModel);
                            }
                        }).show();

            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                ToastUtil.showToast(message);
                dialog1.closeDialog();
            }
        });
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate and detaches both presenters created
        // there.
        EventBus.getDefault().unregister(this);
        payPresenter.detachPresenter();
        mGetShoppingOrderDetailsByOrderNoPresenter.detachPresenter();
    }

    /**
     * Runs on the main thread, so dialogs and finish() are called directly. It reacts to any
     * FirstEvent whose message is PAY_SUCCESS_ACTION, including the one mHandler posts, and
     * ignores the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            ToastUtil.showToast("支付成功");
            switch (type) {
                case TYPE_PAYDINGJIN:
                    // Details are fetched by orderID (the ORDERID_KEY extra), not by orderNo.
                    mGetShoppingOrderDetailsByOrderNoPresenter.getShoppingOrderDetailsByOrderNo(orderID);
                    break;
                case TYPE_AD:
                    showTip();
                    break;
                case OrderPayActivity.TYPE_AUTH_AGENCY:
                case OrderPayActivity.TYPE_AD_DEPOSIT:
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // deposit or agency fee was paid.
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    // Every other type only closes the screen after the toast.
                    finish();
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    private void addCalendar(OrderDetailModel orderDetailModel) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            String name = null;
                            String calId = null;
                            String[] projection = {
                                    CalendarContract.Calendars._ID,
                                    CalendarContract.Calendars.NAME
                            };
                            Uri calenderUri = Uri.parse(CALENDER_URL);
                            Cursor managedCursor = getContentResolver().query(calenderUri, projection, null, null, null);
                            // Only the first calendar row is read, and its _ID becomes the event's
                            // CALENDAR_ID.
                            if (managedCursor.moveToFirst()) {
                                int nameColumn = managedCursor.getColumnIndex(CalendarContract.Calendars.NAME);
                                int idColumn = managedCursor.getColumnIndex(CalendarContract.Calendars._ID);
                                name = managedCursor.getString(nameColumn);
                                calId = managedCursor.getString(idColumn);
                            }
                            Calendar mCalendar = Calendar.getInstance();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            // Keeps the text before the first space of the deadline and fixes the
                            // time at 23:00:00 in the device's time zone. For example, "D
                            // 10:30:00" becomes "D 23:00:00"; a deadline that does not match the
                            // pattern makes parse throw.
                            long tempAlarmTime = dateFormat.parse(orderDetailModel.getContent().getYuShouJiaoQiDate().split(" ")[0] + " 23:00:00").getTime();
                            mCalendar.setTimeInMillis(tempAlarmTime);
                            long end = mCalendar.getTime().getTime();
                            // 15 * 60 * 60 * 1000 = 54,000,000 ms, so the event runs from 08:00 to
                            // 23:00 on the deadline day.
                            mCalendar.setTimeInMillis(tempAlarmTime - 15 * 60 * 60 * 1000);
                            long start = mCalendar.getTime().getTime();

                            ContentValues event = new ContentValues();
                            event.put(CalendarContract.Events.TITLE, "支付尾款提醒");
                            event.put(CalendarContract.Events.DESCRIPTION, "你" + orderDetailModel.getContent().getCreatetime() + "在农卷风购买的商品《" + orderDetailModel.getContent().getGoodsName() + "》支付尾款时间快到了，打开农卷风付款吧！提示：如逾期未支付尾款，定金不确保退还！");
                            event.put(CalendarContract.Events.CALENDAR_ID, calId);
                            event.put(CalendarContract.Events.DTSTART, start);
                            event.put(CalendarContract.Events.DTEND, end);
                            event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
                            event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

                            // The event is inserted first because the reminder row needs the event
                            // id, which is parsed from the returned URI.
                            Uri resultEventUri = getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event);
                            if (resultEventUri == null) {
                                ToastUtil.showToast("添加日历事件失败");
                            } else {
                                ContentValues reminderData = new ContentValues();
                                reminderData.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(resultEventUri));
                                // 24 * 60 = 1440 minutes, so the alert fires one day before the
                                // 08:00 start.
                                reminderData.put(CalendarContract.Reminders.MINUTES, 24 * 60);
                                reminderData.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                                Uri resultRemiderUri = getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), reminderData);
                                if (resultRemiderUri == null) {
                                    ToastUtil.showToast("添加事件提醒失败");
                                } else {
                                    new MaterialDialog.Builder(OrderPayActivity.this)
                                            .autoDismiss(true)
                                            .content("添加日历提醒成功")
                                            .positiveText("好的")
                                            .show();
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Confirming calls addCalendar again, which repeats the permission
                            // request.
                            new MaterialDialog.Builder(OrderPayActivity.this)
                                    .autoDismiss(true)
                                    .content("需要授予写入日历权限才可创建日历提醒")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            addCalendar(orderDetailModel);
                                        }
                                    })
                                    .show();
                        } else {
                            // Reached when a permission is denied and the system will no longer
                            // show the request.
                            ToastUtil.showToast("取法获取读写日历权限，添加日历失败。");
                        }
                    }
                });
    }

    /**
     * Reads the launch extras into fields and sets the labels; it must run after ButterKnife.bind
     * because it writes to bound views.
     */
    private void initView() {
        // A missing TYPE_KEY gives 0, which matches no branch here or in pay().
        type = getIntent().getIntExtra("TYPE_KEY", 0);
        String price = getIntent().getStringExtra("PRICE_KEY");
        if (price != null && price.length() > 0) {
            // Double.parseDouble throws NumberFormatException on non-numeric text; for example
            // "12.5" gives 12.5.
            totalMoneys = Double.parseDouble(price);
        }
        addressID = getIntent().getIntExtra("ADDRESSID_KEY", 0);
        // Goods, pre-sale and ad types read keysID and orderID. keysID must be numeric for TYPE_AD
        // and TYPE_PAYWEIKUAN because pay() parses it as an int.
        if (type == TYPE_BUYNOW || type == TYPE_SHOPCAR || type == TYPE_PAYORDER || type == TYPE_PAYDINGJIN || type == TYPE_PAYWEIKUAN || type == TYPE_AD || type == TYPE_AD_DEPOSIT || type == OrderPayActivity.TYPE_PAY_PRE_SALE_FULL) {
            keysID = getIntent().getStringExtra("KEYID_KEY");
            orderID = getIntent().getStringExtra("ORDERID_KEY");
            orderNumber.setText("订单号: " + orderID);
            orderNumber.setVisibility(View.VISIBLE);
            // Hides the order line when ORDERID_KEY is absent or empty, instead of showing the
            // bare prefix.
            if (TextUtils.isEmpty(orderID)) {
                orderNumber.setVisibility(View.GONE);
            }
            if (type == TYPE_PAYDINGJIN) {
                txtPayTip.setText("付定金");
            }
            if (type == TYPE_PAYWEIKUAN) {
                txtPayTip.setText("付尾款");
            }
            if (type == OrderPayActivity.TYPE_PAY_PRE_SALE_FULL) {
                txtPayTip.setText("付全款");
            }
        } else if (type == TYPE_JOINGROUP || type == TYPE_OPENGROUP) {
            orderNo = getIntent().getStringExtra("ORDERNO_KEY");
            orderNumber.setText("订单号: " + orderNo);
        } else if (type == OrderPayActivity.TYPE_AUTH_AGENCY) {
            txtPayTip.setText("支付推广认证");
            orderNo = getIntent().getStringExtra("ORDERNO_KEY");
            orderNumber.setText("订单号: " + orderNo);
        }
        // Created here, so the dialog exists before pay() or any presenter callback uses it.
        dialog1 = new MyLoadingDialog(this);
        // The method icons and layouts are found by id rather than bound; the two layouts send
        // their clicks to onClick.
        wechatImg = (ImageView) findViewById(R.id.wechat_img);
        zfbImg = (ImageView) findViewById(R.id.zfb_img);
        titleRight.setVisibility(View.INVISIBLE);
        payMoney.setText("¥" + StringUtils.doubletostring(totalMoneys, 2));
        titleCenter.setText("支付");

        findViewById(R.id.zfb_layout).setOnClickListener(this);
        findViewById(R.id.wechat_layout).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zfb_layout:
                payType = Constants.PAYTYPE_ZFB;
                zfbImg.setBackgroundResource(R.drawable.selecte);
                wechatImg.setBackgroundResource(R.drawable.selecte_un);
                break;
            case R.id.wechat_layout:
                payType = Constants.PAYTYPE_WX;
                wechatImg.setBackgroundResource(R.drawable.selecte);
                zfbImg.setBackgroundResource(R.drawable.selecte_un);
                break;
        }
    }

    @OnClick(R.id.pay)
    public void pay() {
        if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("请选择支付类型");
            return;
        }

        dialog1.showDialog();
        switch (type) {
            case TYPE_BUYNOW://立即购买
            case TYPE_SHOPCAR://结算
            case TYPE_PAYORDER:
            case TYPE_PAYDINGJIN:
                payPresenter.payNormal(LauncherActivity.userBean.content.userID, payType, keysID);
                break;
            case TYPE_JOINGROUP://参加拼团
            case TYPE_OPENGROUP://开团
                payPresenter.payTuangou(orderNo, payType);
                break;
            case OrderPayActivity.TYPE_AD_DEPOSIT://广告保证金
                payPresenter.payAdvDeposit(payType);
                break;
            case OrderPayActivity.TYPE_AD: //广告
                // Integer.parseInt throws NumberFormatException when keysID is null or not
                // numeric; the same holds for TYPE_PAYWEIKUAN below.
                payPresenter.payAd(LauncherActivity.userBean.content.userID, Integer.parseInt(keysID), payType);
                break;
            case TYPE_PAYWEIKUAN:
                payPresenter.payWeikuan(LauncherActivity.userBean.content.userID, orderID, Integer.parseInt(keysID), payType);
                break;
            case TYPE_PAY_PRE_SALE_FULL:
                payPresenter.fullPayMoney(payType, keysID);
                break;
            case TYPE_AUTH_AGENCY:
                payPresenter.payAuthAgency(orderNo, payType);
                break;
        }
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // For direct-buy and cart checkout, the buyer order list is started before this screen
        // closes, so backing out of payment leaves the order list on top.
        if (type == TYPE_BUYNOW || type == TYPE_SHOPCAR) {
            startActivity(new Intent(this, BuyerOrderManagerActivity.class));
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    ///  以下 TipDialog
    private void showTip() {
        // The tip fragment is created once and reused when showTip runs again.
        if (tipDialogFragment == null) {
            tipDialogFragment = new TipDialogFragment("支付成功，是否编辑广告?", "");
        }
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");

        // Both listeners are set again on every call, after show(). Confirming opens the ad
        // manager and leaves this screen open; cancelling closes it.
        tipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                AdvertisementManagerActivity.intentThere(OrderPayActivity.this, true);
            }
        });

        tipDialogFragment.setDialogClickLisenter2(new TipDialogFragment.DialogClickLisenter2() {
            @Override
            public void cancleClick() {
                finish();
            }
        });
    }
}
