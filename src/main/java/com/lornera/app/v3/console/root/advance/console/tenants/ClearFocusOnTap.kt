/*
 * Clears keyboard focus on pointer events in the area this handler is attached to, through the
 * first callback passed to detectMotionEvents.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

internal class ClearFocusOnTap(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({
            onTap(it)
        })
    }

    private fun onTap(position: PointerInputChange) {
        // A forced clear drops focus even if the focused node would keep it; the position is
        // unused.
        focus.clearFocus(true)
    }
}
