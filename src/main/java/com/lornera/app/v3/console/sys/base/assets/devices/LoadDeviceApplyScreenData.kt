/*
 * Prepares the device application screen by requesting user and category data through the view
 * model. It then fetches the application list through refreshData, but only when the list state
 * still holds null, so a list that is already loaded is kept instead of fetched again.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.zj.statelayout.PageStateData

internal suspend fun loadDeviceApplyScreenData(
    viewModel: DeviceApplyViewModel,
    list: State<List<DeviceApply>?>,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Users and categories are requested before the list check, so they are requested on every
    // call, even when the existing list is kept.
    loadUsers(viewModel)
    loadCategories(viewModel)
    // The list is only fetched when it has not been loaded yet
    if (list.value == null) {
        refreshData(
            refreshState,
            viewModel,
            loadGeneration,
            loadingMore,
            list,
            pageState,
            lazyListState
        )
    }
}
