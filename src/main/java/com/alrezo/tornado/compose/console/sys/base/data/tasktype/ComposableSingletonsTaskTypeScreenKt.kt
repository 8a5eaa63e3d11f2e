/*
 * Keeps fixed composable lambdas for the task type screen as values built once: navigation
 * content, toolbar icons, a search placeholder row, filter tags, a refresh header and a tooltip.
 * Two of them route navigation. One shows the list screen, and the other turns a back stack entry
 * into an edit destination and shows the edit screen. The rest draw only resources and literal
 * text, except the refresh header, which draws from the state it is given.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

/**
 * 任务类型 Ui
 */
internal object `ComposableSingletons$TaskTypeScreenKt` {
    /**
     * Content for the list screen takes no arguments, unlike the edit screen content below, which
     * decodes its own.
     */
    internal val `lambda$58862493`: @Composable () -> Unit = {
        TaskTypeScreen()
    }

    /**
     * toRoute reads the entry's arguments into a TaskTypeEditScreenDest, so the route that leads
     * here must be of that type for the arguments to decode.
     */
    internal val `lambda$1237485957`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TaskTypeEditScreen(it.toRoute<TaskTypeEditScreenDest>())
    }

    internal val `lambda$2041108072`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    internal val `lambda$1946045268`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_add_24)
        )
    }

    internal val `lambda$_299772935`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_search_24)
        )
    }

    /**
     * Search placeholder: an 18 dp grey icon and grey 14 sp text in a full-width row, laid out
     * from the start edge and centered vertically.
     */
    internal val `lambda$_727162098`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            // Line height equals the font size, 14 sp, so the label adds no extra vertical space
            // beside the icon.
            Text(
                text = "搜索",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
            // The weighted spacer takes all the width left over in the full-width row, so the icon
            // and text stay at the start.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    internal val `lambda$1596314632`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }

    /**
     * Tag label: the border comes before the padding, so the circular outline encloses the 5 dp by
     * 1 dp padding around the text.
     */
    internal val `lambda$27432157`: @Composable () -> Unit = {
        Text(
            text = "分类",
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.grey_v2),
                    shape = CircleShape
                )
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp
        )
    }

    internal val `lambda$_963118980`: @Composable () -> Unit = {
        Text(
            text = "请选择"
        )
    }

    internal val `lambda$137257428`: @Composable () -> Unit = {
        Text(
            text = "状态",
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.grey_v2),
                    shape = CircleShape
                )
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp
        )
    }

    internal val `lambda$1700354483`: @Composable () -> Unit = {
        Text(
            text = "请选择"
        )
    }

    /**
     * This is the only lambda here with a parameter: the refresh state it receives goes straight
     * to the classic header.
     */
    internal val `lambda$1214609452`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * This lambda also serves as a tooltip's content, so changing it changes both this label and
     * that tooltip.
     */
    internal val `lambda$_2111762536`: @Composable () -> Unit = {
        Text(
            text = "启用状态"
        )
    }

    // Tooltip body reuses the label lambda declared above
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda$1298368683`: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = `lambda$_2111762536`)
    }
}
