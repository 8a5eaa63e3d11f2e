/*
 * Empties the view model's role list, waits 100 ms, then requests focus on the input and shows the
 * soft keyboard if a controller exists.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Use case: Clear list then wait then focus on input
 */
internal class ClearListThenFocus(
    private val viewModel: RolesViewModel,
    private val focusRequester: FocusRequester,
    private val softKeyboard: SoftwareKeyboardController?
) {
    suspend fun execute() {
        // This sets an empty list rather than null, so a check that treats only null as "not
        // loaded yet" does not fire on it.
        viewModel.list.value = emptyList()
        delay(100.milliseconds)
        focusRequester.requestFocus()
        softKeyboard?.show()
    }
}
