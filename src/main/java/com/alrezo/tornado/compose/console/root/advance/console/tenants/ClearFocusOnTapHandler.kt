/*
 * Clears focus whenever a pointer goes down inside the area this handler is attached to. Focus is
 * cleared with force set to true, so any focused field loses focus on each press.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

private class ClearFocusOnTapHandler(
    private val focus: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(onDown = {
            focus.clearFocus(true)
        })
    }
}
