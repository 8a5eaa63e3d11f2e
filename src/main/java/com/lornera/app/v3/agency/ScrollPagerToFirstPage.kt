/*
 * Jumps the pager to its first page, index 0, without animating.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollPagerToFirstPage() {
    scrollToPage(0)
}
