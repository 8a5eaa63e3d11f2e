/*
 * Animates a pager to the page at index; as a suspend function, it must run inside a coroutine.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollSheetToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
