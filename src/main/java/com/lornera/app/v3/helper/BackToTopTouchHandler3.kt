/*
 * Pointer handler with the same logic as BackToTopTouchHandler1: the shared boolean becomes true
 * on pointer down and false on pointer up, letting composables react while a touch lasts.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

// Tracks whether the scrollable content is currently being touched.
class BackToTopTouchHandler3(private val touch: MutableState<Boolean>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The state is only written here, from the down and up callbacks, so its owner should only
        // read it.
        detectMotionEvents(
            onDown = {
                touch.value = true
            },
            onUp = {
                touch.value = false
            },
        )
    }
}
