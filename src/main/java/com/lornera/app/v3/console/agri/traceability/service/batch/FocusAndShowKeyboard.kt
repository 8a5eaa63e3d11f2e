/*
 * Waits 100 ms, then requests focus and shows the soft keyboard when a controller is given.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

//获得焦点&显示键盘
suspend fun focusAndShowKeyboard(
	focusRequester: FocusRequester,
	softKeyboard: SoftwareKeyboardController?
){
	// If the coroutine is cancelled during this pause, focus and keyboard are both skipped.
	delay(100.milliseconds)
	focusRequester.requestFocus()
	// A null controller skips only the keyboard, because focus was already requested.
	softKeyboard?.show()
}
