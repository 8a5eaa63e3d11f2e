/*
 * Scrolls the tenant list to its top and then runs refreshData with the view model, validity,
 * refresh and page states and the same list state.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

// ============================================================================
// TenantsListScrollRefresh.kt — 滚动到首项 + 刷新数据
// ============================================================================

suspend fun tenantsListScrollRefresh(
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
    viewModel: TenantsViewModel,
    validState: androidx.compose.runtime.MutableState<com.lornera.app.http.model.api.console.ValidModel>,
    refreshState: com.king.ultraswiperefresh.UltraSwipeRefreshState,
    pageState: androidx.compose.runtime.MutableState<com.zj.statelayout.PageStateData>,
) {
    // Index 0 with offset 0 puts the first item flush at the top, and refreshData only starts once
    // this suspending jump returns.
    lazyListState.scrollToItem(0, 0)
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
