/*
 * Waits 100 ms, then requests focus on the given requester and shows the soft keyboard; a null
 * controller skips only the keyboard step.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun showKeyboardAfterDelay( focusRequester: FocusRequester, softKeyboard: SoftwareKeyboardController?) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
