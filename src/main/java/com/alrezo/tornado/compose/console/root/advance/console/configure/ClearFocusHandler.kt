/*
 * Clears focus, forced, from whatever holds it each time the pointer input scope reports motion
 * events, for example a tap outside a text field.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

internal class ClearFocusHandler(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({
            focus.clearFocus(true)
        })
    }
}
