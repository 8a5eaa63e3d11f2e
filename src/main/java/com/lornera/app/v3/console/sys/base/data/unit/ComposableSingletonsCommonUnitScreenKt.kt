/*
 * Holds fixed composable content for the unit list screen and its navigation. It covers the entry
 * that shows CommonUnitScreen, the destination that opens CommonUnitEditScreen from route
 * arguments, toolbar icons, a search placeholder row, pill-shaped filter labels, the
 * pull-to-refresh header and the enabled-status tooltip. Values are built once, when the object is
 * first used, and then reused, so slots get the same instance on every recomposition. Only the
 * navigation lambda and the refresh header take input; the rest render constant text and
 * drawables.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

@Suppress("unused")
object `ComposableSingletons$CommonUnitScreenKt` {
    /**
     * Shows CommonUnitScreen with no arguments.
     */
    internal val `lambda$-2009183556`: @Composable () -> Unit = {
        CommonUnitScreen()
    }
    /**
     * Navigation destination body. toRoute decodes the back stack entry's arguments into a
     * CommonUnitEditScreenDest, so the edit screen receives the typed value the caller navigated
     * with.
     */
    internal val `lambda$464973236`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CommonUnitEditScreen(
            it.toRoute<CommonUnitEditScreenDest>()
        )
    }
    internal val `lambda$392750710`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }
    internal val `lambda$1262781508`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24)
        )
    }
    internal val `lambda$-479832919`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24)
        )
    }
    /**
     * Search placeholder: an 18dp grey search icon and grey "search" text, centred vertically on
     * one full-width row.
     */
    internal val `lambda$-526948163`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(18.dp),
                painter = painterResource(id = R.drawable.ic_outline_search_24),
                tint = colorResource(id = R.color.grey)
            )
            // lineHeight equals fontSize (14sp), so the text box adds no extra leading and centres
            // against the 18dp icon.
            Text(
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                lineHeight = 14.sp,
                text = "搜索",
                textAlign = TextAlign.Center
            )
            // The weighted spacer takes the remaining row width, which keeps the icon and text
            // packed at the start.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    /**
     * Grey close icon, in the same grey resource as the search placeholder.
     */
    internal val `lambda$-429952520`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }
    internal val `lambda$-1853340564`: @Composable () -> Unit = {
        Text(text = "请选择")
    }
    /**
     * The border comes before the padding, so the circle outline sits on the outer edge and the
     * "category" text is inset 1dp top and bottom and 5dp left and right. On a text box wider than
     * it is tall, CircleShape gives a pill.
     */
    internal val `lambda$-1706411699`: @Composable () -> Unit = {
        Text(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.grey_v2),
                    shape = CircleShape
                )
                .padding(vertical = 1.dp, horizontal = 5.dp),
            fontSize = 12.sp,
            text = "分类"
        )
    }
    /**
     * Same pill styling as the category label, with the text "status". Both values must be edited
     * together to keep them alike.
     */
    internal val `lambda$750328260`: @Composable () -> Unit = {
        Text(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.grey_v2),
                    shape = CircleShape
                )
                .padding(vertical = 1.dp, horizontal = 5.dp),
            fontSize = 12.sp,
            text = "状态"
        )
    }
    internal val `lambda$1285609763`: @Composable () -> Unit = {
        Text(text = "请选择")
    }
    /**
     * Pull-to-refresh header: passes the UltraSwipeRefreshState it receives straight to
     * ClassicRefreshHeader.
     */
    internal val `lambda$1989390585`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }
    /**
     * Tooltip body wrapping the "enabled status" text. It reads the value declared after it only
     * when the tooltip composes, after the object's initialisation has set every property, so the
     * declaration order leaves no null reference.
     */
    internal val `lambda$-2120878890`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$999194920`)
    }
    /**
     * Text shown inside the plain tooltip above.
     */
    internal val `lambda$999194920`: @Composable () -> Unit = {
        Text(text = "启用状态")
    }
}
