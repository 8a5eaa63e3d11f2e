/*
 * Suspending load-more entry for the device list that passes every argument unchanged to
 * deviceUpholdListLoadMore and returns once that call completes. hasMore, categoryTwo and list are
 * read-only State holders, while pageState is the only mutable holder passed through.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.zj.statelayout.PageStateData

internal suspend fun deviceUpholdLoadMore(
    refreshState: UltraSwipeRefreshState,
    model: DeviceUpholdViewModel,
    hasMore: State<Boolean>,
    categoryTwo: State<DeviceCategoryMakers?>,
    pageState: MutableState<PageStateData>,
    list: State<List<AssetsDevicesState>?>,
) {
    deviceUpholdListLoadMore(
        refreshState = refreshState,
        model = model,
        hasMore = hasMore,
        categoryTwo = categoryTwo,
        pageState = pageState,
        list = list,
    )
}
