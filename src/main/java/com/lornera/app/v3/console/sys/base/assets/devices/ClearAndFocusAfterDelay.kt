/*
 * Clears the view model's list, waits 100 ms, then requests focus and shows the soft keyboard if a
 * controller was passed.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun clearAndFocusAfterDelay(
    viewModel: DeviceUpholdViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?,
) {
    viewModel.list.value = emptyList()
    // The delay is cancellable, so cancelling the caller here skips the focus request.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
