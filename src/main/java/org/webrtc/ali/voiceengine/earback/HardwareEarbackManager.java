/*
 * Gives the app one shared object for hardware in-ear monitoring that forwards volume, enable,
 * init, destroy and support queries to a HardwareEarbackController picked from the device brand.
 * Each forwarding method logs the call and catches and logs any exception the controller throws.
 * When no controller is held or the call throws, the method returns -1, or false for the support
 * query.
 */
package org.webrtc.ali.voiceengine.earback;

import android.content.Context;
import android.os.Build;

import org.webrtc.utils.AlivcLog;

/**
 * 硬件耳返管理器
 */
public class HardwareEarbackManager {
    private final String tag = "HardwareEarbackManager";

    /**
     * Every forwarding method checks this field for null before calling through it.
     */
    private HardwareEarbackController earbackController = null;

    private static HardwareEarbackManager instance;

    /**
     * The brand is trimmed and lowercased, so the substring checks below match regardless of case
     * or surrounding spaces.
     */
    private HardwareEarbackManager(Context context) {
        String brand = Build.BRAND.trim().toLowerCase();
        AlivcLog.i(tag, "HardwareEarbackManager, brand: " + brand);
        // No brand gets a controller here, so earbackController stays null
        if (brand.contains("vivo")) {
        } else if (brand.contains("oppo")) {
        } else if (brand.contains("xiaomi")) {
        } else if (brand.contains("huawei")) {
        } else if (brand.contains("honor")) {
        }

    }

    /**
     * Only the first call builds the instance, so the context passed on later calls has no effect.
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing one.
     */
    public static HardwareEarbackManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HardwareEarbackManager.class) {
                if (instance == null) {
                    instance = new HardwareEarbackManager(context);
                }
            }
        }
        return instance;
    }

    public int setHardwareEarbackVolume(int volume) {
        AlivcLog.i(tag, "HardwareEarbackManager, setHardwareEarbackVolume");
        try {
            if (earbackController != null) {
                return earbackController.setHardwareEarbackVolume(volume);
            }
        } catch (Exception e) {
            AlivcLog.e(tag, "HardwareEarbackManager, setHardwareEarbackVolume error: " +
                    e.getMessage());
        }
        // Reached both when no controller is held and when the controller threw, so the two cases
        // share the result -1.
        return -1;
    }

    public int enableHardwareEarback(boolean enable) {
        AlivcLog.i(tag, "HardwareEarbackManager, enableHardwareEarback");
        try {
            if (earbackController != null) {
                return earbackController.enableHardwareEarback(enable);
            }
        } catch (Exception e) {
            AlivcLog.e(tag, "HardwareEarbackManager, enableHardwareEarback error: " +
                    e.getMessage());
        }
        return -1;
    }

    public void destroy() {
        AlivcLog.i(tag, "HardwareEarbackManager, destroy");
        try {
            if (earbackController != null) {
                earbackController.destroy();
            }
        } catch (Exception e) {
            AlivcLog.e(tag, "HardwareEarbackManager, destroy error: " +
                    e.getMessage());
        }
    }

    public void init() {
        AlivcLog.i(tag, "HardwareEarbackManager, init ");
        try {
            if (earbackController != null) {
                earbackController.init();
            }
        } catch (Exception e) {
            AlivcLog.e(tag, "HardwareEarbackManager, init error: " +
                    e.getMessage());
        }
    }

    public boolean isHardwareEarbackSupported() {
        AlivcLog.i(tag, "HardwareEarbackManager, isHardwareEarbackSupported");
        try {
            if (earbackController != null) {
                return earbackController.isHardwareEarbackSupported();
            }
        } catch (Exception e) {
            AlivcLog.e(tag, "HardwareEarbackManager, isHardwareEarbackSupported error: " +
                    e.getMessage());
        }
        // False here covers a missing controller as well as a failed capability check.
        return false;
    }


}
