/*
 * Holds the app's login state in static fields and moves it through login and logout. LoginHuanxin
 * signs the user into the Hyphenate chat SDK asynchronously. On success it posts an EventBus
 * event, sets isLogin_Huanxin and notifies an optional Callbacks. saveUserInfos stores the server
 * login result in the token store, the object store, LauncherActivity's static fields and
 * preferences, then rebuilds the launcher shortcuts from LauncherActivity.userBean. clearUserInfo
 * undoes each of these steps and removes the shortcuts. The remaining methods keep the last typed
 * account names in their own preferences file.
 */
package com.alrezo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    /**
     * 用户登录
     */
    public static boolean isLogin = false;

    /**
     * 环信登录成功
     */
    public static boolean isLogin_Huanxin = false;

    /**
     * Tag carried in the FirstEvent that is posted after a successful chat login. Subscribers can
     * tell that event apart by this string.
     */
    public static String ISLOGIN_HUANXIN = "ISLOGIN_HUANXIN";

    /**
     * 环信用户登录
     */
    public static void LoginHuanxin(String account, String pw, final Callbacks callbacks) {

        // The toast is shown on the caller's thread before the login request starts.
        ToastUtil.showToast("初始化聊天功能中...");

        // login returns at once. Its outcome arrives later through exactly one of onSuccess or
        // onError.
        EMClient.getInstance().login(account, pw, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                LLog.d("环信登录", "success");
                // The event is posted before isLogin_Huanxin is set to true. A subscriber
                // delivered on the posting thread therefore runs while the flag still reads false.
                EventBus.getDefault().post(new FirstEvent(ISLOGIN_HUANXIN));
                isLogin_Huanxin = true;
                // getJoinedGroupsFromServer is a blocking server call, so it runs on its own
                // thread. Its result is only logged, and the success callback below does not wait
                // for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 从服务器拉取已加入的群组列表
                            List<EMGroup> grouplist = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                            LLog.d("环信登录", "获取用户群组列表：" + grouplist.toString());
                        } catch (HyphenateException e) {
                            // A failed group fetch is only printed. The login is still reported as
                            // successful.
                            e.printStackTrace();
                        }
                    }
                }).start();

                // callbacks may be null. In that case success is visible only through the flag and
                // the EventBus event.
                if (callbacks != null)
                    callbacks.onInitHuanXinSuccess();
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                // The error text is sent to Umeng analytics, while the error code i is only
                // written to the log.
                MobclickAgent.reportError(MyApplication.getInstance(), "环信登录错误：" + s);
                LLog.d("环信登录错误", "i:" + i + "s:" + s);
                isLogin_Huanxin = false;
                if (callbacks != null)
                    callbacks.onInitHuanXinError();
            }
        });

    }

    /**
     * 回调
     */
    public interface Callbacks {
        /**
         * Called after isLogin_Huanxin has been set to true.
         */
        void onInitHuanXinSuccess();

        /**
         * Called after isLogin_Huanxin has been set to false.
         */
        void onInitHuanXinError();
    }


    // 7.1 动态添加快捷方式
    private static ShortcutManager mShortcutManager;

    /**
     * 保存用户登录信息
     *
     * @param userBean
     */
    public static void saveUserInfos(UserBean userBean) {
        // The login flag is set first, before any of the storage steps below run.
        isLogin = true;

        // userBean and its content must be non-null, or this line throws a NullPointerException. A
        // null or empty token leaves the previously stored token untouched.
        if (userBean.content.token != null && userBean.content.token.length() > 0) {
            TokenUtil.setToken(userBean.content.token);
            LLog.d("savetokennnn", "save");
        }

        // The object store is created here if LauncherActivity has not created it yet.
        // clearUserInfo does not do this and assumes the store already exists.
        if (LauncherActivity.saveAndGetObject == null)
            LauncherActivity.saveAndGetObject = new SaveAndGetObject();

        // Persists the bean under USERBEAN_KEY. clearUserInfo later overwrites this same key with
        // an empty bean.
        LauncherActivity.saveAndGetObject.saveObject("USERBEAN_KEY", userBean);

        // The in-memory copies must be set before updateShortcutInfo runs, because that method
        // reads LauncherActivity.userBean to decide which shortcuts to add.
        LauncherActivity.userBean = userBean;
        // A new MerchantModel is built on every login and wraps the merchantInfo from this
        // response.
        LauncherActivity.merchantModel = new MerchantModel();
        LauncherActivity.merchantModel.setContent(userBean.content.merchantInfo);

        PreferenceUserData.saveUserInfos(userBean);

        // 清除已读最新公告id
        PreferenceUtils.setEmptyReadMerchantNoticeId();

        // 更新7.1动态快捷方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The manager is fetched again on each login, and the shortcuts are then rebuilt for
            // the new user.
            mShortcutManager = MyApplication.getInstance().getSystemService(ShortcutManager.class);
            updateShortcutInfo();
        }
    }

    //----------------------------------------7.1动态快捷方式-----------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void updateShortcutInfo() {
        // Lazily fetches the manager so the method still works when called on its own, outside
        // saveUserInfos.
        if (mShortcutManager == null)
            mShortcutManager = MyApplication.getInstance().getSystemService(ShortcutManager.class);

        // With no user bean, or with a userID of 0, all three shortcuts are disabled and removed
        // instead of added.
        if (LauncherActivity.userBean == null) {
            removeShortcutInfo();
        } else {

            if (LauncherActivity.userBean.content.userID == 0) {
                removeShortcutInfo();

            } else {

                // All three shortcuts are built on every call, even the ones that end up unused.
                // Each opens LauncherActivity through newIntent, with the arguments 2, 3 and 4
                // respectively. ACTION_VIEW is set because ShortcutInfo.Builder rejects an intent
                // that has no action.
                ShortcutInfo shortBuyerOrder = new ShortcutInfo.Builder(MyApplication.getInstance(), "short_buyer_order")
                        .setShortLabel(MyApplication.getInstance().getString(R.string.shortcut_short_label_buy_order))
                        .setLongLabel(MyApplication.getInstance().getString(R.string.shortcut_long_label_buy_order))
                        .setDisabledMessage(MyApplication.getInstance().getString(R.string.shortcut_disabled_message_buy_order))
                        .setIcon(Icon.createWithResource(MyApplication.getInstance(), R.drawable.order_img_white))
                        .setIntent(
                                LauncherActivity.newIntent(MyApplication.getInstance(), 2)
                                        .setAction(Intent.ACTION_VIEW))
                        .build();

                ShortcutInfo shortSellerOrder = new ShortcutInfo.Builder(MyApplication.getInstance(), "short_seller_order")
                        .setShortLabel(MyApplication.getInstance().getString(R.string.shortcut_short_label_seller_order))
                        .setLongLabel(MyApplication.getInstance().getString(R.string.shortcut_long_label_seller_order))
                        .setDisabledMessage(MyApplication.getInstance().getString(R.string.shortcut_disabled_message_seller_order))
                        .setIcon(Icon.createWithResource(MyApplication.getInstance(), R.drawable.order_img_white))
                        .setIntent(
                                LauncherActivity.newIntent(MyApplication.getInstance(), 3)
                                        .setAction(Intent.ACTION_VIEW))
                        .build();

                ShortcutInfo shortAgency = new ShortcutInfo.Builder(MyApplication.getInstance(), "short_agency")
                        .setShortLabel(MyApplication.getInstance().getString(R.string.shortcut_short_label_agency))
                        .setLongLabel(MyApplication.getInstance().getString(R.string.shortcut_long_label_agency))
                        .setDisabledMessage(MyApplication.getInstance().getString(R.string.shortcut_disabled_message_agency))
                        .setIcon(Icon.createWithResource(MyApplication.getInstance(), R.drawable.agency_icon))
                        .setIntent(
                                LauncherActivity.newIntent(MyApplication.getInstance(), 4)
                                        .setAction(Intent.ACTION_VIEW))
                        .build();

                // 没有商铺信息时只添加买家订单的快捷方式
                if (LauncherActivity.userBean.content.merchantID == 0) {

                    // The check only requires room for the one shortcut in this call.
                    // addDynamicShortcuts updates any existing shortcut with the same ID, so
                    // logging in again replaces the shortcut instead of adding a duplicate.
                    if (mShortcutManager.getMaxShortcutCountPerActivity() - 1 >= 0)
                        mShortcutManager.addDynamicShortcuts(Arrays.asList(shortBuyerOrder));

                } else {

                    // A merchant gets both order shortcuts in one call, which needs a maximum of
                    // at least 2. With a maximum of 4, for example, 4 - 2 = 2 is at least 0, so
                    // they are added.
                    if (mShortcutManager.getMaxShortcutCountPerActivity() - 2 >= 0)
                        mShortcutManager.addDynamicShortcuts(Arrays.asList(shortBuyerOrder, shortSellerOrder));
                }

                // 代理商才添加代理商的快捷方式
                if (LauncherActivity.userBean.content.getIsAgency() == 1) {

                    // The agency shortcut is added in its own call. A merchant who is also an
                    // agency therefore ends up with three dynamic shortcuts.
                    if (mShortcutManager.getMaxShortcutCountPerActivity() - 1 >= 0)
                        mShortcutManager.addDynamicShortcuts(Arrays.asList(shortAgency));
                }

            }
        }
    }

    /**
     * 移除快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private static void removeShortcutInfo() {

        if (mShortcutManager == null)
            mShortcutManager = MyApplication.getInstance().getSystemService(ShortcutManager.class);

        try {
            // Disabling also covers copies the user has pinned, which then show the disabled
            // message set when the shortcut was built. Removing takes the shortcuts out of the
            // launcher's dynamic list. Any exception is only printed, so logout continues.
            mShortcutManager.disableShortcuts(Arrays.asList("short_buyer_order", "short_seller_order", "short_agency"));
            mShortcutManager.removeDynamicShortcuts(Arrays.asList("short_buyer_order", "short_seller_order", "short_agency"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户登出
     */
    public static void clearUserInfo() {
        // Logout clears the in-memory merchant and the login flag first, then signs out of chat,
        // clears stored data and removes the shortcuts.
        LauncherActivity.merchantModel = null;

        isLogin = false;
        if (EMClient.getInstance().isLoggedInBefore()) {//如果聊天状态是登录的状态，不管是不是自动登录都退出
            EMClient.getInstance().logout(true);//退出
            // The chat flag is reset only when the SDK reports an earlier login. Otherwise it
            // keeps its current value.
            isLogin_Huanxin = false;
        }
        PreferenceUtils.clearPreference();//清除首选项里面的数据
        // The user is replaced with a fresh UserBean instead of null. That empty bean is then
        // written over the saved login under the same key.
        LauncherActivity.userBean = new UserBean();
        LauncherActivity.saveAndGetObject.saveObject("USERBEAN_KEY", LauncherActivity.userBean);
        // Storing null clears whatever friend or group change data was saved earlier.
        LauncherActivity.saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", null);

        TokenUtil.clearToken();

        // 清除桌面图标角标
        ShortcutBadger.removeCount(MyApplication.getInstance());

        // 更新7.1动态快捷方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // After logout the shortcuts are always removed, whatever the previous user had.
            mShortcutManager = MyApplication.getInstance().getSystemService(ShortcutManager.class);
            removeShortcutInfo();
        }
    }


    /**
     * The account name and the phone account share the private "account" preferences file under
     * separate keys. apply writes to disk asynchronously.
     */
    public static void saveAccount(Context activity, String account) {
        activity.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("account", account).apply();
    }

    public static String getAccount(Context activity) {
        // Returns an empty string if nothing has been saved. getPhoneAccount behaves the same way.
        return activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account", "");
    }

    public static void savePhoneAccount(Context activity, String account) {
        activity.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("account_phone", account).apply();
    }

    public static String getPhoneAccount(Context activity) {
        return activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account_phone", "");
    }

}
