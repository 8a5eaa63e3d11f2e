/*
 * Scroll-to-top extensions: lazy lists jump to item zero at once, while plain scroll states
 * animate back to zero.
 */
package com.lornera.app.v3.helper

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.scrollToTop() {
    scrollToItem(0, 0)
}

suspend fun ScrollState.scrollToTop() {
    animateScrollTo(0)
}
