/*
 * Draws the batch list inside a swipe-refresh container and handles both gestures itself: pull to
 * refresh reloads page 1 and replaces the list, and load more requests the next page and appends
 * it. Both gestures call traceManage directly and write the same holders that loadBatches writes,
 * so the sheet's page state and footer follow whichever path ran last. The small helpers at the
 * end each read or write a single state holder.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.StateData
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

// Content of the trace batch sheet: a refreshable, pageable list of batches.
@Composable
internal fun traceBatchSheetContent(
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: TraceCodeEditViewModel,
    batches: MutableState<List<Trace_batch>?>,
    pageNo: MutableIntState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    loadingMore: MutableState<Boolean>,
    onBatchClick: (Trace_batch) -> Unit,
    traceBatch: Trace_batch?,
) {
    // Refresh and load more stay disabled while batches is null, so neither gesture can start
    // before the first list has arrived.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {
            scope.launch {
                // A refresh always restarts from page 1 and replaces the list rather than
                // appending to it.
                pageNo.intValue = 1
                // The indicator is cleared after both success and failure, so a failed refresh does
                // not leave the header spinning.
                model.traceManage(keyword.value.takeIf { it.isNotEmpty() }, true, pageNo.intValue)
                    .onSuccess { list ->
                        batches.value = list
                        // Same rule as loadBatches: an empty first page shows the empty state.
                        pageState.value = (if (list.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                        // Example: a refresh that returns 0 batches switches the footer to its
                        // no-more form.
                        loadingMore.value = list.isNotEmpty()
                    }
                    .onFailure { error ->
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                    }
                refreshState.isRefreshing = false
            }
        },
        onLoadMore = {
            scope.launch {
                // The page number is advanced before the request goes out, so the request asks for
                // the next page.
                pageNo.intValue += 1
                // Example: after pages 1 and 2 loaded, pageNo is now 3, so this request asks for
                // page 3.
                model.traceManage(keyword.value.takeIf { it.isNotEmpty() }, true, pageNo.intValue)
                    .onSuccess { list ->
                        batches.value = batches.value.orEmpty() + list
                        // An empty page switches the footer to no-more while the rows already
                        // loaded stay.
                        loadingMore.value = list.isNotEmpty()
                    }
                    .onFailure { error ->
                        pageNo.intValue -= 1
                        // The page number was rolled back just above. Example: a failed request
                        // for page 3 leaves pageNo at 2, so the next load-more asks for page 3
                        // again; the error page then replaces the list view.
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(error.message))
                    }
                // Cleared after either outcome, so the footer stops its loading indicator.
                refreshState.isLoading = false
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
        refreshEnabled = batches.value != null,
        loadMoreEnabled = batches.value != null,
        headerIndicator = {
            ClassicRefreshHeader(it)
        },
        footerIndicator = {
            if (loadingMore.value) {
                // While more pages may exist, the footer shows the normal loading indicator.
                ClassicRefreshFooter(it)
            } else {
                // Shown once a fetched page came back empty.
                DefaultNoMoreRefreshFooter()
            }
        },
    ) {
        // navigationBarsPadding keeps the last rows above the navigation bar, which the
        // edge-to-edge sheet draws under; the 50 dp bottom content padding leaves extra room after
        // the last row.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A null list renders no rows. The row whose batch equals traceBatch is shown in bold
            // to mark the current selection.
            items(batches.value ?: emptyList()) { batch ->
                Text(
                    text = batch.info.name.orEmpty(),
                    fontWeight = if (batch == traceBatch) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onBatchClick(batch) }
                        .padding(16.dp),
                )
            }
        }
    }
}

/**
 * Returns the current float; reading it during composition subscribes the caller to changes.
 */
private fun traceCodeFloatStateA(state: State<Float>): Float = state.value

private fun traceCodeFloatStateB(state: State<Float>): Float = state.value

private fun setSizeState(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun traceCodeValue(state: State<Trace_code>): Trace_code = state.value

private fun traceBatchValue(state: State<Trace_batch>): Trace_batch = state.value

private fun traceVersionValue(state: State<TraceVersion>): TraceVersion = state.value

/**
 * Replaces the whole page state, which changes what the state layout shows.
 */
internal fun setPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

private fun setTextState(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Writes through intValue.
 */
private fun setIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun setBatchIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * A null value is what traceBatchSheetContent reads as nothing loaded, with refresh and load-more
 * turned off.
 */
private fun setTraceBatchList(state: MutableState<List<Trace_batch>?>, value: List<Trace_batch>?) {
    state.value = value
}

private fun setBatchText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setBatchPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}
