/*
 * Empties the view model's list, waits, then focuses the requester's target and shows the keyboard
 * when a controller is present.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

suspend fun clearListFocusAndShowKeyboard(
    viewModel: TraceProductViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = listOf()
    // Suspends the caller for 100 ms between clearing and focusing.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
