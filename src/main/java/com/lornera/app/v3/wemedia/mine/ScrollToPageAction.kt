/*
 * A suspend action that animates the held pager to the page index fixed at construction. It
 * suspends until the scroll ends.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.pager.PagerState

internal class ScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
