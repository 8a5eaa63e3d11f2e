/*
 * Gives Compose code a haptic handler that turns each gesture phase into a platform haptic
 * constant on the view. Older Android versions fall back to vibrateShot(10) on the application
 * instance instead. Each phase has its own API level threshold.
 */
package com.alrezo.tornado.compose.helper

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import com.lornera.myktx.vibrateShot
import com.alrezo.tornado.MyApplication

@Composable
fun rememberHapticFeedback(): HapticFeedback {
    val view = LocalView.current
    // With no keys, remember returns the same handler on every recomposition, so it keeps the view
    // read on first composition.
    return remember {
        object : HapticFeedback() {
            override fun performHapticFeedback(type: HapticFeedbackType) {
                when (type) {
                    HapticFeedbackType.START -> {
                        // DRAG_START exists only from API 34 (UPSIDE_DOWN_CAKE).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            view.performHapticFeedback(HapticFeedbackConstants.DRAG_START)
                        } else MyApplication.instance.vibrateShot(10)
                    }

                    HapticFeedbackType.MOVE -> {
                        // 34 is the UPSIDE_DOWN_CAKE level again, written as a number;
                        // SEGMENT_FREQUENT_TICK also needs it.
                        if (Build.VERSION.SDK_INT >= 34) {
                            view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
                        } else MyApplication.instance.vibrateShot(10)
                    }

                    HapticFeedbackType.END -> {
                        // GESTURE_END arrived in API 30 (R), so END uses the view haptic on more
                        // devices than START or MOVE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
                        } else MyApplication.instance.vibrateShot(10)
                    }
                }
            }
        }
    }
}
