/*
 * Compose pointer handler that clears focus, forced, when detectMotionEvents reports a pointer
 * down, so tapping outside a field drops its focus.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class ClearFocusPointerHandler(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({ focus.clearFocus(true) })
    }
}
