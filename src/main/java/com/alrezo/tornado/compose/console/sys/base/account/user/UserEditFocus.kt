/*
 * Suspending helper that asks the given requester to take focus.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.ui.focus.FocusRequester

/**
 * Call it only after the requester is attached to a composable.
 */
internal suspend fun requestInitialFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
