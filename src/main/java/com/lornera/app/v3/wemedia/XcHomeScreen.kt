/*
 * Builds the home screen as a navigation host. Its start destination holds a three-slot bottom
 * bar, a docked release button and a pager, and its other destinations are the short-video screen
 * and the pages opened from the personal page. Bottom-bar taps either scroll the pager or, for the
 * middle slot, push the short-video destination onto the same controller. Three LiveData flags on
 * XcHomeDest hide the bar and the button together. The release button opens the release screen
 * directly when logged in; otherwise it starts login for a result, and the result callback opens
 * the release screen after a successful login.
 */
package com.lornera.app.v3.wemedia

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.composableDef
import com.lornera.app.v3.wemedia.flow.XcHomeNewsScreen
import com.lornera.app.v3.wemedia.mine.XcHomeMineScreen
import com.lornera.app.v3.wemedia.mine.XcMyArticlesScreen
import com.lornera.app.v3.wemedia.mine.XcMyArticlesDest
import com.lornera.app.v3.wemedia.mine.XcMyCollectionScreen
import com.lornera.app.v3.wemedia.mine.XcMyCollectionDest
import com.lornera.app.v3.wemedia.mine.XcMyCommentDest
import com.lornera.app.v3.wemedia.mine.XcMyCommentScreen
import com.lornera.app.v3.wemedia.mine.XcMyHistoriesDest
import com.lornera.app.v3.wemedia.mine.XcMyHistoriesScreen
import com.lornera.app.v3.wemedia.mine.XcMyMessageDest
import com.lornera.app.v3.wemedia.mine.XcMyMessageScreen
import com.lornera.app.v3.wemedia.mine.XcMyWalletDest
import com.lornera.app.v3.wemedia.mine.XcMyWalletScreen
import com.lornera.app.v3.wemedia.mine.XcUserListDest
import com.lornera.app.v3.wemedia.mine.XcUserListScreen
import com.lornera.app.v3.wemedia.tok.XcTokDest
import com.lornera.app.v3.wemedia.tok.XcTokScreen
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

