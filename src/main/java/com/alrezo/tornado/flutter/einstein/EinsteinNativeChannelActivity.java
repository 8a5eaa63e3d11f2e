/*
 * Hosts a Flutter view and serves as the native end of a method channel. The handler in initMethod
 * dispatches each Flutter call by name. A request method then does one of three things: it answers
 * at once, it opens a native screen, or it starts a flow whose answer comes later. Deferred calls
 * are registered with setPendingResult or addPendingResult and later completed by methodSuccess or
 * clearPendingResultWithError under the same method-name constant. Those completions come from
 * onActivityResult, EventBus subscribers, permission and location callbacks, the auth Handler or
 * the share-SDK listener. Native-to-Flutter pushes go the other way as NativeEventModel strings
 * through the FlutterNativeEventPlugin event sink. onCreate builds Gson and the presenters before
 * registering the channel, because the handlers use them.
 */
package com.alrezo.tornado.flutter.einstein;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.flutter.flutterchannel.TimChannelDelegate;
import com.alrezo.tornado.model.NativeEventModel;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.EinsteinReleaseResultModel;
import com.alrezo.tornado.model.bean.EinsteinRewardModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.authInfos.AuthInfosContentModel;
import com.alrezo.tornado.model.bean.huawei.Site;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.presenter.GenerateTimUserPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.UserScoreActivity;
import com.alrezo.tornado.ui.main.home.search.SearchActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.HomeFisheriesMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmCartActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.activitysale.ActivitySaleNativeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.supermarket.SuperMarketActivity;
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity;
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceActivity;
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.DingchuangManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.SellerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ShopManagerActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.more.MoreActivity;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.MonitorActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LocationHelperKt;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetworkUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.ali_util.AuthResult;
import com.alrezo.tornado.utils.qiniu.Etag;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.brinonor.ijkplayer.IjkplayerPlugin;

/**
 * Relies on inherited helpers (setPendingResult, addPendingResult, methodSuccess,
 * clearPendingResultWithError, getFlutterView, registrarFor) to hold and complete channel results.
 * The pending key always matches the constant that the completing code passes, e.g.
 * REQUEST_PAY_EINSTEIN both in the handler and in onActivityResult.
 */
public class EinsteinNativeChannelActivity extends AbsMainActivity {
    /**
     * Must equal the channel name used on the Dart side. The separate event channel
     * "com.lornera.tornado.flutter/nativeEvent" is registered at the end of initMethod.
     */
    private static final String CHANNEL = "com.lornera.tornado.flutter/plugin";
    /**
     * FirstEvent message that notifyFlutterEvent forwards to Flutter as a type-3 NativeEventModel
     * carrying the event's extend text as the route.
     */
    public static final String NAVIGATION_TO = "navigation_to";
    /**
     * Route string carried by this activity's intents; onNewIntent reads it and pushes it to
     * Flutter as a type-3 event.
     */
    public static final String EXTRA_ROUTE = "route";
    /**
     * Integer copied from the incoming intent, or from the invite-check result, into the RESULT_OK
     * intent when this activity finishes after login.
     */
    public static final String EXTRA_TYPE_INT = "extra_type";
    /**
     * Read once in initIntent; it defaults to true when absent, so callers must pass false
     * explicitly to skip the invite check after login.
     */
    public static final String EXTRA_CHECK_INVITE = "extra_check_invite";
    /**
     * When true, a completed login (directly or after the invite check) finishes this activity
     * with RESULT_OK; newIntent always sets it to false.
     */
    public static final String EXTRA_LOGIN_FINISH = "login_finish";
    /**
     * Set at the end of initMethod and null before that, which is why onNewIntent and onResume
     * check it before using the event sink.
     */
    private FlutterNativeEventPlugin mFlutterNativeEventPlugin;
    /**
     * Bound to the main looper so the auth result produced on the worker thread in
     * requestZFBAuthTask is handled on the UI thread, where channel results are answered.
     * onNewIntent also uses it to post its one delayed retry.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Matches the msg.what value set by the worker thread in requestZFBAuthTask; the
                // handler handles no other message.
                case 1024:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        //授权成功
                        methodSuccess(REQUEST_ZFB_AUTH_TASK, authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败");
                        // A failed authorization completes the pending REQUEST_ZFB_AUTH_TASK call
                        // as an error, using the auth result code as the error code and the raw
                        // result as the message.
                        clearPendingResultWithError(REQUEST_ZFB_AUTH_TASK, authResult.getResultCode(), authResult.getResult());

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Request code for startActivityForResult; onActivityResult maps it back to
     * REQUEST_PAY_EINSTEIN, e.g. 1025 with RESULT_OK answers that call with the proxy's
     * extra_pay_status string.
     */
    private static final int REQUEST_CODE_PAY_TOP = 1025;
    /**
     * 悬赏任务订单
     */
    private static final int REQUEST_CODE_PAY_REWARD = 1027;
    /**
     * Login screen result; on RESULT_OK the REQUEST_LOGIN call receives the current userBean as
     * JSON, otherwise a "fail" error.
     */
    private static final int REQUEST_CODE_LOGIN = 1026;
    /**
     * Used only by requestWhenLoginSuccess when it starts the invite check through
     * EinsteinSupportProxy.
     */
    private static final int REQUEST_CHECK_INVITE = 1028;
    /**
     * 代理支付
     */
    private static final int REQUEST_CODE_PAY_AGENCY_AUTH = 1029;
    /**
     * 购物车下单
     */
    private static final int REQUEST_CODE_PAY_CART_ORDER = 1030;
    /**
     * 入驻认证
     */
    private static final int REQUEST_CODE_PAY_AUTH = 1031;
    /**
     * Used by requestPayAuthAgency; its result completes REQUEST_PAY_AUTH_AGENCY.
     */
    private static final int REQUEST_CODE_PAY_AUTH_AGENCY = 1032;
    /**
     * Used by requestPayOrder; on failure, onActivityResult clears both the order and the
     * group-order pending results.
     */
    private static final int REQUEST_CODE_PAY_ORDER = 1033;
    /**
     * Used by requestPayGroupOrder; its result completes REQUEST_PAY_GROUP_ORDER.
     */
    private static final int REQUEST_CODE_PAY_GROUP_ORDER = 1034;
    private static final String TAG = EinsteinNativeChannelActivity.class.getSimpleName();

    /**
     * 登录
     */
    private static final String REQUEST_LOGIN = "requestLogin";
    /**
     * 登录成功
     */
    private static final String REQUEST_WHEN_LOGIN_SUCCESS = "requestWhenLoginSuccess";
    /**
     * 执剑
     */
    private static final String REQUEST_PAY_EINSTEIN = "requestPayEinstein";
    /**
     * 选择地址
     */
    private static final String ADDRESS_PICKER = "addressPicker";
    /**
     * 登录信息
     */
    private static final String GET_USER_INFO = "getUserInfo";
    private static final int REQUEST_CODE_PICKER_ADDRESS = 1024;
    /**
     * Request code of the web address picker opened by addressPicker; the picked Site is converted
     * and returned under ADDRESS_PICKER.
     */
    private static final int REQUEST_CODE_PICK_ADDRESS = 1035;
    /**
     * 定位
     */
    private static final String REQUEST_LOCATION = "requestLocation";
    /**
     * Stores an agency UUID from Flutter, subject to the share-model rule in
     * requestSaveAgencyUUID(String).
     */
    private static final String REQUEST_SAVE_AGENCY_UUID = "requestSaveAgencyUUID";
    /**
     * 返回桌面
     */
    private static final String REQUEST_TO_DESKTOP = "requestToDesktop";
    /**
     * 领取现金红包
     */
    private static final String REQUEST_CASH_REWARD = "requestCashReward";
    /**
     * 领取悬赏任务
     */
    private static final String REQUEST_PAY_REWARD = "requestPayReward";
    /**
     * 代理支付
     */
    private static final String REQUEST_PAY_AUTH_AGENCY = "requestPayAuthAgency";
    /**
     * 认证支付
     */
    private static final String REQUEST_PAY_AUTH = "requestPayAuth";
    /**
     * 上报错误信息
     */
    private static final String REQUEST_REPORT_ERROR = "requestReportError";
    /**
     * 进店
     */
    private static final String REQUEST_ENTER_SHOP = "requestEnterShop";
    /**
     * 获取设备token
     */
    private static final String REQUEST_DEVICE_TOKEN = "requestDeviceToken";
    /**
     * 跳转到聊天
     */
    private static final String REQUEST_NAV_TO_CHAT = "requestNavToChat";
    /**
     * 订单提交
     */
    private static final String REQUEST_PAY_ORDER = "requestPayOrder";
    /**
     * 购物车生成订单
     */
    private static final String REQUEST_SETTLEMENT_CART = "requestSettlementCart";
    /**
     * 购物车订单支付
     */
    private static final String REQUEST_PAY_CART_ORDER = "requestPayCartOrder";

