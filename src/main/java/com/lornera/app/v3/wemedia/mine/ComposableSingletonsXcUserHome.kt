/*
 * Holds ready-made composable lambdas for the user-home screens as fields of one object, so each
 * is created once and the same instance is passed wherever it is used. The top bar lambda reuses
 * two of its siblings as its empty title and its back-arrow icon. The others supply a loading
 * placeholder, a pull-to-refresh header, an empty-list item and the body of a navigation
 * destination.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState

internal object `ComposableSingletons$XcUserHomeKt` {
    /**
     * Draws nothing. Used as the top bar title, so the bar shows no text.
     */
    internal val `lambda$14969060` =
        @Composable
        { }

    internal val `lambda$428767620` =
        @Composable
        {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
            )
        }

    internal val `lambda$178184480` =
        @Composable
        {
            // The owner is read here during composition because a CompositionLocal can't be read
            // inside the click callback. The safe calls make the back button do nothing when no
            // dispatcher owner is provided.
            val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = `ComposableSingletons$XcUserHomeKt`.`lambda$14969060`,
                modifier = Modifier
                    .fillMaxWidth(),
                windowInsets = WindowInsets.statusBars,
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                        },
                        content = `ComposableSingletons$XcUserHomeKt`.`lambda$428767620`
                    )
                }
            )
        }

    internal val `lambda$-1761099065` =
        @Composable
        { topPadding: PaddingValues ->
            topPadding.calculateTopPadding()
            // Always shows the shared state layout in its loading state. Nothing here moves it to
            // content or error.
            DefaultStateLayout(pageState = PageState.LOADING.obtain())
        }

    /**
     * Gets the refresh state from the swipe-refresh container, so the header follows the pull and
     * refresh progress.
     */
    internal val `lambda$1026316798` =
        @Composable
        { it: UltraSwipeRefreshState ->
            ClassicRefreshHeader(it)
        }

    /**
     * Runs as a lazy list item. fillParentMaxSize makes the empty layout fill the list's visible
     * area instead of only its own content height.
     */
    internal val `lambda$-750382181`: @Composable LazyItemScope.() -> Unit =
        {
            DefaultEmptyWithRetryLayout(
                Modifier
                    .fillParentMaxSize()
                    .background(colorResource(id = R.color.grey_v2)),
                onRetry = null
            )
        }

    /**
     * toRoute rebuilds the typed XcUserListDest from the entry's arguments, so the entry must
     * belong to a destination declared with that route type.
     */
    internal val `lambda$1259177515`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry: NavBackStackEntry ->
            XcUserListScreen(backStackEntry.toRoute<XcUserListDest>())
        }
}
