// Stand-in for the core WheelPicker of WheelPickerCompose (com.commandiron.wheel_picker_compose, not served): a
// vertical list of rowCount visible rows that snaps a row into the middle; when scrolling stops it reports the
// snapped index, and scrolls to the index the callback returns (if any).
package com.commandiron.wheel_picker_compose.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** How the middle (selected) row is marked. */
class SelectorProperties(
    val enabled: Boolean,
    val shape: Shape,
    val color: Color,
    val border: BorderStroke?,
)

object WheelPickerDefaults {
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = Color(0x1A000000),
        border: BorderStroke? = null,
    ): SelectorProperties = SelectorProperties(enabled, shape, color, border)
}

@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    count: Int,
    rowCount: Int,
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
    content: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    val rows = rowCount.coerceAtLeast(1)
    val rowHeight = size.height / rows
    val listState = rememberLazyListState(startIndex.coerceIn(0, (count - 1).coerceAtLeast(0)))
    val fling = rememberSnapFlingBehavior(lazyListState = listState)
    LaunchedEffect(listState.isScrollInProgress, count) {
        if (!listState.isScrollInProgress && count > 0) {
            val snapped = listState.firstVisibleItemIndex +
                if (listState.firstVisibleItemScrollOffset > 0 && listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                    listState.firstVisibleItemScrollOffset > listState.layoutInfo.visibleItemsInfo.first().size / 2
                ) 1 else 0
            val target = onScrollFinished(snapped.coerceIn(0, count - 1))
            if (target != null) listState.scrollToItem(target.coerceIn(0, count - 1))
            else listState.animateScrollToItem(snapped.coerceIn(0, count - 1))
        }
    }
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled) {
            var selector = Modifier.fillMaxWidth().height(rowHeight).background(selectorProperties.color, selectorProperties.shape)
            selectorProperties.border?.let { selector = selector.border(it, selectorProperties.shape) }
            Box(modifier = selector)
        }
        LazyColumn(
            modifier = Modifier.size(size),
            state = listState,
            flingBehavior = fling,
            contentPadding = PaddingValues(vertical = rowHeight * (rows / 2)),
        ) {
            // Rows here are drawn at full opacity with no tilt, unlike the library's WheelPicker,
            // which fades and rotates rows away from the middle.
            items(count) { index ->
                Box(modifier = Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                    content(index)
                }
            }
        }
    }
}
