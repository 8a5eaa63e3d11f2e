/*
 * Bundles everything a paging request needs, so one object can be handed to a load-more trigger.
 * The refresh state, view model, paging flag, validity filter, page state and current tenant list
 * are captured at construction. Invoking the object forwards them all to the top-level loadMore
 * function, suspending until it returns.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TenantsViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Tenant>>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Every captured value is passed through as is, so loadMore reads the state values current
        // at call time rather than at construction.
        loadMore(refreshState, viewModel, hasMore, valid, pageState, list)
    }
}
