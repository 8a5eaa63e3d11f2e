/*
 * Animates the pager to the given page index and suspends until the scroll finishes.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.pager.PagerState

suspend fun animateToPage(pagerState: PagerState, index: Int) {
    pagerState.apply {
        animateScrollToPage(index)
    }
}
