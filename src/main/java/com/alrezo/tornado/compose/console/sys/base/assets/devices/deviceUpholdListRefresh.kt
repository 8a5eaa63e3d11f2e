/*
 * Jumps the list back to its first item and then reloads through refreshData, which receives the
 * same view model, category, page and refresh states.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.DeviceCategoryMakers
import com.zj.statelayout.PageStateData

suspend fun deviceUpholdListRefresh(
    lazyListState: LazyListState,
    viewModel: DeviceUpholdViewModel,
    categoryTwoState: State<DeviceCategoryMakers?>,
    pageState: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState,
) {
    // scrollToItem suspends, so the reload starts only after the jump to index 0 has finished.
    lazyListState.scrollToItem(0)
    refreshData(
        viewModel, categoryTwoState, pageState, refreshState, lazyListState
    )
}
