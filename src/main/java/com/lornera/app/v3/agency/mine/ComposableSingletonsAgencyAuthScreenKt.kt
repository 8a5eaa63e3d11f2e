/*
 * Holds ready-made composable lambdas for a screen: text labels, icons, a top app bar with back
 * navigation, and header and footer slots for a swipe-refresh container. Each is a stored val, so
 * every use shares the same lambda instance. The top bar lambda pulls its title and icon from
 * other vals in this object.
 */
package com.lornera.app.v3.agency.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Opt-in is required because TopAppBar and TopAppBarDefaults are experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsAgencyAuthScreenKt {

    /**
     * The RowScope receiver lets this label fill a row-based content slot, such as a button's.
     */
    internal val `lambda$124692538`: @Composable RowScope.() -> Unit = {
        Text("\u8054\u7cfb\u5e73\u53f0")
    }

    /**
     * Renders the same bold label as the lambda at the end of this object.
     */
    internal val `lambda$1959360433`: @Composable RowScope.() -> Unit = {
        Text("\u786e\u8ba4", fontWeight = FontWeight.Bold)
    }

    internal val `lambda$1728498480`: @Composable () -> Unit = {
        Text("\u4ee3\u7406\u5546\u8ba4\u8bc1")
    }

    internal val `lambda$2142896590`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * The back-press owner is read from composition. The safe calls make the back button do
     * nothing when no owner is provided. Status-bar insets keep the bar below the system status
     * bar. Only the scrolled container color is overridden, to white.
     */
    internal val `lambda$942324076`: @Composable () -> Unit = {
        val current = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(
            title = `lambda$1728498480`,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(
                    onClick = { current?.onBackPressedDispatcher?.onBackPressed() },
                    content = `lambda$2142896590`
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(
                scrolledContainerColor = colorResource(R.color.white)
            )
        )
    }

    /**
     * Passes the refresh state supplied by the swipe-refresh container to the classic header.
     */
    internal val `lambda$1136030100`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * Ignores the refresh state and always renders the same footer.
     */
    internal val `lambda$_737183437`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * The icon is tinted grey from a color resource.
     */
    internal val `lambda$1951303705`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_outline_add_location_alt_24),
            tint = colorResource(R.color.carbon_grey_700)
        )
    }

    internal val `lambda$607756253`: @Composable RowScope.() -> Unit = {
        Text("\u786e\u8ba4", fontWeight = FontWeight.Bold)
    }
}