@Composable
fun XcHomeScreen() {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    // The length of this list fixes both the pager's page count and the number of bar items; entry
    // 1 is handled by navigation rather than by a pager page.
    val titles = listOf("最新", "短视频", "我的乡愁")
    // The count lambda reads titles.size, so the pager has three pages, indices 0 to 2.
    val pagerState = rememberPagerState { titles.size }
    // Each flag starts as false until its LiveData emits, so the bar and button are shown by
    // default; the values are read inside the Scaffold slots, so a change updates those slots.
    val active1 by XcHomeDest.showMoreCategory.observeAsState(false)
    val active2 by XcHomeDest.showSearch.observeAsState(false)
    val hideNav by XcHomeDest.hideNavigator.observeAsState(false)

    // Launching this from the release button hands the login screen's result to this callback. The
    // release screen opens only when the result code is RESULT_OK and FengSettings.isLogin() also
    // reports a login, so a cancelled login, or an OK result without a login, does nothing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // A null result intent or a missing extra both fall back to 0, which never matches the
            // check below.
            val type = result.data?.getIntExtra("extra_type_int", 0) ?: 0
            // type 1: the login was started from the release button
            if (type == 1) {
                val intent = ArticleReleaseActivity.newIntent(context)
                context.startActivity(intent)
            }
        }
    }
    // One controller is shared by the NavHost and by every callback that navigates; the remember
    // keys below include it, so those lambdas are rebuilt if it changes.
    val navCtrl = rememberNavController()
    // Enabled only while the pager is past page 0, so back from page 2 first returns to page 0; on
    // page 0 this callback is disabled and back goes to other handlers. The scroll runs in a
    // coroutine because scrollToPage suspends.
    BackHandler(pagerState.currentPage > 0) {
        coroutine.launch {
            pagerState.scrollToPage(0)
        }
    }
    // pagerState is created outside the NavHost, so when a pushed destination is popped, the home
    // destination shows the same page as before.
    NavHost(
        navController = navCtrl,
        startDestination = XcHomeDest,
    ) {
        composableDef<XcHomeDest> {
            // The bottom bar and the button are shown only when hideNav is false and neither the
            // category overlay nor the search overlay is active. Both slots use the same
            // condition, so they appear and disappear together.
            Scaffold(
                floatingActionButtonPosition = FabPosition.End,
                isFloatingActionButtonDocked = true,
                bottomBar = {
                    if (!(hideNav || active1 || active2)) {
                        // With FabPosition.End and a docked button, the button sits over the bar's
                        // end and CircleShape cuts a round notch in the bar around it.
                        BottomAppBar(
                            windowInsets = BottomNavigationDefaults.windowInsets,
                            backgroundColor = Color.White,
                            cutoutShape = CircleShape,
                        ) {
                            // The item index matches both the titles entry and the pager page.
                            // Selection and both colours compare against pagerState.currentPage,
                            // so after opening the short-video destination the highlighted item is
                            // still the current page, e.g. 0.
                            titles.forEachIndexed { index, name ->
                                BottomNavigationItem(
                                    selected = pagerState.currentPage == index,
                                    onClick = remember(index, coroutine, pagerState, navCtrl) {
                                        {
                                            // Indices 0 and 2 jump to their page without
                                            // animation; index 1 never changes the pager and
                                            // instead opens XcTokDest as a separate destination.
                                            if (index != 1) {
                                                coroutine.launch {
                                                    pagerState.scrollToPage(index)
                                                }
                                            } else {
                                                navCtrl.navigate(XcTokDest)
                                            }
                                        }
                                    },
                                    icon = {
                                        val resId = when(index) {
                                            // Index 0 falls to the else branch and gets the
                                            // explore icon.
                                            1 -> R.drawable.ic_baseline_live_tv_24
                                            2 -> R.drawable.ic_baseline_person_pin_24
                                            else -> R.drawable.ic_baseline_explore_24
                                        }
                                        Icon(painter = painterResource(id = resId),
                                            tint = if(pagerState.currentPage == index)colorResource(id = R.color.green_v6) else colorResource(id = R.color.grey_v3)
                                        )
                                    },
                                    label = {
                                        Text(text = name,
                                            color = if(pagerState.currentPage == index)colorResource(id = R.color.green_v6) else colorResource(id = R.color.grey_v3),
                                            fontSize = 11.sp)
                                    },
                                )
                            }
                            // This fixed 80 dp column comes after the three items and holds space
                            // at the bar's end, where the docked button sits, with the release
                            // label under it; the spacer takes the column's free height so the
                            // text is pushed to the bottom.
                            Column(
                                modifier = Modifier.width(80.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(modifier = Modifier.weight(1f))
                                Text(text = "发布", color = colorResource(id = R.color.orange), fontSize = 10.sp)
                            }
                        }
                    }
                },
                floatingActionButton = {
                    if (!(hideNav || active1 || active2)) {
                        // When logged out, a toast is shown and login is started through the
                        // launcher, so its result returns to the callback above. When logged in,
                        // the release screen starts directly and no result is expected.
                        FloatingActionButton(
                            onClick = {
                                if (!FengSettings.isLogin()) {
                                    ToastUtil.showToast("请先登录")
                                    launcher.launch(LoginV2Activity.newIntent(context, true, 1))
                                } else {
                                    val intent = ArticleReleaseActivity.newIntent(context)
                                    context.startActivity(intent)
                                }
                            },
                            backgroundColor = colorResource(id = R.color.orange)
                        ) { Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24), contentDescription = null, tint = Color.White) }
                    }
                },
            ) { ins ->
                HorizontalPager(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(ins)
                        .background(color = colorResource(id = R.color.grey_v2)),
                    state = pagerState,
                    beyondViewportPageCount = pagerState.pageCount,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false,
                ) { pg ->
                    when (pg) {
                        // User swiping is disabled, so pages change only through the bar, and
                        // beyondViewportPageCount equal to pageCount keeps every page composed
                        // while off screen. Page 1 has no branch here and composes nothing, since
                        // the bar never scrolls to it.
                        0 -> XcHomeNewsScreen()
                        2 -> {
                            // Each callback is remembered with navCtrl as its key, so
                            // XcHomeMineScreen gets the same instances across recompositions while
                            // the controller is unchanged. Most routes carry an integer argument,
                            // e.g. onUserList2 navigates with XcUserListDest(2).
                            val onUserList1 = remember(navCtrl) {
                                { navCtrl.navigate(XcUserListDest(1)) }
                            }
                            val onUserList2 = remember(navCtrl) {
                                { navCtrl.navigate(XcUserListDest(2)) }
                            }
                            val onUserList3 = remember(navCtrl) {
                                { navCtrl.navigate(XcUserListDest(3)) }
                            }
                            val onArticles1 = remember(navCtrl) {
                                { navCtrl.navigate(XcMyArticlesDest(1)) }
                            }
                            val onArticles4 = remember(navCtrl) {
                                { navCtrl.navigate(XcMyArticlesDest(-4)) }
                            }
                            val onWallet = remember(navCtrl) {
                                { navCtrl.navigate(XcMyWalletDest) }
                            }
                            val onCollection = remember(navCtrl) {
                                { navCtrl.navigate(XcMyCollectionDest) }
                            }
                            val onHistories = remember(navCtrl) {
                                { navCtrl.navigate(XcMyHistoriesDest) }
                            }
                            val onComment = remember(navCtrl) {
                                { navCtrl.navigate(XcMyCommentDest) }
                            }
                            val onMessage = remember(navCtrl) {
                                { navCtrl.navigate(XcMyMessageDest) }
                            }

                            XcHomeMineScreen(
                                onUserList1 = onUserList1,
                                onUserList2 = onUserList2,
                                onUserList3 = onUserList3,
                                onArticles1 = onArticles1,
                                onArticles4 = onArticles4,
                                onWallet = onWallet,
                                onCollection = onCollection,
                                onHistories = onHistories,
                                onComment = onComment,
                                onMessage = onMessage,
                            )
                        }
                    }
                }
            }
        }
        // Each entry maps a route type to its screen; every type passed to navigate above needs an
        // entry here, or navigating to it finds no matching destination.
        composableDef<XcTokDest> {
            XcTokScreen()
        }
        composableDef<XcUserListDest> {
            // toRoute rebuilds the typed route from the back-stack entry's arguments, so
            // XcUserListScreen gets back the value it was navigated with, such as
            // XcUserListDest(3) from onUserList3.
            XcUserListScreen(it.toRoute())
        }
        composableDef<XcMyArticlesDest> {
            // Same pattern: onArticles1 and onArticles4 arrive here as XcMyArticlesDest(1) and
            // XcMyArticlesDest(-4).
            XcMyArticlesScreen(it.toRoute())
        }
        composableDef<XcMyWalletDest> {
            // Object routes carry no arguments, so this screen and the ones below are called
            // without any.
            XcMyWalletScreen()
        }
        composableDef<XcMyCollectionDest> {
            XcMyCollectionScreen()
        }
        composableDef<XcMyHistoriesDest> {
            XcMyHistoriesScreen()
        }
        composableDef<XcMyCommentDest> {
            XcMyCommentScreen()
        }
        composableDef<XcMyMessageDest> {
            XcMyMessageScreen()
        }
    }
}
