/*
 * Holds two composable lambdas as single shared values: a back-arrow icon, and a refresh header
 * that draws the classic indicator for the swipe-refresh state it is given.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

public object `ComposableSingletons$BranchAgencyListScreenKt` {
  internal val `lambda$2048165887`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
    )
  }

  /**
   * Passes the received state straight to the header, so the header follows the caller's refresh
   * state.
   */
  internal val `lambda$203273212`: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }
}
