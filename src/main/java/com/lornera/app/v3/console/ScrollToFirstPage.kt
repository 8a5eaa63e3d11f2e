/*
 * Jumps the pager straight to page index 0, suspending until the scroll completes.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstPage(pagerState: PagerState) = pagerState.scrollToPage(0)
