/*
 * Shows a scan screen with a title bar. Each time the screen becomes visible, it requests camera
 * and external-storage permissions together through RxPermissions. If that combined request is
 * denied, a dialog offers to request again, which reruns the same request, or to cancel, which
 * closes the activity. A main-thread Handler maps message codes to the results of adding a friend
 * or joining a group: it opens a user info screen, opens a group chat from bundle extras, or shows
 * a toast. Pending messages are removed in onDestroy.
 */
package com.alrezo.ui.zxing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import easeui.ui.ChatGroupActivity2;
import easeui.ui.chatUserInfo.SingleUerInfoActivity;

import io.reactivex.functions.Consumer;

/**
 * 程序中的二维码扫描界面
 */
@Deprecated
public class ScanQRCodeActivity extends AppCompatActivity {

    /** 日志调试的TAG */
    private static final String TAG = ScanQRCodeActivity.class.getSimpleName();

    /**
     * Bundle keys that the OPEN_GROUP case reads to get the group id and name for the chat screen.
     */
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";
    /**
     * Message codes handled alongside the tags below; all five values differ, so each code maps to
     * a single switch case.
     */
    private static final int USER_ALREADY_JOINED_THE_GROUP = 1024;
    private static final int OPEN_GROUP = 1025;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    @BindView(R.id.title_center)
    TextView titleCenter;

    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    private RxPermissions mRxPermissions;

    private Intent mIntent;

    private final int ADDFRIEND_TAG = 100;
    private final int INITEMGROUPFINISH_TAG = 101;
    private final int FAIL_TAG = 400;

    /**
     * 处理添加好友、加群结果的消息
     * ADDFRIEND_TAG 打开用户信息界面
     * INITEMGROUPFINISH_TAG 已提交申请
     * FAIL_TAG 添加失败
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADDFRIEND_TAG:
                    // arg1 holds an int that is turned into a string before it is passed to the
                    // user info screen.
                    SingleUerInfoActivity.intentThere(ScanQRCodeActivity.this, msg.arg1 + "");
                    break;
                case INITEMGROUPFINISH_TAG:
                    ToastUtil.showToast("已提交申请");
                    break;
                case FAIL_TAG:
                    ToastUtil.showToast("添加失败");
                    break;

                case USER_ALREADY_JOINED_THE_GROUP:
                    ToastUtil.showToast("你已经加入过该群，正在打开群聊...");
                    break;

                case OPEN_GROUP:
                    // Both values come from the message's data bundle under GROUP_ID and
                    // GROUP_NAME; if either is absent, getString yields null.
                    ChatGroupActivity2.intentThere(ScanQRCodeActivity.this, msg.getData().getString(GROUP_ID), 2, msg.getData().getString(GROUP_NAME));
                    break;
            }
        }
    };

    /**
     * No extras are added, so the screen needs nothing from the caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ScanQRCodeActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan);
        ButterKnife.bind(this);

        titleCenter.setText("扫一扫");
        // INVISIBLE rather than GONE keeps the right slot's space in the layout while hiding it.
        titleRight.setVisibility(View.INVISIBLE);

        // Created once here and reused by every requestCamera call, including the re-requests made
        // from the dialog.
        mRxPermissions = new RxPermissions(this);

        mIntent = new Intent();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Because this runs on every onStart, permissions are checked again whenever the user
        // returns to the screen, for example after changing them in system settings.
        requestCamera();
    }

    @SuppressLint("CheckResult")
    private void requestCamera() {
        // requestEachCombined emits a single Permission for both requests, granted only when every
        // one of them is granted, so denying either shows the dialog.
        mRxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (!permission.granted) {
                            new MaterialDialog.Builder(ScanQRCodeActivity.this)
                                    .content("无法获取摄像头、存储权限将无法开启扫码和扫图片二维码功能")
                                    .autoDismiss(false)
                                    .positiveText("再次申请")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // Re-requesting starts a new subscription, so a
                                            // further denial shows a fresh dialog.
                                            requestCamera();
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages before the activity is destroyed, so no case opens a screen or
        // shows a toast for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** 设置震动 */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // getSystemService may return null, so the call is guarded; when a vibrator is present it
        // vibrates for 200 ms.
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }
}
