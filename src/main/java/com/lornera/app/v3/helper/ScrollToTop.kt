package com.lornera.app.v3.helper

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(lazyListState: LazyListState) {
    // Jumps without animation to item 0 at offset 0, unlike the animated ScrollState overload.
    lazyListState.scrollToItem(0, 0)
}

suspend fun scrollToTop(scrollState: ScrollState) {
    scrollState.animateScrollTo(0)
}
