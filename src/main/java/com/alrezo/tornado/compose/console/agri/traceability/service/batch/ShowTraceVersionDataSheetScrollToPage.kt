/*
 * A suspend callable that, when run, animates the captured pager to the fixed page index it was
 * constructed with.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

class ShowTraceVersionDataSheetScrollToPage(private val pagerState: PagerState, private val index: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
