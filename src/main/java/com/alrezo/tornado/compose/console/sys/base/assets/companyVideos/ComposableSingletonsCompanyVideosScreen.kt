/*
 * Keeps the fixed pieces of the company video list screen as stored composable lambdas. They cover
 * the screen itself, the navigation destination that opens the edit screen, the back/add/search
 * icons, and a search placeholder row. They also cover a close icon, a bordered "状态" chip, a "请选择"
 * hint, a swipe-refresh header and a tooltip. Only the tooltip lambda reads another member: it
 * passes the "启用状态" label as its content. The rest take all their input from their receivers or
 * parameters.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

internal object `ComposableSingletons$CompanyVideosScreenKt` {
    val `lambda$-588466640` : @Composable () -> Unit = { CompanyVideosScreen() }

    /**
     * The NavBackStackEntry is decoded with toRoute into a CompanyVideosEditScreenDest, and that
     * value is passed to the edit screen. The AnimatedContentScope receiver matches the content
     * signature of a Navigation Compose destination.
     */
    val `lambda$-1006360688` : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CompanyVideosEditScreen(it.toRoute<CompanyVideosEditScreenDest>())
    }

    val `lambda$1736721199` : @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }

    val `lambda$-1555824869` : @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_add_24)) }

    val `lambda$-1131852288` : @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_outline_search_24)) }

    /**
     * This row is a search placeholder: an 18dp grey icon, then grey 14sp text. The trailing
     * Spacer with weight(1f) takes up the leftover width, so the icon and text stay at the start
     * of the row.
     */
    val `lambda$624701269` : @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Icon(painterResource(R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
                Text(
                    text = "搜索",
                    color = colorResource(R.color.grey),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    )
                Spacer(Modifier.weight(1f))
            }
        )
    }

    val `lambda$729106639` : @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey) ) }

    /**
     * The border is applied before the padding, so the outline wraps the 5dp by 1dp padding around
     * the text. Because the box is wider than it is tall, CircleShape draws it as a pill.
     */
    val `lambda$1999014884` : @Composable () -> Unit = {
        Text(text = "状态",
            modifier = Modifier
                .border(1.dp, colorResource(R.color.grey_v2), CircleShape)
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp
            )
    }

    val `lambda$695066179` : @Composable () -> Unit = {
        Text(text = "请选择")
    }

    /**
     * The UltraSwipeRefreshState received from the refresh container is passed unchanged to
     * ClassicRefreshHeader, so the header is drawn from that state.
     */
    val `lambda$1083931123` : @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    val `lambda$-789322614` : @Composable () -> Unit = { Text(text = "启用状态") }

    /**
     * The TooltipScope receiver fits a tooltip slot. It reuses the stored "启用状态" lambda as the
     * PlainTooltip content instead of building a new one.
     */
    val `lambda$1115338775` : @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$-789322614`)
    }

}
