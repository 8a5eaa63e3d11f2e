/*
 * Jumps a lazy list to its first item without animation, suspending until the jump is done.
 */
package com.lornera.app.v3.location

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToFirstItem(
    lazyListState: LazyListState
) {
    lazyListState.scrollToItem(0)
}
