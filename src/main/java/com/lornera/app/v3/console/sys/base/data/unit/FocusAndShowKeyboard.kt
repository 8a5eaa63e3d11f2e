/*
 * Waits 100 ms, then requests focus and shows the keyboard, leaving the view model's list
 * untouched.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** 聚焦到输入框并显示输入法键盘 */
internal suspend fun focusAndShowKeyboard(focusRequester: FocusRequester, softKeyboard: SoftwareKeyboardController?) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // A null controller skips only the keyboard step.
    softKeyboard?.show()
}
