/*
 * Turns a Tencent IM forced offline into a logout notification shown by LogoutForegroundService.
 * onCreate builds four presenters with callback views, registers on the default EventBus and
 * installs a TIMUserStatusListener. A forced offline of a logged-in, non-visitor IM user posts
 * TIM_FORCE_OFFLINE and records the user id. It then either shows the notification at once when no
 * token is stored, or queries grab info by the last token; both of that query's callbacks show a
 * notification and then clear the device token. EventBus messages also trigger the IM login
 * request, a recheck for a logout that was missed, and a toast when the user switches.
 */
package com.alrezo.tornado.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.contract.GetGrabInfoByLastTokenView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.contract.ImcodeView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter;
import com.alrezo.tornado.presenter.GenerateTimUserPresenter;
import com.alrezo.tornado.presenter.GetGrabInfoByLastTokenPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.ImcodePresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 腾讯云登陆服务,
 */
@Deprecated
public class TIMService extends Service {
    /**
     * On this message a logged-in user fetches user info by token, and anyone else requests an
     * imcode, which the success log calls a visitor login.
     */
    public static final String NEED_LOGIN_TIM = "need_login_tim";
    /**
     * On this message the grab-info query runs again unless the logout service is already running.
     */
    public static final String CHECK_LOGIN_STATUS = "check_login_status";
    /**
     * Posted before the notification flow starts, so other subscribers learn of the forced offline
     * first.
     */
    public static final String TIM_FORCE_OFFLINE = "tim_force_offline";    // 广播登陆信息被顶掉
    @Deprecated
    public static final String ONUSERREMOVED_ACTION = "ONUSERREMOVED_ACTION";

    private ImcodePresenter mImcodePresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    /**
     * User id captured at a forced offline or a status check. It stays 0 until then, so the switch
     * toast cannot fire before either has happened.
     */
    private int mOfflineUserID;
    private ClearDevideTokenPresenter clearDevideTokenPresenter;

    public TIMService() { }

    /**
     * Server lookup by the last token; each of its callbacks ends in showLogoutNotification
     * followed by clearDevideToken.
     */
    private GetGrabInfoByLastTokenPresenter mGetGrabInfoByLastTokenPresenter;

    public static Intent newIntent(Context context){
        return new Intent(context, TIMService.class);
    }

