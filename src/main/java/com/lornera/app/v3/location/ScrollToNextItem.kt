/*
 * Jumps the list to the item after targetIndex without animation; a targetIndex of 4 scrolls to
 * index 5.
 */
package com.lornera.app.v3.location

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToNextItem(
    lazyListState: LazyListState,
    targetIndex: Int
) {
    val nextItemIndex = targetIndex + 1
    lazyListState.scrollToItem(nextItemIndex)
}
