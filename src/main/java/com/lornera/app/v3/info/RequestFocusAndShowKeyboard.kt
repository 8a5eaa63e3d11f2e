/*
 * Suspends briefly, then focuses the target field and shows the soft keyboard when a controller
 * exists.
 */
package com.lornera.app.v3.info

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Cancelling the calling coroutine during the 100 ms delay skips both the focus request and the
 * keyboard.
 */
suspend fun requestFocusAndShowKeyboard(focusRequester: FocusRequester, softKeyboard: SoftwareKeyboardController?) {
    // 👇🏻 延迟一点再请求焦点并弹出键盘
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // A null controller skips only the keyboard; focus is still requested.
    softKeyboard?.show()
}
