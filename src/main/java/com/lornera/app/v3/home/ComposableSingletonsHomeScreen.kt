/*
 * Fixed composable lambdas for the main home screen. They cover an entry that renders HomeScreen,
 * the notification and scan icons, and a swipe-refresh footer. They also hold an edit-card label
 * and the success and failure dialog parts for the claim action, each with a 我知道了 button. Each
 * top-level val is created once, so all callers share one instance.
 */
package com.lornera.app.v3.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.lornera.app.v3.console.home.HomeScreen

/**
 * Gives HomeScreen the status-bar insets as its contentWindowInsets; every other parameter keeps
 * its default.
 */
internal val lambda_2133567082: @Composable () -> Unit = {
    HomeScreen(contentWindowInsets = WindowInsets.statusBars)
}

internal val lambda_1938817951: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_notifications_none_24),
        modifier = Modifier.size(23.dp),
    )
}

/**
 * Size comes before padding, so the box stays 23dp like the notification icon, and 2dp on each
 * side leaves 19dp for the black_v1-tinted image.
 */
internal val lambda_1399461340: @Composable () -> Unit = {
    AsyncImage(
        model = R.drawable.scan_black,
        modifier = Modifier
            .size(23.dp)
            .padding(2.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.black_v1)),
    )
}

/**
 * Ignores the UltraSwipeRefreshState it receives and always renders DefaultNoMoreRefreshFooter
 * with a plain Modifier and false.
 */
internal val lambda_1264791226: @Composable (UltraSwipeRefreshState) -> Unit = {
    DefaultNoMoreRefreshFooter(Modifier, false)
}

internal val lambda_389784903: @Composable RowScope.() -> Unit = {
    Text("编辑卡片")
}

internal val lambda_408480137: @Composable RowScope.() -> Unit = {
    Text("我知道了", color = colorResource(id = R.color.black_v1))
}

/**
 * Success header: a full-width row centred on both axes, with a 26dp green check icon and a 5dp
 * gap before the text.
 */
internal val lambda_1052732663: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_outline_check_circle_24),
            modifier = Modifier
                .padding(end = 5.dp)
                .size(26.dp),
            tint = colorResource(id = R.color.green_v5),
        )
        Text("领取成功")
    }
}

/**
 * Same content as lambda_408480137 but a separate instance, so changing one leaves the other as it
 * is.
 */
internal val lambda_1161415826: @Composable RowScope.() -> Unit = {
    Text("我知道了", color = colorResource(id = R.color.black_v1))
}

/**
 * Failure header with the same layout as the success one, but with a grey error icon.
 */
internal val lambda_1812802688: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_error_24),
            modifier = Modifier
                .padding(end = 5.dp)
                .size(26.dp),
            tint = colorResource(id = R.color.grey),
        )
        Text("领取失败")
    }
}

/**
 * The label for the claim-permission action is bold to mark it as the main action.
 */
internal val lambda_1522890259: @Composable RowScope.() -> Unit = {
    Text(
        text = "领取使用权限",
        fontWeight = FontWeight.Bold,
    )
}
