/*
 * Pointer-input handler that clears focus through the given FocusManager, with force set to true,
 * on each pointer down in the area it is attached to.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class FocusClearPointerHandler(private val focus : FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = { focus.clearFocus(true) }
        )
    }
}
