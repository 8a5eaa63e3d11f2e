package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether a client app that a sign-in or payment hands over to is installed on the device.
 */
public class IsClientAvailable {

    /**
     * True when the WeChat app (package com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
