/*
 * Shows an "account offline" notification as a foreground service and, when an activity is
 * available, a logout dialog that cannot be cancelled, on top of the most recent activity. Callers
 * build the start intent with newIntent, which carries the message text. onStartCommand resolves
 * that text, builds the notification, promotes the service to the foreground and then tries to
 * show the dialog. The service listens on the default EventBus from onCreate until onDestroy, and
 * stops itself when a FirstEvent carries the cancel message or "LOGIN_STATUS".
 */
package com.alrezo.tornado.service;

import android.app.Notification;
import androidx.core.app.NotificationManagerCompat;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alrezo.tornado.R;
import com.alrezo.tornado.broadcast.NotificationConstants;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.Foreground;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 展示登出通知及登出dialog
 */
@Deprecated
public class LogoutForegroundService extends Service {
    /**
     * Extra key for the message text; newIntent writes it and onStartCommand reads it back.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    /**
     * Used as the foreground notification id, as the id cancelled in onDestroy, and as the
     * PendingIntent request code, so these stay linked.
     */
    public static final int FORCE_OFFLINE_NOTIFICATION_ID = 1024;
    /**
     * A FirstEvent with this message makes subscribe stop the service.
     */
    public static final String CANCEL_FOREGROUND_SERVICE = "cancel_foreground_service";

    public static Intent newIntent(Context context, String content){
        Intent intent = new Intent(context, LogoutForegroundService.class);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    /**
     * Text shared by the notification and the dialog; it is reassigned on every start command.
     */
    private String mContent;

    public LogoutForegroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The fallback text is built from offline_tip and the user name in
        // LauncherActivity.userBean. It is computed even when an intent is present and is kept
        // only when the intent is null. A non-null intent without the extra sets mContent to null,
        // because getStringExtra returns null.
        mContent = String.format(getString(R.string.offline_tip), LauncherActivity.userBean.getContent().getUserName());
        if(intent != null){
            mContent = intent.getStringExtra(EXTRA_CONTENT);
        }

        Notification.Builder builder;
        // From Android 8.0 a notification needs a channel id. The NotificationConstants call runs
        // before the builder is created with "N1_ID", and its return value is ignored here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationConstants.getN1NotificationManager(this);
            builder = new Notification.Builder(this, "N1_ID");
        }else {
            builder = new Notification.Builder(this);
        }
        // Tapping opens the app's launch activity. FLAG_UPDATE_CURRENT refreshes an existing
        // PendingIntent that has the same request code instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, FORCE_OFFLINE_NOTIFICATION_ID, getPackageManager().getLaunchIntentForPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();

        bigTextStyle.setBigContentTitle("账号下线通知")
                .setSummaryText("账号下线通知")
                .bigText(mContent);

        Notification notification = builder
                .setContentTitle("账号下线通知")
                .setAutoCancel(true)
                .setContentText(mContent)
                .setContentIntent(pendingIntent)
                .setTicker(mContent)
                .setStyle(bigTextStyle)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(-1)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setSound(null)                //只在pre 8.0有效
                .setVibrate(null)
                .setLights(Color.TRANSPARENT, 0, 0)
                .build();

        // On Android 8.0+ TIMService starts this service with startForegroundService, so
        // startForeground must run promptly. It comes before the dialog attempt, which may throw
        // or return early.
        startForeground(FORCE_OFFLINE_NOTIFICATION_ID, notification);

        // 登出弹窗
        showLogoutDialog();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns without doing anything when no last activity is tracked or it is finishing. When the
     * app is in the background it first launches the package's launch intent. The dialog is then
     * added to the last activity's support fragment manager. A last activity that is not an
     * AppCompatActivity causes a ClassCastException, which is caught and printed.
     * commitAllowingStateLoss lets the commit go through even after that activity has saved its
     * state.
     */
    private void showLogoutDialog() {
        if(Foreground.get().getLastActivity() == null || Foreground.get().getLastActivity().isFinishing()){
            return;
        }
        if(!Foreground.get().isForeground()){
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.alrezo.tornado");
            startActivity(launchIntent);
        }
        try {
            LogoutDialogFragment logoutDialogFragment = LogoutDialogFragment.newInstance(mContent);
            logoutDialogFragment.setCancelable(false);
            FragmentTransaction ft = ((AppCompatActivity)Foreground.get().getLastActivity()).getSupportFragmentManager().beginTransaction();
            ft.add(logoutDialogFragment, "LogoutDialogFragment");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only the started form is supported; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopForeground(true) removes the notification, and the explicit cancel of the same id
        // also clears it through the compat manager.
        stopForeground(true);
        NotificationManagerCompat manager = NotificationConstants.getN1NotificationManager(this);
        manager.cancel(FORCE_OFFLINE_NOTIFICATION_ID);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both messages lead to stopSelf, which ends in onDestroy and its cleanup of the notification
     * and EventBus registration.
     */
    @Subscribe
    public void subscribe(FirstEvent event){
        if(CANCEL_FOREGROUND_SERVICE.equals(event.getMsg())){
            stopSelf();
        }
        if("LOGIN_STATUS".equals(event.getMsg())){
            stopSelf();
        }
    }
}
