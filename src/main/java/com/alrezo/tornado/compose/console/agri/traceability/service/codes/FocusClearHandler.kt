/*
 * Clears focus whenever the pointer input area reports a motion event, so touching it takes focus
 * off the element that holds it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

private class FocusClearHandler(
    private val focus: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({
            // Passing true forces the clear even if the focused node would keep focus.
            focus.clearFocus(true)
        })
    }
}
