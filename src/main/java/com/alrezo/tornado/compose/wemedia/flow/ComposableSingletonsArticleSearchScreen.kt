/*
 * Holds the article search screen's composable lambdas as top-level values, each created once when
 * the file's properties are initialised. Two are refresh headers that forward swipe state to the
 * library's classic header. The other two are orange and blue rounded badges, styled the same as
 * the article flow labels.
 */
package com.alrezo.tornado.compose.wemedia.flow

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

val articleSearchRefreshHeader: @Composable ((UltraSwipeRefreshState) -> Unit) =
{ ClassicRefreshHeader(it) }

/**
 * Background is applied before padding, so the coloured rounded area also covers the padding
 * around the text.
 */
val articleSearchTopLabel: @Composable (String) -> Unit =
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

val articleSearchBuyLabel: @Composable (String) -> Unit =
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

/**
 * Has the same body as articleSearchRefreshHeader but is a separate lambda object.
 */
val articleSearchRefreshHeaderSecond: @Composable ((UltraSwipeRefreshState) -> Unit) =
{ ClassicRefreshHeader(it) }