    /**
     * 团购订单提交
     */
    private static final String REQUEST_PAY_GROUP_ORDER = "requestPayGroupOrder";
    /**
     * 支付宝授权
     */
    private static final String REQUEST_ZFB_AUTH_TASK = "requestZFBAuthTask";
    /**
     * 检查更新
     */
    @Deprecated
    private static final String REQUEST_CHECK_UPDATE = "requestCheckUpdate";
    /**
     * 请求上次领取AgencyUUID
     */
    private static final String REQUEST_AGENCY_UUID = "requestAgencyUUID";
    /**
     * 申请权限
     */
    private static final String REQUEST_PERMISSIONS = "requestPermissions";
    /**
     * 查看直播
     */
    private static final String REQUEST_SEE_WINDOW_FAKE = "requestSeeWindowFake";
    /**
     * 获取跳转link跳转
     */
    private static final String REQUEST_NAVIGATION_LINK = "requestNavigationLink";

    /**
     * Answered at once with Constants.getBaseUrl(); no pending result is involved.
     */
    private static final String REQUEST_BASE_URL = "requestBaseUrl";

    /**
     * Simply finishes this activity, like REQUEST_TO_DESKTOP.
     */
    private static final String REQUEST_BACK = "requestBack";
    /**
     * Saves an optional agency UUID, then asks the goods-details presenter for the given key ID.
     */
    private static final String REQUEST_COMMODITY_DETAIL_WITH_BUY = "requestCommodityDetailWithBuy";
    /**
     * Answered at once with the Etag of a local file, or with an error if reading it fails.
     */
    private static final String REQUEST_ETAG = "requestEtag";
    /**
     * Share calls pass a media name, which SHARE_MEDIA.convertToEmun turns into the SDK enum.
     */
    private static final String REQUEST_SHARE_IMAGE = "requestShareImage";
    private static final String REQUEST_SHARE_LINK = "requestShareLink";
    /**
     * Starts third-party platform authorization; the answer comes from mUmAuthListener.
     */
    private static final String REQUEST_BINDING_TRIPARTITE = "requestBindingTripartite";

    /**
     * Opens the Flutter view at the root route "/".
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, "/");
    }

    /**
     * Sets ACTION_RUN and the route extra, and always sets login_finish to false, so a login
     * inside an activity started this way never finishes it.
     */
    public static Intent newIntent(Context context, String route) {
        Intent intent = new Intent(context, EinsteinNativeChannelActivity.class);
        intent.setAction(Intent.ACTION_RUN);
        intent.putExtra(EXTRA_ROUTE, route);
        intent.putExtra(EXTRA_LOGIN_FINISH, false);
        return intent;
    }

    /**
     * When an existing instance is reused, the new intent's route is pushed to Flutter as a type-3
     * event instead of rebuilding the view.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (mFlutterNativeEventPlugin != null && mFlutterNativeEventPlugin.getEventSink() != null) {
            mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(3, intent.getStringExtra(EinsteinNativeChannelActivity.EXTRA_ROUTE)).toString());
        } else {
            // If the event sink is not ready yet, the push is retried once after 1000 ms; if the
            // sink is still null then, the route is dropped.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFlutterNativeEventPlugin != null && mFlutterNativeEventPlugin.getEventSink() != null) {
                        mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(3, intent.getStringExtra(EinsteinNativeChannelActivity.EXTRA_ROUTE)).toString());
                    }
                }
            }, 1000);

        }

    }


    /**
     * Single Gson instance for every JSON conversion in both directions; it is created in onCreate
     * before any channel call can arrive.
     */
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGson = new Gson();

