/*
 * Runs refreshData with its five arguments passed through unchanged and in the same order, so all
 * refresh behaviour comes from refreshData.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

// ============================================================================
// TenantsRefreshFour.kt — 刷新数据
// ============================================================================

suspend fun tenantsRefreshFour(
    viewModel: TenantsViewModel,
    validState: androidx.compose.runtime.MutableState<com.lornera.app.http.model.api.console.ValidModel>,
    refreshState: com.king.ultraswiperefresh.UltraSwipeRefreshState,
    pageState: androidx.compose.runtime.MutableState<com.zj.statelayout.PageStateData>,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
) {
    // The list state goes last here, matching refreshData's order, not tenantsListScrollRefresh's
    // first position.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
