/*
 * Suspending refresh entry for the device list that forwards its arguments unchanged to
 * deviceUpholdListRefreshData, the same routine deviceUpholdRefreshOnce calls, so both start
 * identical work; the caller supplies both the LazyListState and the swipe refresh state.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.zj.statelayout.PageStateData

internal suspend fun deviceUpholdRefreshAgain(
    model: DeviceUpholdViewModel,
    categoryTwo: State<DeviceCategoryMakers?>,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState,
    lazyListState: LazyListState,
) {
    deviceUpholdListRefreshData(
        model = model,
        categoryTwo = categoryTwo,
        pageState = pageState,
        refreshState = refreshState,
        lazyListState = lazyListState,
    )
}
