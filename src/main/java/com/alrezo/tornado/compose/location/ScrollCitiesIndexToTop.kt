/*
 * Jumps the list without animation back to its first item, index 0.
 */
package com.alrezo.tornado.compose.location

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollCitiesIndexToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
