/*
 * Pauses 100 ms, then focuses the target and shows the keyboard; same steps as
 * clearListAndRequestFocus but leaves the list untouched.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // Skipped when no keyboard controller is supplied.
    softKeyboard?.show()
}
