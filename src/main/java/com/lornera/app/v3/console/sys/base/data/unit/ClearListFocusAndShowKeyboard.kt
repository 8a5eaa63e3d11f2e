/*
 * Empties the view model's list, waits 100 ms, then requests focus and shows the keyboard; as a
 * suspend function it must run from a coroutine.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlin.collections.emptyList
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** 清空列表 > 延时100ms > 聚焦到输入框 > 显示输入法键盘 */
internal suspend fun clearListFocusAndShowKeyboard(
    viewModel: CommonUnitViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    viewModel.list.value = emptyList()
    // The suspension lets other work on the same dispatcher run before focus is requested.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // With a null controller, focus is still requested but no keyboard is shown.
    softKeyboard?.show()
}
