package com.alrezo.tornado.utils;

import android.os.Build;

/**
 * Facts about the device, e.g. for the login records the server keeps.
 */
public class DeviceUtil {

    /**
     * Brand, model and Android version, e.g. "Xiaomi 2201123C Android 13".
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * True when the build properties look like an emulator's.
     */
    public static boolean checkEmulator() {
        // String.valueOf turns a null field into "null", so the checks below never see null.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        String hardware = String.valueOf(Build.HARDWARE);
        // The checks are case-sensitive, and a match in any one field is enough.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("robolectric")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu");
    }
}
