package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * Used as a pointer input handler so that touching outside a text field dismisses the keyboard.
 */
private class TraceBaseEditFocusHandler(
    private val focus: FocusManager
) : PointerInputEventHandler {
    // Clears the input focus as soon as a pointer goes down
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({
            focus.clearFocus(true)
        })
    }
}
