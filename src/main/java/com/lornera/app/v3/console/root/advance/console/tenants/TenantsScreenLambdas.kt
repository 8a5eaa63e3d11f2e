/*
 * Top-level composable lambdas for the tenants screens, handed to callers as ready-made slots:
 * navigation destination content, toolbar icons, a search bar placeholder, a status label, a
 * swipe-refresh header and a tooltip. Most of them wrap a single icon or a single text. The search
 * bar content builds a small row of its own. Because they are top-level vals, each lambda is
 * created once and the same instance is passed on every call.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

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
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Content for the tenants list route, which takes no arguments.
 */
internal val tenantsScreenContent: @Composable () -> Unit = {
    TenantsScreen()
}

// Destination content for the tenant edit route; the route arguments are decoded from the back stack entry.
internal val tenantsEditDestinationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    TenantsEditScreen(entry.toRoute<TenantsEditScreenDest>())
}

internal val backIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
}

internal val addIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_baseline_add_24))
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_outline_search_24))
}

/**
 * Shows a grey 18dp search icon and a fixed grey label in a full-width row, packed at the start
 * and vertically centred. It only displays these, with no text input.
 */
internal val searchBarContent: @Composable () -> Unit = {
    Row(modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.ic_outline_search_24),
            modifier = Modifier.Companion.size(18.dp),
            tint = colorResource(
                id = R.color.grey
            )
        )
        Text(
            text = "搜索",
            color = colorResource(id = R.color.grey),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
        // The weighted spacer takes up the leftover width, so the icon and label stay at the start
        // of the row.
        Spacer(modifier = Modifier.Companion.weight(1f))
    }
}

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_baseline_close_24),

        tint = colorResource(
            id = R.color.grey
        )
    )
}

internal val selectPlaceholderText: @Composable () -> Unit = {
    Text(text = "请选择")
}

/**
 * Gives the label pill-shaped ends, since CircleShape fully rounds a box that is not square. The
 * padding is applied after the border, so the space sits inside the outline.
 */
internal val statusLabel: @Composable () -> Unit = {
    Text(
        text = "状态",
        modifier = Modifier
            .border(1.dp, colorResource(id = R.color.grey_v2), shape = CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        fontSize = 12.sp,
    )
}

/**
 * Passes the refresh state straight through, so the classic header can follow pull and refresh
 * progress.
 */
internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { state: UltraSwipeRefreshState ->
    ClassicRefreshHeader(state = state)
}

internal val enabledStatusTooltipText: @Composable () -> Unit = {
    Text(text = "启用状态")
}

/**
 * Tooltip body for use inside a TooltipScope. It reuses the text lambda above, so the wording is
 * defined in one place.
 */
internal val enabledStatusTooltip: @Composable TooltipScope.() -> Unit = {
    PlainTooltip { enabledStatusTooltipText() }
}
