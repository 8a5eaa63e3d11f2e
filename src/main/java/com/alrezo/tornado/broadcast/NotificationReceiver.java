/*
 * Turns a notification's JSON payload into navigation inside the app. newIntent packs the payload
 * under MESSAGE_BODY_KEY. onReceive either opens login when EXTRA_TO_LOGIN is set, or parses the
 * payload into a string map and switches on its "type" value. Order types go to PushToAnyService,
 * and other types build an activity Intent in a jumpTo helper, which starts it alone or stacked
 * over MainActivity. Types with no case, and cases that break, fall through to an optional
 * intent_uri and then to the app's launch activity.
 */
package com.alrezo.tornado.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornera.myktx.AppServiceKt;
import com.alrezo.tornado.service.PushToAnyService;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity;

import java.util.HashMap;

/**
 * 通用消息接受处理类
 */
@SuppressWarnings({"all"})
public class NotificationReceiver extends BroadcastReceiver {

    public static final String TAG = "NotificationReceiver";
    // Extra key under which newIntent stores the JSON payload and onReceive reads it back.
    public static final String MESSAGE_BODY_KEY = "MESSAGE_BODY_KEY";

    // Field names looked up in the parsed payload map. Every map value is a String, so numeric
    // fields are converted with Integer.parseInt where they are used.
    public static final String SLAE_TYPE = "slaeType";

    public static final String MODULE_ID = "moduleID";
    public static final String BUYER_OR_SELLER = "buyerOrSeller";
    public static final String ORDER_NO = "orderNo";

    public static final String DEFAULT_NOTIFY = "0";

    // Payload key whose value picks the switch case in onReceive. The string constants in this
    // class are the values it is compared against, so each case value must stay distinct or the
    // switch will not compile.
    public static final String TYPE_KEY = "type";
    public static final String state_Twenty_seven = "27";
    public static final String state_Twenty_eight = "28";
    public static final String state_Twenty_nine = "29";
    public static final String state_thirty = "30";
    public static final String state_thirtyOne = "31";
    public static final String state_Thirty_two = "32";
    public static final String state_Thirty_three = "33";
    public static final String state_Thirty_four = "34";
    public static final String state_Thirty_five = "35";
    public static final String state_Thirty_six = "36";
    public static final String url_jump_link = "40";
    /*
    * 开通顶流后返回参数
    * */
    public static final String SEEWINDOWID_KEY = "seeWindowID";
    /*
    * 发货消息推送的有料订单ID及跳转发货提示
    * */
    public static final String SHOPPINGORDERID_KEY = "shoppingOrderId";
    public static final String MERGE_ORDER_NO = "mergeOrderNo";
    /*
    * 直播
    * */
    public static final String LIVING_ID = "14";
    public static final String SEND_ID = "15";//发货
    public static final String PAY_ID = "16";
    public static final String STOLEN_ID = "17";//被偷
    public static final String PAY_FINAL_PAYMENT_ID = "18";//尾款付款
    public static final String INVITE_WATCH_DC_ID = "19";//监控邀请消息
    public static final String JUMP_URL = "jumpUrl";
    /*
    * 监控直播
    * */
    public static final String SEEWINDOWKEYID_KEY = "seeWindowkeyID";

    public static final String AUTH_COME_DUE = "20";//授权即将过期

    public static final String android_check_update = "100";//返回更新

    public static final String APPLY_AFTERSALE_DISPOSE_ONE = "22";//处理退款售后（退货/退款）
    public static final String APPLY_AFTERSALE_DISPOSE_TOW = "23";//处理换货售后
    public static final String DELIVER_GOODS = "21";//卖家发货
    /**
     * 订单成功推送消息
     */
    public static final String ORDER_ON_USER_PAY = "25";
    //订单成功 拉人入群(留言 文章 打赏 商品购入)
    public static final String ORDER_ON_USER_JOIN_GROUP = "26";
    /*
    * 开始提醒
    * */
    public static final String STARTED_TO_REMIND = "24";

    public static final String mini_back_to_app = "99";

    /**
     * 构建通知类型消息打开指定界面的Intent
     */
    public static Intent newIntent(Context context, String notifyContent) {
        // Explicit intent aimed at this receiver, so the payload comes back to onReceive when the
        // notification fires.
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra(MESSAGE_BODY_KEY, notifyContent);
        return intent;
    }

