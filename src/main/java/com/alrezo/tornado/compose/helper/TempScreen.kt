/*
 * Shared Compose building blocks for screens that need a logged-in user. WaitLoginScreen observes
 * the user held by fengViewModel and crossfades between a login prompt and the caller's content,
 * so wrapped content renders only while a user with a non-zero userID is present.
 * TempRefreshScaffold shows how the pieces nest: Scaffold, then the login gate, then a state
 * layout with retry, a back-to-top box, swipe refresh with load-more, and finally the list.
 * WaitLoginScreenForAgri is a standalone login landing panel, DefaultNoMoreRefreshFooter marks the
 * end of a list, and isPreview reports whether composition runs in inspection mode.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.mob.secverify.SecVerify
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.launch

/**
 * Template screen that wires page state, a loading dialog, pull-to-refresh and load-more around an
 * empty LazyColumn; rows go inside the LazyColumn block and data work goes in refreshData and
 * loadMore.
 */
@Composable
fun TempRefreshScaffold(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered across recompositions and seeded from an empty list; assigning a new value
    // recomposes the state layout below.
    var pageState by remember { mutableStateOf(obtainPageStateByValue(emptyList())) }
    val listState = rememberLazyListState()
    // The dialog is composed here, outside the Scaffold, and is controlled only through
    // loadingState, so any code in this function can show or hide it.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()

    // Data loading hooks of this template screen; they do nothing yet
    suspend fun refreshData() {
    }

    suspend fun loadMore() {
    }

    // p carries the Scaffold's insets; it must be applied as padding to the content, otherwise the
    // content would ignore the space the Scaffold reserves.
    Scaffold(
        modifier = modifier,
        topBar = {}
    ) { p ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(p)
                .fillMaxSize()
        ) {
            // 首次加载刷新数据
            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs when the logged-in content enters composition, not on
                // each recomposition; because WaitLoginScreen's crossfade removes and re-adds this
                // content when login status flips, logging in again runs it once more.
                refreshData()
            }

            // The state layout and everything inside it are composed only while pageState is
            // non-null.
            pageState?.also {
                DefaultStateLayout(modifier = Modifier.fillMaxSize(), state = it, onRetry = {
                    scope.launch {
                        refreshData()
                    }
                }) {
                    BoxWithBackToTopButton(state = listState) {
                        UltraSwipeRefresh(
                            state = refreshState,
                            onRefresh = {
                                refreshState.isRefreshing = true
                                scope.launch {
                                    refreshData()
                                }
                            },
                            onLoadMore = {
                                scope.launch { loadMore() }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(id = R.color.grey_v2)),
                            loadMoreEnabled = true,
                            headerIndicator = { ClassicRefreshHeader(it) },
                            footerIndicator = { ClassicRefreshFooter(it) }
                        ) {

                            // Shares listState with BoxWithBackToTopButton, which is how that
                            // wrapper sees the scroll position. The 60 dp bottom padding adds
                            // scrollable space after the last row, and spacedBy(1.dp) leaves 1 dp
                            // gaps where the grey_v2 background shows through as row dividers.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.grey_v2)),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 60.dp),
                                verticalArrangement = Arrangement.spacedBy(space = 1.dp),
                            ) {

                            }

                        }
                    }
                }
            }
        }
    }

}

/**
 * Gates an empty content block: a logged-out user sees the login prompt and a logged-in user sees
 * nothing.
 */
@Composable
fun WaitLoginScreen(modifier: Modifier = Modifier) {
    WaitLoginScreen(modifier) { }
}

