/*
 * Animates a pager to the given page and suspends until the scroll ends.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.pager.PagerState

@Suppress("NOTHING_TO_INLINE")
suspend inline fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
