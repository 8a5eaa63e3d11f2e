/*
 * Scrolls the valve list back to its first item and then reloads it through refreshData, passing
 * along the view model, merge status, refresh state, page state and list state.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

internal suspend fun refreshValveListOnStart(
    lazyListState: LazyListState,
    viewModel: YsiotValveViewModel,
    mergeStatus: State<String?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData?>

) {
        // The scroll suspends until it finishes, so the reload starts from the top.
        lazyListState.scrollToItem(0)
        refreshData(viewModel, mergeStatus, refreshState, pageState, lazyListState)
}
