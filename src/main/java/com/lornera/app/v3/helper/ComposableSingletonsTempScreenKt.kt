/*
 * Shared composable lambdas for a screen with a top app bar over a pull-to-refresh list. Each one
 * is a @JvmField val, so it is built once when the object initializes and the same instance is
 * passed on every recomposition. topAppBar uses refreshScaffoldTitle as its title and
 * backArrowIcon inside its back button. The refresh header and footer draw from the
 * UltraSwipeRefreshState their caller passes in, and the LazyItemScope lambdas serve as list
 * items.
 */
package com.lornera.app.v3.helper

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsTempScreenKt {
    @JvmField
    val refreshScaffoldTitle: @Composable () -> Unit = {
        Text(text = "RefreshScaffold")
    }

    /**
     * contentDescription is null, so accessibility services get no label from the icon itself.
     */
    @JvmField
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
            contentDescription = null,
            tint = colorResource(R.color.black_v1)
        )
    }

    /**
     * The back button forwards to the nearest OnBackPressedDispatcher, acting like a system back
     * press. remember is keyed on the owner, so the click lambda is rebuilt only when the owner
     * changes. With no owner, the ?. chain makes the click do nothing.
     */
    @JvmField
    val topAppBar: @Composable () -> Unit = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            title = refreshScaffoldTitle,
            navigationIcon = {
                // The dispatcher is looked up on each click, not at composition time
                val onBack: () -> Unit = remember(onBackPressedDispatcherOwner) {
                    { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
                }
                IconButton(
                    onClick = onBack,
                    content = backArrowIcon
                )
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(
                scrolledContainerColor = colorResource(R.color.white)
            )
        )
    }

    /**
     * Draws the header for whatever refresh state the container hands in.
     */
    @JvmField
    val classicRefreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshHeader(it)
    }

    /**
     * Draws the footer in the same way, from the caller's state.
     */
    @JvmField
    val classicRefreshFooter: @Composable (UltraSwipeRefreshState) -> Unit = {
        ClassicRefreshFooter(it)
    }

    /**
     * Draws nothing; it serves as fixed empty slot content.
     */
    @JvmField
    val emptyContentA: @Composable () -> Unit = {
    }

    @JvmField
    val emptyContentB: @Composable () -> Unit = {
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item. The text is
     * 13sp, with 16dp above and below.
     */
    @JvmField
    val noMoreItemsText: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "没有更多了",
            color = colorResource(R.color.grey_v4),
            fontSize = 13.sp
        )
    }

    /**
     * The logo is drawn 40dp high at 70% opacity.
     */
    @JvmField
    val logoImage: @Composable LazyItemScope.() -> Unit = {
        AsyncImage(
            model = R.drawable.nongjuanfenglogolite,
            modifier = Modifier.height(40.dp),
            alpha = 0.7f
        )
    }
}
