/*
 * Empties the view model's trace code list, then waits 100 ms before requesting focus and showing
 * the soft keyboard.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalComposeUiApi::class)
suspend fun clearTraceCodesAndRequestFocus(
    viewModel: TraceCodesViewModel,
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
){
    viewModel.list.value = listOf()
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // With a null controller only focus moves and no keyboard is shown.
    softKeyboard?.show()
}
