/*
 * Holds the composable lambdas for a comment screen as stored values, built once with the object:
 * a title, a back-arrow icon and a classic refresh header.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object ComposableSingletonsXcMyCommentKt {
  val myCommentTitle: @Composable () -> Unit = {
    Text("我的评论")
  }

  val backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        contentDescription = null)
  }

  /**
   * Passes the received UltraSwipeRefreshState unchanged to ClassicRefreshHeader, matching the
   * collection screen's header.
   */
  val collectionHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
    ClassicRefreshHeader(state = it)
  }
}