    private final String TAG = TIMService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        // Success is ignored here; only failures are logged.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {

            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TIMService.this.TAG, errorMsg);
            }
        });

        clearDevideTokenPresenter = new ClearDevideTokenPresenter(new ClearDevideTokenView() {
            @Override
            public void clearDevideTokenSuccess(BaseModel baseModel) {
                LLog.d(TIMService.this.TAG, "clear device token success");
            }

            @Override
            public void clearDevideTokenFail(String errorMsg) {
                LLog.d(TIMService.this.TAG, errorMsg);
            }
        });

        mGetGrabInfoByLastTokenPresenter = new GetGrabInfoByLastTokenPresenter(new GetGrabInfoByLastTokenView() {
            @Override
            public void onSuccess(GrabInfoByLastTokenModel grabInfoByLastTokenModel) {
                // An empty content from the server falls back to the default "logged in on another
                // device" text.
                if(!TextUtils.isEmpty(grabInfoByLastTokenModel.getContent())){
                    showLogoutNotification(grabInfoByLastTokenModel.getContent());
                }else {
                    showLogoutNotification("您的账号已在其他设备登录");
                }
                clearDevideTokenPresenter.clearDevideToken();
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TIMService.this.TAG, errorMsg);
                // A failed lookup still shows the default notification and clears the device
                // token, so an error does not hide the logout.
                showLogoutNotification("您的账号已在其他设备登录");
                clearDevideTokenPresenter.clearDevideToken();
            }
        });

        mImcodePresenter = new ImcodePresenter(new ImcodeView() {
            @Override
            public void getImcodeSuccess(IMCodeModel imCodeModel) {
                LLog.d(TIMService.this.TAG, "游客登录成功");
            }

            @Override
            public void getImcodeFail(String errorMsg) {
                LLog.d(TIMService.this.TAG, errorMsg);
            }
        });

        EventBus.getDefault().register(this);
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LLog.d(TAG, "receive force offline message");

                // Acts only when both the app and IM are logged in and the IM user is not a
                // visitor; otherwise the forced offline is only logged.
                if (LoginUtil.isLogin && LoginUtil.isLoginTIM && !LoginUtil.isTimVisitor){ //非游客被抢登,

                    LLog.d(TAG, "非游客被抢登");

                    FirstEvent timForceOfflineEvent = new FirstEvent(TIM_FORCE_OFFLINE);
                    EventBus.getDefault().post(timForceOfflineEvent);

                    // Saved for the later LOGIN_STATUS comparison that decides whether to show the
                    // user-switch toast.
                    mOfflineUserID = FengViewModel.getUserBean().getUserID();

                    // Without a token the server cannot be queried, so the text is built locally
                    // from offline_tip and the current user name.
                    if(TextUtils.isEmpty(TokenUtil.getToken())){   // token为空直接提示下线
                        showLogoutNotification(String.format(getString(R.string.offline_tip), FengViewModel.getUserBean().getUserName()));
                    }else {
                        mGetGrabInfoByLastTokenPresenter.getGrabInfoByLastToken(TokenUtil.getToken());
                    }
                }

            }

            @Override
            public void onUserSigExpired() {
                LLog.d(TAG, "receive user sig expired");
                // An expired IM signature is regenerated through the static presenter call.
                GenerateTimUserPresenter.generateTimUserSigStatic();
            }
        });
    }

    /**
     * On Android 8.0+ the notification service must be started with startForegroundService.
     * LogoutForegroundService meets the matching startForeground duty in its onStartCommand.
     */
    private void showLogoutNotification(String content){
        Intent notificationIntent = LogoutForegroundService.newIntent(TIMService.this, content);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForegroundService(notificationIntent);
        }else {
            startService(notificationIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first means no EventBus message can drive a presenter after it has been
        // detached below.
        EventBus.getDefault().unregister(this);
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGetGrabInfoByLastTokenPresenter.detachPresenter();
        clearDevideTokenPresenter.detachPresenter();
        mImcodePresenter.detachPresenter();
    }

    @Subscribe
    public void subscribeEvent(FirstEvent event){
        if(NEED_LOGIN_TIM.equals(event.getMsg())){
            if(LoginUtil.isLogin){
                mGetUserInfoByTokenPresenter.getUserInfoByToken();
            }else {
                mImcodePresenter.getImcode();
            }
        }

        // 检查是否出现异常登出
        if(CHECK_LOGIN_STATUS.equals(event.getMsg())){
            // Skips the check while a logout is already on screen, which avoids a second
            // notification and dialog.
            if(ServiceHelper.isServiceRunning(TIMService.this, LogoutForegroundService.class.getName())){
                return;  // 有登出服务直接返回
            }
            mOfflineUserID = FengViewModel.getUserBean().getUserID();
            // With an empty token the check does nothing and no notification is shown.
            if(!TextUtils.isEmpty(TokenUtil.getToken())){
                mGetGrabInfoByLastTokenPresenter.getGrabInfoByLastToken(TokenUtil.getToken());
            }
        }

        // 若用户切换, 提示
        if("LOGIN_STATUS".equals(event.getMsg()) && LoginUtil.isLogin){
            // Example: if the offline id was 42 and the new login is 57, the toast shows. If the
            // new login is again 42, or the stored id is still 0, nothing shows.
            if(mOfflineUserID != 0 && mOfflineUserID != FengViewModel.getUserBean().getUserID()){
                ToastUtil.showToast("切换用户成功");
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not used, because all work is set up in onCreate.
        return START_STICKY;
    }
}
