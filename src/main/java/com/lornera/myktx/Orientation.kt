/*
 * Snaps raw sensor angles into four orientations. On entering a new 90, 180 or 270 state that
 * differs from lockOrientation, it resets the requested orientation to unspecified, unless the
 * request is landscape.
 */
package com.lornera.myktx

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

///
/// @brief 非横屏时把请求的屏幕方向恢复为未指定
///
fun Activity.defaultConfigToUnspecified() {
    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
        return
    }
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

///
/// @brief 检测设备旋转关键代码抽象成的接口
///
fun Activity.getOrientationEventListener(): AbsOrientationEventListener {
    return object : AbsOrientationEventListener(this) {
        override fun configToUnspecified() {
            defaultConfigToUnspecified()
        }

        override fun onOrientationChanged(orientation: Int) {
            // ORIENTATION_UNKNOWN is -1, which would otherwise match the !in 10..350 branch and be
            // recorded as 0.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
            // Angles between bands, such as 100..170, change nothing; 95 snaps to 90, and if
            // lockOrientation is 90 no reset follows.
            when (orientation) {
                in 81 until 100 -> {
                    if (_curOrientation != 90) {
                        _curOrientation = 90
                        if (_curOrientation == lockOrientation) return
                        configToUnspecified()
                    }
                }
                in 171 until 190 -> {
                    if (_curOrientation != 180) {
                        _curOrientation = 180
                        if (_curOrientation == lockOrientation) return
                        configToUnspecified()
                    }
                }
                in 261 until 280 -> {
                    if (_curOrientation != 270) {
                        _curOrientation = 270
                        if (_curOrientation == lockOrientation) return
                        configToUnspecified()
                    }
                }
                // 0° 附近只记录方向
                !in 10..350 -> {
                    if (_curOrientation != 0) {
                        _curOrientation = 0
                    }
                }
                else -> {}
            }
        }
    }
}
