/*
 * Holds the composable lambdas that the packages list screen and its navigation use, each created
 * once with a fixed key and with tracked = false because none captures state. Two of them are
 * navigation destinations: one draws the list screen, and the other rebuilds PackageEditScreenDest
 * from the back stack entry and opens the edit screen. The rest are the top-bar icons, a search
 * placeholder row, "level" and "status" filter tags with their "please select" placeholders, and
 * the pull-to-refresh header.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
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

// Shared composable lambda instances used by the packages screen.
internal object `ComposableSingletons$PackagesScreenKt` {

    internal val `lambda$370403092` = composableLambdaInstance(
        key = 370403092,
        tracked = false,
        block = @Composable {
            // Entry content for the list destination; PackagesScreen takes no arguments, so the
            // lambda captures nothing.
            PackagesScreen()
        },
    ) as @Composable () -> Unit

    internal val `lambda$375068730` = composableLambdaInstance(
        key = 375068730,
        tracked = false,
        block = @Composable fun AnimatedContentScope.(it: NavBackStackEntry) {
            // toRoute decodes the entry's arguments into PackageEditScreenDest, so the edit screen
            // receives the typed route object rather than raw arguments.
            val data = it.toRoute<PackageEditScreenDest>()
            PackageEditScreen(data = data)
        },
    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

    internal val `lambda$_1097139977` = composableLambdaInstance(
        key = -1097139977,
        tracked = false,
        block = @Composable {
            // Back-arrow icon for the list screen's top bar.
            Icon(icon = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$915432075` = composableLambdaInstance(
        key = 915432075,
        tracked = false,
        block = @Composable {
            // Add icon.
            Icon(icon = painterResource(id = R.drawable.ic_baseline_add_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$856016454` = composableLambdaInstance(
        key = 856016454,
        tracked = false,
        block = @Composable {
            // Search icon without a tint.
            Icon(icon = painterResource(id = R.drawable.ic_outline_search_24))
        },
    ) as @Composable () -> Unit

    internal val `lambda$1464403345` = composableLambdaInstance(
        key = 1464403345,
        tracked = false,
        block = @Composable {
            // Search hint row: an 18dp grey icon and grey "search" text, then a spacer with weight
            // 1f that takes up all remaining width; weight is only available inside the Row's
            // content scope.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Icon(
                        modifier = Modifier.size(18.dp),
                        icon = painterResource(id = R.drawable.ic_outline_search_24),
                        tint = colorResource(id = R.color
                            .grey),
                    )
                    Text(
                        text = "搜索",
                        fontSize = 14.sp,
                        lineHeight = 14.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color
                            .grey),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                },
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$1806919511` = composableLambdaInstance(
        key = 1806919511,
        tracked = false,
        block = @Composable {
            // Close icon in grey, the same colour resource as the search hint.
            Icon(
                icon = painterResource(id = R.drawable.ic_baseline_close_24),
                tint = colorResource(id = R.color.grey),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_1783038750` = composableLambdaInstance(
        key = -1783038750,
        tracked = false,
        block = @Composable {
            // "Level" tag: the border comes before the padding, so the 5dp by 1dp padding sits
            // inside the pill-shaped outline; reversing the order would draw the border tight
            // against the text.
            Text(
                text = "等级",
                fontSize = 12.sp,
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.grey_v2),
                        shape = CircleShape,
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_598140829` = composableLambdaInstance(
        key = -598140829,
        tracked = false,
        block = @Composable {
            // "Please select" placeholder shown next to the level tag.
            Text(text = "请选择")
        },
    ) as @Composable () -> Unit

    internal val `lambda$_690881525` = composableLambdaInstance(
        key = -690881525,
        tracked = false,
        block = @Composable {
            // "Status" tag, styled the same way as the level tag.
            Text(
                text = "状态",
                fontSize = 12.sp,
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.grey_v2),
                        shape = CircleShape,
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_170312884` = composableLambdaInstance(
        key = -170312884,
        tracked = false,
        block = @Composable {
            // "Please select" placeholder for status, with its own key so it does not share a
            // group with the level placeholder.
            Text(text = "请选择")
        },
    ) as @Composable () -> Unit

    /**
     * Pull-to-refresh header slot; it forwards the refresh state it receives, so
     * ClassicRefreshHeader can draw the current pull or refresh phase.
     */
    internal val `lambda$1241354931` = composableLambdaInstance(
        key = 1241354931,
        tracked = false,
        block = @Composable { it: UltraSwipeRefreshState ->
            ClassicRefreshHeader(state = it)
        },
    ) as @Composable (UltraSwipeRefreshState) -> Unit
}
