/*
 * Jumps, without animation, to the first item at offset zero.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItem(state: LazyListState) {
    state.scrollToItem(index = 0,scrollOffset = 0)
}
