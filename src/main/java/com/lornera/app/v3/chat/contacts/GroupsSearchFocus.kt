/*
 * Suspends 100 ms, then requests focus through the requester and shows the keyboard only if a
 * controller exists.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

private suspend fun requestSearchFocus(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?,
) {
    delay(100)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
