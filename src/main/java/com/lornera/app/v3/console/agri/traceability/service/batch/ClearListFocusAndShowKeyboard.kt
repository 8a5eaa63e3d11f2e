/*
 * Empties the view model's batch list, then calls focusAndShowKeyboard so the field regains focus
 * with the keyboard open.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

//清空数据实体且获得焦点&显示键盘
suspend fun clearListFocusAndShowKeyboard(
	viewModel: TraceBatchViewModel,
	focusRequester: FocusRequester,
	softKeyboard: SoftwareKeyboardController?
) {
	viewModel.list.value = listOf()    //清空数据实体
	// Runs after the list is cleared and suspends for the pause inside.
	focusAndShowKeyboard(focusRequester, softKeyboard)
}
