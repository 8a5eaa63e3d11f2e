/*
 * Holds Compose lambdas as fields of a single object, so each is created once and reused across
 * compositions. It provides an empty-list item layout, a top app bar with a back button, a
 * navigation destination that opens XcUserListScreen, a loading-state body and a classic
 * swipe-refresh header. The app bar reads two sibling fields, the empty title and the back icon,
 * only when it composes, so the order in which the fields are declared does not matter.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState

internal object ComposableSingletonsXcUserHome {
    /**
     * fillParentMaxSize exists only in LazyItemScope and makes the empty layout fill the list's
     * visible area; a null retryAction passes no retry handler.
     */
    val lambda1922978520: @Composable LazyItemScope.() -> Unit = { DefaultEmptyWithRetryLayout(modifier = Modifier.fillParentMaxSize().background(colorResource(R.color.grey_v2)), retryAction = null) }
    val lambda1435659004: @Composable () -> Unit = {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        TopAppBar(title = ComposableSingletonsXcUserHome.lambda1382281280, modifier = Modifier.fillMaxWidth(), navigationIcon = {
        IconButton(onClick = remember(onBackPressedDispatcherOwner) {
                {
                // The safe calls make the click do nothing when no dispatcher owner is present in
                // the composition.
                onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }
            }, content = ComposableSingletonsXcUserHome.lambda1002462561) },
        windowInsets = WindowInsets.statusBars) }
    /**
     * toRoute decodes the entry's navigation arguments into an XcUserListDest for the screen.
     */
    val lambda1248470073: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry -> XcUserListScreen(navArgs = backStackEntry.toRoute<XcUserListDest>()) }
    /**
     * The body always shows the loading page state, whatever the padding.
     */
    val lambda801164445: @Composable (PaddingValues) -> Unit = { innerPadding ->
        innerPadding.calculateTopPadding()
        DefaultStateLayout(pageStateData = PageState.LOADING.obtain())
    }
    val lambda1002462561: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24), null)
    }
    /**
     * The title is empty, so the bar shows only its navigation icon.
     */
    val lambda1382281280: @Composable () -> Unit = {
    }
    val lambda1220931197: @Composable (UltraSwipeRefreshState) -> Unit = { ClassicRefreshHeader(it) }
}
