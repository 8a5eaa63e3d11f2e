/*
 * Waits 100 ms, then moves focus to the given requester and shows the soft keyboard if a
 * controller was passed.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalComposeUiApi::class)
internal suspend fun requestFocusWithKeyboard(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // The delay gives the target composable time to be placed before focus is requested.
    delay(100.toDuration(DurationUnit.MILLISECONDS))
    focusRequester.requestFocus()
    softKeyboard?.show()
}
