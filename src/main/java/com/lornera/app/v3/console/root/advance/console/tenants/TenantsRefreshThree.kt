/*
 * Delegates the refresh to refreshData, handing on the view model and all four state holders
 * untouched and in the order it receives them.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

// ============================================================================
// TenantsRefreshThree.kt — 刷新数据
// ============================================================================

suspend fun tenantsRefreshThree(
    viewModel: TenantsViewModel,
    validState: androidx.compose.runtime.MutableState<com.lornera.app.http.model.api.console.ValidModel>,
    refreshState: com.king.ultraswiperefresh.UltraSwipeRefreshState,
    pageState: androidx.compose.runtime.MutableState<com.zj.statelayout.PageStateData>,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
) {
    // Unlike tenantsListScrollRefresh, no scroll happens first, so the list keeps its current
    // position when refreshData is called.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
