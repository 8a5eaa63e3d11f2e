/*
 * Jumps to the first item at zero offset, without animation.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(
    lazyListState: LazyListState
) {
    lazyListState.scrollToItem(index = 0, scrollOffset = 0)
}
