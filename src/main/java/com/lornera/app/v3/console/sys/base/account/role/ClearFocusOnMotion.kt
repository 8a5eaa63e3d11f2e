/*
 * Makes a pointer-input handler that forcibly clears focus whenever detectMotionEvents reports a
 * pointer going down.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.smarttoolfactory.gesture.detectMotionEvents

fun clearFocusOnMotion(focus: FocusManager): PointerInputEventHandler = PointerInputEventHandler {
    detectMotionEvents(onDown = { focus.clearFocus(true) })
}
