/*
 * Hands one valve-list refresh to YsiotValveListScreenrefreshData, passing all five states through
 * unchanged.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * Private and suspending, so only code in this file, running in a coroutine, can call it.
 */
private suspend fun YsiotValveRefreshEffect1(
    viewModel: YsiotValveViewModel,
    mergeStatus: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Argument order must match the parameter list of the shared refresh function.
    YsiotValveListScreenrefreshData(viewModel,mergeStatus,refreshState,pageState,lazyListState)
}
