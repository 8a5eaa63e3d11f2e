/*
 * Clears the view model's list, waits 100 ms, then focuses the input tied to focusRequester and
 * opens the soft keyboard, always in that order.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

private suspend fun clearAndRequestFocus(
    viewModel: TraceProductViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = emptyList()
    // Cancellation during this wait skips both the focus and keyboard steps that follow.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // When no keyboard controller is passed, only focus moves.
    softKeyboard?.show()
}
