/*
 * Serves as a pointer-input handler that supplies only an onDown callback to detectMotionEvents,
 * so other motion callbacks keep the library defaults.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.smarttoolfactory.gesture.detectMotionEvents

/**
 * A null controller turns each down event into a no-op through the safe call.
 */
class SoftKeyboardHider(
	private val softKeyboard: SoftwareKeyboardController?
) : PointerInputEventHandler {
	override suspend fun PointerInputScope.invoke() {
		// Hide the soft keyboard whenever a pointer goes down
		detectMotionEvents(onDown = {
			softKeyboard?.hide()
		})
	}
}
