package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.imcode.IMCodeModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;

import java.util.Arrays;
import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Login state of the process: the user session (kept with FengSettings and FengViewModel) and
 * the chat (TIM) session.
 */
public class LoginUtil {

    /**
     * 用户登录
     */
    public static boolean isLogin = false;

    /**
     * The chat session is signed in (as the user or as a visitor).
     */
    public static boolean isLoginTIM = false;

    /**
     * The chat session is a visitor's one.
     */
    public static boolean isTimVisitor = false;

    /**
     * The older EaseMob chat (group-buying rooms) is signed in.
     */
    public static boolean isLogin_Huanxin = false;

    /**
     * Hears whether LoginHuanxin succeeded or failed.
     */
    public interface Callbacks {
        void onInitHuanXinSuccess();

        void onInitHuanXinError();
    }

    /**
     * Signs in to the EaseMob chat with the IM account that the backend handed out.
     */
    public static void LoginHuanxin(String imcode, String password, final Callbacks callbacks) {
        // isLogin_Huanxin is set before the callback runs, so the callback already sees the new
        // state.
        com.hyphenate.chat.EMClient.getInstance().login(imcode, password, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                isLogin_Huanxin = true;
                callbacks.onInitHuanXinSuccess();
            }

            @Override
            public void onError(int code, String error) {
                isLogin_Huanxin = false;
                callbacks.onInitHuanXinError();
            }

            // Progress is not reported to the caller.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    // 7.1 动态添加快捷方式
    private static ShortcutManager mShortcutManager;

    /**
     * 保存用户登录信息
     */
    public static void saveUserInfos(UserBean userBean) {
        // A null bean or content changes nothing, not even isLogin.
        if (userBean == null) return;
        saveUserInfos(userBean.getContent());
    }

    public static void saveUserInfos(UserBean.Content content) {
        if (content == null) return;
        // Both the process flag and FengSettings are set here. clearUserInfo resets both of them.
        isLogin = true;
        FengSettings.setLogin(true);

        // A null or empty token leaves any stored token unchanged.
        if (content.getToken() != null && content.getToken().length() > 0) {
            TokenUtil.setToken(content.getToken());
        }

        // This is an identity check: passing the bean already held skips the setter.
        if (FengViewModel.getUserBean() != content) {
            FengViewModel.setUserBean(content);
        }

        // 清除已读最新公告id
        FengSettings.setEmptyReadMerchantNoticeId();

        // 更新7.1动态快捷方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // This runs last because updateShortcutInfo reads isLogin and the user bean set above.
            updateShortcutInfo();
        }
    }

    //----------------------------------------7.1动态快捷方式-----------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static void updateShortcutInfo() {
        // The manager is looked up once and then kept in the static field.
        if (mShortcutManager == null)
            mShortcutManager = MyApplication.instance.getSystemService(ShortcutManager.class);
        if (mShortcutManager == null) return;

        // When logged out the user is null here, and that removes all shortcuts.
        UserBean.Content user = isLogin ? FengViewModel.getUserBean() : null;
        // A userID of 0 is treated as logged out, the same as a missing user.
        if (user == null || user.getUserID() == 0) {
            removeShortcutInfo();
            return;
        }
        Context context = MyApplication.instance;

        // These ids are also listed in removeShortcutInfo, so a renamed id must change there as
        // well.
        ShortcutInfo shortBuyerOrder = new ShortcutInfo.Builder(context, "short_buyer_order")
                .setShortLabel(context.getString(R.string.shortcut_short_label_buy_order))
                .setLongLabel(context.getString(R.string.shortcut_long_label_buy_order))
                .setDisabledMessage(context.getString(R.string.shortcut_disabled_message_buy_order))
                .setIcon(Icon.createWithResource(context, R.drawable.order_img_white))
                .setIntent(LauncherActivity.Companion.newIntent(context, LauncherActivity.LAUNCHER_SHORTCUT_BUYER_ORDER)
                        .setAction(Intent.ACTION_VIEW))
                .build();

        ShortcutInfo shortSellerOrder = new ShortcutInfo.Builder(context, "short_seller_order")
                .setShortLabel(context.getString(R.string.shortcut_short_label_seller_order))
                .setLongLabel(context.getString(R.string.shortcut_long_label_seller_order))
                .setDisabledMessage(context.getString(R.string.shortcut_disabled_message_seller_order))
                .setIcon(Icon.createWithResource(context, R.drawable.order_img_white))
                .setIntent(LauncherActivity.Companion.newIntent(context, LauncherActivity.LAUNCHER_SHORTCUT_SELLER_ORDER)
                        .setAction(Intent.ACTION_VIEW))
                .build();

        ShortcutInfo shortAgency = new ShortcutInfo.Builder(context, "short_agency")
                .setShortLabel(context.getString(R.string.shortcut_short_label_agency))
                .setLongLabel(context.getString(R.string.shortcut_long_label_agency))
                .setDisabledMessage(context.getString(R.string.shortcut_disabled_message_agency))
                .setIcon(Icon.createWithResource(context, R.drawable.agency_icon))
                .setIntent(LauncherActivity.Companion.newIntent(context, LauncherActivity.LAUNCHER_SHORTCUT_AGENCY_MANAGER)
                        .setAction(Intent.ACTION_VIEW))
                .build();

