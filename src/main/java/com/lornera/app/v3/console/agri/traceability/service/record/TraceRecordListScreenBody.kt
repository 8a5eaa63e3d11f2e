/*
 * Builds the scrollable body of the trace record list. DefaultStateLayout picks what to show from
 * the shared PageStateData. Its content is a pull-to-refresh wrapping a LazyColumn with a pinned
 * stats bar, one TraceRecordItem per scan record and a trailing placeholder item. Retry and
 * pull-to-refresh both launch refreshData in the caller's scope with the same arguments, writing
 * into the page state the layout reads. Refresh also marks the indicator busy and empties the
 * cache map first. Scrolling is routed into the top bar's scroll behavior, so the list's movement
 * collapses and expands the header.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.lornera.app.http.model.api.agri.trace.Trace_product
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.NestedScrollMode
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.size

// Builds the record list screen body: the swipe refresh, the retry and refresh
// callbacks, and the lazy list with its sticky header and empty placeholder.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun traceRecordListScreenContent(
    viewModel: TraceRecordViewModel,
    firstPickerState: FWheelPickerState,
    secondPickerState: FWheelPickerState,
    refreshState: UltraSwipeRefreshState,
    pageStateData: MutableState<PageStateData>,
    scrollBehavior: TopAppBarScrollBehavior,
    map: State<ConcurrentMap<String, List<ScanList>>>,
    dataState: State<Trace_product?>,
    loadingState: LoadingState,
    coroutineScope: CoroutineScope,
    allScanList: State<List<ScanList>?>,
    topAppBarState: TopAppBarState,
    context: Context,
) {
    // Reading the value here means that a new PageStateData written by refreshData recomposes the
    // layout into its loading, empty or content form.
    val pageState = pageStateData.value

    DefaultStateLayout(
        modifier = Modifier.fillMaxSize(),
        pageStateData = pageState,
        onRetry = {
            traceRecordListScreenRetry(coroutineScope, viewModel, pageStateData, dataState, loadingState, firstPickerState, secondPickerState, refreshState, it)
        }
    ) {
        // Load-more is disabled, so onLoadMore never fires. Refresh is the only gesture that
        // reloads.
        UltraSwipeRefresh(
            state = refreshState,
            onRefresh = {
                traceRecordListScreenRefresh(refreshState, coroutineScope, map, viewModel, pageStateData, dataState, loadingState, firstPickerState, secondPickerState)
            },
            onLoadMore = {  },
            headerScrollMode = NestedScrollMode.Translate,
            loadMoreEnabled = false,
            refreshEnabled = true,
            headerIndicator = { ClassicRefreshHeader(it) },
            footerIndicator = { ClassicRefreshFooter(it) },
            modifier = Modifier
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2)),
        ) {
            // The 60 dp bottom padding lets the last row and the placeholder scroll clear of the
            // bottom edge.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 60.dp),
            ) {
                // Stays pinned at the top while the rows scroll beneath it.
                stickyHeader {
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.titleMedium) {
                        // The stats bar gets both wheels and the scope. titleMedium becomes the
                        // default style for any of its texts that set none.
                        TraceRecordStatsBar(context, allScanList, topAppBarState, firstPickerState, secondPickerState, coroutineScope)
                    }
                }

                // A null list renders zero rows rather than failing, and the placeholder item
                // below covers that case.
                val list = allScanList.value.orEmpty()
                // LazyColumn requires unique keys, so each record's adminCode must be distinct
                // across rows. A record with a null adminCode falls back to its position as a
                // string, so row 4 gets the key "4".
                items(
                    count = list.size,
                    key = { list.getOrNull(it)?.adminCode ?: it.toString() },
                ) {
                    // TraceRecordItem returns an item lambda, which is called here with this
                    // LazyItemScope and the row index.
                    TraceRecordItem(list, context)(this, it)
                }

                // This item is always emitted, so the list never has zero items. Its text shows
                // only when the list is null or empty.
                item {
                    if(allScanList.value.isNullOrEmpty()) {
                        Text(
                            text = "暂无数据", modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            color = colorResource(id = R.color.grey_v4),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

    }
}

/**
 * The retry path from the state layout's error page reloads with the same arguments as refresh.
 */
private fun traceRecordListScreenRetry(
    coroutineScope: CoroutineScope,
    viewModel: TraceRecordViewModel,
    pageStateData: MutableState<PageStateData>,
    dataState: State<Trace_product?>,
    loadingState: LoadingState,
    firstPickerState: FWheelPickerState,
    secondPickerState: FWheelPickerState,
    refreshState: UltraSwipeRefreshState,
    it: PageStateData
) {
    // The page state passed to the retry callback is ignored. Unlike refresh, retry neither clears
    // the map nor sets isRefreshing.
    coroutineScope.launch {
        // This call takes the same seven arguments as the refresh path, in the same order, so both
        // reloads write to the same page and refresh states.
        refreshData(viewModel, pageStateData, dataState, loadingState, firstPickerState, secondPickerState, refreshState)
    }
}

/**
 * Pull-to-refresh path.
 */
private fun traceRecordListScreenRefresh(
    refreshState: UltraSwipeRefreshState,
    coroutineScope: CoroutineScope,
    map: State<ConcurrentMap<String, List<ScanList>>>,
    viewModel: TraceRecordViewModel,
    pageStateData: MutableState<PageStateData>,
    dataState: State<Trace_product?>,
    loadingState: LoadingState,
    firstPickerState: FWheelPickerState,
    secondPickerState: FWheelPickerState
) {
    // Set synchronously so the header indicator shows before the coroutine starts; load receives
    // refreshState as well.
    refreshState.isRefreshing = true
    // Cleared before the reload is launched, so the load starts from an empty map instead of
    // merging new results with the previous ones.
    map.value.clear()
    // Launched in the caller's scope, so the reload is cancelled if that scope ends before the
    // reload finishes.
    coroutineScope.launch {
        refreshData(viewModel, pageStateData, dataState, loadingState, firstPickerState, secondPickerState, refreshState)
    }
}
