// Stand-in for SecVerify, the MobTech one-tap carrier login SDK (com.mob.secverify, not served): a plain stand-in; one-tap login is not supported here,
// so (pre)verification fails and the callers fall back to their other login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public class SecVerify {
    static final int CODE_UNSUPPORTED = 6119140;

    public interface PageOpenedCallback {
        void handle();
    }

    public static class OAuthPageEventResultCallback {
        private PageOpenedCallback pageOpened;

        public void pageOpenCallback(PageOpenedCallback callback) {
            pageOpened = callback;
        }
    }

    public interface OAuthPageEventCallback {
        void initCallback(OAuthPageEventResultCallback resultCallback);
    }

    private static Class<?> adapterClass;
    private static final OAuthPageEventResultCallback pageEvents = new OAuthPageEventResultCallback();

    public static boolean isVerifySupport() {
        return false;
    }

    public static void setAdapterClass(Class<?> clazz) {
        adapterClass = clazz;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        callback.initCallback(pageEvents);
    }

    /** Told when pre-verification has succeeded (never here). */
    public interface PreVerifyListener {
        void onPreVerified();
    }

    public static void preVerify(PreVerifyListener listener) {
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNSUPPORTED, "one-tap login not supported"));
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNSUPPORTED, "one-tap login not supported"));
    }

    public static void finishOAuthPage() {
    }
}
