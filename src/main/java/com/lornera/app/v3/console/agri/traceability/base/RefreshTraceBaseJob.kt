/*
 * Captures the arguments for refreshData and runs it as a suspend block with a CoroutineScope
 * receiver, so a refresh can be launched later from a scope.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

internal class RefreshTraceBaseJob(
    private val viewModel: TraceBaseViewModel,
    private val valid: MutableState<ValidModel>,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // Arguments go through in the constructor's order, and the live state holders are passed
        // rather than copies of their current values.
        refreshData(
            viewModel,
            valid,
            refreshState,
            pageState,
            lazyListState
        )
    }
}
