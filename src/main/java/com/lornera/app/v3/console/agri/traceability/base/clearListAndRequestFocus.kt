/*
 * Empties the view model's list, pauses 100 ms, then requests focus through focusRequester and
 * shows the soft keyboard.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.collections.emptyList
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun clearListAndRequestFocus(
    baseViewModel: TraceBaseViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    baseViewModel.list.value = emptyList()
    // Focus and the keyboard are requested only after this pause, not in the same step as the list
    // update.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // With a null controller the keyboard step is skipped, but focus is still requested.
    softKeyboard?.show()
}
