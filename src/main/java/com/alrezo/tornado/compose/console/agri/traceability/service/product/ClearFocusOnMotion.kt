/*
 * Pointer input handler that, while the pointer input scope runs, drops focus through the focus
 * manager whenever detectMotionEvents invokes its first callback.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class ClearFocusOnMotion(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({ focus.clearFocus(true) })
    }
}
