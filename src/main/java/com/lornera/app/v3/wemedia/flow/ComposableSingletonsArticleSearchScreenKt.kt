/*
 * Provides stored composable lambdas for the article search screen: two refresh headers and the
 * same pinned and purchase badges drawn on the article flow screen. Both refreshHeader and
 * refreshHeader1 wrap ClassicRefreshHeader the same way, so they render identically for a given
 * state.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R

object `ComposableSingletons$ArticleSearchScreenKt` {

    /**
     * Passes the swipe state straight through, so the header tracks the refresh container's
     * progress.
     */
    internal val refreshHeader: @Composable (state: UltraSwipeRefreshState) -> Unit =
        { ClassicRefreshHeader(it) }

    /**
     * Uses the same orange rounded fill as the article flow badge, sized to the text plus its
     * padding, with 13 sp white text and a matching line height. The info string is not used.
     */
    internal val topLabel: @Composable ((info: String) -> Unit) = {
        // 置顶
        Text(
            text = "置顶",
            modifier = Modifier
                .background(
                    colorResource(R.color.carbon_orange_400), RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 4.dp, vertical = 1.dp
                ),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp
        )
    }


    /**
     * Blue variant with 3 dp horizontal padding, one dp less than the two-character pinned badge.
     */
    internal val buyLabel: @Composable ((info: String) -> Unit) = {
        // 购买
        Text(
            text = "购",
            modifier = Modifier
                .background(
                    colorResource(R.color.carbon_blue_400), RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 3.dp, vertical = 1.dp
                ),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp
        )
    }

    /**
     * Same body as refreshHeader but a separate stored value, so it can be passed on its own.
     */
    internal val refreshHeader1: @Composable (state: UltraSwipeRefreshState) -> Unit =
        { ClassicRefreshHeader(it) }
}
