/*
 * Holds fixed composable lambdas as single shared instances. They cover a top app bar with a fixed
 * title and a back button, a classic header and a footer for a swipe-refresh state, an empty
 * block, and a fixed row label. The app bar lambda reuses the title and icon lambdas declared
 * before it. Nothing here keeps mutable state.
 */
package com.alrezo.tornado.compose.agency.branch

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter

// Shared composable lambdas used by BranchDataStatisticsDetailsScreen.
@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$BranchDataStatisticsDetailsScreenKt` {
    internal val `lambda$_263407738`: @Composable () -> Unit = {
        Text("详细数据")
    }

    internal val `lambda$_1278984664`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
    }

    /**
     * Reads the back-pressed dispatcher owner from the composition. If none is provided, the
     * null-safe calls make the back button do nothing.
     */
    internal val `lambda$_1080187958`: @Composable () -> Unit = {
        val onBack = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(
            title = `lambda$_263407738`,
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                val onBackClick = remember<() -> Unit>(onBack) { { onBack?.onBackPressedDispatcher?.onBackPressed() } }
                IconButton(onClick = onBackClick, content = `lambda$_1278984664`)
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
        )
    }

    /**
     * Draws the classic header from the swipe-refresh state passed in.
     */
    internal val `lambda$_1879561499`: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * Ignores the state it receives and draws the footer with a plain Modifier and false as its
     * flag.
     */
    internal val `lambda$1386130948`: @Composable (UltraSwipeRefreshState) -> Unit = {
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * Empty content that composes nothing.
     */
    internal val `lambda$1306252937`: @Composable () -> Unit = {
    }

    internal val `lambda$_132572441`: @Composable RowScope.() -> Unit = {
        Text("确认")
    }
}
