package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Clears the list, then focuses the search box and shows the soft keyboard.
 */
internal suspend fun YsiotValveListFocusEffect(
    viewModel: YsiotValveViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
) {
    // Emptying the list first means stale results never show while the search box is focused; the
    // new list comes only from a later search.
    viewModel.list.value = listOf()
    //让输入框获得焦点，激活搜索框
    delay(100.milliseconds)
    // Focus is requested only after the delay, so the focus requester has time to attach to the
    // search box.
    focusRequester.requestFocus()
    // The keyboard is shown only when a controller exists; with null, focus still moves but no
    // keyboard appears.
    softKeyboard?.show()
}
