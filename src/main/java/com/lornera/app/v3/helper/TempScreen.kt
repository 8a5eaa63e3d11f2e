/*
 * Composable building blocks that gate screens on login and supply shared refresh and empty-list
 * pieces. All of the gating reads fengViewModel.userModel and treats a userID of 0 as having no
 * logged-in user. When that is the case, WaitLoginScreen crossfades to a prompt that opens
 * LoginV2Activity, and AfterLoginScreen renders nothing. TempRefreshScaffold nests the pieces from
 * the outside in: the login gate, then the page-state layout, then the back-to-top box, then swipe
 * refresh around one LazyColumn. WaitLoginScreenForAgri is a full-screen login landing that first
 * tries SecVerify pre-verification before opening LoginV2Activity.
 */
package com.lornera.app.v3.helper

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.mob.secverify.PreVerifyCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.common.exception.VerifyException
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Skeleton of a login-gated, pull-to-refresh list page; the list and the two data functions carry
 * no content, so rows and loading logic go where they are declared.
 */
@Composable
fun TempRefreshScaffold(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The initial page state is chosen from waitData: null gives LOADING, null-or-empty gives
    // EMPTY, anything else gives CONTENT. With emptyList() as written, the null test fails and
    // isNullOrEmpty passes, so the page starts as EMPTY. remember means this is computed once per
    // composition entry, not on every recomposition.
    var pageState by remember {
        val waitData: List<Any>? = emptyList()
        mutableStateOf(
            if (null == waitData)
                PageState.LOADING.obtain()
            else if (waitData.isNullOrEmpty())
                PageState.EMPTY.obtain()
            else
                PageState.CONTENT.obtain()
        )
    }
    // One list state is shared by BoxWithBackToTopButton and the LazyColumn below, so the button
    // reads and moves the same scroll position the list renders.
    val lazyListState = rememberLazyListState()
    DefaultLoadingDialog(loadingState = rememberLoadingState(false))

    // Holds the header/footer progress shown by UltraSwipeRefresh; onRefresh sets isRefreshing to
    // true before the reload is launched.
    val refreshState = rememberUltraSwipeRefreshState()

    suspend fun refreshData() {

    }

    suspend fun loadMore() {

    }

    // The padding from Scaffold is applied to the login gate so its content is not drawn under the
    // top bar slot.
    Scaffold(
        modifier,
        topBar = {
        }
    ) { padding ->
        WaitLoginScreen(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // Keyed on Unit, so it runs once each time this block enters composition. Because it
            // sits inside WaitLoginScreen's content, it fires when a logged-in user first sees the
            // page and again after a login flips the crossfade back to content.
            LaunchedEffect(key1 = Unit, block = {
                refreshData()
            })
            // Retry is launched in the composition-scoped coroutineScope, so the work is cancelled
            // if this composable leaves the composition.
            DefaultStateLayout(
                pageStateData = pageState,
                modifier = Modifier.fillMaxSize(),
                onRetry = {
                    coroutineScope.launch {
                        loadMore()
                    }
                }
            ) {
                BoxWithBackToTopButton(lazyListState) {
                    val refreshColor = colorResource(id = R.color.grey_v2)
                    // Refresh and load-more each launch their suspend work in coroutineScope and
                    // return at once, because the indicator callbacks are not suspend functions.
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = {
                            refreshState.isRefreshing = true
                            coroutineScope.launch {
                                refreshData()
                            }
                        },
                        onLoadMore = {
                            coroutineScope.launch {
                                loadMore()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(refreshColor),
                        loadMoreEnabled = true,
                        headerIndicator = { ClassicRefreshHeader(it) },
                        footerIndicator = { ClassicRefreshFooter(it) }
                    ) {
                        // It uses the same colour resource as the refresh container, so the header
                        // area and the list background match. The 1.dp spacedBy gaps between rows
                        // reveal this background as thin separators.
                        val listBg = colorResource(id = R.color.grey_v2)
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(listBg),
                            lazyListState,
                            contentPadding = PaddingValues(bottom = 60.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                        }
                    }
                }
            }
        }
    }
}

/**
 * Calls elses only when userID is non-zero. With userID 0, an empty Spacer takes its place, and
 * unlike WaitLoginScreen no prompt or animation is shown.
 */
@Composable
fun AfterLoginScreen(
    elses: @Composable () -> Unit,
) {
    // collectAsState makes this recompose whenever the view model publishes a new user, so logging
    // in or out swaps the branch without a manual refresh.
    val currentUser by fengViewModel.userModel.collectAsState()
    if (0 == currentUser.userID) {
        Spacer(modifier = Modifier)
    } else {
        elses()
    }
}

@Composable
fun WaitLoginScreen(
    modifier: Modifier = Modifier,
) {
    // The trailing lambda binds to content, so waitScreen keeps its default. The result is that
    // the login prompt shows when userID is 0 and nothing shows otherwise.
    WaitLoginScreen(modifier) {
    }
}

/**
 * The default waitScreen reads the caller's modifier, because a Kotlin default argument may use
 * earlier parameters. In the default button, clip and border come before clickable, which confines
 * the ripple to the circle. The padding after clickable sits inside the touch area, making the
 * button larger to tap.
 */
@Composable
fun WaitLoginScreen(
    modifier: Modifier = Modifier,
    waitScreen: @Composable () -> Unit = {
        val context = LocalContext.current
        DefaultEmptyWithRetryLayout(
            modifier
                .fillMaxSize(),
            Alignment.Center,
            null,
            {
                Image(
                    painterResource(id = R.drawable.empty_common),
                    null,
                )
            },
            null
        ) {
            Text(
                text = "点击登录",
                fontSize = 14.sp,
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .clip(shape = CircleShape)
                    .border(
                        1.dp, colorResource(id = R.color.black_v1),
                        shape = CircleShape
                    )
                    .clickable {
                        context.startActivity(
                            LoginV2Activity.newIntent(
                                context,
                                true
                            )
                        )
                    }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
            )
        }
    },
    content: @Composable () -> Unit
) {
    val currentUser by fengViewModel.userModel.collectAsState()
    // The target is a Boolean, so Crossfade animates only when the logged-in state flips, not on
    // every user update. waitScreen shows while userID is 0.
    Crossfade(targetState = 0 == currentUser.userID, modifier = modifier) { targetState ->
        if (targetState)
            waitScreen()
        else
            content()
    }
}

/**
 * Login landing page. A background image is drawn in a Box, and a Column of logo, titles and login
 * buttons is pinned to the bottom centre above a 40.dp margin. dark switches the text and button
 * colours from white to darker resources for light backgrounds.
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
        modifierContainer,
        contentAlignment = Alignment.TopStart
    ) {
        // With showBg false, the Box shows only the Column, so the caller's container must provide
        // any backdrop.
        if (showBg) {
            AsyncImage(
                R.drawable.background_login,
                modifierBg,
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = modifier
                .padding(bottom = 40.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = R.drawable.nongjuanfenglogolite,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .width(55.dp),
                )
                Text(
                    text = "智慧农业",
                    color = colorResource(id = if (dark) R.color.black_v1 else R.color.white),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(getFontJinBuTi(context)),
                )
            }
            Text(
                text = "让农业更高效 让农事更轻松",
                color = colorResource(id = if (dark) R.color.black_v1 else R.color.white),
                fontSize = 24.sp,
                maxLines = 1,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .basicMarquee()
            )
            // isVerifySupport is checked once here for the label and again at click time, so the
            // label and the chosen flow are decided separately. Because background is applied
            // after clickable and clip, the ripple and fill stay inside the circle shape.
            // fillMaxWidth comes last and is applied inside the padding.
            Text(
                text = if (SecVerify.isVerifySupport()) "一键登录 / 注册" else "登录 / 注册",
                color = colorResource(id = R.color.black_v1),
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Three outcomes: supported and pre-verified opens the login screen with
                        // the newIntent default; supported but failed opens it with onekey =
                        // false; unsupported opens it with the default.
                        if (SecVerify.isVerifySupport()) {
                            SecVerify.preVerify(object : PreVerifyCallback() {
                                // data is typed Void, so there is no payload to read here; success
                                // is signalled only by the call itself.
                                override fun onComplete(data: Void?) {
                                    context.startActivity(
                                        LoginV2Activity.newIntent(
                                            context,
                                            true
                                        )
                                    )
                                }

                                // A pre-verification failure does not block login; it falls back
                                // to the same non-onekey entry that the "other methods" link uses.
                                override fun onFailure(e: VerifyException) {
                                    context.startActivity(
                                        LoginV2Activity.newIntent(
                                            context,
                                            true,
                                            onekey = false,
                                        )
                                    )
                                }
                            })
                        } else {
                            context.startActivity(
                                LoginV2Activity.newIntent(
                                    context,
                                    true
                                )
                            )
                        }
                    }
                    .background(
                        colorResource(
                            id = if (dark) R.color.carbon_grey_300 else R.color.white,
                        )
                    )
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
            )
            Text(
                text = "其他方式登录",
                color = colorResource(id = if (dark) R.color.carbon_grey_600 else R.color.white),
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickableNoRipple {
                        // onekey = false separates this entry from the primary button, which
                        // uses the newIntent default.
                        context.startActivity(
                            LoginV2Activity.newIntent(
                                context,
                                true,
                                onekey = false,
                            )
                        )
                    }
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            )
        }
    }
}

/**
 * Footer meant to sit at the end of a list: it shows an optional tip row and an optional tinted
 * logo row in their own LazyColumn. reverseLayout puts the logo above the tip. LazyColumn does not
 * accept infinite height from a vertically scrolling parent, so this footer must receive bounded
 * height.
 */
@Composable
fun DefaultNoMoreRefreshFooter(
    modifier: Modifier = Modifier,
    showTip: Boolean = true,
    showLogo: Boolean = true,
    reverseLayout: Boolean = false,
    tipItem: LazyListScope.() -> Unit = {
        item(
            key = "没有更多了"
        ) {
            // Despite its name, this value is used as padding on all four sides of the tip.
            val height = 4.dp
            Text(
                text = "没有更多内容了哦~",
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(height),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.black_38),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Item keys must be unique in a LazyColumn, and a duplicate throws. A custom tipItem must
        // therefore not reuse the logo's key.
        LazyColumn(
            reverseLayout = reverseLayout,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // tipItem is an extension on LazyListScope, so a custom one can add several items
            // here; the default adds a single keyed item whose Text can use fillParentMaxWidth.
            if (showTip)
                tipItem()
            // showTip and showLogo are independent; with both false the LazyColumn has no items
            // and takes no height.
            if (showLogo)
                item(key = "nongjuanfenglogolite") {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        AsyncImage(
                            R.drawable.login_secverify_logo,
                            modifier = Modifier.height(40.dp),
                            alpha = .8f,
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.black_54))
                        )
                    }
                }
        }
    }
}

/**
 * Returns true while composing inside an IDE preview or inspection, where code that needs a
 * running app can be skipped. The modifier argument is not read.
 */
@Composable
fun isPreview(modifier: Modifier = Modifier): Boolean {
    return LocalInspectionMode.current
}
