/*
 * Suspends while the given pager animates its scroll to the page at index.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.pager.PagerState

private suspend fun animateToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
