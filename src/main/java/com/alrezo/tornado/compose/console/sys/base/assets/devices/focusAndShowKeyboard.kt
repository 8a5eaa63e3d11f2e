/*
 * Waits 100 milliseconds, requests focus, then shows the soft keyboard if a controller is given;
 * it is clearListAndFocus without clearing the list.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun focusAndShowKeyboard(focusRequester: FocusRequester,softKeyboard:SoftwareKeyboardController?) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
