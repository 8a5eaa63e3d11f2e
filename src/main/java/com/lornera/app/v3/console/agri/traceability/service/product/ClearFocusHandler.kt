/*
 * Clears focus whenever a pointer goes down on the element this handler is attached to, using the
 * gesture library's down detector inside the pointer-input scope.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

// 按下时清除焦点
internal class ClearFocusHandler(
    private val focus: FocusManager
) : PointerInputEventHandler {

    private fun clearFocus(it: PointerInputChange) {
        // Passing true forces focus to clear even if the focused element would rather keep it.
        focus.clearFocus(true)
    }

    override suspend fun PointerInputScope.invoke() {
        // With requireUnconsumed = false, a down that a child has already consumed still clears
        // focus.
        detectMotionEvents(
            onDown = ::clearFocus,
            requireUnconsumed = false,
        )
    }
}
