/*
 * Holds the article flow screen's composable lambdas as top-level values, so each is created once
 * and reused. They provide the pull-to-refresh header, a short rounded divider bar, an image, and
 * two small coloured text badges. None keeps state, and colours and drawables are read from app
 * resources each time they compose.
 */
package com.alrezo.tornado.compose.wemedia.flow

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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Image

/**
 * Passes the swipe-refresh state straight through, so the library's classic header can draw pull
 * and refresh progress.
 */
val articleFlowRefreshHeader: @Composable ((UltraSwipeRefreshState) -> Unit) =
{ ClassicRefreshHeader(it) }

/**
 * CircleShape rounds corners by half the shorter side, so clipping this 98 by 4 dp bar gives
 * pill-shaped ends with a 2 dp radius.
 */
val articleFlowDivider: @Composable (() -> Unit) =
{
    Divider(
        modifier = Modifier
            .clip(CircleShape)
            .width(98.dp),
        color = colorResource(id = R.color.transparency_white_90),
        thickness = 4.dp
    )
}

val articleFlowShowImage: @Composable (String) -> Unit =
{
    Image(
        painter = painterResource(id = R.drawable.show)
    )
}

/**
 * Background comes before padding, so the rounded orange box includes the 4 dp side padding. A
 * lineHeight equal to fontSize keeps the badge about 13 sp plus 2 dp tall.
 */
val articleFlowTopLabel: @Composable (String) -> Unit =
{
    Text(
        text = "置顶",
        modifier = Modifier.background(
            color = colorResource(id = R.color.carbon_orange_400),
            shape = RoundedCornerShape(5.dp),
        ).padding(horizontal = 4.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 13.sp,
        lineHeight = 13.sp
    )
}

/**
 * The single-glyph label uses 3 dp side padding instead of 4, which keeps the blue box snug around
 * one character.
 */
val articleFlowBuyLabel: @Composable (String) -> Unit =
{
    Text(
        text = "购",
        modifier = Modifier.background(
            color = colorResource(id = R.color.carbon_blue_400),
            shape = RoundedCornerShape(5.dp),
        ).padding(horizontal = 3.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 13.sp,
        lineHeight = 13.sp
    )
}
