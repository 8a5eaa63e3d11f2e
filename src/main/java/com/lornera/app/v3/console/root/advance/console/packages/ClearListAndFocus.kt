/*
 * Empties the view model's list, waits 100 ms, then requests focus and shows the soft keyboard.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

suspend fun clearListAndFocus(
    viewModel: PackagesViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = emptyList()
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // A null controller only skips the keyboard step; focus is still requested.
    softKeyboard?.show()
}
