/*
 * Animates a pager to the page at the given index.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
