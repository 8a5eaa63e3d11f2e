/*
 * Empties the view model's list, waits 100 milliseconds, then requests focus and shows the soft
 * keyboard; a null keyboard controller skips only that last step.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun clearListAndFocus(
    viewModel: DeviceUpholdViewModel,
    focusRequester: FocusRequester,
    softKeyboard:SoftwareKeyboardController?
) {
    viewModel.list.value=emptyList()
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
