/*
 * Gesture helper that drops focus as soon as a touch starts inside the attached pointer input
 * scope.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * Clears focus whenever a pointer goes down.
 */
suspend fun PointerInputScope.clearFocusOnMotion(focus: FocusManager) {
    // Passing true forces the clear even if the focused node would keep focus.
    detectMotionEvents(onDown = {
        focus.clearFocus(true)
    })
}
