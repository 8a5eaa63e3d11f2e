/*
 * Empties the view model's list, then suspends in requestFocusAfterDelay before focus is requested
 * and the keyboard is shown.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlin.collections.emptyList

/**
 * @Description: 清空列表后延时申请焦点和打开软键盘
 */
suspend fun clearListAndRequestFocus(
    viewModel: TaskTypeViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // This runs first, so the list is already empty when the delay starts.
    viewModel.list.value = emptyList()
    requestFocusAfterDelay(
        focusRequester,
        softKeyboard
    )
}
