/*
 * Jumps the list back to its first item with no offset, then reloads through refreshData with that
 * same list state.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: PackagesViewModel,
    level: MutableState<String>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
    ) {
    // scrollToItem suspends until the jump is done, so the refresh starts only once item 0 is at
    // offset 0.
    lazyListState.scrollToItem(0, 0)
    refreshData(viewModel, level, valid, refreshState, pageState, lazyListState)
}
