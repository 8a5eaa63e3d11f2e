/*
 * Reads the installed app's version code and name through getPackageInfo, falling back to fixed
 * values when the lookup throws. It also formats byte counts as readable sizes using 1024-based
 * units.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CheckUpdateUtil {

    /**
     * 获取当前的versionCode
     */
    public static int getCurrentVersionCode(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the lookup ends here with this fixed fallback code.
        return 845;
    }

    /**
     * 获取当前的versionName
     */
    public static String getCurrentVersionName(Context context) {
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "3.6.6";
    }


    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo;
    }

    /**
     * Thresholds are 1024, 1024² and 1024³. String.format uses the default locale, so the decimal
     * separator can differ.
     */
    public static String convertFileSizeWithKB(long size) {
        // Bytes / KB
        if (size < 1048576) {
            // Bytes
            if (size < 1024) {
                return String.format("%d B", size);
            }
            float kb = size / 1024f;
            // Above 100 the decimal is dropped: 150000 bytes is 146.48 KB, shown as "146 KB",
            // while 51200 bytes shows "50.0 KB".
            return String.format(kb > 100 ? "%.0f KB" : "%.1f KB", kb);
        }
        if (size < 1073741824) {
            // MB
            float mb = size / 1048576f;
            return String.format(mb > 100 ? "%.0f MB" : "%.1f MB", mb);
        } else {
            // GB
            float gb = size / (1024 * 1024 * 1024f);
            // GB values always keep one decimal, however large.
            return String.format("%.1f GB", gb);
        }
    }
}
