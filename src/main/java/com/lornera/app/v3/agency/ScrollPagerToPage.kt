/*
 * Jumps the pager straight to the given index, with no animation.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollPagerToPage(index: Int) {
    scrollToPage(index)
}
