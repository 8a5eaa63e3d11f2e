/*
 * Builds the trace-codes list screen parts: an icon that switches between a search-focus arrow and
 * a close button, a retry helper, and the pull-to-refresh list body. The crossfade chooses the
 * icon from the selected batch and whether the top bar is showing. The close button, the retry
 * helper and the swipe callbacks each launch a suspend helper on the caller's coroutine scope.
 * Screen state lives in MutableState holders passed down from the caller, so these functions read
 * and write it directly rather than owning it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Animates between the two toggle-button variants. All state is forwarded unchanged to
 * TraceCodesListToggleButton, which receives the animated boolean as show.
 */
@Composable
private fun TraceCodesListCrossfade(
    topBarAppearedState: CommonShowState,
    selectedBatch: MutableState<Trace_batch?>,
    scope: CoroutineScope,
    traceCodesViewModel: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    traceCodesListState: LazyListState,
    searchFocusRequester: FocusRequester,
    rotationZ: State<Float>,
    showProgress: MutableState<Boolean>,
    batchFilter: MutableState<String>,
    showOrHideAllCodes: MutableState<Boolean>
) {
    // show is true when no batch is selected or the top bar is showing. For example, selectedBatch
    // null gives the arrow whatever the top bar does, while a selected batch with the top bar
    // hidden gives false and so the close button.
    Crossfade(
        targetState = selectedBatch.value == null || topBarAppearedState.show
    ) { show ->
        TraceCodesListToggleButton(
            scope,
            traceCodesViewModel,
            refreshState,
            traceCodesListState,
            searchFocusRequester,
            rotationZ,
            selectedBatch,
            showProgress,
            batchFilter,
            showOrHideAllCodes,
            show
        )
    }
}

/**
 * Renders one of two icon buttons. Both rotate by rotationZ.value, so either icon follows the
 * caller's rotation value.
 */
@Composable
private fun TraceCodesListToggleButton(
    scope: CoroutineScope,
    traceCodesViewModel: TraceCodesViewModel,
    refreshState: UltraSwipeRefreshState,
    traceCodesListState: LazyListState,
    searchFocusRequester: FocusRequester,
    rotationZ: State<Float>,
    selectedBatch: MutableState<Trace_batch?>,
    showProgress: MutableState<Boolean>,
    batchFilter: MutableState<String>,
    showOrHideAllCodes: MutableState<Boolean>,
    show: Boolean
) {
    if (show) {
        // The arrow only moves focus to the search field through searchFocusRequester. remember
        // with no keys keeps one lambda instance across recompositions.
        IconButton(onClick = remember { { searchFocusRequester.requestFocus() } }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                modifier = Modifier.rotate(rotationZ.value)
            )
        }
    } else {
        // Keyed on the objects the lambda calls into. The MutableState holders are read and
        // written through .value when the click happens, so their current values are used even
        // though they are not keys.
        IconButton(
            onClick = remember(scope, traceCodesViewModel, refreshState, traceCodesListState) {
                {
                    // Clearing the selection before launching flips the Crossfade target to true
                    // at once, so the arrow comes back without waiting for the suspend exit work.
                    selectedBatch.value = null
                    scope.launch {
                        exitTraceCodesListAndClearSelectedTraceBatch(
                            traceCodesViewModel,
                            showProgress,
                            batchFilter,
                            selectedBatch,
                            refreshState,
                            showOrHideAllCodes,
                            traceCodesListState
                        )
                    }
                }
            }
        ) {
            // The close icon is drawn at 16.dp, while the arrow keeps the Icon's default size.
            Icon(
                painterResource(id = R.drawable.ic_baseline_close_24),
                modifier = Modifier
                    .rotate(rotationZ.value).size(16.dp)
            )
        }
    }
}

/**
 * Restarts loading of the list by launching reloadTraceCodesList on the given scope. It returns at
 * once without waiting for the reload to finish.
 */
private fun pageRetry(
    scope: CoroutineScope,
    traceCodesViewModel: TraceCodesViewModel,
    selectedBatch: MutableState<Trace_batch?>,
    showProgress: MutableState<Boolean>,
    batchFilter: MutableState<String>,
    refreshState: UltraSwipeRefreshState,
    showOrHideAllCodes: MutableState<Boolean>,
    traceCodesListState: LazyListState,
    pageState: PageStateData
) {
    scope.launch {
        reloadTraceCodesList(
            traceCodesViewModel,
            selectedBatch,
            showProgress,
            batchFilter,
            refreshState,
            showOrHideAllCodes,
            traceCodesListState
        )
    }
}

/**
 * Wraps the swipe-refresh list in a box that offers a back-to-top button tied to the same
 * LazyListState the content scrolls.
 */
@Composable
private fun TraceCodesListBody(
    traceCodesListState: LazyListState,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    traceCodesViewModel: TraceCodesViewModel,
    hasMore: State<Boolean>,
    traceCodes: State<*>,
    showSearchBar: State<Boolean>,
    batchFilter: MutableState<String>,
    selectedBatch: MutableState<Trace_batch?>,
    showProgress: MutableState<Boolean>,
    showOrHideAllCodes: MutableState<Boolean>,
    showShareCodesButton: MutableState<Boolean>,
    context: Context
) {
    BoxWithBackToTopButton(
        traceCodesListState
    ) {
        // Refresh follows the search bar and filter. With the bar shown and an empty filter,
        // refresh is off; typing "a" turns it back on; with the bar hidden it is on whatever the
        // filter holds.
        UltraSwipeRefresh(
            state = refreshState,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2)),
            // Pull-to-refresh stays available while searching only when a filter has been entered
            refreshEnabled = !showSearchBar.value || batchFilter.value.isNotEmpty(),
            onRefresh = remember(refreshState, scope, traceCodesViewModel, traceCodesListState) {
                {
                    // Setting isRefreshing before launching makes the header indicator appear at
                    // once, rather than only after the coroutine starts.
                    refreshState.isRefreshing = true
                    scope.launch {
                        refreshTraceCodesList(
                            traceCodesViewModel,
                            selectedBatch,
                            showProgress,
                            showOrHideAllCodes,
                            refreshState,
                            showShareCodesButton,
                            traceCodesListState
                        )
                    }
                }
            },
            onLoadMore = remember(scope, hasMore, refreshState, traceCodesViewModel, traceCodes) {
                {
                    // Unlike refresh, this passes the scope to the helper, which does its own
                    // launching. Load-more is always enabled here, and hasMore only chooses which
                    // footer is drawn.
                    loadMoreTraceCodesList(
                        scope,
                        refreshState,
                        traceCodesViewModel,
                        hasMore,
                        selectedBatch,
                        showShareCodesButton,
                        traceCodes
                    )
                }
            },
            loadMoreEnabled = true,
            headerIndicator = { ClassicRefreshHeader(it) },
            footerIndicator = {
                if (hasMore.value) ClassicRefreshFooter(it) else DefaultNoMoreRefreshFooter()
            },
            content = {
                TraceCodesListContent(traceCodesListState, traceCodes, context)
            }
        )
    }
}
