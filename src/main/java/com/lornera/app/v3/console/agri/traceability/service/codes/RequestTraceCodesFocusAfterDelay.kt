/*
 * Waits 100 ms, then requests focus and shows the soft keyboard if a controller exists, without
 * touching the list.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

@OptIn(ExperimentalComposeUiApi::class)
suspend fun requestTraceCodesFocusAfterDelay(
    focusRequester: FocusRequester,
    softKeyboard: SoftwareKeyboardController?
){
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
