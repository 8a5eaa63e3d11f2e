/*
 * Empties the users list, waits 100 ms, then requests focus and shows the soft keyboard.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * 清空列表并延迟请求焦点与键盘
 */
suspend fun clearListAndFocus(
    viewModel: UsersViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = emptyList()
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // With a null controller, only focus is requested and the keyboard step is skipped.
    softKeyboard?.show()
}
