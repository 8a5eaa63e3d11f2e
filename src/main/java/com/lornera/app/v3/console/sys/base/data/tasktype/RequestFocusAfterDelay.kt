/*
 * Waits 100 milliseconds, then requests focus and shows the soft keyboard if a controller was
 * given.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay

/**
 * @Description: 延时申请焦点和打开软键盘
 */
suspend fun requestFocusAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // delay is cancellable, so cancelling the caller's coroutine during the wait skips both focus
    // steps.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // A null controller skips the keyboard, but focus is still requested.
    softKeyboard?.show()
}
