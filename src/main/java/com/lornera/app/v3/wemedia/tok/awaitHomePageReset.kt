/*
 * Animates the pager back to page 0, suspending until the scroll animation finishes.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.foundation.pager.PagerState

private suspend fun awaitHomePageReset(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
