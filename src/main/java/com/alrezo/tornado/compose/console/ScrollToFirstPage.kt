/*
 * Moves the pager to page 0 at once, with no animation, and suspends until the move is done.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstPage(pagerState: PagerState,) {
    pagerState.scrollToPage(0)
}
