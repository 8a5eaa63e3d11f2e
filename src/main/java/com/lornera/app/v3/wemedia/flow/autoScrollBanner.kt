/*
 * Waits the given time, then animates the banner pager one page forward and stores that page in
 * the key state.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun autoScrollBanner(
    autoScrollDuration: Long,
    pagerState: PagerState,
    currentPageKey: MutableIntState
) {
    delay(autoScrollDuration)
    // With 3 pages, page 2 goes to floorMod(3, 3) = 0.
    val nextPage = Math.floorMod(pagerState.currentPage + 1, pagerState.pageCount)
    pagerState.animateScrollToPage(nextPage)
    currentPageKey.intValue = nextPage
}
