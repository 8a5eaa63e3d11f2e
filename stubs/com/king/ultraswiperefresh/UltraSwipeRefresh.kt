// Stand-in for the UltraSwipeRefresh Compose library (com.king.ultraswiperefresh, not served): pull down to
// refresh with a header indicator, and load more with a footer indicator once the content is scrolled to its end.
package com.king.ultraswiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll

/** How the header (or footer) moves against the content while it is pulled. */
enum class NestedScrollMode { Translate, FixedContent, FixedFront, FixedBehind }

/** Refresh and load-more flags of one UltraSwipeRefresh (the callers set them back to false when done) and how far
 * the header is pulled, in pixels. */
@Stable
class UltraSwipeRefreshState(isRefreshing: Boolean = false, isLoading: Boolean = false) {
    var isRefreshing: Boolean by mutableStateOf(isRefreshing)
    var isLoading: Boolean by mutableStateOf(isLoading)
    var indicatorOffset: Float by mutableFloatStateOf(0f)
        internal set
}

@Composable
fun rememberUltraSwipeRefreshState(): UltraSwipeRefreshState = remember { UltraSwipeRefreshState() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    headerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
    footerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = { com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader(it) },
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = { com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter(it) },
    content: @Composable () -> Unit,
) {
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val canLoadMore by rememberUpdatedState(loadMoreEnabled)
    // Scrolling further up when the content has reached its end (the drag is left over) starts loading more.
    val loadMoreConnection = remember(state) {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (available.y < 0f && canLoadMore && !state.isLoading && !state.isRefreshing) {
                    state.isLoading = true
                    currentOnLoadMore()
                }
                return Offset.Zero
            }
        }
    }
    val pullState = rememberPullToRefreshState()
    val thresholdPx = with(LocalDensity.current) { 80.dp.toPx() }
    LaunchedEffect(pullState, state) {
        snapshotFlow { pullState.distanceFraction }.collect { state.indicatorOffset = it * thresholdPx }
    }
    val body: @Composable () -> Unit = {
        Column(modifier = Modifier.nestedScroll(loadMoreConnection)) {
            Box(modifier = Modifier.weight(1f, fill = true)) { content() }
            if (state.isLoading && loadMoreEnabled) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { footerIndicator(state) }
            }
        }
    }
    if (refreshEnabled) {
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = {
                state.isRefreshing = true
                onRefresh()
            },
            modifier = modifier,
            state = pullState,
            indicator = {
                if (state.isRefreshing || pullState.distanceFraction > 0f) {
                    Box(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        headerIndicator(state)
                    }
                }
            },
        ) { body() }
    } else {
        Box(modifier = modifier) { body() }
    }
}
