/*
 * Binds the view model, the level and valid filters, the swipe-refresh, page and lazy-list states,
 * so one suspend call that takes no arguments forwards them all to refreshData.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class RefreshDataThird(
    private val viewModel: PackagesViewModel,
    private val level: MutableState<String>,
    private val valid: MutableState<ValidModel?>,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState
) {
    /**
     * The holders are passed rather than their contents, so refreshData reads the level and valid
     * values current when this runs.
     */
    suspend operator fun invoke() = refreshData(
        viewModel = viewModel,
        level = level,
        valid = valid,
        refreshState = refreshState,
        pageState = pageState,
        lazyListState = lazyListState,
    )
}
