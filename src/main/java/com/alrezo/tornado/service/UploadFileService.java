/*
 * Runs as a started service that turns upload progress into one notification per file name.
 * Callers use the static updateNotify methods, which pack percentage, failure text, name and a
 * cancel flag into an intent; onStartCommand unpacks it, looks up or creates a notification id for
 * that name and posts or cancels the notification. A static flag drops cancel requests when no
 * update has been sent since the last cancel.
 */
package com.alrezo.tornado.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.broadcast.NotificationConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class UploadFileService extends Service {

    public static final String EXTRA_UPLOAD_NAME = "extra_upload_name";
    public static final String EXTRA_UPLOAD_PERCENTAGE = "extra_upload_percentage";
    public static final String EXTRA_CANCEL = "extra_cancel";
    public static final String EXTRA_UPLOAD_FAILURE = "extra_upload_failure";
    private NotificationManagerCompat mNotificationManager;
    /**
     * Maps a file name to its notification id so later updates for that name replace the same
     * notification; it lives only as long as this service instance.
     */
    private Map<String, Integer> mNotifyIdMap;

    private static final String TAG = "UploadFileService";
    /**
     * True after a non-cancel update has been sent, false after a cancel or before any update.
     */
    private static boolean mBoolean;

    public UploadFileService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotifyIdMap = new HashMap<>();
        mNotificationManager = NotificationConstants.getN2NotificationManager(this);
    }

    public static void updateNotify(File file, int percentage, boolean cancel, String uploadFailure) {
        // A null file gives an empty name, which all null-file updates then share as one map key.
        updateNotify(percentage, cancel, uploadFailure, null == file ? "" : file.getName());
    }

    public static void updateNotify(int percentage, boolean cancel, String uploadFailure, String name) {
        // A cancel is dropped when nothing has been shown since start or since the previous
        // cancel.
        if (!mBoolean && cancel) return;
        mBoolean = !cancel;
        Intent intent = new Intent(MyApplication.instance, UploadFileService.class);
        intent.putExtra(EXTRA_UPLOAD_NAME, name);
        intent.putExtra(EXTRA_UPLOAD_PERCENTAGE, percentage);
        intent.putExtra(EXTRA_UPLOAD_FAILURE, uploadFailure);
        intent.putExtra(EXTRA_CANCEL, cancel);
        MyApplication.instance.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a restart of the service delivers; there is no update to apply, so
        // the service asks not to be recreated.
        if (null == intent) return START_NOT_STICKY;
        final String name = intent.getStringExtra(EXTRA_UPLOAD_NAME);
        // -1 is the default and means the progress is unknown; the title, progress bar and
        // auto-cancel all treat it as indeterminate.
        final int percentage = intent.getIntExtra(EXTRA_UPLOAD_PERCENTAGE, -1);
        boolean cancel = intent.getBooleanExtra(EXTRA_CANCEL, false);
        String uploadFailure = intent.getStringExtra(EXTRA_UPLOAD_FAILURE);
        int notificationId;
        if (mNotifyIdMap.get(name) == null) {
            // New names get a random id in 0 to 102399, then reuse it for every later update.
            notificationId = new Random().nextInt(1024 * 100);
            mNotifyIdMap.put(name, notificationId);
        } else {
            notificationId = mNotifyIdMap.get(name);
        }

        //创建NotificationBuilder
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "N2_ID");
        //设置通知如果被点击
        final Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.alrezo.tornado");
        // The notification id doubles as the request code, giving each file its own pending intent
        // for launching the app.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent1, PendingIntent.FLAG_MUTABLE);
        // Title: for 100 a completion suffix; with no failure text a bracketed progress such as 40
        // giving "(40%)", or a fixed text when -1; otherwise a failure suffix. A failure text also
        // replaces the name in the content text. With -1 the bar is indeterminate with max 0;
        // otherwise it counts to 100.
        builder.setContentTitle(
                "上传文件" + (percentage == 100 ? "成功"
                        : TextUtils.isEmpty(uploadFailure) ? ("(" + (percentage == -1 ? "处理中..." : (percentage + "%")) + ")") : "失败")
        ).setContentText("上传文件" + (TextUtils.isEmpty(uploadFailure) ? (TextUtils.isEmpty(name) ? "" : ("：" + name)) : uploadFailure) + (percentage == 100 ? " 成功" : "")) //内容
                .setProgress(percentage == -1 ? 0 : 100, percentage == -1 ? 0 : percentage, percentage == -1).setContentIntent(contentIntent)//设置点击通知要启动的Activity。
                .setTicker("上传文件" + (TextUtils.isEmpty(name) ? "" : ("：" + name))).
                setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setSmallIcon(R.drawable.notification_default_small_icon_upload)//uploading
                .setColor(Color.parseColor("#216927")).setShowWhen(true).setAutoCancel(percentage != -1).setPriority(NotificationCompat.PRIORITY_DEFAULT);

        //调用build()获取到Notification，并发送
        final Notification notification = builder.build();
        // Forces auto-cancel on, even for the -1 case that setAutoCancel left off.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (cancel) {
            mNotificationManager.cancel(notificationId);
        } else {
            // Without the notification permission the update is dropped silently.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                mNotificationManager.notify(notificationId, notification);
            }
        }
        // Returns Service's default start mode rather than choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }
}
