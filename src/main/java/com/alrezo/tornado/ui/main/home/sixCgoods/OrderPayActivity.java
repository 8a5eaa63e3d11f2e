/*
 * Lets the user pick Alipay or WeChat Pay and pays one of eleven kinds of order, chosen by the
 * type extra that onCreate reads from an intent built by newIntent. pay() routes the chosen pay
 * type and the order number or key id to a PayPresenter call. Its PayView callbacks either hand a
 * payment request to the WeChat SDK or start Alipay through PayUtils with mHandler, and they close
 * the loading dialog. A payment success arrives as a FirstEvent on the EventBus, and PayResult
 * turns it into a type-specific exit, a prompt to edit the ad, or a deposit-complete dialog that
 * can add a calendar reminder for the balance. The activity registers with EventBus in onCreate,
 * and in onDestroy it unregisters and detaches both presenters.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.contract.PayView;
import com.alrezo.tornado.databinding.ActivityOrderPayBinding;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.pay.PayResult;
import com.alrezo.tornado.pay.PayUtils;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.presenter.PayPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdPartyKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class OrderPayActivity extends BaseDartBarActivity implements View.OnClickListener {
    /**
     * Content URIs of the system calendar provider's calendars, events and reminders tables.
     * addCalendar uses them to pick a calendar, insert the event and then attach its reminder.
     */
    private static final String CALENDER_URL = "content://com.android.calendar/calendars";
    private static final String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    private static final String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    private static final String TAG = OrderPayActivity.class.getSimpleName();

    /**
     * Intent extra keys written by newIntent and read back in onCreate. KEYID_KEY carries the key
     * id and ORDERNO_KEY the order number, and a payment type may use either one or both.
     */
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String ORDERNO_KEY = "ORDERNO_KEY";
    public static final String PRICE_KEY = "PRICE_KEY";

    public static final String KEYID_KEY = "KEYID_KEY";

    /**
     * Values of the TYPE_KEY extra. Each one chooses the presenter call in pay(), the labels in
     * initView, the exit after success in PayResult and the back-press target. A missing extra
     * reads as 0, which matches none of them.
     */
    public static final int TYPE_BUYNOW = 1;
    public static final int TYPE_SHOPCAR = 2;
    public static final int TYPE_JOINGROUP = 3;
    public static final int TYPE_OPENGROUP = 4;
    public static final int TYPE_PAYORDER = 5;
    public static final int TYPE_PAYDINGJIN = 6;
    public static final int TYPE_PAYWEIKUAN = 7;
    public static final int TYPE_AD = 8;
    public static final int TYPE_AD_DEPOSIT = 9;//广告保证金
    public static final int TYPE_AUTH_AGENCY = 10;
    public static final int TYPE_PAY_PRE_SALE_FULL = 11;//支付全款

    /**
     * Copied from the intent in onCreate and never reassigned. totalMoneys is only displayed and
     * is not passed to any presenter call.
     */
    private int type;
    private String orderNo;
    private double totalMoneys;
    private String keysID;

    private ActivityOrderPayBinding mBinding;

    public void pay() {
        // payType stays null until the user taps one of the two payment rows in onClick, so
        // pressing pay before choosing only shows a toast and sends nothing.
        if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("请选择支付类型");
            return;
        }

        mMyLoadingDialog.showDialog();
        // Buy-now, cart, deposit, order and tail payments are keyed by keysID. Group buys and auth
        // agency are keyed by orderNo. TYPE_AD needs keysID to be a numeric string, or
        // Integer.parseInt throws. The ad deposit sends no id at all. The loading dialog is shown
        // before dispatch and is closed by the PayView callbacks.
        switch (type) {
            case TYPE_BUYNOW:
            case TYPE_SHOPCAR:
            case TYPE_PAYDINGJIN:
                payPresenter.payOrder(payType, keysID);
                break;
            case TYPE_PAYORDER:
                payPresenter.payOrder(payType, keysID);
                break;
            case TYPE_PAYWEIKUAN:
                payPresenter.payWeikuan(payType, keysID);
                break;
            case TYPE_JOINGROUP:
            case TYPE_OPENGROUP:
                payPresenter.payTuangou(orderNo, payType);
                break;
            case TYPE_AD:
                // The current user's id is sent together with the ad id parsed from keysID.
                payPresenter.payAd(FengViewModel.getUserBean().getUserID(), Integer.parseInt(keysID), payType);
                break;
            case TYPE_AD_DEPOSIT:
                payPresenter.payAdvDeposit(payType);
                break;
            case TYPE_AUTH_AGENCY:
                payPresenter.payAuthAgency(orderNo, payType);
                break;
            case TYPE_PAY_PRE_SALE_FULL:
                payPresenter.fullPayMoney(payType, keysID);
                break;
            default:
                break;
        }
    }

    /**
     * Builder for payments keyed by order number, such as group buys; the key id extra is left
     * null.
     */
    public static Intent newIntent(Context context, int type, String orderNo, double totalMoneys) {
        return newIntent(context, type, totalMoneys, null, orderNo);
    }

    /**
     * Builder for payments keyed by key id; the order number extra is null, so initView hides the
     * order number line for the types that check it.
     */
    public static Intent newIntent(Context context, int type, double totalMoneys, String keysID) {
        return newIntent(context, type, totalMoneys, keysID, null);
    }

    /**
     * Both ids are needed for the deposit payment: pay() sends keysID, while PayResult later loads
     * the order details with orderNo.
     */
    public static Intent newIntent(Context context, int type, double totalMoneys, String keysID, String orderNo) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(PRICE_KEY, totalMoneys);
        intent.putExtra(KEYID_KEY, keysID);
        intent.putExtra(ORDERNO_KEY, orderNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((mBinding = ActivityOrderPayBinding.inflate(LayoutInflater.from(this))).getRoot());

        // The title back arrow goes through the dispatcher, so it follows the same type-based rule
        // as the system back press.
        mBinding.title.titleBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        mBinding.pay.setOnClickListener(v -> pay());

        // Registered before any payment can start, so a PAY_SUCCESS_ACTION event posted by
        // mHandler reaches PayResult.
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE_KEY, 0);
            orderNo = getIntent().getStringExtra(ORDERNO_KEY);
            totalMoneys = getIntent().getDoubleExtra(PRICE_KEY, 0);
            keysID = getIntent().getStringExtra(KEYID_KEY);
        }

        // Every PayView callback closes the loading dialog that pay() opened, so each request ends
        // with the dialog dismissed, whether it fails or hands off to a payment app.
        payPresenter = new PayPresenter(new PayView() {

            @Override
            public void onSuccess(BaseAbsModel content) {
                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                mMyLoadingDialog.closeDialog();
            }

            //微信支付
            @Override
            public void wxPaySuccess(PayReq req) {
                // Only hands the request to the WeChat SDK; nothing in this class turns the WeChat
                // outcome into a FirstEvent, unlike the Alipay path.
                ThirdPartyKt.WXApi().sendReq(req);
                ToastUtil.showToast("调起微信支付...");
                mMyLoadingDialog.closeDialog();
            }

            //支付宝支付
            @Override
            public void zfbPaySuccess(AbsBaseModel<String> orderString) {
                String pStrings = orderString.getContent();
                // The order string from the server goes to PayUtils together with mHandler. The
                // handler's what == 1 branch reads the Alipay result and posts the success event.
                PayUtils.pay(pStrings, OrderPayActivity.this, mHandler);
                ToastUtil.showToast("调起支付宝支付...");
                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void PayFail(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
                mMyLoadingDialog.closeDialog();
            }
        });
        //通过订单号获取订单详情
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {

            @Override
            public void onSuccess(final OrderDetailModel content) {
                // Reached only after a deposit payment succeeds. For delivery mode 2 the deadline
                // is relative, e.g. a duration of 7 gives 付款后7天内; otherwise the presale delivery
                // date string is shown. The dialog cannot be cancelled, so the user leaves through
                // 明白 or adds a reminder.
                new MaterialDialog.Builder(OrderPayActivity.this)
                        .autoDismiss(false)
                        .cancelable(false)
                        .content(R.string.pre_sale_pay_ding_jin_complete_tip, content.getContent().getDeliveryMode() == 2 ?
                                (
                                        "付款后" + content.getContent().getDuration() + "天内"
                                ) : content.getContent().getYuShouJiaoQiDate())
                        .positiveColor(Color.RED)
                        .negativeColor(Color.GRAY)
                        .positiveText("明白")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // Goes through the back callback, which for TYPE_PAYDINGJIN opens
                                // the buyer order list and finishes.
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        })
                        .neutralText("添加日历提醒")
                        .neutralColor(Color.GRAY)
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                // autoDismiss is off, so the dialog stays open while the reminder
                                // is added and its buttons can be used again.
                                addCalendar(content);
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                // A message containing invalid total_fee becomes an amount-error toast; any other
                // message is shown as is.
                if (msg.contains("invalid total_fee"))
                    ToastUtil.showToast("支付金额错误");
                else ToastUtil.showToast(msg);
                mMyLoadingDialog.closeDialog();
            }
        });

        // initView creates mMyLoadingDialog. It runs inside onCreate, before the user can press
        // pay, because pay() and every callback use that dialog.
        initView();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Buy-now, cart, deposit, full presale and group-buy flows open the buyer's order
                // list before closing; ad, ad deposit, order, tail and auth payments just close.
                if (type == TYPE_BUYNOW
                        || type == TYPE_SHOPCAR
                        || type == TYPE_PAYDINGJIN
                        || type == TYPE_PAY_PRE_SALE_FULL
                        || type == TYPE_JOINGROUP
                        || type == TYPE_OPENGROUP
                ) {
                    startActivity(new Intent(OrderPayActivity.this, BuyerOrderManagerActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this finished activity no longer receives
        // FirstEvent posts.
        EventBus.getDefault().unregister(this);
        payPresenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        // Only the PAY_SUCCESS_ACTION message is handled; other FirstEvent messages are ignored.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            ToastUtil.showToast("支付成功");
            // Buy-now, cart and unlisted types return through the back callback. The ad payment
            // asks whether to edit the ad. The deposit loads the order details, whose success
            // callback shows the reminder dialog. Ad deposit and auth agency report RESULT_OK to
            // the caller.
            switch (type) {
                case TYPE_BUYNOW:
                case TYPE_SHOPCAR:
                    getOnBackPressedDispatcher().onBackPressed();
                    break;
                case TYPE_AD:
                    showTip();
                    break;
                case TYPE_PAYDINGJIN:
                    mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(orderNo);
                    break;
                case TYPE_AD_DEPOSIT:
                case TYPE_AUTH_AGENCY:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                default:
                    getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    private void addCalendar(final OrderDetailModel content) {
        // requestEachCombined emits one combined result for both calendar permissions. It is
        // granted only when both are granted, and it falls into the rationale case when any was
        // denied without being permanently refused.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                )
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(OrderPayActivity.this, 4))
                .subscribe(permission -> {
                    if (permission.granted) {
                        //这里我们取第一个日历
                        String[] event = new String[]{"_id", "name"};
                        // Only the first row of the calendars table is read; if the table has no
                        // rows, id and name stay null.
                        Uri uri = Uri.parse(CALENDER_URL);
                        Cursor eventCursor = getContentResolver().query(uri, event, null, null, null);
                        String id = null;
                        String name = null;
                        if (eventCursor.moveToFirst()) {
                            name = eventCursor.getString(eventCursor.getColumnIndex("name"));
                            id = eventCursor.getString(eventCursor.getColumnIndex("_id"));
                        }

                        // pos1Days scales the duration by 1 and leaves it unchanged; day2 is the
                        // event length in hours for delivery mode 2.
                        int pos1Days = 1;
                        int day2 = 12;
                        long start, end;
                        Calendar calendarCreate = Calendar.getInstance();
                        String endTimeInput = "";
                        if (content.getContent().getDeliveryMode() == 2) {
                            // Delivery mode 2: the event ends duration days from now and lasts 12
                            // hours. For a duration of 3, end = now + 3 * 86,400,000 = now +
                            // 259,200,000 ms, and start = end - 43,200,000 ms.
                            endTimeInput = String.valueOf(
                                    Calendar.getInstance().getTimeInMillis() + content.getContent().getDuration() * pos1Days * 1000L * 60 * 60 * 24L
                            );
                            end = Long.parseLong(endTimeInput);
                            start = end - 1000 * 60 * 60 * (long) day2;
                        } else {
                            // Other modes keep only the part of the presale delivery date before
                            // its first space and append 23:00:00. The event therefore ends at
                            // 23:00 local time on that day and starts 15 hours earlier, at 08:00.
                            // A date that does not fit yyyy-MM-dd makes parse throw.
                            calendarCreate.setTimeInMillis(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(content.getContent().getYuShouJiaoQiDate().split(" ")[0] + " 23:00:00").getTime());
                            endTimeInput = calendarCreate.getTime().getTime() + "";
                            end = Long.parseLong(endTimeInput);
                            calendarCreate.setTimeInMillis(end - 1000 * 60 * 60 * 15L);
                            start = calendarCreate.getTime().getTime();
                        }
                        // The event is created with HAS_ALARM set, but its reminder is a separate
                        // row, inserted only after the event insert returns a uri.
                        ContentValues value = new ContentValues();
                        value.put(CalendarContract.Events.TITLE, "支付尾款提醒"); //标题
                        value.put(CalendarContract.Events.DESCRIPTION, "你" + content.getContent().getCreatetime() + "在农卷风购买的商品《" + content.getContent().getGoodsName() + "》支付尾款时间快到了，打开农卷风付款吧！");//日历描述
                        value.put(CalendarContract.Events.CALENDAR_ID, id);
                        value.put(CalendarContract.Events.DTSTART, start);
                        value.put(CalendarContract.Events.DTEND, end);
                        value.put(CalendarContract.Events.HAS_ALARM, 1);//设置有提醒
                        value.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
                        /*插入后返回一个uri*/
                        uri = OrderPayActivity.this.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), value);
                        // A null uri means the provider did not create the event, and no reminder
                        // is attempted.
                        if (uri == null) {
                            ToastUtil.showToast("添加日历事件失败");
                        } else {
                            /*插入事件之后生成的id*/
                            long eventID = ContentUris.parseId(uri);
                            //添加事件提醒
                            int minutes = 24 * 60;//提前一天提醒
                            // MINUTES counts back from DTSTART, so 24 * 60 = 1440 fires the alert
                            // one day before the event starts.
                            ContentValues values = new ContentValues();
                            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
                            values.put(CalendarContract.Reminders.MINUTES, minutes);
                            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                            uri = OrderPayActivity.this.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), values);
                            if (uri == null) {
                                //插入失败
                                ToastUtil.showToast("添加事件提醒失败");
                            } else {
                                //插入成功   提示
                                new MaterialDialog.Builder(OrderPayActivity.this).autoDismiss(true).content("添加日历提醒成功").positiveText("好的").show();
                            }
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Offers to ask again: 确定 calls addCalendar once more, which requests both
                        // permissions anew.
                        new MaterialDialog.Builder(OrderPayActivity.this)
                                .autoDismiss(true)
                                .content("需要授予写入日历权限才可创建日历提醒")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        addCalendar(content);
                                    }
                                })
                                .show();
                    } else {
                        // Permanently refused: after the toast, the user is sent to the app's
                        // system settings to grant the permission there.
                        ToastUtil.showToast("取法获取读写日历权限，添加日历失败。");
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    /**
     * Receives Alipay results from PayUtils.pay, and only what == 1 is handled, with obj a String
     * map wrapped by PayResult. The handler uses the no-argument Handler constructor, so it is
     * bound to the looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LLog.d("支付结果", "" + payResult.toString());
                    // Status 9000 posts the success event that PayResult acts on. For 8000 and
                    // every other status the handler only shows a toast, so the page stays open
                    // for another attempt.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtil.showToast("支付失败,请重新提交");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Created in initView, not at declaration; pay() and all presenter callbacks use it.
     */
    private MyLoadingDialog mMyLoadingDialog;
    private PayPresenter payPresenter;
    //通过订单号获取订单详情
    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    /**
     * Holds Constants.PAY_TYPE_ZFB or Constants.PAY_TYPE_WX as set by onClick; the last row tapped
     * wins.
     */
    private String payType;

    private void initView() {
        if (type == TYPE_BUYNOW
                || type == TYPE_SHOPCAR
                || type == TYPE_PAYORDER
                || type == TYPE_PAYDINGJIN
                || type == TYPE_PAYWEIKUAN
                || type == TYPE_AD
                || type == TYPE_AD_DEPOSIT
                || type == TYPE_PAY_PRE_SALE_FULL) {
            // For these types the order number line is hidden when orderNo is null or empty; the
            // group and auth branches below never hide it.
            mBinding.orderNumber.setText("订单号: " + orderNo);

            mBinding.orderNumber.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderNo)) {
                mBinding.orderNumber.setVisibility(View.GONE);
            }
            // Only the deposit, tail and full presale types relabel the pay tip; the other types
            // in this branch keep the layout's text.
            if (TYPE_PAYDINGJIN == type)
                mBinding.txtPayTip.setText("付订金");
            if (TYPE_PAYWEIKUAN == type)
                mBinding.txtPayTip.setText("付尾款");
            if (TYPE_PAY_PRE_SALE_FULL == type)
                mBinding.txtPayTip.setText("付全款");
        } else if (type == TYPE_JOINGROUP || type == TYPE_OPENGROUP) {
            mBinding.orderNumber.setText("订单号: " + orderNo);
        } else if (type == TYPE_AUTH_AGENCY) {
            mBinding.txtPayTip.setText("支付推广认证");
            mBinding.orderNumber.setText("订单号: " + orderNo);
        }

        mMyLoadingDialog = new MyLoadingDialog(this);

        mBinding.title.titleRight.setVisibility(View.INVISIBLE);

        // The amount is formatted by StringUtils.doubleToString with 2 as its precision argument
        // and shown with a ¥ prefix.
        mBinding.payMoney.setText("¥" + StringUtils.doubleToString(totalMoneys, 2));

        mBinding.title.titleCenter.setText("支付");

        // Both payment rows route to this activity's onClick, which records the choice in payType.
        findViewById(R.id.zfb_layout).setOnClickListener(this);
        findViewById(R.id.wechat_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Selecting one row marks its icon selected and the other unselected, so exactly one
        // method appears chosen once either row has been tapped.
        if (id == R.id.zfb_layout) {
            payType = Constants.PAY_TYPE_ZFB;
            mBinding.zfbImg.setBackgroundResource(R.drawable.selecte);
            mBinding.wechatImg.setBackgroundResource(R.drawable.selecte_un);
        } else if (id == R.id.wechat_layout) {
            payType = Constants.PAY_TYPE_WX;
            mBinding.wechatImg.setBackgroundResource(R.drawable.selecte);
            mBinding.zfbImg.setBackgroundResource(R.drawable.selecte_un);
        }
    }


    /**
     * Created on first use and reused if PayResult reports success again.
     */
    private TipDialogFragment tipDialogFragment;

    //支付成功后询问是否编辑广告
    private void showTip() {
        // sureClick opens AdvertisementManagerActivity through intentThere with true, and
        // cancleClick finishes this activity. Both listeners are set again each time the tip is
        // shown.
        if (tipDialogFragment == null)
            tipDialogFragment = new TipDialogFragment("支付成功，是否编辑广告?", "");
        tipDialogFragment.show(getSupportFragmentManager(), "tipDialogFragment");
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
