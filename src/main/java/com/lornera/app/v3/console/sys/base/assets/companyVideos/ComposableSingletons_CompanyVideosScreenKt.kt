/*
 * Holds composable lambdas for the company videos list screen and its navigation. They include the
 * screen entry, toolbar icons, a search placeholder row, an outlined status chip, a
 * pull-to-refresh header and a tooltip. editScreenDestination takes the back-stack entry that
 * navigation hands it and turns its arguments into a CompanyVideosEditScreenDest with toRoute,
 * then opens CompanyVideosEditScreen with that route. This only works if the entry belongs to a
 * destination registered with that route type. Each value is created once, in declaration order,
 * when the object is first used, and it is reused after that.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.PlainTooltip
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

/**
 * tooltipContent refers to enabledStatusText, which is declared later. The reference is read only
 * when the lambda runs during composition, after the object has finished initialising, so the
 * declaration order does not leave it null.
 */
object ComposableSingletons_CompanyVideosScreenKt {
    // MARK: - Template: companyVideos screen
    internal val companyVideosScreen: @Composable () -> Unit = {
        CompanyVideosScreen()
    }

    // MARK: - Template: edit screen destination
    internal val editScreenDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CompanyVideosEditScreen(it.toRoute<CompanyVideosEditScreenDest>())
    }

    // MARK: - Template: Back icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)
        )
    }

    // MARK: - Template: add icon template
    internal val addIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_add_24)
        )
    }

    // MARK: - Template: search icon template
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_outline_search_24)
        )
    }

    // MARK: - Template: searchBar
    internal val searchBar: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is sized to 18dp and tinted with the same grey resource as the text beside
            // it.
            Icon(
                painter = painterResource(R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.grey)
            )
            // The line height equals the 14sp font size, so the text adds no extra leading. The
            // row centres it vertically against the 18dp icon.
            Text(
                text = "搜索",
                fontSize = 14.sp,
                color = colorResource(R.color.grey),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
            // fillMaxWidth gives the row the full width. As the only weighted child, this spacer
            // takes all the width left after the icon and text, which keeps both of them at the
            // start edge.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    // MARK: - Template: close icon
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close_24),
            tint = colorResource(R.color.grey)
        )
    }

    // MARK: - Template: pleaseSelectText
    internal val pleaseSelectText: @Composable () -> Unit = {
        Text(
            text = "请选择"
        )
    }

    // MARK: - Template: statusLabel
    internal val statusLabel: @Composable () -> Unit = {
        Text(
            "\u72b6\u6001",
            modifier = Modifier
                .border(
                    1.dp,
                    colorResource(R.color.grey_v2),
                    shape = CircleShape,
                )
                .padding(horizontal = 5.dp, vertical = 1.dp),
            fontSize = 12.sp,
        )
    }

    // MARK: - Template: refresh list header
    internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    // MARK: - Template: enabled status tooltip
    internal val tooltipContent: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = enabledStatusText)
    }

    // MARK: - Template: enabledStatusText
    internal val enabledStatusText: @Composable () -> Unit = {
        Text(text = "启用状态")
    }
}
