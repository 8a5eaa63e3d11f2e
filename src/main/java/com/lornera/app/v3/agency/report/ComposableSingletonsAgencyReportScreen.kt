package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Shared lambdas for the report screen, each created once and reused on every recomposition.
 */
internal object `ComposableSingletons$AgencyReportScreenKt` {
    internal val `lambda$_483525730`: @Composable() () -> Unit = {
        Text(text = "代理商报表")
    }
    internal val `lambda$_1584740402`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            ClassicRefreshHeader(state = it)
        }
    /**
     * Ignores the refresh state it receives and always passes false, so the footer looks the same
     * whatever the refresh state is.
     */
    internal val `lambda$_1669549873`: @Composable() (UltraSwipeRefreshState) -> Unit =
        {
            DefaultNoMoreRefreshFooter(Modifier, false)
        }

    /**
     * White text with 20dp horizontal padding; the RowScope receiver means it fills a Row-based
     * slot such as a button.
     */
    internal val `lambda$1586040483`: @Composable() RowScope.() -> Unit = {
        Text(
            text = "提现",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colorResource(R.color.white)
        )
    }
    internal val `lambda$_1149059895`: @Composable() RowScope.() -> Unit =
        {
            Text("确认", fontWeight = FontWeight.Bold)
        }
    /**
     * Smaller 13sp green label with a trailing arrow glyph, padded 5dp on each side.
     */
    internal val `lambda$_1994170516`: @Composable() RowScope.() -> Unit =
        {
            Text(
                "余额明细 >",
                modifier = Modifier.padding(horizontal = 5.dp),
                color = colorResource(R.color.green_v5),
                fontSize = 13.sp
            )
        }
    /**
     * Image address is fixed here; AsyncImage loads it at runtime into a 30dp square.
     */
    internal val `lambda$1664796320`: @Composable() () -> Unit = {
        AsyncImage(
            imageUrl = "https://img.example/order_img.png",
            modifier = Modifier.size(30.dp)
        )
    }
    internal val `lambda$_1836772572`: @Composable() () -> Unit = {
        Text(text = "佣金订单明细")
    }
    /**
     * Each row has its own arrow lambda, though all three draw the same icon.
     */
    internal val `lambda$_681036929`: @Composable() () -> Unit = {
        Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
    }
    /**
     * Fixed image address, shown at the same 30dp size as the other row icons.
     */
    internal val `lambda$1222471561`: @Composable() () -> Unit = {
        AsyncImage(
            imageUrl = "https://img.example/invite_new.png",
            modifier = Modifier.size(30.dp)
        )
    }
    internal val `lambda$_825840883`: @Composable() () -> Unit = {
        Text(text = "拉新明细")
    }
    internal val `lambda$1734549672`: @Composable() () -> Unit =
        {
            Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
        }
    /**
     * Third row icon, also a fixed address at 30dp.
     */
    internal val `lambda$1246707368`: @Composable() () -> Unit = {
        AsyncImage(
            imageUrl = "https://img.example/mine_sub_agency.png",
            modifier = Modifier.size(30.dp)
        )
    }
    internal val `lambda$_801605076`: @Composable() () -> Unit = {
        Text(text = "二级代理明细")
    }
    internal val `lambda$1758785479`: @Composable() () -> Unit =
        {
            Icon(painterResource(R.drawable.ic_outline_keyboard_arrow_right_24))
        }
}
