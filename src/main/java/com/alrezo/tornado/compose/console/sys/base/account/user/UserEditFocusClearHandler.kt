/*
 * Clears focus, with force, from the first callback passed to detectMotionEvents, so that pointer
 * contact in the area this handler is installed on drops input focus.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.smarttoolfactory.gesture.detectMotionEvents

internal class UserEditFocusClearHandler(private val focus: FocusManager) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectMotionEvents({ focus.clearFocus(true) })
    }
}
