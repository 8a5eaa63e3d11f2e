/*
 * Receives Umeng push messages, parses the JSON body into a UMessage and posts a system
 * notification for it, also raising an in-app dialog event when the app is in the foreground.
 * Messages whose extras carry a type go through showNotification, whose tap fires a broadcast
 * built by NotificationReceiver.newIntent from those extras. Messages without a type get a plain
 * notification from showDefaultNotification. Both paths pick a random notification id, create the
 * channel whose id is TAG on Android O and later, and choose sound and vibration from
 * PushMessageTipVoiceManager.
 */
package com.alrezo.tornado.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.broadcast.NotificationReceiver;
import com.alrezo.tornado.eventbus.PushDialogEvent;
import com.alrezo.tornado.utils.Foreground;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.manager.PushMessageTipVoiceManager;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>
 * 作用:自定义推送 1.继承于UmengMessageService
 * 2.重写onmessage
 * 3.自己获取消息并解析
 */
public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getSimpleName();

    public static final String MESSAGEBODY_KEY = "MESSAGEBODY_KEY";
    /**
     * Extra key whose value selects the typed path in onMessage; the value must parse as an int,
     * or the message is dropped by the catch.
     */
    public static final String TYPE_KEY = "type";
    public static final String SEEWINDOWID_KEY = "seeWindowID";
    public static final String SEEWINDOWKEYID_KEY = "seeWindowkeyID";
    public static final String SHOPPINGORDERID_KEY = "shoppingOrderId";
    public static final String MODULE_ID = "moduleID";
    public static final String ORDER_NO = "orderNo";// 订单编号
    public static final String MERGE_ORDER_NO = "mergeOrderNo";
    public static final String SLAE_TYPE = "slaeType";// 发货类型
    public static final String BUYER_OR_SELLER = "buyerOrSeller";


    /**
     * Set by onMessage on every message and read by showDefaultNotification to build its Intent,
     * so that method needs onMessage to have run first.
     */
    private Context context;
    public static final String DEFAULT_NOTIFY = "0";  // 默认没有逻辑处理的通知


    /**
     * Type codes kept as strings, matching the string values of the type extra; in this class only
     * INVITE_WATCH_DC_ID is read, as the seed for default notification ids.
     */
    public static final String LIVING_ID = "14"; // 直播订阅
    public static final String SEND_ID = "15";
    public static final String PAY_ID = "16";
    public static final String STOLEN_ID = "17"; // 流拍订单
    public static final String PAY_FINAL_PAYMENT_ID = "18"; // 付尾款
    public static final String INVITE_WATCH_DC_ID = "19"; // 查看窗口期订单
    public static final String AUTH_COME_DUE = "20"; // 即将到期店铺
    public static final String DELIVER_GOODS = "21"; // 发货
    public static final String APPLY_AFTERSALE_DISPOSE_ONE = "22"; // 申请售后待处理
    public static final String APPLY_AFTERSALE_DISPOSE_TOW = "23"; // 申请退款退货待处理
    public static final String STARTED_TO_REMIND = "24"; // 窗口期开始提醒
    public static final String ORDER_ON_USER_PAY = "25"; // 用户购物车下单
    public static final String ORDER_ON_USER_JOIN_GROUP = "26"; //下单或者拼团成功

    public static final String state_Twenty_seven = "27"; // 对拼团用户返利等一系列活动提示
    public static final String state_Twenty_eight = "28"; // 直播满员

    public static final String state_Twenty_nine = "29"; // 七天库存 模块ID
    public static final String state_thirty = "30"; // 限时秒杀 模块ID
    public static final String state_thirtyOne = "31"; // 新人免单 模块ID
    public static final String state_Thirty_two = "32"; // 渠道升级
    public static final String state_Thirty_three = "33"; // 券过期提醒
    public static final String state_Thirty_four = "34";
    public static final String state_Thirty_five = "35";
    public static final String state_Thirty_six = "36"; // 聊天消息

    /**
     * User-visible name of the channel whose id is TAG; both notification paths create the channel
     * with this name.
     */
    private static final String CHANNEL_NAME = "消息通知推送";


    public MyPushIntentService() {
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        LLog.d("MyPushIntentServicedd", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on each creation of this service, so PushShowDialogService is started whenever push
        // handling starts up.
        startService(new Intent(this, PushShowDialogService.class));
    }

    @Override
    public void onMessage(final Context context, Intent intent) {
        this.context = context;
        try {
            // The push payload is the JSON string under the body extra; a malformed body ends in
            // the catch below, with no notification shown.
            String messageBody = intent.getStringExtra("body");
            UMessage message = new UMessage(
                    new JSONObject(messageBody));

            LLog.d(TAG, "messageBody" + messageBody);
            LLog.d(TAG, "custom" + message.custom);
            LLog.d(TAG, "title" + message.title);
            LLog.d(TAG, "text" + message.text);
            // No extras, or no type among them, means no typed handling, so the default
            // notification is shown.
            if (message.extra == null || message.extra.get(TYPE_KEY) == null) {
                showDefaultNotification(message);
            } else {
                // The id is the random number minus the type, made non-negative. For type 21, a
                // random 1000 gives 979, and a random -500 gives -521, shown as 521. A random id
                // keeps each push as its own notification instead of replacing earlier ones, and
                // the id doubles as the PendingIntent request code. If the difference lands on
                // Integer.MIN_VALUE, negation leaves it negative.
                int lastPushCode = -(Integer.parseInt(message.extra.get(TYPE_KEY)) - new Random().nextInt());
                showNotification(context, message, messageBody, lastPushCode > 0 ? lastPushCode : -lastPushCode);
            }

            // Reached only when no exception was thrown above, so failed messages are not reported
            // to UTrack.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(message);
        } catch (Exception e) {
            e.printStackTrace();
            LLog.d(TAG, e.getMessage());
        }
    }

    @SuppressLint("WrongConstant")
    public void showNotification(final Context context, UMessage message, String messageBody, int notificationId) {
        // Repeats the type check because this method is public and can be called without going
        // through onMessage's branch.
        if (message.extra == null || message.extra.get(TYPE_KEY) == null) {
            return;
        }

        // The in-app dialog event is an addition, not an alternative: the system notification
        // below is posted either way.
        if (Foreground.get().isForeground() && !PreferenceUtils.getAppInnerNotShowDialog()) {
            //如果正在前台弹框
            EventBus.getDefault().post(new PushDialogEvent(message, notificationId));
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TAG);
        // The receiver reads the push's extras, a flat map with the type, under its own key.
        Intent clickIntent = NotificationReceiver.newIntent(context, new JSONObject(message.extra).toString());

        // A distinct request code per notification keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT refreshes extras only on a matching code instead of overwriting
        // other notifications' payloads.
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                context, notificationId,
                clickIntent
                , PendingIntent.FLAG_UPDATE_CURRENT);

        // With push voice on, DEFAULT_ALL adds sound and vibration; otherwise only the light
        // default is used. The builder's channel id, TAG, matches the channel created below.
        builder.setContentTitle(message.title)
                .setContentText(message.text)
                .setContentIntent(contentIntent)
                .setTicker(message.ticker)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(PushMessageTipVoiceManager.getInstance().isOpenPushVoice ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setSmallIcon(R.drawable.notification_default_small_icon)
                .setColor(Color.parseColor("#216927"))
                .setShowWhen(true)
                .setPriority(Notification.PRIORITY_HIGH);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // On O and later the channel must exist before notify is called; recreating it with the
        // same id keeps the existing channel, so repeated messages do not duplicate it. The
        // channel's importance governs alerting there, while setPriority applies on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager =
                    (NotificationManager) MyApplication.getInstance().getSystemService(Context
                            .NOTIFICATION_SERVICE);

            NotificationChannel channel =
                    new NotificationChannel(TAG, CHANNEL_NAME, NotificationManager
                            .IMPORTANCE_DEFAULT);
            channel.setDescription("用户接收到订单等消息时显示的通知");
            channel.setShowBadge(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
            }

        } else {

            // Before O no channel is needed, and the compat manager posts the notification
            // directly.
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
            managerCompat.notify( notificationId, notification);

        }

    }

    public void showDefaultNotification(UMessage message) {

        // Same scheme as in onMessage, with the type fixed at 19 from INVITE_WATCH_DC_ID; the
        // absolute value is recomputed at each use below.
        int lastPushCode = -(Integer.parseInt(INVITE_WATCH_DC_ID) - new Random().nextInt());

        // The Intent carries no extras, and FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
        // with the same request code before creating this one.
        Intent intent = new Intent(context, NotificationReceiver.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, lastPushCode > 0 ? lastPushCode : -lastPushCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, TAG);

        builder.setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setSmallIcon(R.drawable.notification_default_small_icon)
                .setColor(Color.parseColor("#216927"))
                .setTicker(message.ticker)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setDefaults(PushMessageTipVoiceManager.getInstance().isOpenPushVoice ? Notification.DEFAULT_ALL : Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_HIGH)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis());


        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager =
                    (NotificationManager) MyApplication.getInstance().getSystemService(Context
                            .NOTIFICATION_SERVICE);

            NotificationChannel channel =
                    new NotificationChannel(TAG, CHANNEL_NAME, NotificationManager
                            .IMPORTANCE_DEFAULT);
            // Shares the channel id TAG with showNotification but has a different description;
            // recreating an existing channel may update its description, so the text shown in
            // settings follows whichever path ran last.
            channel.setDescription("用户收到订单等消息时显示的通知");
            channel.setShowBadge(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            if (notificationManager != null) {
                notificationManager.notify(lastPushCode > 0 ? lastPushCode : -lastPushCode, notification);
            }

        } else {

            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
            managerCompat.notify(lastPushCode > 0 ? lastPushCode : -lastPushCode, notification);

        }


    }
}
