/*
 * Passes the view model, validity state, refresh state, page state and list state to refreshData
 * unchanged and in order, with nothing done before or after.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

// ============================================================================
// TenantsRefreshTwo.kt — 刷新数据
// ============================================================================

suspend fun tenantsRefreshTwo(
    viewModel: TenantsViewModel,
    validState: androidx.compose.runtime.MutableState<com.lornera.app.http.model.api.console.ValidModel>,
    refreshState: com.king.ultraswiperefresh.UltraSwipeRefreshState,
    pageState: androidx.compose.runtime.MutableState<com.zj.statelayout.PageStateData>,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
) {
    // The call suspends the caller until refreshData returns, since this wrapper is itself a
    // suspend function.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
