/*
 * Animates the pager to the page at index, suspending until the scroll animation ends.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.pager.PagerState

@JvmName("scrollPagerToPage")
internal suspend fun scrollPagerToPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index)
}
