/*
 * Loads the packages only when the list state holds null, passing every other argument through to
 * refreshData unchanged.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshIfListEmpty(
    list: State<List<Tenant_package>?>,
    viewModel: PackagesViewModel,
    level: MutableState<String>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
    ) {
        // Only null starts a load; an empty list counts as loaded, so an empty result is not
        // fetched again on the next call.
        if (list.value == null) {
            refreshData(viewModel, level, valid, refreshState, pageState, lazyListState)
        }
}
