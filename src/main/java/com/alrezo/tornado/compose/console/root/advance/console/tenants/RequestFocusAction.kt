package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.ui.focus.FocusRequester

/**
 * Moves focus to the component the given requester is attached to.
 */
fun requestFocusAction(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
