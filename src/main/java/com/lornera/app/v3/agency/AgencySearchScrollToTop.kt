/*
 * Jumps the list to its first item without animation and suspends until that is done.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.lazy.LazyListState

suspend fun agencySearchScrollToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}
