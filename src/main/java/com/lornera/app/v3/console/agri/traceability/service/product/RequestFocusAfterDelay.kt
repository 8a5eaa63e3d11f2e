/*
 * Waits 100 ms, then focuses the input tied to focusRequester and shows the soft keyboard when a
 * controller is given.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

private suspend fun requestFocusAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // Cancellation during this wait skips both later steps.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
