/*
 * Top-level composable lambdas for the roles list screen and for the navigation route into role
 * editing. roleEditDestination matches the content signature of a navigation destination: it takes
 * the NavBackStackEntry, rebuilds the typed RoleEditScreenDest from it and hands that to
 * RoleEditScreen. The other values are icons, a search placeholder row and a pull-to-refresh
 * header that passes the refresh state through to ClassicRefreshHeader. Nothing is stored between
 * calls.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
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

internal val rolesScreenContent = @Composable {
    RolesScreen()
}

/**
 * toRoute decodes the entry's arguments into RoleEditScreenDest, so this lambda only works for a
 * destination registered with that route type.
 */
internal val roleEditDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    RoleEditScreen(backStackEntry.toRoute<RoleEditScreenDest>())
}

internal val rolesBackIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
}

internal val roleAddIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_add_24))
}

internal val searchIconSmall = @Composable {
    Icon(painterResource(R.drawable.ic_outline_search_24))
}

internal val searchRow: @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
        // Setting lineHeight equal to the 14sp font size keeps the text's line box close to the
        // glyph height, which keeps it in line with the 18dp icon beside it.
        Text("搜索", color = colorResource(R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
        // The weighted Spacer takes up all leftover row width, which keeps the icon and label at
        // the start edge.
        Spacer(Modifier.weight(1f))
    }
}

internal val closeIcon = @Composable {
    Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
}

/**
 * The lambda passes the swipe-refresh state through unchanged, so the header can follow the pull
 * and refresh progress that UltraSwipeRefreshState reports.
 */
internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
    ClassicRefreshHeader(state)
}
