/*
 * Keeps fixed composable lambdas as read-only properties of one object, so each piece of slot
 * content is built once and reused. The content covers screen bodies, icons, text labels,
 * state-layout placeholders and a refresh header and footer. Every lambda reads only resources,
 * literals or its own argument, so callers can share them. Their types follow the slot they fill:
 * plain, StateLayoutData, UltraSwipeRefreshState, or a RowScope or AnimatedVisibilityScope
 * receiver.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.Icon
import com.zj.statelayout.StateLayoutData

// Shared composable lambdas used by the console screens.
object `ComposableSingletons$ConsoleScreenKt` {
    internal val `lambda$602898018`: @Composable () -> Unit = { ConsoleTenantsScreen() }

    internal val `lambda$_1581377919`: @Composable () -> Unit = { ConsoleHomeScreen() }

    /**
     * Same screen as the lambda above, but it passes WindowInsets.statusBars instead of using
     * ConsoleHomeScreen's default insets.
     */
    internal val `lambda$_1209151350`: @Composable () -> Unit = { ConsoleHomeScreen(windowInsets = WindowInsets.statusBars) }

    internal val `lambda$1723290178`: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_outline_menu_24), tint = colorResource(R.color.grey_v4)) }

    internal val `lambda$264846923`: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24)) }

    internal val `lambda$_17512010`: @Composable () -> Unit = { Text(text = "控制台", fontSize = 16.sp) }

    /**
     * The StateLayoutData argument is ignored. Passing null for onRetry gives the layout no retry
     * action.
     */
    internal val `lambda$122021489`: @Composable (StateLayoutData) -> Unit = {

        DefaultEmptyWithRetryLayout(modifier = Modifier
            .fillMaxSize(), onRetry = null)
    }

    internal val `lambda$_348670021`: @Composable RowScope.() -> Unit = { Text(text = "首页服务", color = colorResource(R.color.black)) }

    internal val `lambda$_879578781`: @Composable RowScope.() -> Unit = { Text(text = "取消") }

    /**
     * Runs inside AnimatedVisibilityScope, so it is meant to be content that shows and hides with
     * animation. The white circle behind the red tint keeps the remove icon on a solid backdrop.
     */
    internal val `lambda$_2071718510`: @Composable AnimatedVisibilityScope.() -> Unit = { Icon(painter = painterResource(R.drawable.ic_baseline_remove_circle_24), modifier = Modifier.background(colorResource(R.color.white), CircleShape), tint = colorResource(R.color.red)) }

    /**
     * Draws nothing; use it where a slot requires content but none should appear.
     */
    internal val `lambda$_1318218101`: @Composable () -> Unit = { }

    /**
     * Same body as the earlier StateLayoutData placeholder, again ignoring its argument.
     */
    internal val `lambda$_1154677737`: @Composable (StateLayoutData) -> Unit = {

        DefaultEmptyWithRetryLayout(modifier = Modifier
            .fillMaxSize(), onRetry = null)
    }

    /**
     * Forwards the refresh state unchanged to ClassicRefreshHeader.
     */
    internal val `lambda$1373357063`: @Composable (UltraSwipeRefreshState) -> Unit = { ClassicRefreshHeader(it) }

    /**
     * Ignores the refresh state and always passes noMore = false.
     */
    internal val `lambda$1821472648`: @Composable (UltraSwipeRefreshState) -> Unit = { DefaultNoMoreRefreshFooter(noMore = false) }

    /**
     * Matches the remove icon's white circular backdrop, with the add drawable and a green tint
     * instead.
     */
    internal val `lambda$_1825164011`: @Composable AnimatedVisibilityScope.() -> Unit = { Icon(painter = painterResource(R.drawable.ic_baseline_add_circle_24), modifier = Modifier.background(colorResource(R.color.white), CircleShape), tint = colorResource(R.color.green_v5)) }

}
