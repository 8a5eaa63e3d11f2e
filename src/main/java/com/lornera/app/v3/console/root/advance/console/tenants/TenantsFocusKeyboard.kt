/*
 * Moves focus to the requester's component and then shows the soft keyboard after a 100 ms
 * suspension, leaving the tenant list untouched.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// ============================================================================
// TenantsFocusKeyboard.kt — 焦点 + 键盘弹出
// ============================================================================

suspend fun tenantsFocusKeyboard(
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    softKeyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
) {
    delay(100.milliseconds)
    focusRequester.requestFocus()
    // A null controller is skipped, so focus still moves without a keyboard.
    softKeyboard?.show()
}
