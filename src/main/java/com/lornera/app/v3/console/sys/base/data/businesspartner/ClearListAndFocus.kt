/*
 * Empties the view model's partner list, then after a pause requests focus and, if a controller is
 * given, shows the keyboard.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.collections.emptyList
import kotlin.time.Duration.Companion.milliseconds

private suspend fun clearListAndFocus(
    viewModel: BusinessPartnerViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = emptyList()
    // Cancellation during this pause skips both focus and keyboard.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
