/*
 * Pointer handler that hides the soft keyboard whenever a pointer goes down on the element it is
 * attached to.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * Tap时隐藏键盘
 */
class HideKeyboardOnTap(private val softKeyboard: SoftwareKeyboardController?) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onDown is given, so the keyboard hides at the first touch rather than on release.
        detectMotionEvents(
            onDown = {
                softKeyboard?.hide()
            }
        )
    }
}
