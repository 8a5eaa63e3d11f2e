/*
 * Force-clears the current focus each time a pointer touches down inside this gesture area, using
 * the given focus manager.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

suspend fun PointerInputScope.clearFocusOnMotion(focus: FocusManager) {
    detectMotionEvents(
        onDown = {
            focus.clearFocus(true)
        }
    )
}
