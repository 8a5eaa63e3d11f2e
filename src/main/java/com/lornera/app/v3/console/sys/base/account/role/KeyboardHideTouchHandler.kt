/*
 * Hides the software keyboard whenever a pointer goes down on the area this handler is attached
 * to, by passing each down event from detectMotionEvents to a hide call.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.smarttoolfactory.gesture.detectMotionEvents

internal class KeyboardHideTouchHandler(
    private val softKeyboard: SoftwareKeyboardController?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = ::hideOnDown
        )
    }

    private fun hideOnDown(
        it: PointerInputChange
    ) {
        // With a null controller, each press does nothing.
        softKeyboard?.hide()
    }

}
