/*
 * Jumps a lazy list to its first item without animation.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollListToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
