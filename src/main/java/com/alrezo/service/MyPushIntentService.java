/*
 * Receives Umeng push messages, reads a type code from each message's extras, and either shows an
 * in-app dialog or posts a system notification. onMessage checks whether the app is in the
 * foreground. If it is, onMessage posts a PushDialogEvent to the default EventBus; this same
 * service receives it in en on the main thread and builds the matching dialog, whose confirm
 * button opens an order, live-room or video screen through a jump method. If not, showNotification
 * posts a custom-layout notification whose tap broadcasts the raw message body to
 * NotificationReceiver. The context field written by onMessage is shared with en and the jump
 * methods, which use it to start activities and play the voice tip.
 */
package com.alrezo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alrezo.MyApplication;
import com.alrezo.broadcast.NotificationReceiver;
import com.alrezo.eventbus.PushDialogEvent;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.MyPushSingleDialog;
import com.alrezo.ui.dialog.MySystemDialog;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unpay_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity;
import com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MySystemUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import easeui.utils.PushMessageTipVoiceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subscribes to EventBus from onCreate to onDestroy, so the service both posts and consumes
 * PushDialogEvent.
 */
public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getSimpleName();
    /**
     * Set on every onMessage call and read later by the jump methods and the voice tip, so those
     * depend on a message having been received first.
     */
    private Context context;

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Only logs; start handling is left to UmengMessageService.
        LLog.d("MyPushIntentServicedd", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LLog.d("MyPushIntentServicedd", "onCreate");
        // The foreground branch of onMessage relies on this subscription to reach en; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        this.context = context;

        try {
            String messageBody = intent.getStringExtra("body");
            // The body extra is JSON text; a null or malformed body throws here, and the catch
            // below skips both display and click tracking.
            UMessage msg = new UMessage(new JSONObject(messageBody));


            LLog.d(TAG, "messageBody" + messageBody);
            LLog.d(TAG, "custom" + msg.custom);
            LLog.d(TAG, "title" + msg.title);
            LLog.d(TAG, "text" + msg.text);

            // Messages with no type extra skip all display logic and go straight to tracking.
            if (msg.extra.get(TYPE_KEY) != null) {
                switch (msg.extra.get(TYPE_KEY)) {
                    case SEND_ID:
                        // Foreground decides the path: a dialog raised through en, or a
                        // notification from showNotification.
                        if (MySystemUtils.isForeground(this)) {
                            EventBus.getDefault().post(new PushDialogEvent(msg, SEND_ID, msg.text, "先逛逛", "去发货"));
                        } else {
                            // In the background the order id doubles as the notification id, so
                            // with shoppingOrderId "502" the notification and its PendingIntent
                            // both use 502; a message without an order id shows nothing.
                            if (msg.extra.get(SHOPPINGORDERID_KEY) != null) {
                                showNotification(context, msg, messageBody, Integer.parseInt(msg.extra.get(SHOPPINGORDERID_KEY)));
                            }
                        }
                        break;
                    case PAY_ID:
                        if (MySystemUtils.isForeground(this)) {
                            EventBus.getDefault().post(new PushDialogEvent(msg, PAY_ID, msg.text, "先逛逛", "去支付"));
                        } else {
                            if (msg.extra.get(SHOPPINGORDERID_KEY) != null) {
                                showNotification(context, msg, messageBody, Integer.parseInt(msg.extra.get(SHOPPINGORDERID_KEY)));
                            }
                        }

                        break;
                    case PAY_FINAL_PAYMENT_ID:
                        if (MySystemUtils.isForeground(this)) {
                            EventBus.getDefault().post(new PushDialogEvent(msg, PAY_FINAL_PAYMENT_ID, msg.text, "先逛逛", "去支付"));
                        } else {
                            if (msg.extra.get(SHOPPINGORDERID_KEY) != null) {
                                showNotification(context, msg, messageBody, Integer.parseInt(msg.extra.get(SHOPPINGORDERID_KEY)));
                            }
                        }
                        break;
                    case LIVING_ID:
                        LLog.d("livingDialogaa", "_" + livingDialog);

                        if (MySystemUtils.isForeground(this)) {
                            EventBus.getDefault().post(new PushDialogEvent(msg, LIVING_ID, msg.text, "先逛逛", "去开播"));
                        } else {
                            // Here the notification id is the type code itself, 14, so each new
                            // live push replaces the previous live notification instead of
                            // stacking.
                            showNotification(context, msg, messageBody, Integer.parseInt(LIVING_ID));
                        }
                        break;
                    // This type is matched but produces neither a dialog nor a notification.
                    case STOLEN_ID:
                        break;
                    case INVITE_WATCH_DC_ID://邀请观看推送
                        if (MySystemUtils.isForeground(this)) {
                            EventBus.getDefault().post(new PushDialogEvent(msg, INVITE_WATCH_DC_ID, msg.text, "先逛逛", "去观看"));
                        } else {
                            showNotification(context, msg, messageBody, Integer.parseInt(INVITE_WATCH_DC_ID));
                        }
                        break;
                    default:
                        break;
                }
            }


            // The condition is constant, so every message that parses is reported as clicked and
            // the dismissed call is not reached.
            if (true) {
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            } else {
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            }
        } catch (Exception e) {
            // Also catches NumberFormatException from Integer.parseInt, e.g. a shoppingOrderId of
            // "A12", which leaves that message unshown and untracked.
            LLog.d(TAG, e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a notification with a custom layout and posts it under notifyId; tapping it sends a
     * broadcast to NotificationReceiver carrying the full message body, so the receiver can parse
     * the same JSON again.
     */
    public void showNotification(Context context, UMessage msg, String messageBody, int notifyId) {

        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        // The builder only sets auto-cancel; everything else is written straight into the public
        // fields of the built Notification.
        Notification mNotification = builder.build();

        mNotification.icon = R.mipmap.logo;
        // OR keeps any defaults already set while adding sound and vibration.
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotification.tickerText = msg.ticker;

        // The layout must contain the ids Umeng_view, push_title and push_content, or these
        // setters fail when the view is inflated.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.activity_umeng_push);
        contentView.setImageViewResource(R.id.Umeng_view, R.mipmap.logo);
        contentView.setTextViewText(R.id.push_title, msg.title);
        contentView.setTextViewText(R.id.push_content, msg.text);

        mNotification.contentView = contentView;
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.putExtra(MESSAGEBODY_KEY, messageBody);
        // The notification id is the request code with FLAG_UPDATE_CURRENT, so each notification id
        // has its own PendingIntent, whose extras carry the newest message body for that id.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Plain assignment replaces any flags the builder set, leaving only auto-cancel.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;
        // Posting with an id that is already shown replaces that notification rather than adding a
        // new one.
        mNotificationManager.notify(notifyId, mNotification);
    }

    /**
     * Dialog references are kept in fields so each click listener can dismiss its own dialog; a
     * second event of the same type overwrites the reference.
     */
    private MySystemDialog sendDialog;
    private MySystemDialog payDialog;
    private MySystemDialog inviteLiveDialog;
    private MyPushSingleDialog livingDialog;
    private MySystemDialog payFinalDialog;

    /**
     * Runs on the main thread for each PushDialogEvent, creates the dialog for its type with the
     * event's text and button labels, and wires the confirm button to a jump method using ids from
     * the original message extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void en(final PushDialogEvent pushDialogEvent) {
        switch (pushDialogEvent.getType()) {
            case SEND_ID:
                // The dialog is attached to whatever activity MyApplication reports as current.
                sendDialog = new MySystemDialog(MyApplication.getInstance().getCurrentActivity(), pushDialogEvent.getSubTitle(), pushDialogEvent.getStrDismiss(), pushDialogEvent.getStrSure());
                sendDialog.setClickLisenter(new MySystemDialog.ClickLisenter() {
                    @Override
                    public void clickSure() {
                        jumpToSend(pushDialogEvent.getMsg().extra.get(SHOPPINGORDERID_KEY), pushDialogEvent.getMsg().extra.get(SALETYPE_KEY));
                        sendDialog.dismissThis();
                    }
                });
                break;
            case PAY_ID:
                payDialog = new MySystemDialog(MyApplication.getInstance().getCurrentActivity(), pushDialogEvent.getSubTitle(), pushDialogEvent.getStrDismiss(), pushDialogEvent.getStrSure());

                payDialog.setClickLisenter(new MySystemDialog.ClickLisenter() {
                    @Override
                    public void clickSure() {
                        jumpToPayOrder(pushDialogEvent.getMsg().extra.get(SHOPPINGORDERID_KEY));
                        payDialog.dismissThis();
                    }
                });
                break;
            case PAY_FINAL_PAYMENT_ID:
                payFinalDialog = new MySystemDialog(MyApplication.getInstance().getCurrentActivity(), pushDialogEvent.getSubTitle(), pushDialogEvent.getStrDismiss(), pushDialogEvent.getStrSure());

                payFinalDialog.setClickLisenter(new MySystemDialog.ClickLisenter() {
                    @Override
                    public void clickSure() {
                        jumpToPayFianlPayment(pushDialogEvent.getMsg().extra.get(SHOPPINGORDERID_KEY), pushDialogEvent.getMsg().extra.get(SALETYPE_KEY));
                        payFinalDialog.dismissThis();
                    }
                });
                break;
            case LIVING_ID:
                // The live dialog comes from a shared instance and is built on the service context
                // rather than the current activity.
                livingDialog = MyPushSingleDialog.getInstance();
                livingDialog.createDialog(this, pushDialogEvent.getSubTitle(), pushDialogEvent.getStrDismiss(), pushDialogEvent.getStrSure());
                livingDialog.setClickLisenter(new MyPushSingleDialog.ClickLisenter() {
                    @Override
                    public void clickSure() {
                        // The live case reads seeWindowID, while the invite case below reads
                        // seeWindowkeyID; each must match its payload.
                        jumpToLiving(pushDialogEvent.getMsg().extra.get(SEEWINDOWID_KEY));
                        livingDialog.dismissThis();
                    }
                });
                break;
            case INVITE_WATCH_DC_ID:
                inviteLiveDialog = new MySystemDialog(MyApplication.getInstance().getCurrentActivity(), pushDialogEvent.getSubTitle(), pushDialogEvent.getStrDismiss(), pushDialogEvent.getStrSure());
                inviteLiveDialog.setClickLisenter(new MySystemDialog.ClickLisenter() {
                    @Override
                    public void clickSure() {
                        jumpToWatchDC(pushDialogEvent.getMsg().extra.get(SEEWINDOWKEYID_KEY));
                        inviteLiveDialog.dismissThis();
                    }
                });
                break;
        }
        //设置语音提示
        PushMessageTipVoiceManager.getInstance().voiceTip(context);
    }

    /**
     * Both ids arrive as strings from the push extras and are parsed to int here;
     * FLAG_ACTIVITY_NEW_TASK is required because the start comes from a non-activity context.
     */
    private void jumpToSend(String keyID,String saleType) {
        Intent intent = new Intent(context, Unsend_SellerOrderDetailActivity.class);
        intent.putExtra(Unsend_SellerOrderDetailActivity.KEYID_KEY, Integer.parseInt(keyID));
        intent.putExtra(Unsend_SellerOrderDetailActivity.SALETYPE_KEY, Integer.parseInt(saleType));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    private void jumpToPayOrder(String keyID) {
        Intent intent = new Intent(context, Unpay_BuyerOrderDetailActivity.class);
        // The key is passed as a literal string, so it must equal the name the order detail screen
        // reads.
        intent.putExtra("KEYID_KEY", Integer.parseInt(keyID));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Opens the buyer order detail for the final-payment push, passing the order id and sale type
     * as ints.
     */
    private void jumpToPayFianlPayment(String keyID,String saleType) {
        Intent intent = new Intent(context, Unsend_BuyerOrderDetailActivity.class);
        intent.putExtra(Unsend_BuyerOrderDetailActivity.KEYID_KEY, Integer.parseInt(keyID));
        intent.putExtra(Unsend_BuyerOrderDetailActivity.SALETYPE_KEY, Integer.parseInt(saleType));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Type codes are strings because they are compared with msg.extra.get(TYPE_KEY), which returns
     * the raw payload value.
     */
    public static final String LIVING_ID = "14";

    public static final String SEND_ID = "15";
    public static final String PAY_ID = "16";
    public static final String STOLEN_ID = "17";
    public static final String PAY_FINAL_PAYMENT_ID = "18";
    public static final String INVITE_WATCH_DC_ID = "19";
    public static final String TYPE_KEY = "type";
    /**
     * Extra keys are looked up exactly as spelled here, so they must match the push payload
     * character for character.
     */
    public static final String SALETYPE_KEY = "slaeType";
    public static final String MESSAGEBODY_KEY = "MESSAGEBODY_KEY";
    public static final String SHOPPINGORDERID_KEY = "shoppingOrderId";
    public static final String SEEWINDOWID_KEY = "seeWindowID";
    public static final String SEEWINDOWKEYID_KEY = "seeWindowkeyID";

    private void jumpToLiving(String keyID) {
        Intent intent = new Intent(context, AnchorLivingActivity.class);
        intent.putExtra("KEYID_INTENT", Integer.parseInt(keyID));
        // Reads the merchant id from the static user bean in LauncherActivity, so that bean must
        // be populated before a live dialog is confirmed.
        intent.putExtra("MERCHANTID_INTENT", LauncherActivity.userBean.content.merchantID);
        intent.putExtra("ISDINGCHUANG_INTENT", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Opens the video play screen for the invite-to-watch push, keyed by the id read from
     * seeWindowkeyID.
     */
    private void jumpToWatchDC(String keyID) {
        Intent intent = new Intent(context, DingchuangVideoPlayActivity2.class);
        intent.putExtra("keyID", Integer.parseInt(keyID));
        intent.putExtra("ISDINGCHUANG_INTENT", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Starts MainActivity with BESTOLEN_KEY set to 2, but only when MySystemUtils reports the app
     * package as alive; otherwise it does nothing.
     */
    private void jumpToMain(Context context) {
        if (MySystemUtils.isAppAlive(context, "com.alrezo.tornado")) {
            LLog.d("显示帐号在其他设备登录", "显示帐号在其他设备登录");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("BESTOLEN_KEY", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }

    }
}
