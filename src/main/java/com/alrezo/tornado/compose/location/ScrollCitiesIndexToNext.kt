/*
 * Jumps without animation to the item after index, so index 3 shows item 4.
 */
package com.alrezo.tornado.compose.location

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollCitiesIndexToNext(lazyListState: LazyListState, index: Int) {
    lazyListState.scrollToItem(index + 1)
}
