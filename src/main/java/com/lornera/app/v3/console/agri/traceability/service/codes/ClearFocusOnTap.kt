/*
 * Returns a pointer-input handler that force-clears focus on every pointer press.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.smarttoolfactory.gesture.detectMotionEvents

fun clearFocusOnTap(
    focus: FocusManager,
) = PointerInputEventHandler {
    // Reacts at press, not release.
    detectMotionEvents(onDown = {
        focus.clearFocus(true)
    })
}
