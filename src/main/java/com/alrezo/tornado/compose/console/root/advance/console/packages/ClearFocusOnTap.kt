package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

// Clears focus as soon as a pointer goes down anywhere in this area.
suspend fun PointerInputScope.clearFocusOnTap(manager: FocusManager) {
    // The true argument forces the clear even when the focused node would resist.
    detectMotionEvents(onDown = {
        manager.clearFocus(true)
    })
}
