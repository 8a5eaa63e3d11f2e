/*
 * Holds fixed composable lambdas, each stored once as a property so the same instance can be
 * passed as a slot argument wherever the trace base screens need it. The slots are icons, text
 * labels, a search bar row, a pull-to-refresh header, a navigation destination body and a tooltip.
 * Properties of an object initialize in declaration order, and the tooltip lambda reads the label
 * lambda declared just above it, so that order must be kept.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared composable lambdas used by the trace base screens.
object `ComposableSingletons$TraceBaseScreenKt` {

    internal val `lambda$341457387`: @Composable () -> Unit = {
        TraceBaseScreen()
    }

    internal val `lambda$_484213012`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    internal val `lambda$1069892997`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is pinned at 18dp and tinted with the same grey as the label beside it.
            Icon(painter = painterResource(R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
            // Line height equals the font size, which keeps the label no taller than its text next
            // to the icon.
            Text("搜索", color = colorResource(R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
            // The weighted spacer takes all leftover width, which holds the icon and label at the
            // row's start.
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }

    internal val `lambda$_218209366`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
    }

    internal val `lambda$_1393565770`: @Composable () -> Unit = {
        Text("请选择")
    }

    /**
     * The border comes before the padding, so the padding sits inside the circular outline.
     */
    internal val `lambda$_1133738251`: @Composable () -> Unit = {
        Text("状态", modifier = Modifier.border(width = 1.dp, color = colorResource(R.color.grey_v2), shape = CircleShape).padding(horizontal = 5.dp, vertical = 1.dp), fontSize = 12.sp)
    }

    /**
     * Receives the refresh state from the swipe container and hands it to the classic header,
     * which draws itself from that state.
     */
    internal val `lambda$1766982857`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    internal val `lambda$716937950`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_baseline_add_24))
    }

    internal val `lambda$_1764501735`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_outline_search_24))
    }

    /**
     * This signature matches a navigation destination's content, and toRoute reads the back stack
     * entry's arguments into a TraceBaseEditScreenDest.
     */
    internal val `lambda$767916138`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TraceBaseEditScreen(it.toRoute<TraceBaseEditScreenDest>())
    }

    internal val `lambda$_1774495643`: @Composable () -> Unit = {
        Text("启用状态")
    }

    /**
     * The opt-in is required because PlainTooltip is an experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda$_599602157`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$_1774495643`)
    }
}
