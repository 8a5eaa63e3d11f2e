/*
 * Animates a lazy list to the given item index, suspending until the scroll finishes.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToItem(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index)
}