    public static final String EXTRA_TO_LOGIN = "extra_to_login";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The login branch ignores any payload and shows LoginV2Activity stacked over
        // MainActivity.
        boolean isToLogin =  intent.getBooleanExtra(EXTRA_TO_LOGIN, false);
        if (isToLogin){
            Intent loginIntent = LoginV2Activity.newIntent(context, false);
            withToMainActivity(context, loginIntent);
        }else {
            String notificationBodyString = intent.getStringExtra(MESSAGE_BODY_KEY);
            // A null or empty payload returns at once, without even the launcher fallback.
            if (TextUtils.isEmpty(notificationBodyString)) {
                return;
            }

            if (notificationBodyString != null) {
                try {
                    Gson gSon = new Gson();
                    // The payload must be a flat JSON object. Input that cannot be read as a
                    // String-to-String map throws, and the catch at the end of this method absorbs
                    // it.
                    HashMap<String, String> maps = gSon.fromJson(notificationBodyString, new TypeToken<HashMap<String, String>>() {
                    }.getType());

                    // Without a "type" entry the notification opens nothing.
                    if (maps.get(TYPE_KEY) == null) {
                        return;
                    }

                    String type = maps.get(TYPE_KEY);

                    // Cases that return end handling here. Cases that break continue to the
                    // intent_uri check and then to launcherApp.
                    switch (type) {
                        case DEFAULT_NOTIFY: {
                            //唤起app首页
                            break;
                        }
                        case android_check_update: {//版本更新
                            break;
                        }
                        case mini_back_to_app:
                            break;
                        case APPLY_AFTERSALE_DISPOSE_ONE://处理退款/退货
                        case APPLY_AFTERSALE_DISPOSE_TOW://处理换货
                        case ORDER_ON_USER_PAY:
                        case ORDER_ON_USER_JOIN_GROUP:
                        case state_Twenty_eight:
                        case state_Twenty_nine:
                        case state_Twenty_seven:
                        case state_thirty:
                        case state_thirtyOne:
                        case state_Thirty_two:
                        case state_Thirty_three:
                        case state_Thirty_four:
                        case state_Thirty_five: {
                            // buyerOrSeller must be numeric, so "1" becomes 1. If it is missing,
                            // parseInt(null) throws NumberFormatException, which is caught below,
                            // and no service starts.
                            context.startService(PushToAnyService.newIntent(context,
                                    maps.get(ORDER_NO),
                                    maps.get(MERGE_ORDER_NO),
                                    Integer.parseInt(maps.get(BUYER_OR_SELLER))));
                            return;
                        }
                        case DELIVER_GOODS:{//发货
                            // Example: with moduleID "7" and an empty mergeOrderNo, the buyer
                            // order detail opens for id 7. A missing moduleID throws before any
                            // screen opens.
                            jumpToOderSent(context, Integer.parseInt(maps.get(MODULE_ID)), maps.get(MERGE_ORDER_NO));
                            return;
                        }
                        case AUTH_COME_DUE:{//授权即将到期
                            jumpToAuth(context);
                            return;
                        }
                        case LIVING_ID:
                            jumpToLiving(context, maps.get(SEEWINDOWID_KEY));
                            return;
                        case SEND_ID:
                            jumpToSend(context, maps.get(SHOPPINGORDERID_KEY), maps.get(MERGE_ORDER_NO), maps.get(SLAE_TYPE));
                            return;
                        case PAY_ID:
                            jumpToPayOrder(context, maps.get(SHOPPINGORDERID_KEY), maps.get(MERGE_ORDER_NO));
                            return;
                        case PAY_FINAL_PAYMENT_ID:
                            jumpToPayFianlPayment(context, maps.get(SHOPPINGORDERID_KEY), maps.get(MERGE_ORDER_NO), maps.get(SLAE_TYPE));
                            return;

                        case INVITE_WATCH_DC_ID://开启监控直播通知
                        // Both types open the same monitor room, keyed by seeWindowkeyID.
                        case STARTED_TO_REMIND:
                            jumpToWatchDC(context, maps.get(SEEWINDOWKEYID_KEY));
                            return;

                        case state_Thirty_six: {
                            // Opens the commodity manager, passing 0, on top of MainActivity.
                            withToMainActivity(context, CommodityManagerActivity.newIntent(context, 0));
                            return;
                        }

                        case url_jump_link: {
                            String jumpUrl = maps.get(JUMP_URL);
                            // An empty jumpUrl breaks out instead of returning, so the intent_uri
                            // and launcher fallbacks still apply.
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                withToMainActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
                                return;
                            }
                            break;
                        }
                    }


                    //安卓端消息推送携带自定义的Intent数据字符串
                    String intentUriString = maps.get("intent_uri");
                    if (!TextUtils.isEmpty(intentUriString)) {
                        // Rebuilds an Intent from its "intent:" URI form. A malformed string
                        // throws URISyntaxException, which goes to the catch below.
                        Intent customIntent = Intent.parseUri(intentUriString, Intent.URI_INTENT_SCHEME);
                        // Clearing the selector and setting this app's package limit resolution to
                        // this app's own components. An explicit component from another package
                        // throws, so that notification opens nothing.
                        customIntent.setSelector(null);
                        customIntent.setPackage(context.getPackageName());
                        if (customIntent.getComponent() != null && !context.getPackageName().equals(customIntent.getComponent().getPackageName())) {
                            throw new IllegalArgumentException("intent URI names another app: " + intentUriString);
                        }
                        withToMainActivity(context, customIntent);
                        return;
                    }

                    //默认唤起App的主页面
                    launcherApp(context);

                } catch (Exception e) {

                    // Parse failures, bad numbers and a rejected intent_uri are only printed. In
                    // those cases the notification leaves the user where they were.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 跳转到有料订单购买
     * @param context
     * @param key_id
     */
    private void jumpToOderSent(Context context, int key_id, String mergeOrderNo) {
        Intent intent;
        // This checks for an empty merge number first, while the other helpers check for a present
        // one, but both orders pick the same way. A merge order number wins, and otherwise the
        // numeric module id is used.
        if (TextUtils.isEmpty(mergeOrderNo)) {
            intent = BuyerOrderDetailActivity.newIntent(context, Integer.valueOf(key_id), null);
        } else {
            intent = BuyerOrderDetailActivity.newIntent(context, mergeOrderNo);
        }

        // When shouldInit is true, the target starts alone. FLAG_ACTIVITY_NEW_TASK is required
        // because a receiver's context is not an Activity. Otherwise the target is stacked over
        // MainActivity.
        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    /**
     * 授权即将到期
     * @param context
     */
    private void jumpToAuth(Context context){
        // Same two-way launch as the other helpers, with no payload data needed.
        Intent intent = AuthListActivity.newIntent(context);
        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    /**
     * 跳转到订单详情
     *
     * @param key_id        订单ID
     * @param mergeOrderNo  合并订单号
     */
    private void jumpToPayOrder(Context context, String key_id, String mergeOrderNo) {
        Intent intent;
        // The merge order number is preferred. Otherwise shoppingOrderId is parsed, so "305" opens
        // order 305, and a missing or non-numeric id throws to the caller's catch.
        if (!TextUtils.isEmpty(mergeOrderNo)) {
            intent = BuyerOrderDetailActivity.newIntent(context, mergeOrderNo);
        } else {
            intent = BuyerOrderDetailActivity.newIntent(context, Integer.valueOf(Integer.parseInt(key_id)), null);
        }

        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    /**
     * 跳转到监控直播
     *
     * @param key_id 监控直播ID
     */
    private void jumpToWatchDC(Context context, String key_id) {

        // seeWindowkeyID must parse as an int. A failure throws out to onReceive's catch, and no
        // room opens.
        Intent intent = MonitorRoomActivity.newIntent(context, Integer.parseInt(key_id));
        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    /**
     * 跳转到开通顶流直播
     *
     * @param key_id 顶流直播ID
     */
    private void jumpToLiving(Context context, String key_id) {
        // seeWindowID must parse as an int. For example, "12" opens anchor living screen 12.
        Intent intent = AnchorLivingActivity.Companion.newIntent(context, Integer.parseInt(key_id));
        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    /**
     * 跳转到卖家发货
     *
     * @param key_id 有料订单ID
     */
    private void jumpToSend(Context context, String key_id, String mergeOrderNo, String saleType) {

        // This helper has its own catch. A parse failure is printed here, and onReceive then
        // returns, so no fallback launch happens.
        try {
            Intent intent;
            if (!TextUtils.isEmpty(mergeOrderNo)) {
                intent = SellerOrderDetailActivity.newIntent(context, mergeOrderNo);
            } else {
                // Both values must be numeric. For example, slaeType "2" with shoppingOrderId "88"
                // opens seller order 88 with sale type 2.
                intent = SellerOrderDetailActivity.newIntent(context, Integer.parseInt(saleType), Integer.parseInt(key_id));
            }

            if (AppServiceKt.shouldInit(context)){
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
            }else {
                withToMainActivity(context, intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到支付尾款
     *
     * @param key_id 有料订单ID
     */
    private void jumpToPayFianlPayment(Context context, String key_id, String mergeOrderNo, String saleType) {
        Intent intent;
        // Same choice as jumpToPayOrder. The merge order number is used when present, and
        // otherwise the parsed shoppingOrderId.
        if (!TextUtils.isEmpty(mergeOrderNo)) {

            intent = BuyerOrderDetailActivity.newIntent(context, mergeOrderNo);
        } else {
            intent = BuyerOrderDetailActivity.newIntent(context, Integer.valueOf(Integer.parseInt(key_id)), null);
        }
        if (AppServiceKt.shouldInit(context)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }else {
            withToMainActivity(context, intent);
        }
    }

    public static void launcherApp(Context context) {
        // Fetches the package's launch Intent. FLAG_ACTIVITY_RESET_TASK_IF_NEEDED brings an
        // existing task forward rather than stacking a fresh copy on it.
        Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage("com.alrezo.tornado");
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launcherIntent);
    }

    // Puts the target on top of MainActivity, so pressing Back from the target lands on the main
    // screen instead of leaving the app.
    public static void withToMainActivity(Context context, Intent targetIntent) {
        Intent mainIntent = MainActivity.newIntent(context);

        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // setFlags replaces any flags the target already had, including those from a parsed
        // intent_uri, with these two.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Array order matters: the last Intent ends up on top, so MainActivity must come first.
        context.startActivities(new Intent[]{mainIntent, targetIntent});
    }
}
