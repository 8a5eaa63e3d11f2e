/*
 * Keeps three shared composable lambdas: an empty one, a search icon, and a refresh header built
 * from whatever UltraSwipeRefreshState is passed in.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$ArticlePickGoodsKt` {
  /**
   * Emits nothing, so any slot given it stays blank.
   */
  internal val `lambda$1848212670`: @Composable() () -> Unit = {
  }

  internal val `lambda$45408765`: @Composable() () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_outline_search_24))
  }

  /**
   * The state arrives as a parameter, not a receiver, and goes straight to ClassicRefreshHeader.
   */
  internal val `lambda$173914605`: @Composable() (UltraSwipeRefreshState) -> Unit = {
      it: UltraSwipeRefreshState ->
    ClassicRefreshHeader(it)
  }
}
