/*
 * Jumps the device list to its first item, then runs the list refresh with the current category,
 * page state and refresh state. The refresh starts only after the suspending scroll has finished.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.zj.statelayout.PageStateData

internal suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: DeviceUpholdViewModel,
    categoryTwoDelegate: State<DeviceCategoryMakers?>,
    pageStateDelegate: MutableState<PageStateData>,
    refreshState: UltraSwipeRefreshState,
) {
    // Jumps to the item without animation.
    lazyListState.scrollToItem(0)
    deviceUpholdListRefreshData(
        model = viewModel,
        categoryTwo = categoryTwoDelegate,
        pageState = pageStateDelegate,
        refreshState = refreshState,
        lazyListState = lazyListState,
    )
}
