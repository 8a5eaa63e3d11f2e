/*
 * Pointer-input handler that force-clears focus through the given FocusManager from the first
 * callback passed to detectMotionEvents.
 */
package com.lornera.app.v3.console.agri.device

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

internal class ClearFocusOnTap(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Passing force = true clears focus even when the focused node would otherwise keep it.
        detectMotionEvents({
            // 在事件发生时收起键盘
            focus.clearFocus(force = true)
        })
    }
}
