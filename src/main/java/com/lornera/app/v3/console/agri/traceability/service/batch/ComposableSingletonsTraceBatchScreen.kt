/*
 * Holds reusable composable lambdas as fields of one object, so each is created once and the trace
 * batch screens can pass it by reference. Two of them are navigation destination contents: one
 * shows the batch list, and the other decodes the back-stack entry's arguments into
 * TraceBatchEditScreenDest for the edit screen. The rest supply icons, a search placeholder, a
 * status chip, a picker prompt, a refresh header and a tooltip. Fields initialize in declaration
 * order, and the tooltip field at the end depends on that order.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared composable lambdas used by the trace batch screens.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ALL")
internal object `ComposableSingletons$TraceBatchScreenKt` {

    internal val `lambda$_1066967965`: @Composable () -> Unit = {
        TraceBatchScreen()
    }

    /**
     * The entry must belong to a route of type TraceBatchEditScreenDest so that toRoute can
     * rebuild its arguments.
     */
    internal val `lambda$_2028202287`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TraceBatchEditScreen(it.toRoute<TraceBatchEditScreenDest>())
    }

    internal val `lambda$_1237850033`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    internal val `lambda$_1554273983`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24))
    }

    internal val `lambda$1496081660`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_search_24))
    }

    // Placeholder row of the search field: icon, hint text and filler.
    internal val `lambda$212832616`: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The icon is fixed at 18 dp and tinted with the same grey as the hint text.
            Icon(painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier.size(Dp(value = 18F)), tint = colorResource(id = R.color.grey))
            Text(text = "搜索", color = colorResource(id = R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
            // The weighted spacer takes all leftover row width, so the icon and hint stay pinned
            // to the start.
            Spacer(modifier = Modifier.weight(weight = 1F))
        }
    }

    internal val `lambda$_2045009907`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(id = R.color.grey))
    }

    /**
     * Border comes before padding in the chain, so the circular outline encloses the 5 dp
     * horizontal and 1 dp vertical inner spacing around the label.
     */
    internal val `lambda$1691364056`: @Composable () -> Unit = {
        Text(text = "状态", modifier = Modifier.border(width = Dp(value = 1F), color = colorResource(id = R.color.grey_v2), shape = CircleShape).padding(horizontal = Dp(value = 5F), vertical = Dp(value = 1F)), fontSize = 12.sp)
    }

    internal val `lambda$_2083034599`: @Composable () -> Unit = {
        Text(text = "请选择")
    }

    /**
     * The header receives the swipe-refresh state so it can follow the pull and refresh progress.
     */
    internal val `lambda$1625524908`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    internal val `lambda$522234811`: @Composable () -> Unit = {
        Text(text = "启用状态")
    }

    /**
     * This reads the text lambda declared above it, which is already initialized because fields
     * initialize top to bottom.
     */
    internal val `lambda$_663872051`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$522234811`)
    }
}
