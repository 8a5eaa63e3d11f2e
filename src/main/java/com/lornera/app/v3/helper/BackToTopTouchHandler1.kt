/*
 * Pointer handler that sets a shared boolean state to true when a pointer goes down and to false
 * when it lifts, so other code can read whether a touch is in progress.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

// Tracks whether the list is currently being touched.
class BackToTopTouchHandler1(private val touch: MutableState<Boolean>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The callbacks only write the flag and consume nothing, so other gesture handlers still
        // see the events.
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
