/*
 * Moves focus to a field and raises the soft keyboard from a coroutine. With a null keyboard
 * controller, only the focus step happens.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

private suspend fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // 稍作延迟后再请求焦点并弹出键盘
    delay(100)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
