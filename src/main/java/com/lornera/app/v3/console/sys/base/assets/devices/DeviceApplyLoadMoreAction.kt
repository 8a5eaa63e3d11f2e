/*
 * Holds the states that one load-more step needs and passes them to loadMore on each invoke. The
 * field names differ from loadMore's parameters: loadingMore goes in as isLoadingMore,
 * loadGeneration as pageIndex, and list as applies.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

internal class DeviceApplyLoadMoreAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: DeviceApplyViewModel,
    private val hasMore: State<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val loadGeneration: MutableState<Int>,
    private val list: State<List<DeviceApply>?>,
    private val pageState: MutableState<PageStateData>,
) {
    /**
     * Suspends, so it must be called from a coroutine; it returns only when loadMore returns.
     */
    suspend fun invoke(scope: CoroutineScope) {
        loadMore(
            refreshState = refreshState,
            model = viewModel,
            hasMore = hasMore,
            isLoadingMore = loadingMore,
            pageIndex = loadGeneration,
            applies = list,
            pageState = pageState,
        )
    }
}
