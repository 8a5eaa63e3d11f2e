/*
 * Holds the arguments for loadMore and runs it as a suspend block with a CoroutineScope receiver,
 * so the call can be handed to a launcher and started later.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

internal class LoadMoreTraceBaseJob(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceBaseViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Trace_base>>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // The State holders are passed rather than their values, so loadMore reads them as they
        // stand when the job runs.
        loadMore(
            refreshState,
            viewModel,
            hasMore,
            valid,
            pageState,
            list
        )
    }
}
