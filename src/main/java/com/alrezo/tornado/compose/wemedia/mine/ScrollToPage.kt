/*
 * Animates the pager to the given page and suspends until the scroll finishes or is cancelled.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
