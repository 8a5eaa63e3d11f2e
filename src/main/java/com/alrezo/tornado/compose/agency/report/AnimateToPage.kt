/*
 * Suspends until the pager finishes animating its scroll to the given page.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.pager.PagerState

suspend fun animateToPage(pagerState: PagerState, index: Int) =
    pagerState.animateScrollToPage(index)
