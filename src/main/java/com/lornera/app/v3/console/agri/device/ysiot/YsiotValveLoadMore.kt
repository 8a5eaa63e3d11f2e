/*
 * Suspending entry point for loading more of the valve device list. It passes the swipe-refresh
 * state, view model, hasMore and mergeStatus states, page-state holder and current list unchanged
 * to YsiotValveListScreenLoadMore, and returns once that call completes.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.zj.statelayout.PageStateData

internal suspend fun YsiotValveLoadMore(
    refreshState: UltraSwipeRefreshState,
    model: YsiotValveViewModel,
    hasMore: State<Boolean>,
    mergeStatus: State<String>,
    pageState: MutableState<PageStateData>,
    list: State<List<Ysiot_dev_simple>>
) {
    YsiotValveListScreenLoadMore(
        refreshState, model, hasMore, mergeStatus, pageState, list
    )
}
