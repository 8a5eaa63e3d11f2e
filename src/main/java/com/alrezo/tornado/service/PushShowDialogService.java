/*
 * A sticky background service that listens on the default EventBus and turns push events into
 * dialogs shown over whatever activity is currently in the foreground. Only type "14" is handled.
 * It offers to go live: accepting opens the anchor live screen and cancels the matching
 * notification, and declining reports status 2 through the live-invitation presenter. The jump
 * helpers all build a target intent flagged for a new task, because they start from a service
 * context. They can optionally stack the message manager underneath that target.
 */
package com.alrezo.tornado.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.eventbus.PushDialogEvent;
import com.alrezo.tornado.presenter.PushLiveInvitationPresenter;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.Foreground;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushShowDialogService extends Service {

    /**
     * Holds the most recent dialog so that a new push can close it first, keeping at most one on
     * screen.
     */
    private MaterialDialog mMaterialDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Does no work per start; the service exists only for its EventBus subscription, and
        // START_STICKY asks the system to recreate it after it is killed.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so any bind request throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Delivered on the main thread because it builds and shows UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePush(final PushDialogEvent pushDialogEvent) {
        final String type = pushDialogEvent.getType();
        // Any type other than "14" is ignored.
        switch (type) {
            case "14":
                if (mMaterialDialog != null && mMaterialDialog.isShowing()) mMaterialDialog.dismiss();
                Activity currentActivity = Foreground.get().getCurrentActivity();
                // With no foreground activity the push is dropped, because the dialog needs an
                // activity context.
                if (currentActivity != null) {
                    mMaterialDialog = new MaterialDialog.Builder(Foreground.get().getCurrentActivity())
                            .cancelable(false)
                            .title(pushDialogEvent.getMsg().title)
                            .content(pushDialogEvent.getMsg().text)
                            .positiveText("马上直播").negativeText("不便直播")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The seeWindowID extra is parsed with Integer.parseInt in
                                    // jumpToLiving, so a missing or non-numeric value throws
                                    // there.
                                    jumpToLiving(pushDialogEvent.getMsg().extra.get("seeWindowID"), false);
                                    NotificationManager mNotificationManager = (NotificationManager) MyApplication.instance.getSystemService(NOTIFICATION_SERVICE);
                                    if (mNotificationManager != null) {
                                        // Uses the event's notify ID to remove the matching
                                        // status-bar notification once the user accepts.
                                        mNotificationManager.cancel(pushDialogEvent.getNotifyId());
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    PushLiveInvitationPresenter.pushLiveInvitationStatic(pushDialogEvent.getMsg().extra.get("seeWindowID"), 2);//不便视频后向主播发送这一消息，推送
                                }
                            }).build();
                    mMaterialDialog.show();
                }
                break;
        }
    }

    private void jumpToSend(String keyId, String saleType, boolean isSpecialBack) {
        // Both strings must be numeric; Integer.parseInt throws on anything else.
        Intent intent = SellerOrderDetailActivity.newIntent(this, Integer.parseInt(saleType), Integer.parseInt(keyId));
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message manager is only stacked beneath the target when isSpecialBack is set and it
        // is not already the current screen; this avoids a duplicate message manager.
        if (isSpecialBack && !(Foreground.get().getCurrentActivity() instanceof MessageManagerActivity)) {
            withToMessagesManage(intent);
        } else
            startActivity(intent);
    }

    private void jumpToPayOrder(String orderNo, boolean isSpecialBack) {
        // The order number is parsed to an int and passed along with a fixed 0.
        Intent intent = BuyerOrderDetailActivity.newIntent(this, Integer.parseInt(orderNo), 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialBack && !(Foreground.get().getCurrentActivity() instanceof MessageManagerActivity)) {
            withToMessagesManage(intent);
        } else
            startActivity(intent);
    }

    private void jumpToPayFianlPayment(String keyId, String saleType, boolean isSpecialBack) {
        Intent intent = BuyerOrderDetailActivity.newIntent(this, Integer.parseInt(keyId), 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialBack && !(Foreground.get().getCurrentActivity() instanceof MessageManagerActivity)) {
            withToMessagesManage(intent);
        } else
            startActivity(intent);
    }

    private void jumpToLiving(String seeWindowId, boolean isSpecialBack) {
        // Opens the live screen for the given window ID, parsed as an int.
        Intent intent = AnchorLivingActivity.Companion.newIntent(this, Integer.parseInt(seeWindowId));
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialBack && !(Foreground.get().getCurrentActivity() instanceof MessageManagerActivity)) {
            withToMessagesManage(intent);
        } else
            startActivity(intent);
    }

    private void jumpToWatchDC(String seeWindowId, boolean isSpecialBack) {
        // Same pattern as the other jumps, targeting the monitor room for the window ID.
        Intent intent = MonitorRoomActivity.newIntent(this, Integer.parseInt(seeWindowId));
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialBack && !(Foreground.get().getCurrentActivity() instanceof MessageManagerActivity)) {
            withToMessagesManage(intent);
        } else
            startActivity(intent);
    }

    /**
     * The message manager goes first in the array, so it sits below the target, and pressing back
     * from the target returns to it.
     */
    private void withToMessagesManage(Intent tempIntent) {
        Intent messageManagerAcitvityIntent = new Intent(this, MessageManagerActivity.class);
        messageManagerAcitvityIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivities(new Intent[]{messageManagerAcitvityIntent, tempIntent});
    }
}
