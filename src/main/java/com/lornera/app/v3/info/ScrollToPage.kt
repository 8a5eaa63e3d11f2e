/*
 * Animated pager scroll to a page index, suspending until the animation finishes.
 */
package com.lornera.app.v3.info

import androidx.compose.foundation.pager.PagerState

// 带动画滚动到对应页面
suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
