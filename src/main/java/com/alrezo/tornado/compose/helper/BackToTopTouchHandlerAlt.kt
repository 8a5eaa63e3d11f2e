/*
 * Tracks press state for pointer input: each down event sets the shared touch flag to true, and
 * each up event sets it to false.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * Behaves the same as BackToTopTouchHandler; only the class name differs.
 */
private class BackToTopTouchHandlerAlt(private val touch: MutableState<Boolean>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = { touch.value = true },
            onUp = { touch.value = false },
        )
    }
}
