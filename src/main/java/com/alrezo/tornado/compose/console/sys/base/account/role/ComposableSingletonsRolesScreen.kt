/*
 * Holds shared composable lambdas for the roles list and its navigation, each built once as an
 * object property. One renders RolesScreen, and another rebuilds a RoleEditScreenDest from a
 * back-stack entry and opens RoleEditScreen with it. The rest are toolbar icons, a search
 * placeholder row and a pull-to-refresh header.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

object ComposableSingletonsRolesScreen {
    internal val `lambda-1`: @Composable () -> Unit = {
        RolesScreen()
    }
    /**
     * toRoute decodes the typed arguments stored in the entry, so this entry must belong to a
     * RoleEditScreenDest destination.
     */
    internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        val parent = navBackStackEntry.toRoute<RoleEditScreenDest>()
        RoleEditScreen(parent)
    }
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
    }
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24))
    }
    internal val `lambda-5`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_outline_search_24))
    }
    /**
     * Search row: a grey 18.dp icon and a grey "search" label, vertically centred across the full
     * width.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_outline_search_24),
                modifier = Modifier.size(18.dp),
                tint = colorResource(id = R.color.grey)
            )
            // Setting lineHeight equal to the 14.sp font size keeps the text box tight, so it
            // centres evenly against the icon.
            Text(
                text = "搜索",
                color = colorResource(id = R.color.grey),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp
            )
            // Takes all leftover width, keeping the icon and label pinned to the start of the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    internal val `lambda-7`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            tint = colorResource(id = R.color.grey)
        )
    }
    /**
     * Receives the refresh state from the swipe-refresh container and draws the classic header for
     * it.
     */
    internal val `lambda-8`: @Composable (UltraSwipeRefreshState) -> Unit = { state ->
        ClassicRefreshHeader(state)
    }
}
