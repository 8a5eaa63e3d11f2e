/*
 * Passes its view model, validity state, refresh state, page state and list state straight to
 * refreshData, adding no logic of its own.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

// ============================================================================
// TenantsRefreshOne.kt — 刷新数据
// ============================================================================

suspend fun tenantsRefreshOne(
    viewModel: TenantsViewModel,
    validState: androidx.compose.runtime.MutableState<com.lornera.app.http.model.api.console.ValidModel>,
    refreshState: com.king.ultraswiperefresh.UltraSwipeRefreshState,
    pageState: androidx.compose.runtime.MutableState<com.zj.statelayout.PageStateData>,
    lazyListState: androidx.compose.foundation.lazy.LazyListState,
    ) {
    // The body matches tenantsRefreshTwo, tenantsRefreshThree and tenantsRefreshFour exactly, so
    // changing one leaves the others as they are.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
