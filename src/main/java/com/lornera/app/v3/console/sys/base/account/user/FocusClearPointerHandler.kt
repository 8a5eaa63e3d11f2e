/*
 * Passes a callback as the first argument of detectMotionEvents that calls clearFocus with force
 * set to true, so pointer activity in this scope drops keyboard focus.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

private class FocusClearPointerHandler(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({ focus.clearFocus(true) })
    }
}
