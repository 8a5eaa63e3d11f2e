/*
 * A Compose pointer-input handler that passes one stored focus-clearing lambda to the gesture
 * library's motion detector as its down callback.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

// Clears the current focus whenever a pointer goes down.
class ClearFocusOnTap(
    private val focus: FocusManager,
) : PointerInputEventHandler {
    /**
     * Built once per instance; the true argument forces focus to clear even if the focused node
     * would otherwise keep it.
     */
    private val onTapPointer: (PointerInputChange) -> Unit = {
        focus.clearFocus(true)
    }

    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = onTapPointer
        )
    }
}
