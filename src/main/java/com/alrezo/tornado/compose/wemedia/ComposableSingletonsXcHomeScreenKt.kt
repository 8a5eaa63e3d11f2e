/*
 * Keeps composable lambdas as fields of one object, so each is created once and the same instance
 * is returned on every read. Except for addIcon, each has the shape of a navigation destination's
 * content: it runs in an AnimatedContentScope and receives the NavBackStackEntry. Most ignore the
 * entry and show their screen directly. userList and myArticles first turn the entry into a typed
 * destination with toRoute.
 */
package com.alrezo.tornado.compose.wemedia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.wemedia.mine.XcMyArticlesDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyArticlesScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyCollectionScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyCommentScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyHistoriesScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyMessageScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyWalletScreen
import com.alrezo.tornado.compose.wemedia.mine.XcUserListDest
import com.alrezo.tornado.compose.wemedia.mine.XcUserListScreen
import com.alrezo.tornado.compose.wemedia.tok.XcTikHomeScreen

internal object ComposableSingletonsXcHomeScreenKt {
    /**
     * Takes no parameters, so the drawable and tint are fixed: the add icon drawn in the white
     * color resource.
     */
    val addIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_baseline_add_24), tint = colorResource(R.color.white)) }
    val tikHome: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcTikHomeScreen() }
    /**
     * toRoute rebuilds XcUserListDest from the entry's arguments, so this lambda only fits an
     * entry whose route is of that type.
     */
    val userList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcUserListScreen(dest = it.toRoute<XcUserListDest>()) }
    /**
     * Same pattern as userList, decoding the entry as XcMyArticlesDest.
     */
    val myArticles: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        XcMyArticlesScreen(dest = it.toRoute<XcMyArticlesDest>())
    }
    val myWallet: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcMyWalletScreen() }
    val myCollection: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcMyCollectionScreen() }
    val myHistories: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcMyHistoriesScreen() }
    val myComment: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcMyCommentScreen() }
    val myMessage: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { XcMyMessageScreen() }
}
