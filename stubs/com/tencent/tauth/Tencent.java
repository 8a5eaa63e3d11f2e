// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served): a plain sign-in/share
// stand-in without the QQ client: QQ is never installed, so sign-in and share report an error to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import java.util.Map;

public class Tencent {
    static final String NO_CLIENT = "QQ is not available";
    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Always false, and the listener is never called, unlike the SDK, which passes a returned
     * sign-in result to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    private static void fail(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(Constants.ERROR_UNKNOWN, NO_CLIENT, null));
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return -1;
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        fail(listener);
        return -1;
    }

    public int loginServerSide(Activity activity, String scope, IUiListener listener) {
        fail(listener);
        return -1;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }
}
