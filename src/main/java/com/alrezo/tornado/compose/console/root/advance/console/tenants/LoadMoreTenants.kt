/*
 * Private suspend wrapper that forwards its refresh, paging, validity, page and list state
 * unchanged to tenantsListScreenLoadMore.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * 加载更多租户
 */
private suspend fun loadMoreTenants(
    refreshState: UltraSwipeRefreshState,
    viewModel: TenantsViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel?>,
    pageState: MutableState<PageStateData>,
    list: State<List<Tenant>?>
) {
    // The arguments pass through in the same order, so any loading, paging or state updates happen
    // inside the callee.
    tenantsListScreenLoadMore(refreshState, viewModel, hasMore, valid, pageState, list)
}
