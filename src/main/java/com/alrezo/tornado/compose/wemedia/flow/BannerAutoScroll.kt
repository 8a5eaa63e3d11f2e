/*
 * Waits the given delay, then animates the pager one page forward with wrap-around and records the
 * new page once the animation returns.
 */
package com.alrezo.tornado.compose.wemedia.flow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * 轮播图自动滚动
 *
 * @param autoScrollDuration 延迟时间(ms)
 * @param pagerState 可组合项的状态
 * @param currentPageKey 当前轮播图的key
 */
suspend fun bannerAutoScroll(
    autoScrollDuration: Long,
    pagerState: PagerState,
    currentPageKey: MutableIntState
) {
    delay(autoScrollDuration)
    // mod keeps the result in 0 until pageCount, so with 5 pages, page 4 wraps to 0.
    val nextPage = (pagerState.currentPage + 1).mod(pagerState.pageCount)
    pagerState.animateScrollToPage(nextPage)
    currentPageKey.intValue = nextPage
}
