/*
 * Runs the shared valve-list refresh by passing every argument unchanged to
 * YsiotValveListScreenrefreshData.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * Private suspend wrapper: callable only from a coroutine in this file.
 */
private suspend fun YsiotValveRefreshEffect4(
    viewModel: YsiotValveViewModel,
    mergeStatus: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Keep the argument order aligned with YsiotValveListScreenrefreshData's parameters, since any
    // change there breaks this call.
    YsiotValveListScreenrefreshData(viewModel,mergeStatus,refreshState,pageState,lazyListState)
}
