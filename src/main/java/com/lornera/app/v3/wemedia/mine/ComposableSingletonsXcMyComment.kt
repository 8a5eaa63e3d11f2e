/*
 * Supplies the comment screen's fixed composable pieces as lambdas held in one object: a classic
 * pull-to-refresh header bound to the state passed in, a back-arrow icon and a title text, each
 * built once and reused on every access.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object ComposableSingletonsXcMyComment {
    val refreshHeader: @Composable() (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    val backIcon: @Composable() () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    val title: @Composable() () -> Unit = {
        Text(text = "我的评论")
    }
}
