/*
 * Jumps a LazyListState to its first item without animation, suspending until the scroll is
 * applied.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToFirstItem(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
