package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Use case: Wait briefly then focus input field and show keyboard
 */
internal class FocusAndShowKeyboard(
    private val focusRequester: FocusRequester,
    private val softKeyboard: SoftwareKeyboardController?
) {
    /**
     * Waits 100 ms first; requestFocus throws if the FocusRequester is not yet attached to a
     * composed node.
     */
    suspend fun execute() {
        delay(100.milliseconds)
        focusRequester.requestFocus()
        // With no keyboard controller, focus is still requested but nothing is shown.
        softKeyboard?.show()
    }
}
