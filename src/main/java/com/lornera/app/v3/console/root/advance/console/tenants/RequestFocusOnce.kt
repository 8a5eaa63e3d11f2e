/*
 * Asks the given FocusRequester to move focus to its attached component.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.ui.focus.FocusRequester

internal fun requestFocusOnce(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
