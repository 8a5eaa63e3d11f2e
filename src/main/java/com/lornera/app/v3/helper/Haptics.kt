/*
 * Builds a remembered HapticFeedback that passes the current View and each requested type to an
 * action. The default action plays the matching platform feedback constant where the Android
 * version supports it. On older versions it calls vibrateShot(10) on the application instance.
 */
package com.lornera.app.v3.helper

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import com.lornera.myktx.vibrateShot
import com.alrezo.tornado.MyApplication

@Composable
fun rememberHapticFeedback(
    action: (View, HapticFeedbackType) -> Unit = { view, type ->
        when (type) {
            HapticFeedbackType.START ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    view.performHapticFeedback(HapticFeedbackConstants.DRAG_START)
                } else {
                    MyApplication.instance.vibrateShot(10)
                }

            HapticFeedbackType.MOVE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
                } else {
                    MyApplication.instance.vibrateShot(10)
                }

            HapticFeedbackType.END ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
                } else {
                    MyApplication.instance.vibrateShot(10)
                }
        }
    },
): HapticFeedback {
    val view = LocalView.current
    // remember has no keys, so the object keeps the first view and action it captured for the life
    // of this composition slot.
    return remember {
        object : HapticFeedback() {
            override fun performHapticFeedback(type: HapticFeedbackType) {
                action(view, type)
            }
        }
    }
}
