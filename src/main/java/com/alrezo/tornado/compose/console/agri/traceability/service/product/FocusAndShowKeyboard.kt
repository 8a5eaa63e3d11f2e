/*
 * Waits 100 ms, then requests focus through the given requester and shows the soft keyboard; a
 * null controller skips only the keyboard step.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

suspend fun focusAndShowKeyboard(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
