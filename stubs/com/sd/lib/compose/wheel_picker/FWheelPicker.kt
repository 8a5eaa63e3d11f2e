// Stand-in for compose-wheel-picker (com.sd.lib.compose.wheel_picker, not served): vertical and horizontal wheels
// that show unfocusedCount items on each side of the focused one, snap an item into the focus, and keep the
// focused index in their state (currentIndex once settled, currentIndexSnapshot while scrolling).
package com.sd.lib.compose.wheel_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class FWheelPickerState(initialIndex: Int = 0) {
    internal val lazyListState = LazyListState(firstVisibleItemIndex = initialIndex.coerceAtLeast(0))
    internal var count by mutableIntStateOf(0)

    var currentIndex: Int by mutableIntStateOf(-1)
        internal set

    /** The focused index while scrolling. */
    val currentIndexSnapshot: Int
        get() {
            if (count == 0) return -1
            val info = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()
            val extra = if (info != null && lazyListState.firstVisibleItemScrollOffset > info.size / 2) 1 else 0
            return (lazyListState.firstVisibleItemIndex + extra).coerceIn(0, count - 1)
        }

    suspend fun animateScrollToIndex(index: Int) {
        if (count == 0) return
        lazyListState.animateScrollToItem(index.coerceIn(0, count - 1))
        currentIndex = index.coerceIn(0, count - 1)
    }

    suspend fun scrollToIndex(index: Int) {
        if (count == 0) return
        lazyListState.scrollToItem(index.coerceIn(0, count - 1))
        currentIndex = index.coerceIn(0, count - 1)
    }
}

@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState = remember { FWheelPickerState(initialIndex) }

/** Lines above and below the focused item. */
@Composable
fun FWheelPickerFocusVertical(
    modifier: Modifier = Modifier,
    dividerSize: Dp = 1.dp,
    dividerColor: Color = Color(0xFFDDDDDD),
) {
    Column(modifier = modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().height(dividerSize).background(dividerColor))
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.fillMaxWidth().height(dividerSize).background(dividerColor))
    }
}

@Composable
private fun TrackIndex(state: FWheelPickerState, count: Int) {
    state.count = count
    LaunchedEffect(state, count) {
        snapshotFlow { state.lazyListState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) state.currentIndex = state.currentIndexSnapshot
        }
    }
}

@Composable
fun FVerticalWheelPicker(
    count: Int,
    modifier: Modifier = Modifier,
    state: FWheelPickerState = rememberFWheelPickerState(),
    itemHeight: Dp = 35.dp,
    unfocusedCount: Int = 2,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    focus: @Composable () -> Unit = { FWheelPickerFocusVertical() },
    content: @Composable (index: Int) -> Unit,
) {
    TrackIndex(state, count)
    val side = unfocusedCount.coerceAtLeast(0)
    Box(modifier = modifier.height(itemHeight * (side * 2 + 1)), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = state.lazyListState,
            reverseLayout = reverseLayout,
            userScrollEnabled = userScrollEnabled,
            flingBehavior = rememberSnapFlingBehavior(state.lazyListState),
            contentPadding = PaddingValues(vertical = itemHeight * side),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(),
        ) {
            items(count) { index ->
                Box(modifier = Modifier.height(itemHeight).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    content(index)
                }
            }
        }
        Box(modifier = Modifier.fillMaxWidth().height(itemHeight)) { focus() }
    }
}

/**
 * In this stub the focus draws nothing by default; the library's horizontal picker draws dividers
 * beside the focused item by default.
 */
@Composable
fun FHorizontalWheelPicker(
    count: Int,
    modifier: Modifier = Modifier,
    state: FWheelPickerState = rememberFWheelPickerState(),
    itemWidth: Dp = 35.dp,
    unfocusedCount: Int = 2,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    focus: @Composable () -> Unit = {},
    content: @Composable (index: Int) -> Unit,
) {
    TrackIndex(state, count)
    val side = unfocusedCount.coerceAtLeast(0)
    Box(modifier = modifier.width(itemWidth * (side * 2 + 1)), contentAlignment = Alignment.Center) {
        LazyRow(
            state = state.lazyListState,
            reverseLayout = reverseLayout,
            userScrollEnabled = userScrollEnabled,
            flingBehavior = rememberSnapFlingBehavior(state.lazyListState),
            contentPadding = PaddingValues(horizontal = itemWidth * side),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize(),
        ) {
            items(count) { index ->
                Box(modifier = Modifier.width(itemWidth), contentAlignment = Alignment.Center) {
                    content(index)
                }
            }
        }
        Box(modifier = Modifier.size(itemWidth)) { focus() }
    }
}
