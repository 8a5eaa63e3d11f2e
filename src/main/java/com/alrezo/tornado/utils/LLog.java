package com.alrezo.tornado.utils;

import android.util.Log;

/**
 * Log wrapper used across the app; the one-argument forms log under a fixed tag.
 */
public class LLog {
    private static final String TAG = "LLog";

    /**
     * The one-argument forms log under the tag "LLog".
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", because Log rejects a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Any object is logged by its toString, and null as "null".
     */
    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
