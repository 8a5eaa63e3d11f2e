/*
 * Works as a pointer input handler that force-clears focus through the given FocusManager on each
 * pointer down; moves and releases do nothing.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * 按下时清除焦点
 */
internal class ClearFocusOnTapHandler(
    private val focus: FocusManager
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = { focus.clearFocus(true) },
        )
    }

}
