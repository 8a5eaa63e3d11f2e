/*
 * Loads trace codes for the list. refreshData resets paging to page 1 and replaces viewModel.list.
 * loadMore moves to the next page and appends to that list. Both call viewModel.traceCodes with
 * the validity, product and batch ids and handle its Result, updating the page state, the swipe
 * state's refreshing or loading flag, and viewModel.hasMore. ListStateContent connects
 * UltraSwipeRefresh's refresh and load-more callbacks to these functions and renders the list the
 * screen collects from viewModel.list. onPageStateRetry is the entry used by the error view.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loading of the trace code list: first page with the current filters, next pages, and the list body.

internal fun keywordValue(state: State<String>): String = state.value

/**
 * Reading .value in the calling composable subscribes that caller to page state changes.
 */
internal fun pageStateValue(state: State<PageStateData>): PageStateData = state.value

/** Loads the first page for the validity, product and batch filters and returns to the top. */
suspend fun refreshData(
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickTraceProduct: MutableState<Trace_product?>,
    pickTraceBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Reset before the request so a new filter can page again even if the previous one had reached
    // its end. refreshData never sets isRefreshing itself; it only clears it.
    viewModel.hasMore.value = true
    // loadMore counts upward from this value, so after a refresh the next page requested is 2.
    viewModel.page = 1
    // When no product or batch is picked, the ids go as null.
    viewModel.traceCodes(valid.value.id, pickTraceProduct.value?.id, pickTraceBatch.value?.id)
        .onFailure {
            // The failure's message may be null, and it is passed to the error data as it is.
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }
        .onSuccess {
            // A successful but null result changes nothing here, not even the refreshing flag.
            if (it != null) {
                // For example, an empty list gives EMPTY and three codes give CONTENT.
                pageState.value = (if (it.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = it
                // Runs after the new list is set, so the position resets to the top of the freshly
                // loaded codes.
                lazyListState.scrollToItem(0)
            }
        }
}

/** Loads the next page and appends it; an empty page ends paging. */
suspend fun loadMore(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceCodesViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel>,
    pickTraceProduct: State<Trace_product?>,
    pickTraceBatch: State<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_code>?>
) {
    // Once hasMore is false, loadMore only stops the footer's loading indicator and sends no
    // request.
    if (!hasMore.value) {
        refreshState.isLoading = false
        return
    }
    // The page is advanced before the request and rolled back on failure, so a retry after an
    // error asks for the same page again.
    viewModel.page = viewModel.page + 1
    viewModel.traceCodes(valid.value.id, pickTraceProduct.value?.id, pickTraceBatch.value?.id)
        .onFailure {
            viewModel.page = viewModel.page - 1
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isLoading = false
        }
        .onSuccess {
            if (it != null) {
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // For example, if page 4 comes back with no items, hasMore becomes false and the
                // footer switches to DefaultNoMoreRefreshFooter.
                viewModel.hasMore.value = it.isNotEmpty()
                // Appends to the list as read when the result arrives, and orEmpty treats a null
                // list as empty.
                viewModel.list.value = list.value.orEmpty() + it
            }
        }
}

/**
 * LOADING is set before the coroutine starts, which takes the state layout off its error view.
 * refreshData then sets the final state.
 */
internal fun onPageStateRetry(
    scope: CoroutineScope,
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pickedBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") retryState: PageStateData,
) {
    pageState.value = PageState.LOADING.obtain()
    scope.launch {
        refreshData(viewModel, valid, pickedProduct, pickedBatch, refreshState, pageState, listState)
    }
}

/** The pull-to-refresh list of trace codes. */
@Composable
internal fun ListStateContent(
    listState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    viewModel: TraceCodesViewModel,
    hasMore: State<Boolean>,
    codes: State<List<Trace_code>?>,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    valid: MutableState<ValidModel>,
    pickedProduct: MutableState<Trace_product?>,
    pickedBatch: MutableState<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    context: Context,
) {
    // Both callbacks pass the same filter states, so later pages use the filters the first page
    // was loaded with.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {
            scope.launch {
                refreshData(viewModel, valid, pickedProduct, pickedBatch, refreshState, pageState, listState)
            }
        },
        onLoadMore = {
            scope.launch {
                loadMore(refreshState, viewModel, hasMore, valid, pickedProduct, pickedBatch, pageState, codes)
            }
        },
        // While search is open with no keyword there is nothing to refresh.
        refreshEnabled = !showSearch.value || keyword.value.isNotEmpty(),
        footerIndicator = {
            if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
        },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_v2)),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 90.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Items are keyed by code id across all appended pages, and LazyColumn requires each
            // key to appear only once in the list.
            items(items = codes.value.orEmpty(), key = { it.id }) { code ->
                TraceCodeRow(code)
            }
        }
    }
}

/** One code package: its code, version, package count and creation time, with the export dialog. */
@Composable
private fun TraceCodeRow(code: Trace_code) {
    // Remembered per keyed item, so each row keeps its own dialog flag.
    var showOutput by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = {
            Text(text = code.uuid, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        supportingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "版本")
                TraceVersionText(code)
                // A null packageNum is shown as 0.
                Text(text = "数量 ${code.info.packageNum ?: 0}  ${code.createtime}")
            }
        },
        trailingContent = {
            TextButton(onClick = { showOutput = true }) {
                Text(text = "导出")
            }
        },
        modifier = Modifier.background(colorResource(id = R.color.white)),
    )
    if (showOutput) {
        // The dialog's dismiss callback resets showOutput, which removes the dialog on the next
        // composition.
        ShowTraceCodeOutputDialog(code, { showOutput = false })
    }
}
