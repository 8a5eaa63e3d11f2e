/*
 * Wraps a FocusManager so that the first callback given to detectMotionEvents in a pointer input
 * scope force-clears focus through clearFocus(true).
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

private class ClearFocusPointerHandler(private val focus: FocusManager) {
        suspend fun invoke(scope: PointerInputScope) {
            scope.detectMotionEvents({
                focus.clearFocus(true)
            })
        }
    }
