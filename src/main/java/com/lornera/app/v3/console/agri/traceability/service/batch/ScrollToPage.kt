/*
 * Suspends while the pager animates to the given page index.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
