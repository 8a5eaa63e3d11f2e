/*
 * Waits 300 milliseconds, then animates the pager, so the caller suspends for both.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun animateToPageAfterDelay(pagerState: PagerState, index: Int) {
    delay(300)
    animateToPage(pagerState, index)
}
