/*
 * Defines three notification channels by id, name and description. For each channel, a getter
 * returns a NotificationManagerCompat for the context after registering that channel on Android
 * 8.0 (API 26) and later. Callers should post with the matching N*_ID through the returned
 * manager, because on those versions a notification needs a registered channel. Below API 26
 * channels do not exist, and the getters only return the manager.
 */
package com.alrezo.tornado.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息通知渠道定义类
 */
public class NotificationConstants {

    /**
     * The system stores the user's per-channel settings under these ids, so the ids must stay
     * stable. Names and descriptions are the labels users see in system settings.
     */
    public static final String N1_ID = "N1_ID";
    public static final String N1_NAME = "重要通知消息";
    public static final String N1_DESCRIPTION = "重要通知消息，如账户资金、信息修改、抢登等";
    public static final String N2_ID = "N2_ID";
    public static final String N2_NAME = "上传文件服务";
    public static final String N2_DESCRIPTION = "用户向服务器上传图片等资源时显示的通知";
    public static final String N3_ID = "N3_ID";
    public static final String N3_NAME = "聊天消息";
    public static final String N3_DESCRIPTION = "用户收到即时消息(IM)时显示的通知";

    public static NotificationManagerCompat getN1NotificationManager(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // NotificationChannel is an API 26 class, so this guard keeps older devices from touching
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets this channel's notifications appear as heads-up alerts.
            // Registering on every call is allowed and keeps any choices the user already made for
            // the channel.
            NotificationChannel mChannel = new NotificationChannel(N1_ID, N1_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(N1_DESCRIPTION);
            mChannel.setShowBadge(true);
            // A null sound makes this channel silent.
            mChannel.setSound(null, null);
            notificationManagerCompat.createNotificationChannel(mChannel);
        }
        return notificationManagerCompat;
    }

    public static NotificationManagerCompat getN2NotificationManager(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance makes a sound but does not pop up as heads-up; the sound is
            // cleared on the next lines.
            NotificationChannel mChannel = new NotificationChannel(N2_ID, N2_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(N2_DESCRIPTION);
            mChannel.setShowBadge(true);
            mChannel.setSound(null, null);
            if (notificationManagerCompat != null) {
                notificationManagerCompat.createNotificationChannel(mChannel);
            }
        }
        return notificationManagerCompat;
    }

    public static NotificationManagerCompat getN3NotificationManager(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(N3_ID, N3_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(N3_DESCRIPTION);
            // Unlike the other two channels, the sound is not cleared here, so chat notifications
            // play the default sound.
            mChannel.setShowBadge(true);
            if (notificationManagerCompat != null) {
                notificationManagerCompat.createNotificationChannel(mChannel);
            }
        }
        return notificationManagerCompat;
    }
}
