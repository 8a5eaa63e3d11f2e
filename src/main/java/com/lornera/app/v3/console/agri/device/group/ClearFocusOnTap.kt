/*
 * Pointer input handler that forcibly clears focus each time a pointer goes down on the element it
 * is attached to.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * 按下时清除焦点
 */
internal class ClearFocusOnTap(
    private val focus: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only the down event is handled, so focus is dropped at touch start.
        detectMotionEvents(
            onDown = { focus.clearFocus(true) },
        )
    }
}
