/*
 * Builds the home screen of the wemedia section: a NavHost whose start destination holds a
 * three-tab pager inside a Scaffold with a docked bottom bar and a publish button, and whose other
 * destinations are the short-video screen and the personal sub-screens. Taps on tabs 0 and 2
 * scroll the pager, while tab 1 navigates to XcTokDest. Callbacks given to XcHomeMineScreen push
 * the other destinations onto the same controller. Three LiveData flags on XcHomeDest decide
 * whether the bar and button are drawn. Publishing needs a login, and a result launcher carries
 * the user from login on to the release activity.
 */
package com.alrezo.tornado.compose.wemedia

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.composableDef
import com.alrezo.tornado.compose.wemedia.flow.XcHomeNewsScreen
import com.alrezo.tornado.compose.wemedia.mine.XcHomeMineScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyArticlesDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyArticlesScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyCollectionDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyCollectionScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyCommentDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyCommentScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyHistoriesDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyHistoriesScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyMessageDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyMessageScreen
import com.alrezo.tornado.compose.wemedia.mine.XcMyWalletDest
import com.alrezo.tornado.compose.wemedia.mine.XcMyWalletScreen
import com.alrezo.tornado.compose.wemedia.mine.XcUserListDest
import com.alrezo.tornado.compose.wemedia.mine.XcUserListScreen
import com.alrezo.tornado.compose.wemedia.tok.XcTokDest
import com.alrezo.tornado.compose.wemedia.tok.XcTokScreen
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.wemedia.ArticleReleaseActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.launch

