/*
 * Turns incoming instant-messaging messages into user alerts. A single instance registers itself
 * with MessageEvent, and each TIMMessage it receives goes to PushNotify. PushNotify drops messages
 * that should not alert, works out a title and stores it in the shared senderStr field, sometimes
 * only after an asynchronous profile lookup, and then calls showNotification. showNotification
 * gives each conversation a fixed random id, held in notificationHashMap, and either plays a sound
 * and vibrates when the app is in the foreground or posts a system notification. reset cancels
 * every id the map holds.
 */
package com.alrezo.tornado.tim.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lornera.myktx.ContextKt;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.broadcast.NotificationConstants;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.GroupProfile;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.MessageFactory;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.Foreground;
import com.alrezo.tornado.utils.LLog;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * 消息通知类
 */

public class PushUtil implements Observer {
    /**
     * Log tag used when a profile lookup fails.
     */
    private static final String TAG = "PushUtil";
    public static final String READ_MESSAGE = "read_message";

    /**
     * Notification title and ticker prefix. PushNotify and its callbacks write it, and
     * showNotification reads it.
     */
    private String senderStr;
    /**
     * Maps a conversation key to its notification id: the sender id for C2C, the group peer id for
     * groups. The id also serves as the PendingIntent request code. Entries are never removed, so
     * reset can cancel every id ever issued.
     */
    private HashMap<String, Integer> notificationHashMap = new HashMap<String, Integer>();

