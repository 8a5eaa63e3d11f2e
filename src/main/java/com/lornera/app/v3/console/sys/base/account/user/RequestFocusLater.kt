/*
 * Suspend wrapper that asks the given FocusRequester to take focus.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.ui.focus.FocusRequester

private suspend fun requestFocusLater(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
