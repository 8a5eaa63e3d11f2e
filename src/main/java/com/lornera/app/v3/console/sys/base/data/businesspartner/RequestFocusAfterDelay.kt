/*
 * Waits 100 ms, then requests focus and shows the soft keyboard if a controller was given; this is
 * clearListAndFocus without clearing the list.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

private suspend fun requestFocusAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
