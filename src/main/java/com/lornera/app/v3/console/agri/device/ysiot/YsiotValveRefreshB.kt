/*
 * Forwards the view model, mergeStatus, swipe-refresh state, page-state holder and scroll state to
 * YsiotValveListScreenRefreshData, exactly as YsiotValveRefreshA does, so the two behave the same
 * for the same arguments.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

internal suspend fun YsiotValveRefreshB(
    model: YsiotValveViewModel,
    mergeStatus: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    YsiotValveListScreenRefreshData(
        model, mergeStatus, refreshState, pageState, lazyListState
    )
}
