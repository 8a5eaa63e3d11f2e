/*
 * Waits 100 ms, then requests focus and shows the soft keyboard, leaving the list untouched.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun focusAndShowKeyboardAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // With a null controller the keyboard is not shown.
    softKeyboard?.show()
}
