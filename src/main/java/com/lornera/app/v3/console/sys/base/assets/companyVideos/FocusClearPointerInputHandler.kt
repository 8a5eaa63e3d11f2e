/*
 * Compose pointer handler that clears focus on every down event reported by detectMotionEvents.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class FocusClearPointerInputHandler(private val focus: FocusManager) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // Passing true forces the clear even if the focused element would otherwise keep focus.
        detectMotionEvents(onDown = {
            focus.clearFocus(true)
        })
    }

}
