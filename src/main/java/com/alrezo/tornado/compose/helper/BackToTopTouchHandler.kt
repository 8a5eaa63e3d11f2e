/*
 * A pointer input handler that mirrors whether a finger is down. detectMotionEvents sets the
 * shared touch flag to true on press and to false on release, so any composable reading that flag
 * can react while the user touches.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

private class BackToTopTouchHandler(private val touch: MutableState<Boolean>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents(
            onDown = { touch.value = true },
            onUp = { touch.value = false },
        )
    }
}
