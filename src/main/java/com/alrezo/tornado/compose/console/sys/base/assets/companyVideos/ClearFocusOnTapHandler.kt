/*
 * Clears focus whenever a pointer goes down on the element this handler is attached to, forcing
 * the focus manager to drop it.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class ClearFocusOnTapHandler(val focusManager: FocusManager) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Only onDown is supplied, so pointer moves and releases leave focus untouched.
        detectMotionEvents(onDown = {
            // Clear focus on any pointer down.
            focusManager.clearFocus(force = true)
        })
    }
}