        // Shortcut calls can throw, for example when a call goes over the per-activity limit. Any
        // failure is printed and the login carries on.
        try {
            // 没有商铺信息时只添加买家订单的快捷方式
            if (user.getMerchantID() == 0) {
                // The check counts only the shortcuts of this call; shortcuts published earlier
                // are not subtracted.
                if (mShortcutManager.getMaxShortcutCountPerActivity() - 1 >= 0)
                    mShortcutManager.addDynamicShortcuts(Arrays.asList(shortBuyerOrder));
            } else {
                if (mShortcutManager.getMaxShortcutCountPerActivity() - 2 >= 0)
                    mShortcutManager.addDynamicShortcuts(Arrays.asList(shortBuyerOrder, shortSellerOrder));
            }
            // 代理商才添加代理商的快捷方式
            if (user.getIsAgency() == 1) {
                // The agency shortcut is added in its own call, after the order shortcuts.
                if (mShortcutManager.getMaxShortcutCountPerActivity() - 1 >= 0)
                    mShortcutManager.addDynamicShortcuts(Arrays.asList(shortAgency));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除快捷方式
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private static void removeShortcutInfo() {
        if (mShortcutManager == null)
            mShortcutManager = MyApplication.instance.getSystemService(ShortcutManager.class);
        // Errors from the shortcut service are printed and ignored, so logout is never
        // interrupted.
        try {
            // Disabling comes first because it also covers copies pinned to the launcher, which
            // removeDynamicShortcuts alone would leave active; those copies then show the disabled
            // message.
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
        // The flags are cleared before anything else. Shortcut removal runs at the end whatever
        // state the shortcuts were in.
        isLogin = false;
        FengSettings.setLogin(false);
        // The chat session is signed out whenever one exists.
        if (isLoginTIM) {
            // logout gets no callback, so its result is never seen; the local flags are cleared
            // right away.
            TIMManager.getInstance().logout(null);
            isLoginTIM = false;
            isTimVisitor = false;
            FengSettings.setLoginTIM(false);
            FengSettings.setTimVisitor(false);
        }
        PreferenceUtils.clearPreference();//清除首选项里面的数据
        // An empty Content is stored instead of null.
        FengViewModel.setUserBean(new UserBean.Content());
        TokenUtil.clearToken();

        // 清除桌面图标角标
        ShortcutBadger.removeCount(MyApplication.instance);

        // 更新7.1动态快捷方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            removeShortcutInfo();
        }
    }

    /**
     * Signs the chat session in with the user's chat account and signature.
     */
    public static void loginTIM(UserBean userBean, TIMCallBack callBack) {
        if (userBean == null) return;
        loginTIM(userBean.getContent(), callBack);
    }

    public static void loginTIM(UserBean.Content content, TIMCallBack callBack) {
        if (content == null) return;
        // On error isTimVisitor keeps its old value; only a successful sign-in clears it.
        TIMManager.getInstance().login(content.getTimUser(), content.getTimUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                isLoginTIM = false;
                FengSettings.setLoginTIM(false);
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                // State is updated before the caller's callback, which may be null.
                isLoginTIM = true;
                isTimVisitor = false;
                FengSettings.setLoginTIM(true);
                FengSettings.setTimVisitor(false);
                if (callBack != null) callBack.onSuccess();
            }
        });
    }

    /**
     * Signs the chat session in as a visitor, with the account (imcode) and signature (password)
     * the server issued.
     */
    public static void loginVisitorTIM(IMCodeModel model, TIMCallBack callBack) {
        if (model == null || model.getContent() == null) return;
        // The logging-in setting is cleared on both outcomes, before the caller hears of the
        // result.
        FengSettings.setTimVisitorLoggingIn(true);
        // imcode and password serve as the chat user id and signature.
        TIMManager.getInstance().login(model.getContent().getImcode(), model.getContent().getPassword(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                FengSettings.setTimVisitorLoggingIn(false);
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                FengSettings.setTimVisitorLoggingIn(false);
                // Success sets both the session flag and the visitor flag, in memory and in the
                // settings.
                isLoginTIM = true;
                isTimVisitor = true;
                FengSettings.setLoginTIM(true);
                FengSettings.setTimVisitor(true);
                if (callBack != null) callBack.onSuccess();
            }
        });
    }

    /**
     * Joins the chat group with the given id.
     */
    public static void joinGroup(String groupId) {
        // The join request carries an empty reason. The outcome is only logged.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LLog.e("LoginUtil", "joinGroup " + groupId + " " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LLog.d("LoginUtil", "joinGroup " + groupId);
            }
        });
    }

    /**
     * Copies the user's name and picture to the chat profile.
     */
    public static void setUserInfoToTIM(UserBean userBean) {
        // Nothing happens until the chat session is signed in, because the profile belongs to that
        // session.
        if (userBean == null || userBean.getContent() == null || !isLoginTIM) return;
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, userBean.getContent().getUserName());
        profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, userBean.getContent().getUserImage());
        // Errors are only logged; success is ignored.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LLog.e("LoginUtil", "setUserInfoToTIM " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Remembered account names are kept in the "account" preference file. clearUserInfo does not
     * clear them.
     */
    public static void saveAccount(Context activity, String account) {
        // apply writes to disk later, but a read straight afterwards already sees the new value.
        activity.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("account", account).apply();
    }

    public static String getAccount(Context activity) {
        // Returns an empty string when no account has been saved.
        return activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account", "");
    }

    /**
     * Uses the same file as saveAccount under a separate key, so the two values are independent.
     */
    public static void savePhoneAccount(Context activity, String account) {
        activity.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putString("account_phone", account).apply();
    }

    public static String getPhoneAccount(Context activity) {
        return activity.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account_phone", "");
    }

    /**
     * The way of the last login: 0 SMS code, 1 password.
     */
    public static void saveAccountType(Context activity, int type) {
        activity.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putInt("account_type", type).apply();
    }

    public static int getAccountType(Context activity) {
        // The default is 0, so with no saved type the last login reads as by SMS code.
        return activity.getSharedPreferences("account", Context.MODE_PRIVATE).getInt("account_type", 0);
    }
}
