/*
 * Builds the home top bar's action buttons and the body shown under the bar. Two private click
 * helpers open the home drawer by launching showHomeScreenDrawer in a given scope.
 * HomeTopBarActions starts activities directly from the passed context. HomeScaffoldContent wraps
 * HomeScrollContent in a back-to-top box and passes the refresh, loading and first-load states
 * through unchanged.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.lornera.app.v3.console.DrawerForMainActViewModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.pxToDp
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.lornera.app.v3.home.lambda_1399461340
import com.lornera.app.v3.home.lambda_1938817951
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer opens in a coroutine launched in the caller's scope, so the call is tied to that
 * scope's lifetime.
 */
private fun onNavigationAvatarClick(scope: CoroutineScope, model: DrawerForMainActViewModel) {
    scope.launch {
        showHomeScreenDrawer(model)
    }
}

/**
 * Behaves exactly like onNavigationAvatarClick. The two entry points stay separate but share the
 * same drawer call.
 */
private fun onNavigationIconClick(scope: CoroutineScope, model: DrawerForMainActViewModel) {
    scope.launch {
        showHomeScreenDrawer(model)
    }
}

/**
 * Actions appear left to right in call order. Search and share show for every user, while messages
 * need a non-zero userID.
 */
@Composable
internal fun RowScope.HomeTopBarActions(context: Context, userState: State<UserBean.Content>) {
    // The message entry is only shown to logged-in users
    if (userState.value.userID != 0) {
        // remember(context) keeps one click lambda across recompositions and replaces it only when
        // the context changes.
        IconButton(
            onClick = remember(context) {
                { context.startActivity(MessageManagerActivity.newIntent(context)) }
            },
            colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.transparency_white_60))
        ) {
            // lambda_1938817951 draws the button content. It is called with no arguments, so
            // nothing from this function reaches it.
            lambda_1938817951()
        }
    }
    // The scanner button has no login check and is always shown. Its intent arguments are fixed,
    // so every launch is the same.
    IconButton(
        onClick = remember(context) {
            { context.startActivity(ScannerCodeActivity.newIntent(context, 0, "")) }
        },
        colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.transparency_white_60))
    ) {
        lambda_1399461340()
    }
    // Share has no user check, so it still shows when the message button is hidden.
    HomeShareItem(buttonStyle = true)
}

/**
 * Every state parameter is passed to HomeScrollContent unchanged but in a different order, with
 * scrollState moved after firstLoadState. A change to HomeScrollContent's parameters must be
 * matched positionally here, or values of the same type, such as the two heights or the Boolean
 * states, could be swapped without a compile error.
 */
@Composable
private fun HomeScaffoldContent(
    scrollState: ScrollState,
    toolbarSize: MutableState<IntSize>,
    refreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    userState: State<UserBean.Content>,
    contentState: State<*>,
    expandedHeight: Float,
    collapsedHeight: Float,
    context: Context,
    firstLoadState: MutableState<Boolean>,
    loadingState: State<Boolean>,
    refreshingState: State<Boolean>,
    paddingValues: PaddingValues
) {
    paddingValues.calculateTopPadding()
    // The toolbar height is measured in pixels, so it goes to dp, gets the 140dp added, and
    // returns to pixels. At density 3, a 168px toolbar is 56dp, giving 196dp or 588px.
    BoxWithBackToTopButton(
        scrollState,
        Modifier.fillMaxSize(),
        // The back-to-top button appears once scrolled past the header plus the toolbar height
        scrollY = dpToPx(140.dp + pxToDp(toolbarSize.value.height))
    ) {
        // Passing this gives the scroll content the BoxScope it is drawn in.
        HomeScrollContent(
            refreshState,
            scope,
            userState,
            contentState,
            expandedHeight,
            collapsedHeight,
            context,
            firstLoadState,
            scrollState,
            loadingState,
            refreshingState,
            this
        )
    }
}
