/*
 * Waits 100 ms, then requests focus and shows the soft keyboard; a null controller skips only the
 * keyboard step.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun focusAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?,
) {
    // Cancelling the caller during this pause leaves focus unchanged.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
