/*
 * Holds composable lambdas as shared values, each built once and reused wherever it is passed: a
 * title text, a back-arrow icon, a classic refresh header, and two small colored badges. None of
 * them keeps state of its own; the header draws only from the refresh state its caller passes in.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object ComposableSingletonsXcMyHistories {
    val lambda1906507355: @Composable () -> Unit = {
        Text("历史浏览")
    }

    /**
     * Icon is the project's helper from compose.helper, not the Material one, and it gets no
     * content description here.
     */
    val lambda2126199875: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24), contentDescription = null)
    }

    val lambda914471852: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(state = it)
    }

    /**
     * Setting the line height equal to the font size (13.sp) keeps the rounded background tight
     * around a single line of text.
     */
    val lambda902867988: @Composable (String) -> Unit = {
        Text(
            "置顶",
            modifier = Modifier
                .background(colorResource(R.color.carbon_orange_400), shape = RoundedCornerShape(5.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp)
    }

    /**
     * Same badge shape as lambda902867988, but blue, with 3.dp of horizontal padding instead of
     * 4.dp.
     */
    val lambda1908827851: @Composable (String) -> Unit = {
        Text(
            "购",
            modifier = Modifier
                .background(colorResource(R.color.carbon_blue_400), shape = RoundedCornerShape(5.dp))
                .padding(horizontal = 3.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp)
    }
}
