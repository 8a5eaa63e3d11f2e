/*
 * Builds a pointer-input handler that force-clears focus when the first callback passed to
 * detectMotionEvents fires.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.smarttoolfactory.gesture.detectMotionEvents

private fun clearFocusOnMotion(focus: FocusManager): PointerInputEventHandler {
    return PointerInputEventHandler {
        detectMotionEvents({
            focus.clearFocus(true)
        })
    }
}
