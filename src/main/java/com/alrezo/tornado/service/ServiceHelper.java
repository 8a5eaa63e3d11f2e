package com.alrezo.tornado.service;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Service helpers of the background services.
 */
public class ServiceHelper {

    /** Whether a service of the class named [className] runs in this app now. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // className must be the fully qualified name, as info.service.getClassName returns it.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