@Composable
fun WaitLoginScreen(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val context = LocalContext.current
    // observeAsState keeps a LiveData subscription for as long as this is composed; until the
    // first value arrives, user is null.
    val user by fengViewModel.userModel.observeAsState()
    // A missing user and a user whose userID is 0 both count as logged out; for example a user
    // object with userID 0 still gets the prompt. The !! is needed because a delegated property
    // cannot be smart-cast after the null check.
    val showLoginBtn = user == null || user!!.userID == 0

    // Keyed on the boolean, so prompt and content animate into each other only when login status
    // flips, and the content's remembered state is dropped when it leaves.
    Crossfade(
        targetState = showLoginBtn,
        modifier = modifier
    ) { loginBtn ->
        if (loginBtn) {
            // clip comes before clickable so the press ripple follows the circle, and the padding
            // after clickable makes the whole pill tappable, not just the glyphs.
            DefaultEmptyWithRetryLayout(modifier = modifier.fillMaxSize(), title = {}, content = {
                Text(
                    text = "点击登录",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .clip(CircleShape)
                        .border(
                            1.dp, color = colorResource(
                                id = R.color.black_v1
                            ), shape = CircleShape
                        )
                        .clickable {
                            // Opens the login screen with isCodeOrPass = true; on return, a new
                            // user value in fengViewModel flips the crossfade to the content.
                            context.startActivity(
                                LoginV2Activity.newIntent(
                                    context,
                                    isCodeOrPass = true
                                )
                            )
                        }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    color = colorResource(id = R.color.black_v1), fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            })
        } else content()
    }


}

/**
 * Login landing panel: an optional background image fills the container, with a brand row, slogan
 * and login buttons stacked at its bottom. modifierContainer sizes the Box, modifierBg the image
 * and modifier the column; dark switches text and button colours for light backgrounds.
 */
@Composable
fun WaitLoginScreenForAgri(
    modifier: Modifier = Modifier,
    modifierContainer: Modifier = Modifier,
    modifierBg: Modifier = Modifier.fillMaxSize(),
    showBg: Boolean = true,
    dark: Boolean = false,
) {
    val context = LocalContext.current
    Box(
        modifier = modifierContainer,
        contentAlignment = Alignment.TopStart
    ) {
        // With showBg false only the column is drawn, so whatever the caller places behind shows
        // through.
        if (showBg) {
            AsyncImage(
                model = R.drawable.background_login,
                modifier = modifierBg,
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop
            )
        }

        // Aligned to the box bottom with 40 dp beneath; Arrangement.Bottom packs the children
        // downward when the column is taller than they are.
        Column(
            modifier = modifier
                .padding(bottom = 40.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                AsyncImage(
                    model = R.drawable.nongjuanfenglogolite,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .width(55.dp),
                    contentScale = ContentScale.FillWidth,
                )
                // The typeface comes from getFontJinBuTi on the current context.
                Text(
                    text = "智慧农业",
                    color = colorResource(id = if (dark) R.color.black_v1 else R.color.white),
                    fontSize = 18.sp, fontFamily = FontFamily(
                        context.getFontJinBuTi()
                    )
                )
            }
            // maxLines = 1 with basicMarquee makes an over-wide slogan scroll horizontally instead
            // of wrapping to a second line.
            Text(
                text = "让农业更高效 让农事更轻松",
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(
                        vertical = 10.dp,
                    )
                    .basicMarquee(),
                color = colorResource(id = if (dark) R.color.black_v1 else R.color.white),
                fontSize = 24.sp,
                maxLines = 1,
            )
            // The label is chosen from SecVerify.isVerifySupport() at composition time, offering
            // one-tap login only when the SDK reports support. Modifier order matters: clickable
            // sits before background and padding, so the whole padded, full-width button is
            // tappable.
            Text(
                text = if (SecVerify.isVerifySupport()) "一键登录 / 注册" else "登录 / 注册",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .clickable {
                        // When supported, preVerify runs first and the login screen is opened from
                        // inside its callback; otherwise the screen opens at once. Both paths pass
                        // the same arguments.
                        if (SecVerify.isVerifySupport()) SecVerify.preVerify {
                            context.startActivity(
                                LoginV2Activity.newIntent(
                                    context,
                                    isCodeOrPass = true
                                )
                            )
                        } else {
                            context.startActivity(
                                LoginV2Activity.newIntent(
                                    context,
                                    isCodeOrPass = true
                                )
                            )
                        }
                    }
                    .background(
                        colorResource(
                            id = if (dark) R.color.carbon_grey_300 else R.color.white
                        )
                    )
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.black_v1),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )

            // Opens the same activity with oneKeyLogin = false and never goes through preVerify;
            // clickableNoRipple shows no press ripple.
            Text(
                text = "其他方式登录",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickableNoRipple {
                        context.startActivity(
                            LoginV2Activity.newIntent(
                                context,
                                isCodeOrPass = true,
                                oneKeyLogin = false
                            )
                        )
                    }
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                color = colorResource(id = if (dark) R.color.carbon_grey_600 else R.color.white),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * End-of-list marker with an optional tip above a faded logo; with both flags false only an empty
 * full-width box remains.
 */
@Composable
fun DefaultNoMoreRefreshFooter(
    modifier: Modifier = Modifier,
    showTip: Boolean = true,
    showLogo: Boolean = true,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            if (showTip) Text(
                text = "没有更多了", modifier = Modifier.padding(bottom = 16.dp), color = colorResource(
                    id = R.color.grey_v4
                ), fontSize = 13.sp
            )
            // Drawn at 70% opacity so the logo stays fainter than the tip text.
            if (showLogo) AsyncImage(
                model = R.drawable.nongjuanfenglogolite,
                modifier = Modifier.height(40.dp),
                alpha = 0.7f
            )
        }
    }
}

/**
 * True while the composable is rendered in inspection mode, such as an IDE preview, so callers can
 * branch on that case.
 */
@Composable
fun isPreview(modifier: Modifier = Modifier) = LocalInspectionMode.current
