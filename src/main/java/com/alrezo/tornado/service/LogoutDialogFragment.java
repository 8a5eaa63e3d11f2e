/*
 * Shows a non-cancelable offline notice that lets the user either log in again or exit to a fresh
 * main page. While it exists, it also listens on the default EventBus for a password-change event
 * and a login-status event, and each of these closes it. The user ID is recorded when "log in
 * again" is pressed. After a successful login it is compared with the current user, to decide
 * whether to return to the main page and whether to warn that the account changed. The EventBus
 * registration lasts from onCreate to onDestroyView.
 */
package com.alrezo.tornado.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rename.materialdialogs.MaterialDialog;
import com.rename.materialdialogs.Theme;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogoutDialogFragment extends DialogFragment {

    private static final String ARGS_CONTENT = "args_content";
    private String mContent;

    /**
     * Zero means "log in again" has not been pressed since the dialog was built; otherwise it
     * holds the user ID captured at that moment.
     */
    private int offlineUserID;

    public static LogoutDialogFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARGS_CONTENT, content);
        LogoutDialogFragment fragment = new LogoutDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mContent = getArguments().getString(ARGS_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reset on every build, so a value left from an earlier dialog never affects the
        // account-switch check.
        offlineUserID = 0;
        // With autoDismiss off, the buttons do not close the dialog by themselves; each handler
        // decides whether to hide it or dismiss it.
        return new MaterialDialog.Builder(requireContext())
                .cancelable(false)
                .autoDismiss(false)
                .title("离线通知")
                .content(mContent)
                .positiveText("重新登录")
                .negativeText("退出")
                .theme(Theme.LIGHT)
                .onPositive((dialog, which) -> {
                    offlineUserID = FengViewModel.getUserBean().getUserID();
                    // Hides rather than dismisses, so the fragment stays registered and can react
                    // to the login-status event that the login screen later posts.
                    dialog.hide();
                    startActivity(LoginV2Activity.newIntent(requireContext(), 0));
                })
                .onNegative((dialog, which) -> {
                    // User data is cleared before the events are posted and the main page is
                    // restarted in a new task, so the fresh main page starts logged out.
                    LoginUtil.clearUserInfo();
                    //通知关闭主页并停止前台服务，再重新打开主页
                    EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                    EventBus.getDefault().post(new FirstEvent(CANCEL_FOREGROUND_SERVICE));
                    Intent intent = MainActivity.newIntent(requireContext());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dismiss();
                })
                .build();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Posted by this fragment on exit, on a password change and after a successful login.
     */
    public static final String CANCEL_FOREGROUND_SERVICE = "cancel_foreground_service";

    @Subscribe
    public void subscribeEvent(FirstEvent event) {
        // Opens the main page with the login screen on top of it, so that backing out of login
        // lands on the main page.
        if ("on_password_chaned".equals(event.getMsg())) {
            EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
            EventBus.getDefault().post(new FirstEvent(CANCEL_FOREGROUND_SERVICE));
            Intent mainIntent = MainActivity.newIntent(requireContext(), 0);
            Intent loginIntent = LoginV2Activity.newIntent(requireContext(), true);
            requireContext().startActivities(new Intent[]{mainIntent, loginIntent});
            // The state-loss variant is used because an event can arrive after the host's state
            // has been saved, when a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
        // This event dismisses the dialog whether or not the login succeeded.
        if (LoginV2Activity.LOGIN_STATUS.equals(event.getMsg())) {
            if (FengSettings.isLogin()) {
                EventBus.getDefault().post(new FirstEvent(CANCEL_FOREGROUND_SERVICE));
                // Example: 42 vs current 42 → only dismissed; 42 vs 57 → toast and main page; 0
                // (re-login never pressed) vs 57 → main page without toast.
                if (offlineUserID != FengViewModel.getUserBean().getUserID()) {//跟去掉这个dialog的用户不是一个人
                    if (offlineUserID != 0) {
                        ToastUtil.showToast("账号已切换，将回到首页");
                    }
                    Intent mainIntent = MainActivity.newIntent(requireContext(), 0);
                    startActivity(mainIntent);
                }
            }
            dismissAllowingStateLoss();
        }
    }
}
