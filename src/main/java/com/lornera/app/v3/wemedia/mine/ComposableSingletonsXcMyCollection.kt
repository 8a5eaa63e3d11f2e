/*
 * Holds ready-made composable lambdas for the collection screen: a pull-to-refresh header, a
 * back-arrow icon, a title, a red delete label and two rounded tag badges. Each lambda is created
 * once when the object initializes, and every access returns that same instance. The object keeps
 * no state of its own; the refresh header takes its state from the caller.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

internal object ComposableSingletonsXcMyCollection {
    /**
     * Shows whatever refresh progress the passed UltraSwipeRefreshState reports, with no state
     * kept here.
     */
    val refreshHeader: @Composable() (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state = state)
    }

    val backIcon: @Composable() () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    val title: @Composable() () -> Unit = {
        Text(text = "我的收藏")
    }

    /**
     * The RowScope receiver means this content can only be invoked inside a row-shaped slot, such
     * as a button's content.
     */
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "删除",
            color = colorResource(id = R.color.red_error)
        )
    }

    /**
     * Background comes before padding, so the 3.dp horizontal and 1.dp vertical padding sits
     * inside the blue rounded fill; font size equals line height, keeping the badge about one text
     * line plus 2.dp tall.
     */
    val purchasedTag: @Composable() (text: String) -> Unit = {
        Text(
            text = "购",
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.carbon_blue_400),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 3.dp,
                    vertical = 1.dp
                )
        )
    }

    /**
     * Same badge layout as purchasedTag, but orange and with 4.dp horizontal padding for its
     * two-character label.
     */
    val pinnedTag: @Composable() (text: String) -> Unit = {
        Text(
            text = "置顶",
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.carbon_orange_400),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(
                    horizontal = 4.dp,
                    vertical = 1.dp
                )
        )
    }
}