    /**
     * Built eagerly, so the MessageEvent registration in the constructor happens when the class is
     * first initialised, not when getInstance is first called.
     */
    private static PushUtil instance = new PushUtil();

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Registers as an observer, so update receives every object MessageEvent publishes for the
     * life of the process.
     */
    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Filters a message, resolves senderStr, then calls showNotification. This happens either
     * directly or from a profile-lookup callback, in which case it finishes later.
     */
    private void PushNotify(final TIMMessage msg) {
        if (msg == null) return;
        // Only group and C2C conversations alert. The message must not be our own, must not be
        // from a group set to receive-without-notify, and must parse into a Message.
        if (((msg.getConversation().getType() == TIMConversationType.Group)
                || (msg.getConversation().getType() == TIMConversationType.C2C))
                && !msg.isSelf() && msg.getRecvFlag() != TIMGroupReceiveMessageOpt.ReceiveNotNotify
                && MessageFactory.getMessage(msg) != null) {
            // Typing, invalid, group-buy broadcast and like custom messages never produce an
            // alert.
            if (MessageFactory.getMessage(msg) instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) MessageFactory.getMessage(msg);
                if (customMessage.getType() == CustomMessage.Type.TYPING
                        || customMessage.getType() == CustomMessage.Type.INVALID
                        || customMessage.getType() == CustomMessage.Type.GROUP_BUY_BROADCAST
                        || customMessage.getType() == CustomMessage.Type.DO_LIKE) {
                    return;
                }
            }
            // Visitor sessions get no notifications at all.
            if (FengSettings.isTimVisitor()) return;

            Message message = MessageFactory.getMessage(msg);
            if (message != null) {
                // senderStr is an instance field shared by every call; the asynchronous profile
                // callbacks below set it again from this message's sender right before showing.
                senderStr = message.getSender();
                // Final copy of the sender id for the anonymous callbacks, used as the fallback
                // title.
                final String senderIdStr = message.getSender();
                if (msg.getConversation().getType() == TIMConversationType.Group) {
                    // A friend with a cached profile gets a title like "Alice 在[Chat]中". If the
                    // friend's profile is missing, the title stays the raw sender id.
                    if (FriendshipInfo.getInstance().isFriend(message.getSender())) {//如果是好友，显示好友昵称
                        if (FriendshipInfo.getInstance().getProfile(message.getSender()) != null) {
                            GroupProfile info = GroupInfo.getInstance().getGroupProfile(msg.getConversation().getPeer());
                            // With no cached group profile the alert still fires, titled with the
                            // sender id.
                            if (info == null) {
                                showNotification(msg, message);
                                return;
                            }
                            // Falls back to the generic label "群" when the group has no name. A
                            // group named "Chat" becomes "[Chat]".
                            String groupStr = "群";
                            if (!TextUtils.isEmpty(info.getName())) {
                                groupStr = "[" + info.getName() + "]";
                            }
                            if (FriendshipInfo.getInstance().getProfile(message.getSender()) != null) {
                                senderStr = FriendshipInfo.getInstance().getProfile(message.getSender()).getName() + " 在" + groupStr + "中";
                            }
                        }
                        showNotification(msg, message);
                    } else {//如果不是好友，首先链网络拉取资料
                        // A non-friend's profile is fetched over the network. The alert is raised
                        // only inside the callback.
                        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getSender()),
                                new TIMValueCallBack<List<TIMUserProfile>>() { //获取好友的资料
                                    @Override
                                    public void onError(int code, String desc) {
                                        LLog.d(TAG, "getUsersProfile onError code: " + code + " desc: " + desc);
                                        // On failure the alert still fires, titled with the sender
                                        // id.
                                        senderStr = senderIdStr;
                                        showNotification(msg, message);
                                    }

                                    @Override
                                    public void onSuccess(List<TIMUserProfile> result) {
                                        // An empty result or a null first entry ends here with no
                                        // alert.
                                        if (result.size() > 0){
                                            if (result.get(0) != null){
                                                // In this group branch the fetched profile is not
                                                // read. The title comes from FriendshipInfo's cached
                                                // profile if present, otherwise from the sender id.
                                                senderStr = senderIdStr;
                                                GroupProfile info = GroupInfo.getInstance().getGroupProfile(msg.getConversation().getPeer());
                                                if (info == null) {
                                                    showNotification(msg, message);
                                                    return;
                                                }
                                                String groupStr = "群";
                                                if (!TextUtils.isEmpty(info.getName())) {
                                                    groupStr = "[" + info.getName() + "]";
                                                }
                                                if (FriendshipInfo.getInstance().getProfile(message.getSender()) != null) {
                                                    senderStr = FriendshipInfo.getInstance().getProfile(message.getSender()).getName() + " 在" + groupStr + "中";
                                                }
                                                showNotification(msg, message);
                                            }
                                        }
                                    }
                                });
                    }
                } else {
                    // C2C branch: the title is just the sender's name, with no group context.
                    if (FriendshipInfo.getInstance().isFriend(message.getSender())) {//如果是好友，显示好友昵称
                        FriendProfile profile = FriendshipInfo.getInstance().getProfile(message.getSender());
                        // A friend without a cached profile keeps the sender id as title.
                        if (profile != null) {
                            senderStr = profile.getName();
                        }
                        showNotification(msg, message);
                    } else {//如果不是好友，首先链网络拉取资料
                        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(message.getSender()),
                                new TIMValueCallBack<List<TIMUserProfile>>() { //获取好友的资料
                                    @Override
                                    public void onError(int code, String desc) {
                                        LLog.d(TAG, "getUsersProfile onError code: " + code + " desc: " + desc);
                                        senderStr = senderIdStr;
                                        showNotification(msg, message);
                                    }

                                    @Override
                                    public void onSuccess(List<TIMUserProfile> result) {
                                        if (result.size() > 0) {
                                            if (result.get(0) != null) {
                                                // Uses the fetched nickname, or the sender id when
                                                // the nickname is empty.
                                                senderStr = TextUtils.isEmpty(result.get(0).getNickName()) ? senderIdStr : result.get(0).getNickName();
                                                showNotification(msg, message);
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Builds the notification, then decides between an in-app sound and vibration or a posted
     * notification. The choice depends on the conversation type, the message type and whether the
     * app is in the foreground.
     */
    private void showNotification(TIMMessage msg, Message message) {

        String senderId = "";
        // Chooses the conversation key that both the notification id and MainActivity's intent
        // use.
        switch (msg.getConversation().getType()) {
            case C2C:
                senderId = msg.getSender();
                if (notificationHashMap.get(senderId) == null) {
                    // nextInt(MAX_VALUE - 1024) yields 0..2147482622, so adding 8 gives an id in
                    // 8..2147482630. The id is created once per key, so later messages in the same
                    // conversation replace the existing notification instead of stacking.
                    notificationHashMap.put(senderId, new Random().nextInt(Integer.MAX_VALUE - 1024) + 8);
                }
                break;
            case Group:
                senderId = msg.getConversation().getPeer();
                if (notificationHashMap.get(senderId) == null) {
                    notificationHashMap.put(senderId, new Random().nextInt(Integer.MAX_VALUE - 1024) + 8);
                }
                break;
            default://系统消息
                notificationHashMap.put("", new Random().nextInt(Integer.MAX_VALUE - 1024) + 8);
                break;
        }
        String content = message.getSummary();
        NotificationManagerCompat mNotificationManager = NotificationConstants.getN3NotificationManager(MyApplication.instance);
        // "N3_ID" is the notification channel id. On Android 8 and above the notification is shown
        // only if a channel with that id exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.instance, "N3_ID");
        // Tapping opens MainActivity with the conversation key and type, so it can route to that
        // chat.
        Intent notificationIntent = MainActivity.newIntent(MyApplication.instance, senderId, msg.getConversation().getType());

        // A per-conversation request code keeps each conversation's PendingIntent distinct.
        // FLAG_CANCEL_CURRENT replaces any earlier one for the same code, so the newest intent
        // extras win.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.instance, notificationHashMap.get(senderId),
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The badge number is the conversation's unread count, narrowed to int.
        builder.setContentTitle(senderStr).setAutoCancel(true).setContentText(content)
                .setContentIntent(pendingIntent).setTicker(senderStr + ":" + content)
                .setNumber((int) msg.getConversation().getUnreadMessageNum())
                .setShowWhen(true).setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.mipush_small_notification)
                .setPriority(Notification.PRIORITY_HIGH);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // In groups, custom messages alert only for the share types below. Other custom types
        // (those not filtered earlier) produce nothing. Non-custom group messages always alert.
        if (msg.getConversation().getType() == TIMConversationType.Group) {
            Message message1 = MessageFactory.getMessage(msg);
            if (message1 != null) {
                if (message1 instanceof CustomMessage) {
                    // Custom types without a case here fall out of the switch silently.
                    switch (((CustomMessage) message1).getType()) {
                        case SHARE_COMMODITY:
                        case SHARE_ORDER:
                        case SHARE_AFTER_SALE:
                        case SHARE_USER:
                        case SHARE_GROUP:
                            // In the foreground, the default notification sound and a 200 ms
                            // vibration replace the system notification.
                            if (Foreground.get().isForeground()) {
                                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                Ringtone rt = RingtoneManager.getRingtone(MyApplication.instance, uri);
                                rt.play();
                                ContextKt.vibrateShot(MyApplication.instance, 200);
                            } else {
                                // Posting with the conversation's fixed id overwrites that
                                // conversation's previous notification.
                                mNotificationManager.notify(notificationHashMap.get(senderId), notification);
                            }
                            break;
                    }
                }else{
                    if (Foreground.get().isForeground()) {
                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Ringtone rt = RingtoneManager.getRingtone(MyApplication.instance, uri);
                        rt.play();
                        ContextKt.vibrateShot(MyApplication.instance, 200);
                    } else {
                        mNotificationManager.notify(notificationHashMap.get(senderId), notification);
                    }
                }
            }
        } else {
            // C2C messages alert for every type that passed PushNotify's filters.
            if (Foreground.get().isForeground()) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone rt = RingtoneManager.getRingtone(MyApplication.instance, uri);
                rt.play();
                ContextKt.vibrateShot(MyApplication.instance, 200);
            } else {
                // Nothing is posted when the notification manager is unavailable.
                if (mNotificationManager != null) {
                    mNotificationManager.notify(notificationHashMap.get(senderId), notification);
                }
            }
        }
    }

    /**
     * 清除所有通知
     */
    public void reset() {
        // Cancels every id in the map but keeps the entries, so each conversation reuses its id
        // afterwards.
        NotificationManagerCompat manager = NotificationConstants.getN3NotificationManager(MyApplication.instance);
        if (manager != null && notificationHashMap.size() > 0) {
            Iterator iterable = notificationHashMap.values().iterator();
            while (iterable.hasNext()) {
                manager.cancel((Integer) iterable.next());
            }
        }
    }

    /**
     * Reacts only to TIMMessage objects from MessageEvent. Anything else, including a null
     * argument, fails the instanceof checks and is ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof MessageEvent && o instanceof TIMMessage){
            TIMMessage timMessage=(TIMMessage)o;
            if (timMessage!=null){
                PushNotify(timMessage);
            }
        }
    }
}
