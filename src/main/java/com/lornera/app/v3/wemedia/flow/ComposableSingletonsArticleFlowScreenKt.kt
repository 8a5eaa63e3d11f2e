/*
 * Holds stored composable lambdas for the article flow screen: a pull-to-refresh header, a short
 * rounded divider bar, an image badge and two coloured text badges. Each is a val, so callers pass
 * the same lambda instance on every recomposition. The badge lambdas take a String parameter, but
 * their content is fixed, so every string gives the same output.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Image
import com.alrezo.tornado.R

object `ComposableSingletons$ArticleFlowScreenKt` {

    /**
     * Forwards the refresh container's state unchanged to ClassicRefreshHeader, which draws the
     * header for that state.
     */
    internal val refreshHeader: @Composable (state: UltraSwipeRefreshState) -> Unit =
        { ClassicRefreshHeader(it) }

    /**
     * Clip is applied before width, so the 98 by 4 dp bar is cut to a circle shape, and on a wide
     * rectangle that rounds both ends into a capsule.
     */
    internal val divider: @Composable () -> Unit = {
        Divider(
            modifier = Modifier
                .clip(CircleShape)
                .width(98.dp),
            color = colorResource(id = R.color.transparency_white_80),
            thickness = 4.dp
        )
    }

    /**
     * Draws the show drawable through the helper Image.
     */
    internal val showImage: @Composable ((info: String) -> Unit) = {
        Image(painter = painterResource(id = R.drawable.show))
    }

    /**
     * Background is applied before padding, so the orange rounded fill covers the text plus 4 dp
     * on each side and 1 dp above and below. A line height equal to the 13 sp font keeps the badge
     * one text line tall plus that padding.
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
     * Same layout as topLabel, but blue and with 3 dp horizontal padding around its single
     * character.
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
}
