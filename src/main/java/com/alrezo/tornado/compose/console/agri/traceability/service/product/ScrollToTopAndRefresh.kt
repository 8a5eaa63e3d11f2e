/*
 * Jumps the list to its first item, then reloads through refreshData; unlike the refresh helpers,
 * lazyListState comes first in the parameter list.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: TraceProductViewModel,
    validDelegate: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageStateDelegate: MutableState<PageStateData>
) {
    // scrollToItem moves without animation and suspends until done, so refreshData starts only
    // once the list sits at index 0.
    lazyListState.scrollToItem(0)
    refreshData(viewModel, validDelegate, refreshState, pageStateDelegate, lazyListState)
}
