package com.alrezo.tornado.compose.home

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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon

/**
 * A collection of singleton Composable lambdas for [HomeScreen].
 *
 * This object holds the state (the Composable lambda) that can be reused across
 * multiple recompositions to avoid re-allocating them on each recomposition.
 */
object ComposableSingletonsHomeScreenKt {
    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        HomeScreen(WindowInsets.statusBars)
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_notifications_none_24),
            modifier = Modifier.size(23.dp)
        )
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        AsyncImage(
            model = R.drawable.scan_black,
            modifier = Modifier
                .size(23.dp)
                .padding(2.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.black_v1))
        )
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda4: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter(visible = false)
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda5: @Composable RowScope.() -> Unit = { Text("编辑卡片") }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda6: @Composable RowScope.() -> Unit = { Text("我知道了", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // padding(end = 5.dp) comes before size(26.dp), so the 5dp lies outside the 26dp icon.
            // The icon takes 31dp of row width and leaves a 5dp gap before the text. Swapping the
            // order would shrink the drawn icon to 21dp.
            Icon(
                painter = painterResource(R.drawable.ic_outline_check_circle_24),
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(26.dp),
                tint = colorResource(R.color.green_v5)
            )
            // With Arrangement.Center and fillMaxWidth, the icon and this text are centred
            // together as one group, not each on its own. CenterVertically lines the 26dp icon up
            // with the text's line height.
            Text("领取成功")
        }
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda8: @Composable RowScope.() -> Unit = { Text("我知道了", color = colorResource(R.color.black_v1)) }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda9: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row repeats lambda7's layout exactly, with the same 5dp gap and 26dp icon. Only
            // the icon, the grey tint (against green_v5) and the text differ. Edit both together
            // so the success and failure messages stay aligned alike.
            Icon(
                painter = painterResource(R.drawable.ic_baseline_error_24),
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(26.dp),
                tint = colorResource(R.color.grey)
            )
            // The failure text takes the same slot as the success text in lambda7. Whichever row
            // is shown, the message sits centred under the same spacing.
            Text("领取失败")
        }
    }

    /**
     * A section of the Composable UI for [HomeScreen].
     */
    @JvmField
    val lambda10: @Composable RowScope.() -> Unit = { Text("领取使用权限", fontWeight = FontWeight.Bold) }
}
