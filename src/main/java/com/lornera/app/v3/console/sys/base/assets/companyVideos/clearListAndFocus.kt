/*
 * Empties the view model's list, waits 100 ms, then moves focus to the given requester and opens
 * the soft keyboard if a controller was passed.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun clearListAndFocus( viewModel: CompanyVideosViewModel,  focusRequester: FocusRequester, softKeyboard: SoftwareKeyboardController?) {
    viewModel.list.value = listOf()
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
