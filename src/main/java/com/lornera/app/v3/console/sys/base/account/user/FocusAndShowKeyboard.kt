/*
 * Waits 100 ms, then requests focus and shows the soft keyboard, like clearListAndFocus but
 * without clearing the list.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * 延迟请求焦点与键盘
 */
suspend fun focusAndShowKeyboard(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // If the calling coroutine is cancelled during this wait, neither request is made.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