@Composable
fun XcHomeScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val titles = listOf("最新", "短视频", "我的乡愁")
    // Page count is read from titles through a lambda, so the pager has exactly as many pages as
    // the bar has items, three here.
    val pagerState = rememberPagerState(pageCount = { titles.size })
    // Each flag starts as false until XcHomeDest's LiveData emits, so the bar and button are
    // visible on first composition.
    val showMoreCategory by XcHomeDest.showMoreCategory.observeAsState(false)
    val showSearch by XcHomeDest.showSearch.observeAsState(false)
    val hideNavigator by XcHomeDest.hideNavigator.observeAsState(false)

    // Runs when the login activity returns. For example, RESULT_OK with isLogin() true and
    // extra_type_int 1 opens the release activity. A cancelled result, a still logged-out user, or
    // any other type leaves the user on this screen.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            // A missing data intent and a missing extra both fall back to 0, which matches no
            // branch below.
            val type = result.data?.getIntExtra("extra_type_int", 0) ?: 0
            when (type) {
                1 -> context.startActivity(ArticleReleaseActivity.newIntent(context))
            }
        }
    }

    // One controller serves the tab host and every sub-screen. pagerState is remembered outside
    // NavHost, so popping back to XcHomeDest finds the pager on the page it left.
    val controller = rememberNavController()

    // Back from any other tab returns to the first page
    BackHandler(enabled = pagerState.currentPage > 0) {
        // scrollToPage jumps without animation. Once page 0 is reached the handler disables
        // itself, and back goes to the next handler.
        scope.launch { pagerState.scrollToPage(0) }
    }

    NavHost(navController = controller, startDestination = XcHomeDest) {
        composableDef<XcHomeDest> {
            Scaffold(
                bottomBar = {
                    if (hideNavigator || showMoreCategory || showSearch) {

                    } else {
                        // The bar is dropped while hideNavigator, showMoreCategory or showSearch
                        // is true. It is shown only when all three are false. The FAB below uses
                        // the same condition.
                        BottomAppBar(windowInsets = BottomNavigationDefaults.windowInsets, cutoutShape = CircleShape, backgroundColor = Color.White) {
                            // Index 1 never scrolls the pager; it navigates to XcTokDest. Its item
                            // shows as selected only while the pager itself sits on page 1.
                            titles.forEachIndexed { index, title ->
                                BottomNavigationItem(
                                    selected = pagerState.currentPage == index,
                                    onClick = { if (index != 1) scope.launch { pagerState.scrollToPage(index) } else controller.navigate(XcTokDest) },
                                    icon = {
                                        painterResource(
                                            when (index) {
                                                1 -> R.drawable.ic_baseline_live_tv_24
                                                2 -> R.drawable.ic_baseline_person_pin_24
                                                else -> R.drawable.ic_baseline_explore_24
                                            }).Icon(tint = if (pagerState.currentPage == index) colorResource(R.color.green_v6) else colorResource(R.color.grey_v3))
                                    },
                                    label = { Text(text = title, fontSize = 11.sp, color = if (pagerState.currentPage == index) colorResource(R.color.green_v6) else colorResource(R.color.grey_v3)) }
                                )
                            }
                            // Placed after the three items, this 80 dp column uses a weighted
                            // spacer to push the label to the bottom edge, under the button docked
                            // in the circular cutout.
                            Column(modifier = Modifier.width(80.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                                Spacer(modifier = Modifier.weight(1f))
                                Text(text = "发布", fontSize = 10.sp, color = colorResource(R.color.orange))
                            }
                        }
                    }
                },
                floatingActionButton = {
                    if (hideNavigator || showMoreCategory || showSearch) {

                    } else {
                        // When logged in, the release activity opens directly. Otherwise a toast
                        // is shown and login starts through the launcher, so the callback above
                        // can continue to the release screen.
                        FloatingActionButton(
                            onClick = {
                                if (!FengSettings.isLogin()) {
                                    ToastUtil.showToast("请先登录")
                                    // This goes through the launcher rather than startActivity, so
                                    // its result reaches the launcher's callback.
                                    launcher.launch(LoginV2Activity.newIntent(context, true, 1))
                                } else context.startActivity(ArticleReleaseActivity.newIntent(context))
                            },
                            backgroundColor = colorResource(R.color.orange)
                        ) {
                            Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = Color.White)
                        }
                    }
                },
                floatingActionButtonPosition = FabPosition.End,
                isFloatingActionButtonDocked = true
            ) { padding ->
                HorizontalPager(state = pagerState, modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(colorResource(R.color.grey_v2)),
                    beyondViewportPageCount = pagerState.pageCount,
                    verticalAlignment = Alignment.Top) { page ->
                    when (page) {
                        // All pages stay composed because beyondViewportPageCount equals
                        // pageCount, so swiping between tabs keeps the state of XcHomeNewsScreen
                        // and XcHomeMineScreen. Page 1 has no branch, so it draws nothing inside
                        // the pager.
                        0 -> XcHomeNewsScreen()
                        // Each callback pushes a destination on the shared controller. The numbers
                        // given to XcUserListDest and XcMyArticlesDest become part of those routes
                        // as written.
                        2 -> XcHomeMineScreen(
                            onNavigatorToUserFollows = { controller.navigate(XcUserListDest(1)) },
                            onNavigatorToUserFans = { controller.navigate(XcUserListDest(2)) },
                            onNavigatorToUserKeeps = { controller.navigate(XcUserListDest(3)) },
                            onNavigatorToUserArticlePublished = { controller.navigate(XcMyArticlesDest(1)) },
                            onNavigatorToUserArticleDraft = { controller.navigate(XcMyArticlesDest(-4)) },
                            onNavigatorToMyWallet = { controller.navigate(XcMyWalletDest) },
                            onNavigatorToMyCollect = { controller.navigate(XcMyCollectionDest) },
                            onNavigatorToMyHistory = { controller.navigate(XcMyHistoriesDest) },
                            onNavigatorToMyComment = { controller.navigate(XcMyCommentDest) },
                            onNavigatorToMyMessage = { controller.navigate(XcMyMessageDest) },
                        )
                    }
                }
            }
        }
        // This destination is reached only from the middle bar item. It sits outside the home
        // Scaffold, so the bar and button are not drawn while it is open.
        composableDef<XcTokDest> {
            XcTokScreen()
        }
        // 用户列表
        composableDef<XcUserListDest> {
            // The screen is called without arguments; the number chosen by the caller travels only
            // in the navigated route.
            XcUserListScreen()
        }
        // 我的文章
        composableDef<XcMyArticlesDest> {
            // This destination receives the 1 or -4 picked in the XcHomeMineScreen callbacks,
            // through the route alone.
            XcMyArticlesScreen()
        }
        // 我的钱包
        composableDef<XcMyWalletDest> {
            XcMyWalletScreen()
        }
        // 我的收藏
        composableDef<XcMyCollectionDest> {
            XcMyCollectionScreen()
        }
        // 浏览历史
        composableDef<XcMyHistoriesDest> {
            XcMyHistoriesScreen()
        }
        // 我的评论
        composableDef<XcMyCommentDest> {
            XcMyCommentScreen()
        }
        // 我的消息
        composableDef<XcMyMessageDest> {
            // This is the last destination. A new sub-screen needs both a composableDef entry here
            // and a navigate call from some callback, or it cannot be reached.
            XcMyMessageScreen()
        }
    }
}
