// Stand-in for Bugly's CrashReport (com.tencent.bugly, a crash-reporting service): the served SDK sends reports to
// its own servers and ends the process on an uncaught exception. Here nothing is sent and no handler is installed:
// caught exceptions are written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean enabled;

    /** What the reports would be tagged with; with nothing sent, nothing keeps it. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String appChannel) {
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            return this;
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            return this;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        enabled = true;
    }

    public static void enableBugly(boolean enable) {
        enabled = enable;
    }

    public static void setDeviceId(Context context, String deviceId) {
    }

    public static void postCatchedException(Throwable throwable) {
        if (enabled) Log.w(TAG, "caught exception", throwable);
    }

    public static boolean setJavascriptMonitor(WebView webView, boolean autoInject) {
        return false;
    }
}
