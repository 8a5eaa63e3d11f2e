package com.alrezo.tornado.utils;

import com.alrezo.tornado.MyApplication;

/**
 * The session token of the signed-in user, kept in the default preferences under "token"; an
 * empty string means no session.
 */
public class TokenUtil {
    private static final String KEY_TOKEN = "token";

    public static String getToken() {
        String token = PreferenceUtils.getPrefString(MyApplication.instance, KEY_TOKEN, "");
        // A missing value becomes the empty string, so callers only need to test for empty.
        return token == null ? "" : token;
    }

    public static void setToken(String token) {
        // Null is stored as empty, matching getToken's no-session value.
        PreferenceUtils.setPrefString(MyApplication.instance, KEY_TOKEN, token == null ? "" : token);
    }

    public static void clearToken() {
        setToken("");
    }
}
