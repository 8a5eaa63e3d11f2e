/*
 * Static checks of runtime permissions against the application context, plus interpretation of
 * permission-request results.
 */
package com.alrezo.tornado.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alrezo.tornado.MyApplication;

/**
 * 权限帮助工具类
 */
@Deprecated
public class PermissionHelper {
    public static boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first denied permission; with no arguments the loop never runs and the
            // result is false.
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    public static boolean lacksPermission(String permission) {
        // MyApplication.instance must already be set, since its context is read on every call.
        return ContextCompat.checkSelfPermission(MyApplication.instance.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED;
    }



    /**
     * 处理用户授权相关的结果(用户是否授权成功
     * @param grantResults  权限响应回调的参数
     */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty results array skips the loop and counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
