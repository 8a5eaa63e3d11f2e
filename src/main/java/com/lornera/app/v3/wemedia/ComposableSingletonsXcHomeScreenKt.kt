/*
 * Holds composable lambdas as fields of one object, so each lambda instance is built once and
 * shared by every screen that uses it. Most take an AnimatedContentScope and a NavBackStackEntry,
 * the shape of a navigation destination's content. Two of them decode typed route arguments from
 * the entry, and the rest ignore both parameters.
 */
package com.lornera.app.v3.wemedia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.wemedia.mine.XcMyArticlesDest
import com.lornera.app.v3.wemedia.mine.XcMyArticlesScreen
import com.lornera.app.v3.wemedia.mine.XcMyCollectionScreen
import com.lornera.app.v3.wemedia.mine.XcMyCommentScreen
import com.lornera.app.v3.wemedia.mine.XcMyHistoriesScreen
import com.lornera.app.v3.wemedia.mine.XcMyMessageScreen
import com.lornera.app.v3.wemedia.mine.XcMyWalletScreen
import com.lornera.app.v3.wemedia.mine.XcUserListDest
import com.lornera.app.v3.wemedia.mine.XcUserListScreen
import com.lornera.app.v3.wemedia.tok.XcTikHomeScreen
import com.alrezo.tornado.R

/**
 * Marked internal, so the lambdas are visible only inside this module.
 */
internal object ComposableSingletonsXcHomeScreenKt {
    //region tikHomeScreen

    val `addIconLambda` = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_add_24),
            tint = colorResource(R.color.white),
        )
    }

    /**
     * Both parameters are unused, so the screen depends on no route arguments.
     */
    val `tikHomeScreenLambda` = @Composable {
            _: AnimatedContentScope,
            _: NavBackStackEntry,
    -> XcTikHomeScreen()
    }

    /**
     * toRoute rebuilds an XcUserListDest from the entry's arguments, so this lambda only fits a
     * destination registered with that route type.
     */
    val `userListScreenLambda` = @Composable { _: AnimatedContentScope, navBackStackEntry: NavBackStackEntry ->
        XcUserListScreen(navBackStackEntry.toRoute<XcUserListDest>())
    }

    /**
     * Like the user list, needs its destination registered with the XcMyArticlesDest route type
     * for toRoute to decode.
     */
    val `myArticlesScreenLambda` = @Composable { _: AnimatedContentScope, navBackStackEntry: NavBackStackEntry ->
        XcMyArticlesScreen(
            navBackStackEntry.toRoute<XcMyArticlesDest>()
        )
    }

    //endregion tikHomeScreen
    val `myWalletScreenLambda` = @Composable { _: AnimatedContentScope,
                                               _: NavBackStackEntry -> XcMyWalletScreen() }

    val `myCollectionScreenLambda` = @Composable { _: AnimatedContentScope,
                                                   _: NavBackStackEntry -> XcMyCollectionScreen() }

    val `myHistoriesScreenLambda` = @Composable { _: AnimatedContentScope,
                                                  _: NavBackStackEntry -> XcMyHistoriesScreen() }

    val `myCommentScreenLambda` = @Composable { _: AnimatedContentScope,
                                                _: NavBackStackEntry -> XcMyCommentScreen() }

    /**
     * Like the wallet, collection, histories and comment lambdas, ignores both parameters and
     * calls its screen with no arguments.
     */
    val `myMessageScreenLambda` = @Composable { _: AnimatedContentScope,
                                                _: NavBackStackEntry -> XcMyMessageScreen() }
}
