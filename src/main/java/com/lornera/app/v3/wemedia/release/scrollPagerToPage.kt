/*
 * Suspends while the pager animates a scroll to the given page index.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
