// Stand-in for detectMotionEvents of the gesture library (com.smarttoolfactory.gesture, not served): reports the
// first finger's down, each move while it stays pressed, and its up.
package com.smarttoolfactory.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectMotionEvents(
    onDown: (PointerInputChange) -> Unit = {},
    onMove: (PointerInputChange) -> Unit = {},
    onUp: (PointerInputChange) -> Unit = {},
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = requireUnconsumed, pass = pass)
        onDown(down)
        var pointerId = down.id
        while (true) {
            val event = awaitPointerEvent(pass)
            val change = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.firstOrNull() ?: break
            pointerId = change.id
            if (change.pressed) {
                onMove(change)
            } else {
                onUp(change)
                break
            }
        }
    }
}
