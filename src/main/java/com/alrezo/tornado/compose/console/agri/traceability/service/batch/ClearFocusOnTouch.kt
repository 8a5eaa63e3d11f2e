/*
 * Clears keyboard focus whenever a pointer gesture is detected on the element this handler is
 * attached to.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class ClearFocusOnTouch(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Passing true forces the clear even if the focused element would otherwise keep focus.
        detectMotionEvents({ focus.clearFocus(true) })
    }
}
