/*
 * Empties the tenant list held by the view model, then moves focus to the requester's component
 * and shows the soft keyboard after a brief suspension.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// ============================================================================
// TenantsClearAndFocus.kt — 清空+焦点
// ============================================================================

suspend fun tenantsClearAndFocus(
    viewModel: TenantsViewModel,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    softKeyboard: androidx.compose.ui.platform.SoftwareKeyboardController?,
) {
    viewModel.list.value = emptyList()
    // Focus and keyboard wait on this 100 ms delay, and cancelling the coroutine here skips both.
    delay(100.milliseconds)
    focusRequester.requestFocus()
    softKeyboard?.show()
}
