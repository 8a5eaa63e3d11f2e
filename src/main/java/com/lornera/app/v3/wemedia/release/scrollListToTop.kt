/*
 * Jumps a lazy list to its first item without animation, suspending until done.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollListToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
