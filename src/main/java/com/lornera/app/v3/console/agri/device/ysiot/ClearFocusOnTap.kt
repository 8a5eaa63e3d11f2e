/*
 * Adds pointer input that forces focus to clear on every pointer down inside the element. Keying
 * on the FocusManager restarts the detector when the manager changes.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import com.smarttoolfactory.gesture.detectMotionEvents

infix fun Modifier.clearFocusOnTap(focus: FocusManager): Modifier {
    return this.pointerInput(focus) {
        detectMotionEvents(
            onDown = { focus.clearFocus(force = true) }
        )
    }
}