        // initIntent must run before any login handling, because requestWhenLoginSuccess reads
        // mNeedCheckInviteCode.
        initIntent();
        initPresenter();
        initMethod();
        // The chat delegate is created last and destroyed in onDestroy.
        initDelegate();
    }

    private void initDelegate() {
        mTimActivityDelegate = new TimChannelDelegate(this);
    }

    TimChannelDelegate mTimActivityDelegate;

    /**
     * If getIntent() is null the flag keeps its field default of false; otherwise a missing extra
     * gives true.
     */
    private void initIntent() {
        if (getIntent() != null) {
            mNeedCheckInviteCode = getIntent().getBooleanExtra(EXTRA_CHECK_INVITE, true);
        }
    }

    /**
     * Runs on the main thread and maps message strings to pushes. Password change and LOGIN_STATUS
     * send type 1 with the userBean text, FINISHMAINACTIVITY_ACTION sends type 2 without payload,
     * and NAVIGATION_TO sends type 3 only when the extend text is non-empty. Any exception, such
     * as one from a null sink or a null user bean, is printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyFlutterEvent(FirstEvent firstEvent) {
        try {

            if (firstEvent.getmMsg().equals("on_password_chaned")) {
                mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(1, LauncherActivity.userBean.toString()).toString());
            }

            if (firstEvent.getmMsg().equals("LOGIN_STATUS")) {
                mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(1, LauncherActivity.userBean.toString()).toString());
            }
            if (firstEvent.getmMsg().equals("FINISHMAINACTIVITY_ACTION")) {
                mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(2).toString());
            }
            if (firstEvent.getmMsg().equals(NAVIGATION_TO)) {
                if(!TextUtils.isEmpty(firstEvent.getExtend())){
                    mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(3, firstEvent.getExtend()).toString());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Looks up customer-service info for the /applinks/system/customService link; its view
     * callbacks are defined in initPresenter.
     */
    private ServiceInfosPresneter mServiceInfosPresneter;

    /**
     * Creates the loading dialog and the service presenter. On success the service chat opens with
     * the returned model. On failure, text containing the no-service-online phrase shows a
     * non-cancelable dialog whose positive button opens FeedbackActivity; any other text is shown
     * as a toast.
     */
    private void initPresenter() {
        mLoadingDialog = new MyLoadingDialog(this);
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                ServiceChatActivity.intentThere(EinsteinNativeChannelActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String string) {
                LLog.d(TAG, string);
                if (string.contains("没有客服在线")) {
                    new MaterialDialog.Builder(EinsteinNativeChannelActivity.this).cancelable(false).content("没有客服在线，是否留言？")
                            .positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                                }
                            }).show();

                } else {
                    ToastUtil.showToast(string);
                }

            }
        });
    }

    /**
     * True unless the launching intent set EXTRA_CHECK_INVITE to false; it gates the invite check
     * after login.
     */
    private boolean mNeedCheckInviteCode;

    /**
     * Registers the generated plugins first, then the method channel on this view's FlutterView,
     * then the native event plugin. Every exception thrown inside the switch is printed, reported
     * through CrashReport and returned to Flutter as an error with code "setMethodCallHandler".
     */
    protected void initMethod() {
        GeneratedPluginRegistrant.registerWith(this);
        new MethodChannel(getFlutterView(), CHANNEL).setMethodCallHandler((call, result) -> {
            try {
                switch (call.method) {
                    case REQUEST_BINDING_TRIPARTITE: { //  绑定第三方
                        // The result is stored before the authorization starts, so that
                        // mUmAuthListener can complete it by the same method name.
                        setPendingResult(call, result);
                        doLoginTripartite(call);
                        break;
                    }
                    case REQUEST_PERMISSIONS: {
                        //申请权限
                        setPendingResult(call, result);
                        requestPermission(call);
                        break;
                    }
                    case REQUEST_SHARE_IMAGE: {
                        // Both share cases act only when shareMedia is present; the other
                        // arguments are passed on as they are, including nulls.
                        if (call.hasArgument("shareMedia")) {
                            String shareMedia = call.argument("shareMedia");
                            String imageUrl = call.argument("imageUrl");
                            ShareUtil.sharePic(imageUrl, SHARE_MEDIA.convertToEmun(shareMedia));
                        }
                        break;
                    }
                    case REQUEST_SHARE_LINK: {
                        if (call.hasArgument("shareMedia")) {
                            String shareMedia = call.argument("shareMedia");
                            String shareLink = call.argument("link");
                            String title = call.argument("title");
                            String des = call.argument("subTitle");
                            String shareImage = call.argument("imageUrl");
                            String miniPath = call.argument("miniPath");
                            ShareUtil.shareLink(SHARE_MEDIA.convertToEmun(shareMedia), miniPath, title, des, shareLink, shareImage);
                        }
                        break;
                    }
                    // Recognized name with no action, so it does not reach the default
                    // not-implemented branch.
                    case REQUEST_CHECK_UPDATE: {
                        break;
                    }
                    case REQUEST_ZFB_AUTH_TASK: {
                        setPendingResult(call, result);
                        requestZFBAuthTask(call);
                        break;
                    }
                    case REQUEST_SEE_WINDOW_FAKE: {
                        requestSeeWindowFake(call);
                        break;
                    }
                    // Answered at once from the stored share model's agency UUID.
                    case REQUEST_AGENCY_UUID:
                        result.success(PreferenceUtils.getShareModel().getAgencyUUID());
                        break;
                    case REQUEST_PAY_AUTH_AGENCY: {
                        setPendingResult(call, result);
                        requestPayAuthAgency(call);
                        break;
                    }
                    case REQUEST_PAY_AUTH: {
                        setPendingResult(call, result);
                        requestPayAuth(call);
                        break;
                    }
                    case REQUEST_PAY_ORDER: {
                        setPendingResult(call, result);
                        requestPayOrder(call);
                        break;
                    }
                    case REQUEST_PAY_GROUP_ORDER: {
                        setPendingResult(call, result);
                        requestPayGroupOrder(call);
                        break;
                    }
                    case REQUEST_NAV_TO_CHAT: {
                        requestNavToChat(call);
                        break;
                    }
                    case REQUEST_SETTLEMENT_CART: {
                        requestSettlementCart(call);
                        break;
                    }
                    case REQUEST_PAY_CART_ORDER: {
                        setPendingResult(call, result);
                        requestPayCartOrder(call);
                        break;
                    }
                    // Uses addPendingResult rather than setPendingResult, as do REQUEST_LOCATION
                    // and GET_USER_INFO; the device token is delivered right away by
                    // requestDeviceToken.
                    case REQUEST_DEVICE_TOKEN: {
                        addPendingResult(call, result);
                        requestDeviceToken(call);
                        break;
                    }
                    case REQUEST_ENTER_SHOP: {
                        requestEnterShop(call);
                        break;
                    }
                    case REQUEST_PAY_EINSTEIN: {
                        setPendingResult(call, result);
                        requestPayEinstein(call);
                        break;
                    }
                    case REQUEST_LOGIN: {
                        // When setPendingResult returns true the login screen is not opened;
                        // REQUEST_CASH_REWARD and ADDRESS_PICKER follow the same rule.
                        if (setPendingResult(call, result)) {
                            break;
                        }
                        requestLogin(call);
                        break;
                    }
                    case REQUEST_WHEN_LOGIN_SUCCESS: {
                        //重新登录之后更新用户的信息
                        requestWhenLoginSuccess(call);
                        break;
                    }
                    case REQUEST_TO_DESKTOP:
                        requestToDesktop(call);
                        break;
                    case REQUEST_LOCATION:
                        addPendingResult(call, result);
                        requestLocation(call);
                        break;
                    case REQUEST_SAVE_AGENCY_UUID:
                        requestSaveAgencyUUID(call);
                        break;
                    case REQUEST_PAY_REWARD:
                        setPendingResult(call, result);
                        requestPayReward(call);
                        break;
                    case REQUEST_CASH_REWARD:
                        if (setPendingResult(call, result)) {
                            break;
                        }
                        requestCashReward(call);
                        break;
                    case GET_USER_INFO:
                        addPendingResult(call, result);
                        getUserInfo();
                        break;
                    case ADDRESS_PICKER:
                        if (setPendingResult(call, result)) {
                            break;
                        }
                        addressPicker(call);
                        break;
                    case REQUEST_REPORT_ERROR:
                        // Turns a Dart-side error report into a FlutterException so the catch
                        // below sends it to CrashReport and returns it to Flutter as an error;
                        // without a request argument nothing happens.
                        if (call.hasArgument("request")) {
                            throw new FlutterException("" + call.argument("request"));
                        }
                        break;
                    case REQUEST_NAVIGATION_LINK:
                        requestNavigationLink(call);
                        break;
                    case REQUEST_BACK:
                        requestBack(call);
                        break;
                    case REQUEST_COMMODITY_DETAIL_WITH_BUY:
                        requestCommodityDetailWithBuy(call);
                        break;
                    case REQUEST_ETAG:
                        requestEtag(call, result);
                        break;
                    case REQUEST_BASE_URL:
                        requestBaseUrl(call, result);
                        break;
                    // Unknown method names get a debug toast and notImplemented, so the Dart
                    // future fails with a missing-implementation error.
                    default:
                        ToastUtil.showToastDebug("to-do");
                        result.notImplemented();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                result.error("setMethodCallHandler", e.getMessage(), e.toString());
            }
        });
        // Pushes from onNewIntent, notifyFlutterEvent and onResume go through this plugin's event
        // sink, which stays null until the Dart side listens.
        mFlutterNativeEventPlugin = FlutterNativeEventPlugin.registerWith(this.registrarFor("com.lornera.tornado.flutter/nativeEvent"));
    }

    /**
     * Completes REQUEST_BINDING_TRIPARTITE. Success returns the platform's user-info map as JSON,
     * while errors and cancellations return an error result with the SDK's action code as a
     * string.
     */
    private UMAuthListener mUmAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
            // Adds the platform name to the SDK's map under "share_media", so Flutter can tell
            // which platform the JSON came from.
            map.put("share_media", platform.toString());
            methodSuccess(REQUEST_BINDING_TRIPARTITE, mGson.toJson(map));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
            t.printStackTrace();
            clearPendingResultWithError(REQUEST_BINDING_TRIPARTITE, "" + action, t.getMessage());
            //判断是否安装应用
            if (!UMShareAPI.get(EinsteinNativeChannelActivity.this).isInstall(EinsteinNativeChannelActivity.this, share_media)) {
                if (share_media == SHARE_MEDIA.QQ) {
                    ToastUtil.showToast("请安装QQ客户端");
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    ToastUtil.showToast("请安装微信客户端");
                }
            } else {
                ToastUtil.showToast("授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            clearPendingResultWithError(REQUEST_BINDING_TRIPARTITE, "" + i, "已取消");
            ToastUtil.showToast("已取消");
        }
    };

    /**
     * Checks that the client app for the named platform is installed before asking the share SDK
     * for platform info. If it is missing, it shows an install toast for the two platforms with
     * messages and returns early; SINA gets no toast.
     */
    private void doLoginTripartite(MethodCall call) {
        if (call.hasArgument("shareMedia")) {
            String shareMedia = call.argument("shareMedia");
            SHARE_MEDIA share_media = SHARE_MEDIA.convertToEmun(shareMedia);
            //判断是否安装应用
            if (!UMShareAPI.get(EinsteinNativeChannelActivity.this).isInstall(EinsteinNativeChannelActivity.this, share_media)) {
                switch (share_media) {
                    case QQ:
                        ToastUtil.showToast("请先安装QQ客户端");
                        break;
                    case WEIXIN:
                        ToastUtil.showToast("请先安装微信客户端");
                        break;
                    case SINA:
                        break;
                }
                return;
            }
            UMShareAPI.get(this).getPlatformInfo(this, share_media, mUmAuthListener);
        }
    }

    /**
     * permissionsIndex arrives as a string and is parsed to pick a permission set, e.g. "5" gives
     * camera plus external-storage write. The combined request emits one Permission whose name,
     * granted and rationale flags are returned to Flutter as JSON. A parse failure is caught and
     * returned as an "Exception" error.
     */
    private void requestPermission(MethodCall call) {
        try {
            Integer permissionIndex;
            if (call.hasArgument("permissionsIndex")) {
                String index = call.argument("permissionsIndex");
                permissionIndex = Integer.parseInt(index);

                String[] permissions = null;

                switch (permissionIndex) {
                    case 0:
                        permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
                        break;
                    case 1:
                        permissions = new String[]{"android.permission.CAMERA"};
                        break;
                    case 2:
                        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                        break;
                    case 3:
                        permissions = new String[]{"android.permission.RECORD_AUDIO"};
                        break;
                    case 4:
                        permissions = new String[]{"android.permission.WRITE_CALENDAR"};
                        break;
                    case 5:
                        permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                        break;
                    case 6:
                        permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

                        break;
                    default:
                        break;
                }
                new RxPermissions(this).requestEachCombined(permissions)
                        .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleView(this, PermissionRationaleDialogFragmentKt.convertPermissionRationaleInfo(permissionIndex)))
                        .subscribe(permission -> {
                            HashMap map = new HashMap();
                            map.put("name", permission.name);
                            map.put("granted", permission.granted);
                            map.put("shouldShowRequestPermissionRationale", permission.shouldShowRequestPermissionRationale);
                            methodSuccess(REQUEST_PERMISSIONS, mGson.toJson(map));
                        });

            }
        } catch (Exception e) {
            e.printStackTrace();
            clearPendingResultWithError(REQUEST_PERMISSIONS, "Exception", e.getMessage());
        }
    }

    /**
     * Parses the request JSON into a DingchuangDetailModel and opens the mock monitor room for its
     * merchant ID, but only when merchant info is present; no channel reply is sent.
     */
    private void requestSeeWindowFake(MethodCall call) {
        if (call.hasArgument("request")) {
            DingchuangDetailModel dingchuangDetailModel = mGson.fromJson("" + call.argument("request"), new TypeToken<DingchuangDetailModel>() {
            }.getType());
            if (dingchuangDetailModel.getContent().getMerchantInfo() != null)
                startActivity(MonitorRoomActivity.newIntentMock(this, dingchuangDetailModel.getContent().getMerchantInfo().getMerchantID()));
        }
    }

    /**
     * AuthTask.authV2 blocks, so it runs on a new thread. The returned map goes to mHandler as
     * message 1024, which completes REQUEST_ZFB_AUTH_TASK on the main thread.
     */
    private void requestZFBAuthTask(MethodCall call) {
        if (call.hasArgument("request")) {
            String request = call.argument("request");
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(EinsteinNativeChannelActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> auth_result = authTask.authV2(request, true);

                    Message msg = new Message();
                    msg.what = 1024;
                    msg.obj = auth_result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    /**
     * The "" + argument concatenation turns whatever Flutter sent into text for Gson. Only the
     * content of the base model goes to the payment proxy, and its result returns under
     * REQUEST_CODE_PAY_CART_ORDER.
     */
    private void requestPayCartOrder(MethodCall call) {
        if (call.hasArgument("request")) {

            AbsBaseModel<PostOrdersModel> mPostOrdersModel = mGson.fromJson("" + call.argument("request"),
                    new TypeToken<AbsBaseModel<PostOrdersModel>>() {
                    }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, mPostOrdersModel.getContent()), REQUEST_CODE_PAY_CART_ORDER);
        }
    }


    /**
     * Same parsing as the cart order, but the result returns under REQUEST_CODE_PAY_ORDER and so
     * completes REQUEST_PAY_ORDER.
     */
    private void requestPayOrder(MethodCall call) {
        if (call.hasArgument("request")) {
            AbsBaseModel<PostOrdersModel> mPostOrdersModel = mGson.fromJson("" + call.argument("request"),
                    new TypeToken<AbsBaseModel<PostOrdersModel>>() {
                    }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, mPostOrdersModel.getContent()), REQUEST_CODE_PAY_ORDER);
        }
    }

    /**
     * Unlike the other order payments, the whole TuangouOrderModel goes to the proxy rather than a
     * content field.
     */
    private void requestPayGroupOrder(MethodCall call) {
        if (call.hasArgument("request")) {

            TuangouOrderModel mTuangouOrderModel = mGson.fromJson("" + call.argument("request"),
                    new TypeToken<TuangouOrderModel>() {
                    }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, mTuangouOrderModel), REQUEST_CODE_PAY_GROUP_ORDER);
        }
    }

    /**
     * ChatActivity.navToChat takes a MerchantModel, so the parsed merchant content is wrapped in a
     * new one; no channel reply is sent.
     */
    private void requestNavToChat(MethodCall call) {
        if (call.hasArgument("merchantInfo")) {
            String request = call.argument("merchantInfo");
            MerchantContentModel merchantContentModel = mGson.fromJson(request, new TypeToken<MerchantContentModel>() {
            }.getType());
            MerchantModel model = new MerchantModel();
            model.setContent(merchantContentModel);
            ChatActivity.navToChat(this, model);
        }
    }

    /**
     * Converts the Dart-side boolean check flags into the 1/0 click flags that the order-confirm
     * screen reads, at both shop and item level. For example, an item with isLocalCheck true gets
     * localIsClick 1. Parse or conversion errors are only printed.
     */
    private void requestSettlementCart(MethodCall call) {
        if (call.hasArgument("request")) {
            try {
                LLog.d("request " + call.argument("request"));
                String request = call.argument("request");
                ShoppingCartBean cartBean = mGson.fromJson(request, new TypeToken<ShoppingCartBean>() {
                }.getType());
                for (ShoppingCartBean.Content datum : cartBean.content) {
                    datum.setLocalIsClick(datum.isLocalCheck() ? 1 : 0);
                    for (ShoppingCartBean.DataList DataList : datum.dataList) {
                        DataList.setLocalIsClick(DataList.isLocalCheck() ? 1 : 0);
                    }
                }
                startActivity(OrderConfirmCartActivity.newIntent(this, cartBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Computes the Etag of the file at filePath and returns it as the answer; an IOException is
     * returned to Flutter as a "requestEtag" error.
     */
    private void requestEtag(MethodCall call, MethodChannel.Result result) {
        if (call.hasArgument("filePath")) {
            try {
                LLog.d("filePath " + call.argument("filePath"));
                LLog.d("Etag " + Etag.file((String) call.argument("filePath")));
                result.success(Etag.file((String) call.argument("filePath")));
            } catch (IOException e) {
                e.printStackTrace();
                result.error("requestEtag", e.getMessage(), e.toString());
            }
        }
    }

    /**
     * Opens the cash screen in mode 2 with no balance. The pending REQUEST_CASH_REWARD result is
     * completed with "ok" by a REFRESH_XC_CASH event, or cleared with a "fail" error in onResume.
     */
    private void requestCashReward(MethodCall call) {
        startActivity(CashBanlanceActivity.newIntent(this, 2, null));
    }

    private void requestBaseUrl(MethodCall call, MethodChannel.Result result) {
        result.success(Constants.getBaseUrl());
    }

    /**
     * The key ID is unboxed to int, so the Dart side must send an integer. A non-empty agency UUID
     * is saved first, under the same rule as requestSaveAgencyUUID(String). No channel reply is
     * sent.
     */
    private void requestCommodityDetailWithBuy(MethodCall call) {
        if (call.hasArgument("commodityDetailsKeyID")) {
            int commodityDetailsKeyID = call.argument("commodityDetailsKeyID");
            String agencyUUID = call.argument("agencyUUID");

            if (!TextUtils.isEmpty(agencyUUID)) {
                requestSaveAgencyUUID(agencyUUID);
            }
            mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityDetailsKeyID);
        }
    }

    /**
     * Finishing hands control back to the previous screen; no channel reply is sent.
     */
    private void requestBack(MethodCall call) {
        finish();
    }

    /**
     * Routes app links whose path starts with "/applinks". Each route accepts the path with or
     * without a trailing slash, unknown /applinks paths show a toast, and other paths are ignored.
     * For example, ".../applinks/mall/shop?merchantID=12" opens the shop screen for 12. Exceptions
     * such as a failed Integer.parseInt on an ID are printed and the link is dropped.
     */
    private void requestNavigationLink(MethodCall call) {
        if (call.hasArgument("navigationLink")) {
            Object navigationLink = call.argument("navigationLink");

            try {
                Uri uri = Uri.parse("" + navigationLink);
                if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/applinks")) {
                    String path = uri.getPath();
                    switch (path) {
                        // 更多 筛选
                        case "/applinks/user/more":
                        case "/applinks/user/more/":
                            // moreWhat stays 0 when the query value is missing or not a number.
                            int moreWhat = 0;
                            try {
                                if (!TextUtils.isEmpty(uri.getQueryParameter("moreWhat"))) {
                                    moreWhat = Integer.parseInt(uri.getQueryParameter("moreWhat"));
                                }

                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                            startActivity(MoreActivity.newIntent(this, moreWhat));
                            break;
                        case "/applinks/mall/commodityDetails":
                        case "/applinks/mall/commodityDetails/":
                            String commodityDetailsKeyID = uri.getQueryParameter("commodityDetailsKeyID");
                            String goodsID = uri.getQueryParameter("goodsID");
                            String agencyUUID = uri.getQueryParameter("agencyUUID");
                            String goodsImage = uri.getQueryParameter("goodsImage");

                            // Needs at least one of the two IDs. commodityDetailsKeyID wins when
                            // both are present, and goodsID is used only when the key ID is empty.
                            if (TextUtils.isEmpty(commodityDetailsKeyID) && TextUtils.isEmpty(goodsID)) {
                                break;
                            }

                            if (!TextUtils.isEmpty(agencyUUID)) {
                                requestSaveAgencyUUID(agencyUUID);
                            }
                            if (!TextUtils.isEmpty(commodityDetailsKeyID)) {
                                startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(commodityDetailsKeyID), goodsImage, "", ""));
                            } else {
                                startActivity(CommodityDetailsMergeActivity.newIntent(this, goodsImage, "", "", Integer.parseInt(goodsID)));
                            }

                            break;

                        // 店铺
                        case "/applinks/mall/shop":
                        case "/applinks/mall/shop/":
                            String merchantID = uri.getQueryParameter("merchantID");
                            if (TextUtils.isEmpty(merchantID)) {
                                break;
                            }
                            startActivity(ShopDetailsMergeActivity.newIntent(this, Integer.parseInt(merchantID)));
                            break;
                        // 生鲜业务
                        case "/applinks/mall/industry":
                        case "/applinks/mall/industry/":
                            String typeID = uri.getQueryParameter("typeID");
                            if (TextUtils.isEmpty(typeID)) {
                                break;
                            }
                            // typeID values map to industry screen indexes: "1" to 2, "2" to 1,
                            // "3" to 9, "4" to 8, "5" to 7, "6" to 6. "7" opens the supermarket
                            // and "444" the sale activity, and any other value opens nothing.
                            switch (typeID) {
                                case "1":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 2));
                                    break;
                                case "2":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 1));

                                    break;
                                case "3":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 9));
                                    break;
                                case "4":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 8));
                                    break;
                                case "5":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 7));
                                    break;
                                case "6":
                                    startActivity(HomeFisheriesMergeActivity.newIntent(this, 6));
                                    break;
                                case "7":
                                    startActivity(SuperMarketActivity.newIntent(this));
                                    break;
                                case "444":
                                    startActivity(ActivitySaleNativeActivity.newIntent(this, null));
                                    break;
                            }
                            break;
                        // 个人中心 主页
                        case "/applinks/user/accountManager":
                        case "/applinks/user/accountManager/":
                            AccountManagerActivity.intentThere(this);
                            break;
                        //  直播界面
                        case "/applinks/livemonitor/home":
                        case "/applinks/livemonitor/home/":
                            startActivity(MonitorActivity.newIntent(this));
                            break;
                        // 搜索
                        case "/applinks/mall/home/search":
                        case "/applinks/mall/home/search/":
                            startActivity(new Intent(this, SearchActivity.class));
                            break;
                        // 扫一扫
                        case "/applinks/mall/scan":
                        case "/applinks/mall/scan/":
                            startActivity(ScannerCodeActivity.newIntent(this, 0, ""));
                            break;
                        // 收藏
                        case "/applinks/user/collection":
                        case "/applinks/user/collection/":
                            startActivity(new Intent(this, CollecteActivity.class));
                            break;
                        // 我的足迹
                        case "/applinks/user/zuji":
                        case "/applinks/user/zuji/":
                            startActivity(new Intent(this, MyFootPrintActivity.class));
                            break;
                        //  积分 美益贝
                        case "/applinks/user/jifen":
                        case "/applinks/user/jifen/":
                            String type = uri.getQueryParameter("who");
                            if (TextUtils.isEmpty(type)) {
                                break;
                            }
                            // who "1" opens the buyer score view and any other non-empty value the
                            // seller view.
                            UserScoreActivity.intentThere(this, type.equals("1") ? "type_buyer" : "type_seller");
                            break;
                        // 买家订单
                        case "/applinks/user/orderManagement":
                        case "/applinks/user/orderManagement/":
                            // Without a type the default order list opens; otherwise the type is
                            // parsed as the initial tab, and a non-number ends in the outer catch.
                            String type_buyerOrder = uri.getQueryParameter("type");
                            if (TextUtils.isEmpty(type_buyerOrder)) {
                                startActivity(BuyerOrderManagerActivity.newIntent(this));
                                break;
                            }
                            startActivity(BuyerOrderManagerActivity.newIntent(this, Integer.parseInt(type_buyerOrder)));
                            break;
                        case "/applinks/merchant/orderManagement":
                        case "/applinks/merchant/orderManagement/":
                            String type_sellerOrder = uri.getQueryParameter("type");
                            if (TextUtils.isEmpty(type_sellerOrder)) {
                                startActivity(SellerOrderManagerActivity2.newIntent(this));
                                break;
                            }
                            startActivity(SellerOrderManagerActivity2.newIntent(this, Integer.parseInt(type_sellerOrder)));
                            break;
                        //  开店
                        case "/applinks/user/openShop":
                        case "/applinks/user/openShop/":
                            // Opens another instance of this activity at a Flutter route built
                            // from a string resource with "true" as its argument;
                            // certificationInfo below uses the same route.
                            startActivity(newIntent(this, getResources().getString(R.string.flutter_path_auth_list, "true")));
                            break;
                        case "/applinks/user/saleAfter":
                        case "/applinks/user/saleAfter/":
                            startActivity(BuyerShouhouActivity.newIntent(this, false));
                            break;
                        case "/applinks/merchant/saleAfter":
                        case "/applinks/merchant/saleAfter/":
                            startActivity(SellerShouhouActivity.newIntent(this, false));
                            break;
                        case "/applinks/user/orderAddress":
                        case "/applinks/user/orderAddress/":
                            // isFirst is true when type is missing or "0" and false for any other
                            // value.
                            String showCreateAddressDialogWhenNoData = uri.getQueryParameter("type");
                            boolean isFirst = true;
                            if (!TextUtils.isEmpty(showCreateAddressDialogWhenNoData)) {
                                if (!showCreateAddressDialogWhenNoData.equals("0")) {
                                    isFirst = false;
                                }
                            }
                            AddressManagerActivity.intentThere(this, isFirst);
                            break;
                        case "/applinks/user/agency":
                        case "/applinks/user/agency/":
                            // A user bean whose isAgency is 0 first fetches agency info through
                            // the presenter. A non-zero value, or no user bean at all, opens the
                            // agency manager directly.
                            if (LauncherActivity.userBean != null) {
                                if (LauncherActivity.userBean.getContent().getIsAgency() == 0) {
                                    mGetAgencyInfoPresenter.getAgencyInfo();
                                } else {
                                    startActivity(AgencyManagerActivity.newIntent(this));
                                }
                            }else{
                                startActivity(AgencyManagerActivity.newIntent(this));
                            }

                            break;
                        case "/applinks/system/customService":
                        case "/applinks/system/customService/":
                            mServiceInfosPresneter.getServiceInfos(null);
                            break;
                        case "/applinks/merchant/shopManager":
                        case "/applinks/merchant/shopManager/":
                            startActivity(new Intent(this, ShopManagerActivity.class));
                            break;
                        case "/applinks/merchant/balance":
                        case "/applinks/merchant/balance/":
                            startActivity(new Intent(this, AccountBalanceActivity.class));
                            break;
                        case "/applinks/merchant/visibleBusiness":
                        case "/applinks/merchant/visibleBusiness/":
                            startActivity(new Intent(this, DingchuangManagerActivity.class));
                            break;
                        case "/applinks/merchant/advManagement":
                        case "/applinks/merchant/advManagement/":
                            startActivity(new Intent(this, AdvertisementManagerActivity.class));
                            break;
                        case "/applinks/merchant/certificationInfo":
                        case "/applinks/merchant/certificationInfo/":
                            startActivity(newIntent(this, getResources().getString(R.string.flutter_path_auth_list, "true")));
                            break;
                        // 运费模板
                        case "/applinks/merchant/freightTemplate":
                        case "/applinks/merchant/freightTemplate/":
                            startActivity(CommodityTemplateActivity.newIntent(this));
                            break;
                        case "/applinks/user/afterSale":
                        case "/applinks/user/afterSale/":
                            String orderNo = uri.getQueryParameter("orderNo");
                            if (!TextUtils.isEmpty(orderNo)) {
                                // The after-sale detail is fetched through the presenter only when
                                // orderNo is given; an empty orderNo does nothing.
                                shouhouDetail_buyerPresenter.getshouhouDetail_buyerView(orderNo);
                            }
                            break;
                        case "/applinks/merchant/releaseCommodity":
                        case "/applinks/merchant/releaseCommodity/":
                            startActivity(ReleaseCommodityActivityNew.newIntent(this, 0));
                            break;
                        case "/applinks/merchant/commodityManagement":
                        case "/applinks/merchant/commodityManagement/":
                            // The type query maps to a manager tab: missing or "0" gives 0, "4"
                            // gives 1, and any other n gives n + 1. For example, "2" opens tab 3.
                            // goodsName is passed through in every case.
                            int type_commodityManager = 0;
                            String type_commodity_manager = uri.getQueryParameter("type");
                            String commodityName = uri.getQueryParameter("goodsName");
                            if (TextUtils.isEmpty(type_commodity_manager)) {
                                startActivity(CommodityManagerActivity.newIntent(this, type_commodityManager, commodityName));
                                break;
                            } else {
                                if (Integer.parseInt(type_commodity_manager) == 0) {
                                    type_commodityManager = Integer.parseInt(type_commodity_manager);
                                } else {
                                    if (Integer.parseInt(type_commodity_manager) == 4) {
                                        type_commodityManager = 1;
                                    } else {
                                        type_commodityManager = Integer.parseInt(type_commodity_manager) + 1;
                                    }
                                }
                                startActivity(CommodityManagerActivity.newIntent(this, type_commodityManager, commodityName));
                            }

                            break;
                        case "/applinks/user/orderDetail":
                        case "/applinks/user/orderDetail/":
                            // tag:0买家 其他为商家
                            uri.getQueryParameter("saleType");
                            String tag = uri.getQueryParameter("tag");
                            String mergeOrderNo = uri.getQueryParameter("mergeOrderNo");
                            uri.getQueryParameter("orderNo");
                            uri.getQueryParameter("keyID");
                            // Both detail screens are opened with mergeOrderNo.
                            if (tag.equals("0")) {
                                startActivity(BuyerOrderDetailActivity.newIntent(this, mergeOrderNo));
                            } else {
                                startActivity(SellerOrderDetailActivity.newIntent(this, mergeOrderNo));
                            }
                            break;
                        case "/applinks/livemonitor/dingchuang":
                        case "/applinks/livemonitor/dingchuang/":
                            String seeWindowID = uri.getQueryParameter("seeWindowID");
                            uri.getQueryParameter("correspondingMonitoring");
                            // A monitor room opens only when seeWindowID is present, parsed as an
                            // int.
                            if (!TextUtils.isEmpty(seeWindowID)) {
                                startActivity(MonitorRoomActivity.newIntent(this, Integer.parseInt(seeWindowID)));
                            }

                            break;
                        case "/applinks/im/navToChat":
                        case "/applinks/im/navToChat/":
                            String identify = uri.getQueryParameter("identify");
                            String convType = uri.getQueryParameter("type");
                            if (!TextUtils.isEmpty(identify) && !TextUtils.isEmpty(convType)) {
                                // Only a conversation type of exactly "C2C" opens a chat, so the
                                // call always passes C2C; a "Group" type does nothing here.
                                if (convType.equals("C2C") && !convType.equals("Group")) {
                                    ChatActivity.navToChat(this, identify, convType.equals("C2C") ? TIMConversationType.C2C : TIMConversationType.Group);
                                }

                            }
                            break;
                        case "/applinks/agency/agencyWithdraw":
                        case "/applinks/agency/agencyWithdraw/":
                            // The balance text is parsed as a double and passed with mode 1, e.g.
                            // "12.50" becomes 12.5; a parse failure is only printed.
                            String balanceText = uri.getQueryParameter("cashWithdrawalBalance");
                            if (TextUtils.isEmpty(balanceText)) {
                                break;
                            }
                            try {
                                startActivity(CashBanlanceActivity.newIntent(this, 1, Double.parseDouble(balanceText)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            break;
                        default:
                            ToastUtil.showToast("to-do");
                            break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses userModel into a UserBean and replaces the stored user info. It then starts the
     * asynchronous chat login, refreshes the chat signature when isTransfer is 1, and posts
     * LOGIN_STATUS, which notifyFlutterEvent sends to Flutter as a type-1 event. Finally it either
     * starts the invite check or finishes this activity. No channel reply is sent.
     */
    private void requestWhenLoginSuccess(MethodCall call) {
        if (call.hasArgument("userModel")) {
            Object userModel = call.argument("userModel");
            UserBean bean = mGson.fromJson(userModel + "", new TypeToken<UserBean>() {
            }.getType());
            if (bean == null) {
                return;
            }
            LoginUtil.clearUserInfo();
            LoginUtil.saveUserInfos(bean);
            // The login outcome is only logged; nothing here waits for it before continuing.
            LoginUtil.loginTIM(bean, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    LLog.e(TAG, "loginTIM onError" + " code: " + i + " desc: " + s);
                }

                @Override
                public void onSuccess() {
                    LLog.e(TAG, "loginTIM onSuccess");
                }
            });

            //获取直播系统的用户签名
            //签名已过期/签名将过期，重新获取签名
            if (bean.getContent().getIsTransfer() == 1) {
                LLog.e(TAG, "签名即将过期（正常情况下应该是提前7天），获取新签名");
                GenerateTimUserPresenter.generateTimUserSigStatic();
            }

            EventBus.getDefault().post(new FirstEvent("LOGIN_STATUS"));


            // A visitor-mode chat session gets an extra event so the listening screen can restart
            // itself.
            if (LoginUtil.isTimVisitor) {
                EventBus.getDefault().post(new FirstEvent("START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN"));
            }


            LLog.d(TAG, "mNeedCheckInviteCode " + mNeedCheckInviteCode);
            LLog.d(TAG, "PreferenceUtils.getShareModel().getType() " + PreferenceUtils.getShareModel().getType());
            LLog.d(TAG, "PreferenceUtils.getShareModel().getAgencyUUID() " + PreferenceUtils.getShareModel().getAgencyUUID());
            LLog.d(TAG, "LauncherActivity.userBean.getContent().getHasInviter() " + LauncherActivity.userBean.getContent().getHasInviter());
            LLog.d(TAG, "if " + (mNeedCheckInviteCode && PreferenceUtils.getShareModel().getType() == 10
                    && !TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())
                    && LauncherActivity.userBean.getContent().getHasInviter() == 0));


            // The invite check runs only when the intent asked for it, the stored share model has
            // type 10 with a non-empty agency UUID, and the user has no inviter yet. The proxy's
            // result arrives under REQUEST_CHECK_INVITE.
            if (mNeedCheckInviteCode && PreferenceUtils.getShareModel().getType() == 10
                    && !TextUtils.isEmpty(PreferenceUtils.getShareModel().getAgencyUUID())
                    && LauncherActivity.userBean.getContent().getHasInviter() == 0) {

                startActivityForResult(EinsteinSupportProxy.newIntent(this, true), REQUEST_CHECK_INVITE);
            } else {
                // Without the invite check, this activity finishes only when login_finish is true.
                // EXTRA_TYPE_INT is copied into the result only when non-zero, e.g. 3 is copied
                // and 0 leaves the extra absent.
                if (getIntent().getBooleanExtra(EXTRA_LOGIN_FINISH, false)) {
                    Intent intent = new Intent();
                    if (getIntent().getIntExtra(EXTRA_TYPE_INT, 0) != 0) {
                        intent.putExtra(EXTRA_TYPE_INT, getIntent().getIntExtra(EXTRA_TYPE_INT, 0));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }

        }

    }

    /**
     * Answered at once with the stored device token; the pending result was added just before this
     * call.
     */
    private void requestDeviceToken(MethodCall call) {
        methodSuccess(REQUEST_DEVICE_TOKEN, Constants.DEVICE_TOKEN);
    }

    /**
     * The merchant ID is cast to Integer, so the Dart side must send an integer; no channel reply
     * is sent.
     */
    private void requestEnterShop(MethodCall call) {
        if (call.hasArgument("merchantID")) {
            startActivity(ShopDetailsMergeActivity.newIntent(this, (Integer) call.argument("merchantID")));
        }
    }

    /**
     * The parsed reward detail goes to the payment proxy, and its result returns under
     * REQUEST_CODE_PAY_REWARD.
     */
    private void requestPayReward(MethodCall call) {
        if (call.hasArgument("request")) {
            EinsteinRewardModel.ContentBean rewardDetail = mGson.fromJson("" + call.argument("request"), new TypeToken<EinsteinRewardModel.ContentBean>() {
            }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, rewardDetail), REQUEST_CODE_PAY_REWARD);
        }
    }

    /**
     * Parses the certification info and pays through the proxy, with the result returned under
     * REQUEST_CODE_PAY_AUTH.
     */
    private void requestPayAuth(MethodCall call) {
        if (call.hasArgument("request")) {
            LLog.d("requestPayAuthAgency", "" + call.argument("request"));
            AuthInfosContentModel model = mGson.fromJson("" + call.argument("request"), new TypeToken<AuthInfosContentModel>() {
            }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, model), REQUEST_CODE_PAY_AUTH);
        }
    }

    /**
     * Uses REQUEST_CODE_PAY_AUTH_AGENCY (1032), whose result goes back to Flutter; the 1029 dialog
     * branch in onActivityResult is not reached from here.
     */
    private void requestPayAuthAgency(MethodCall call) {
        if (call.hasArgument("request")) {
            LLog.d("requestPayAuthAgency", "" + call.argument("request"));
            AgencyInfoModel.ContentBean model = mGson.fromJson("" + call.argument("request"), new TypeToken<AgencyInfoModel.ContentBean>() {
            }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, model), REQUEST_CODE_PAY_AUTH_AGENCY);
        }
    }

    private void requestSaveAgencyUUID(MethodCall call) {
        if (call.hasArgument("agencyUUID")) {
            String agencyUUID = call.argument("agencyUUID");
            requestSaveAgencyUUID(agencyUUID);
        }
    }

    /**
     * Saves the UUID only when no share model is stored or the stored one has type 1024, always
     * writing a new type-1024 model. For example, a stored type-10 model keeps its UUID and the
     * new one is ignored; an empty UUID is never saved.
     */
    private void requestSaveAgencyUUID(String agencyUUID) {
        if (!TextUtils.isEmpty(agencyUUID)) {
            if (PreferenceUtils.getShareModel() == null || PreferenceUtils.getShareModel().getType() == 1024) {
                ShareModel shareModel = new ShareModel(1024);
                shareModel.setAgencyUUID(agencyUUID);
                PreferenceUtils.setShareModel(shareModel);
            }
        }
    }

    /**
     * The answer comes later from initLocationPermission's callbacks under REQUEST_LOCATION.
     */
    private void requestLocation(MethodCall call) {
        initLocationPermission();
    }

    private void requestToDesktop(MethodCall call) {
        finish();
    }

    /**
     * Both branches open the same login screen for REQUEST_CODE_LOGIN; onActivityResult then
     * returns the userBean JSON or a "fail" error.
     */
    private void requestLogin(MethodCall call) {
        if (call.hasArgument("request")) {
            EinsteinReleaseResultModel.ContentBean pay_success = mGson.fromJson("" + call.argument("request"), new TypeToken<EinsteinReleaseResultModel.ContentBean>() {
            }.getType());
            startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_LOGIN);
        } else {
            startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_LOGIN);
        }
    }

    /**
     * The parsed release result goes to the payment proxy, and the status string returns under
     * REQUEST_CODE_PAY_TOP.
     */
    private void requestPayEinstein(MethodCall call) {
        if (call.hasArgument("request")) {
            EinsteinReleaseResultModel.ContentBean model = mGson.fromJson("" + call.argument("request"), new TypeToken<EinsteinReleaseResultModel.ContentBean>() {
            }.getType());
            startActivityForResult(EinsteinSupportProxy.newIntent(this, model), REQUEST_CODE_PAY_TOP);
        }
    }

    /**
     * An empty token yields null as the answer; otherwise the whole userBean is returned as JSON.
     */
    private void getUserInfo() {
        String result = TextUtils.isEmpty(LauncherActivity.userBean.getContent().getToken()) ? null : mGson.toJson(LauncherActivity.userBean);
        methodSuccess(GET_USER_INFO, result);
    }

    /**
     * The pick returns under REQUEST_CODE_PICK_ADDRESS; an address event to getShopAddress can
     * also complete the same pending call.
     */
    private void addressPicker(MethodCall call) {
        startActivityForResult(WebViewActivity.newIntentForPickAddress(this), REQUEST_CODE_PICK_ADDRESS);
    }

    /**
     * A non-null address model is returned as JSON; a null one completes the call with a "no_pick"
     * error.
     */
    @Subscribe
    public void getShopAddress(BuduMapSearchAddressContentModel model) {
        if (model != null) {
            methodSuccess(ADDRESS_PICKER, mGson.toJson(model));
        } else {
            clearPendingResultWithError(ADDRESS_PICKER, "no_pick", "没有选择地址");
        }
    }

    /**
     * Only the "REFRESH_XC_CASH" message completes the pending cash-reward call, with "ok".
     */
    @Subscribe
    public void refreshTheCash(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("REFRESH_XC_CASH")) {
            methodSuccess(REQUEST_CASH_REWARD, "ok");
        }
    }

    /**
     * Created in initPresenter.
     */
    private MyLoadingDialog mLoadingDialog;
    private SelectSpecificationDialogFragment mSelectSpecificationDialogFragment;

    /**
     * Requests coarse and fine location together and shows rationale view 0 on subscribe. If
     * granted and the network is up, the location is fetched. Either kind of denial shows a toast
     * and completes REQUEST_LOCATION with a "no_location" error.
     */
    private void initLocationPermission() {
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleView(this, 0))
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        if (NetworkUtil.isNetworkAvailable(this)) {
                            getAndSaveLocation();
                        } else {
                            ToastUtil.showToast(getString(R.string.network_is_not_available));
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtil.showToast(getString(R.string.need_location));
                        clearPendingResultWithError(REQUEST_LOCATION, "no_location", "定位失败");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtil.showToast(getString(R.string.need_location));
                        clearPendingResultWithError(REQUEST_LOCATION, "no_location", "定位失败");
                    }
                });
    }

    /**
     * Runs the location helper after an XXPermissions check. The first returned location is stored
     * in LauncherActivity.sHWLocation, converted by toBDLocation and returned to Flutter as JSON.
     */
    private void getAndSaveLocation() {
        LLog.d(TAG, "get location");

        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request((permissions, all) -> LocationHelperKt.requestLocation(EinsteinNativeChannelActivity.this, result -> {
                    if (result.getHWLocationList().size() > 0) {
                        LauncherActivity.sHWLocation = result.getHWLocationList().get(0);
                        Map<String, Object> bdLocation = LocationHelperKt.toBDLocation(LauncherActivity.sHWLocation);
                        methodSuccess(REQUEST_LOCATION, mGson.toJson(bdLocation));
                    }
                    // The callback is a Kotlin function returning Unit, so the Java lambda has to
                    // return null.
                    return null;
                }));
    }


    /**
     * Removes the permission rationale view and, when logged in, pushes the user as a type-1
     * event. It also clears pending address-pick and cash-reward calls. Android calls
     * onActivityResult before onResume, so an address picked in the web picker is delivered before
     * this clear runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PermissionRationaleDialogFragmentKt.removePermissionRationaleView(this);
        if (LoginUtil.isLogin && LauncherActivity.userBean != null) {
            if (mFlutterNativeEventPlugin != null && mFlutterNativeEventPlugin.getEventSink() != null) {
                mFlutterNativeEventPlugin.getEventSink().success(new NativeEventModel(1, LauncherActivity.userBean.toString()).toString());
            }

        }
        clearPendingResultWithError(ADDRESS_PICKER, "no_pick", "没有选择地址");
        clearPendingResultWithError(REQUEST_CASH_REWARD, "fail", "failure");
    }

    /**
     * With RESULT_OK, each request code completes its channel call, mostly with the proxy's
     * extra_pay_status string; other result codes complete it with a "fail" error. Both switches
     * read the same request codes, so a new flow needs a case in each.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 执剑
                case REQUEST_CODE_PAY_TOP:
                    methodSuccess(REQUEST_PAY_EINSTEIN, data.getStringExtra("extra_pay_status"));
                    break;
                //悬赏订单
                case REQUEST_CODE_PAY_REWARD:
                    methodSuccess(REQUEST_PAY_REWARD, data.getStringExtra("extra_pay_status"));
                    break;
                // 登录
                case REQUEST_CODE_LOGIN:
                    methodSuccess(REQUEST_LOGIN, mGson.toJson(LauncherActivity.userBean));
                    break;
                // 检测邀请码
                case REQUEST_CHECK_INVITE:
                    // After the invite check, EXTRA_TYPE_INT from the proxy is always copied (0
                    // when absent), unlike the non-zero-only copy in requestWhenLoginSuccess.
                    if (getIntent().getBooleanExtra(EXTRA_LOGIN_FINISH, false)) {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_TYPE_INT, data.getIntExtra(EXTRA_TYPE_INT, 0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case REQUEST_CODE_PAY_AGENCY_AUTH:
                    // Only the exact status "pay_success" shows the success dialog; any other
                    // status shows the unpaid toast.
                    if (data.getStringExtra("extra_pay_status").equals("pay_success")) {
                        new MaterialDialog.Builder(this)
                                .autoDismiss(true)
                                .content("付款成功。平台审核中，请耐心等待。")
                                .positiveText("确定")
                                .show();
                    } else {
                        ToastUtil.showToast("未支付");
                    }
                    break;
                case REQUEST_CODE_PAY_CART_ORDER:
                    methodSuccess(REQUEST_PAY_CART_ORDER, data.getStringExtra("extra_pay_status"));
                    break;
                case REQUEST_CODE_PAY_AUTH:
                    methodSuccess(REQUEST_PAY_AUTH, data.getStringExtra("extra_pay_status"));
                    break;
                case REQUEST_CODE_PAY_AUTH_AGENCY:
                    methodSuccess(REQUEST_PAY_AUTH_AGENCY, data.getStringExtra("extra_pay_status"));
                    break;
                case REQUEST_CODE_PAY_ORDER:
                    methodSuccess(REQUEST_PAY_ORDER, data.getStringExtra("extra_pay_status"));
                    break;
                case REQUEST_CODE_PAY_GROUP_ORDER:
                    methodSuccess(REQUEST_PAY_GROUP_ORDER, data.getStringExtra("extra_pay_status"));
                    break;
                case REQUEST_CODE_PICK_ADDRESS:
                    // Builds the same model shape that getShopAddress returns. Province, city and
                    // district names and numeric codes come from the site's ad code, with the
                    // codes turned into strings by + "", and the district value is also set as
                    // adcode.
                    Site site = (Site) data.getSerializableExtra("getAddress");
                    BuduMapSearchAddressContentModel model = new BuduMapSearchAddressContentModel();
                    model.setProvince(site.getBaiduAdCode().getProvinceName());
                    model.setProvinceCode(site.getBaiduAdCode().getProvince() + "");
                    model.setCity(site.getBaiduAdCode().getCityName());
                    model.setCityCode(site.getBaiduAdCode().getCity() + "");
                    model.setArea(site.getBaiduAdCode().getDistrictName());
                    model.setAreaCode(site.getBaiduAdCode().getDistrict() + "");
                    model.setLatitude(site.getLocation().getLat());
                    model.setLongitude(site.getLocation().getLng());
                    model.setName(site.getName());
                    model.setAddress(site.getFormatAddress());
                    model.setAdcode(site.getBaiduAdCode().getDistrict());
                    methodSuccess(ADDRESS_PICKER, mGson.toJson(model));
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                // 执剑
                case REQUEST_CODE_PAY_TOP:
                    clearPendingResultWithError(REQUEST_PAY_EINSTEIN, "fail", "failure");
                    break;
                //悬赏订单
                case REQUEST_CODE_PAY_REWARD:
                    clearPendingResultWithError(REQUEST_PAY_REWARD, "fail", "failure");
                    break;
                // 登录
                case REQUEST_CODE_LOGIN:
                    clearPendingResultWithError(REQUEST_LOGIN, "fail", "failure");
                    break;
                // 检测邀请码
                case REQUEST_CHECK_INVITE:
                    // A cancelled invite check leaves this activity open and sets no result.
                    break;
                case REQUEST_CODE_PAY_AGENCY_AUTH:
                    break;
                case REQUEST_CODE_PAY_CART_ORDER:
                    clearPendingResultWithError(REQUEST_PAY_CART_ORDER, "fail", "failure");
                    break;
                case REQUEST_CODE_PAY_AUTH:
                    clearPendingResultWithError(REQUEST_PAY_AUTH, "fail", "failure");
                    break;
                case REQUEST_CODE_PAY_AUTH_AGENCY:
                    clearPendingResultWithError(REQUEST_PAY_AUTH_AGENCY, "fail", "failure");
                    break;
                case REQUEST_CODE_PAY_ORDER:
                    clearPendingResultWithError(REQUEST_PAY_ORDER, "fail", "failure");
                    // falls through: the group order result is cleared as well
                case REQUEST_CODE_PAY_GROUP_ORDER:
                    clearPendingResultWithError(REQUEST_PAY_GROUP_ORDER, "fail", "failure");
                    break;
                case REQUEST_CODE_PICK_ADDRESS:
                    clearPendingResultWithError(ADDRESS_PICKER, "fail", "failure");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Player disposal is wrapped so that an exception there still lets the presenter and
            // chat delegate be released below.
            IjkplayerPlugin.manager.disposeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mServiceInfosPresneter.detachPresenter();
        mTimActivityDelegate.destroy();
        super.onDestroy();
    }
}
