/*
 * Renders a two-card application page that shows the signed-in user's agency review status and
 * offers a route toward the branch-partner upgrade. BranchApplyScreen gathers the user flow, the
 * view model's cached agency details, a page state, a refresh suspend lambda and a shake
 * animation, then passes all of them down to BranchApplyContent, which keeps no state of its own.
 * Once a user with a non-zero ID is present, the content loads the agency info once, and the
 * result flows back through the view model's model value into the cards. Tapping the branch button
 * before agency approval scrolls to the top and replays the shake on the agency card.
 */
package com.lornera.app.v3.agency.branch

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.StateData
import com.alrezo.tornado.model.bean.AuthInfoDetails
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity
import com.alrezo.tornado.uiv2.seller.auth.UpgradeBranchActivity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The view model defaults to one scoped by viewModel(), so its cached model value outlives
 * recomposition and decides whether the page starts in the loading or the content state.
 */
@Composable
fun BranchApplyScreen(modifier: Modifier = Modifier, model: BranchApplyScreenViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The user model comes from a shared view model; a null user or one with ID 0 swaps the whole
    // content for the wait-for-login screen.
    val state = getFengViewModel().userModel.collectAsState()
    // Agency details cached in the view model; refreshData writes into the same value, so a
    // successful load recomposes the cards through this collected state.
    val state1 = model.model.collectAsState()
    // Remembered without keys, so the initial choice is made only once: a cached agency result
    // skips the loading indicator, otherwise the layout shows loading until the first refresh
    // finishes.
    val pageState = remember {
        mutableStateOf(if (state1.value == null) PageState.LOADING.obtain() else PageState.CONTENT.obtain())
    }
    // Hoisted here so the branch button handler can scroll the list back to the agency card.
    val listState = rememberLazyListState()
    // Horizontal pixel offset of the agency card, starting at rest; only the branch button handler
    // animates it.
    val animatable = remember { Animatable(0F) }
    // Horizontal shake used to draw attention to the agency card
    val spec = keyframes<Float> {
        // The loop places keyframes every 80 ms, ending at 640 ms, so the last 160 ms of the 800
        // ms run settle on the animateTo target.
        durationMillis = 800
        for (i in 1..8) {
            // i % 3 cycles through 1, 2, 0, giving the values -10, 0, 10, -10, 0, 10, -10, 0 for i
            // = 1 to 8; the last keyframe is 0, so the card comes to rest unshifted.
            val v = when (i % 3) {
                0 -> 10F
                1 -> -10F
                else -> 0F
            }
            // Integer division gives 800 / 10 = 80, so for example i = 3 lands at 240 ms with the
            // value 10.
            v at (durationMillis/10 * i) using FastOutLinearInEasing
        }
    }

    DefaultLoadingDialog(rememberLoadingState())

    // Passed into the swipe container and reset after each load, whichever way the load ends.
    val refreshState = rememberUltraSwipeRefreshState()
    // Keyed on the view model and refresh state so the lambda is rebuilt only if either instance
    // changes; the first-load effect and the error layout's retry share it.
    val refreshData: suspend () -> Unit = remember(model, refreshState) {
        suspend {
            // The returned Result is split with onFailure and onSuccess below; only one of the two
            // blocks runs for a given result.
            val data = model.getAgencyInfo()
            data.onFailure {
                // The throwable's message, which may be null, becomes the default error data shown
                // by the state layout, which also offers the retry.
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            data.onSuccess { result ->
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isRefreshing = false
                // Storing the result in the view model feeds the cards through the collected state
                // and lets a recreated screen with the same view model start in the content state.
                model.model.value = result
            }
            // The explicit Unit gives the suspend block the type suspend () -> Unit, since
            // onSuccess itself returns the Result.
            Unit
        }
    }

    // The top bar receives only the context, for its font; the Scaffold's inner padding is
    // forwarded so the content sits below the bar.
    Scaffold(modifier = modifier, topBar = { BranchApplyTopBar(context) }) {
        BranchApplyContent(it, state.value, state1.value, pageState, refreshData, refreshState, listState, context, animatable, spec, scope)
    }
}

/**
 * Stateless: every value it reads or changes is owned by BranchApplyScreen, so the load, the retry
 * and the shake all act on the caller's state.
 */
@Composable
private fun BranchApplyContent(
    padding: PaddingValues,
    userState: UserBean.Content?,
    authState: AuthInfoDetails?,
    pageState: MutableState<PageStateData>,
    refreshData: suspend () -> Unit,
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    context: Context,
    animatable: Animatable<Float, AnimationVector1D>,
    spec: AnimationSpec<Float>,
    scope: CoroutineScope,
) {
    // A present user with ID 0 is treated like no user, so both cases show the login wait screen
    // instead of loading agency data.
    if (userState != null && userState.userID != 0) {
        // Keyed on Unit, the load runs once each time this branch enters composition; logging out
        // and back in removes and re-adds the branch, which triggers a fresh load.
        LaunchedEffect(Unit) { refreshData()  }

        // The retry lambda launches on the screen's coroutine scope, so a retry started from the
        // error layout is cancelled when the screen leaves composition.
        DefaultStateLayout(
            Modifier
                .padding(padding)
                .fillMaxSize(),
            pageState.value,
            { scope.launch { refreshData() } },
        ) {
            UltraSwipeRefresh(
                refreshState,
                {  },
                {  },
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(com.alrezo.tornado.R.color.grey_v2)),
                refreshEnabled = false,
                loadMoreEnabled = true,
                footerIndicator = { },
            ) {
                // Bottom content padding of 30 dp keeps the last card clear of the screen edge
                // when the list is scrolled to the end.
                LazyColumn(
                    Modifier.padding(horizontal = 10.dp), listState, PaddingValues(
                        bottom = 30.dp
                    )
                ) {
                    // This spacer is item 0, the scroll target of the branch button, so scrolling
                    // there brings the heading and the agency card below it into view.
                    item {
                        Spacer(Modifier.height(10.dp))
                    }
                    item {
                        Text(
                            "加入禾丰汇，你将拥有一个平台的运营权",
                            Modifier
                                .padding(top = 20.dp)
                                .padding(horizontal = 10.dp),
                            color = colorResource(com.alrezo.tornado.R.color.carbon_orange_500),
                            fontSize = 21.sp,
                            fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                            lineHeight = 21.sp,
                        )
                    }
                    item {
                        // The agency card; it is the only element that reads the shake animation.
                        Box(
                            Modifier
                                .padding(top = 25.dp)
                                .padding(horizontal = 5.dp)
                                .fillMaxWidth()
                                .offset {
                                    // The lambda form of offset reads the animated value during
                                    // placement, so each frame moves the card without recomposing;
                                    // the value is truncated to whole pixels, shifting by up to 10
                                    // px either way, and because offset comes before clip, border
                                    // and background, the whole card moves together.
                                    with(animatable.value) {
                                        IntOffset(this.toInt(), 0)
                                    }
                                }
                                .clip(RoundedCornerShape(20.dp))
                                .border(1.dp, Color(0xFF26BD71), RoundedCornerShape(20.dp))
                                .background(
                                    colorResource(com.alrezo.tornado.R.color.white),
                                    RoundedCornerShape(20.dp))
                        ) {
                            // Drawn first inside the Box, the half-transparent image sits behind
                            // the text column and is pinned to the card's bottom edge at full
                            // width.
                            AsyncImage("https://image2.farm-portal.example/join_branch_bottom.png",
                                Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                contentScale = ContentScale.FillWidth,
                                alpha = 0.5F
                            )

                            Column(Modifier.padding(20.dp), Arrangement.spacedBy(5.dp)) {
                                // SpaceBetween pushes the title to the start and the status button
                                // to the end of the card's header row.
                                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                                    Text(
                                        "代理商",
                                        color = Color(0xFF26BD71),
                                        fontSize = 22.sp,
                                        fontFamily = FontFamily(getFontShuHeiTiBold(context))
                                    )

                                    // Maps the review state to the button label: a negative value
                                    // means not yet applied ("apply now"), 0 under review, 1
                                    // approved, 2 rejected and 3 submitted; any other value leaves
                                    // the label empty.
                                    val btnText = when {
                                        (authState?.state ?: 0) < 0 -> "马上申请"
                                        authState?.state == 0 -> "审核中"
                                        authState?.state == 1 -> "审核通过"
                                        authState?.state == 2 -> "审核不通过"
                                        authState?.state == 3 -> "已提交"
                                        else -> ""
                                    }

                                    // The button opens the agency authentication screen whatever
                                    // the review state is; the label only reports that state.
                                    Button(onClick = {
                                        context.startActivity(AuthAgencyActivity.newIntent(context))
                                    }, shape = CircleShape) {
                                        Text(text = btnText, color = colorResource(com.alrezo.tornado.R.color.white))
                                    }
                                }

                                // Each benefit is numbered from its list index, so index 0 shows
                                // "1、"; the second card builds its list the same way.
                                listOf("网上签约，零门槛开通平台代理，获得整个平台推广运营权",
                                    "拥有“助农合伙人”管理操作系统，管理自己会员的一切权限",
                                    "通过线上线下分享平台任何一个界面出去即可锁定会员",
                                    "锁定的会员购买产品或自己销售产品即可获得分佣",
                                    "锁定的会员成为了代理，还可以获得服务费",
                                    "锁定一定数级会员和销售产值可获取平台股份",
                                    "其他衍生运营权",
                                ).forEachIndexed { index, s ->
                                    Row(verticalAlignment = Alignment.Top) {
                                        // Number and text are separate Texts in a top-aligned Row,
                                        // so a wrapped benefit line stays to the right of its
                                        // number instead of flowing under it.
                                        Text(
                                            "${index + 1}、",
                                            fontSize = 15.sp,
                                            lineHeight = 22.sp,
                                        )
                                        Text(
                                            s,
                                            fontSize = 15.sp,
                                            lineHeight = 22.sp,
                                        )
                                    }
                                }

                                // Only the agreement title gets the blue underline, but the whole
                                // Text, prefix included, is the tap target that opens the
                                // agreement page in the in-app web view.
                                Text(buildAnnotatedString {
                                    append("详见")
                                    withStyle(
                                        SpanStyle(color = colorResource(com.alrezo.tornado.R.color.blue), textDecoration = TextDecoration.Underline)
                                    ) {
                                        append("《禾丰汇平台代理商运营暨数据变现变股权和代理融资协议》")
                                    }
                                }, Modifier
                                    .padding(top = 5.dp)
                                    .clickableNoRipple {
                                        context.startActivity(
                                            WebViewActivity.newIntent(
                                                context,
                                                "https://www.farm-portal.example/portal/system_article_index.html?keyID=62"
                                            )
                                        )
                                    },
                                    color = colorResource(com.alrezo.tornado.R.color.carbon_grey_600),
                                    fontSize = 13.sp,
                                )
                            }
                        }

                    }
                    item {
                        // The branch-partner card mirrors the agency card's layout but has no
                        // offset modifier, so it never shakes.
                        Box(
                            Modifier
                                .padding(top = 25.dp)
                                .padding(horizontal = 5.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                                .border(1.dp, Color(0xFF4D6AFF), RoundedCornerShape(20.dp))
                                .background(
                                    colorResource(com.alrezo.tornado.R.color.white),
                                    RoundedCornerShape(20.dp)),
                        ) {
                            AsyncImage(
                                "https://image2.farm-portal.example/join_branch_bottom.png",
                                Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                contentScale = ContentScale.FillWidth,
                                alpha = 0.5F
                            )

                            Column(Modifier.padding(20.dp), Arrangement.spacedBy(5.dp)) {
                                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                                    Text(
                                        "分公司合伙人",
                                        color = Color(0xFF4D6AFF),
                                        fontSize = 22.sp,
                                        fontFamily = FontFamily(getFontShuHeiTiBold(context))
                                    )
                                    // Upgrading requires the agency review state to be exactly 1,
                                    // the approved state; the early return skips the toast and the
                                    // shake.
                                    Button(onClick = {
                                        if (authState?.state == 1) {
                                            context.startActivity(UpgradeBranchActivity.newIntent(context))
                                            return@Button
                                        }

                                        ToastUtil.showToast("请先申请并通过代理审核")
                                        scope.launch {
                                            // Both steps run in one coroutine, so the shake starts
                                            // only after the scroll to the top has finished and
                                            // the agency card is on screen.
                                            listState.animateScrollToItem(0)
                                            // The target 0 is also the rest value, so after the
                                            // keyframed swings the card ends where it started.
                                            animatable.animateTo(0F, spec)
                                        }
                                    }, shape = CircleShape) {
                                        // The label reflects only whether a branch intent exists;
                                        // it does not change what the button does.
                                        Text(text = if (authState?.hasBranchIntent == true) "洽谈意向中" else "提交意向", color = colorResource(com.alrezo.tornado.R.color.white))
                                    }
                                }

                                listOf(
                                    "需要有公司、资源、有农业情怀，线下洽谈签约授权",
                                    "拥有平台代理商的一切权限",
                                    "拥有“助农合伙人”管理操作系统，管理该区域的一切权限",
                                    "负责该区域管理和发展代理商，获得服务费",
                                    "负责该区域管理和发展商家，获得入驻费（暂缓实现）",
                                    "通过自运营锁定一定数级会员和销售产值可获取平台股份",
                                    "其他衍生运营权"
                                ).forEachIndexed { index, s ->
                                    Row(verticalAlignment = Alignment.Top) {
                                        Text(
                                            "${index + 1}、",
                                            fontSize = 15.sp,
                                            lineHeight = 22.sp,
                                        )
                                        Text(
                                            s,
                                            fontSize = 15.sp,
                                            lineHeight = 22.sp,
                                        )
                                    }
                                }

                                // The two agreement links differ only in title and page: the
                                // city-level agreement here, the province-level one below.
                                Text(buildAnnotatedString {
                                    append("详见")
                                    withStyle(
                                        SpanStyle(color = colorResource(com.alrezo.tornado.R.color.blue), textDecoration = TextDecoration.Underline)
                                    ) {
                                        append("《禾丰汇现代农业在线平台落地XX省XX市成立分公司暨数据变现变股权和代理融资的战略合作协议（市级分公司）》")
                                    }
                                }, Modifier
                                    .padding(top = 5.dp)
                                    .clickableNoRipple {
                                        context.startActivity(
                                            WebViewActivity.newIntent(
                                                context,
                                                "https://www.farm-portal.example/portal/system_article_index.html?keyID=79"
                                            )
                                        )
                                    },
                                    color = colorResource(com.alrezo.tornado.R.color.carbon_grey_600),
                                    fontSize = 13.sp,
                                )

                                Text(buildAnnotatedString {
                                    append("详见")
                                    withStyle(
                                        SpanStyle(color = colorResource(com.alrezo.tornado.R.color.blue), textDecoration = TextDecoration.Underline)
                                    ) {
                                        append("《禾丰汇现代农业在线平台落地XX省成立分公司暨数据变现变股权和代理融资的战略合作协议（省级分公司）》")
                                    }
                                }, Modifier
                                    .padding(top = 5.dp)
                                    .clickableNoRipple {
                                        context.startActivity(
                                            WebViewActivity.newIntent(
                                                context,
                                                "https://www.farm-portal.example/portal/system_article_index.html?keyID=80"
                                            )
                                        )
                                    },
                                    color = colorResource(com.alrezo.tornado.R.color.carbon_grey_600),
                                    fontSize = 13.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    } else { WaitLoginScreen(Modifier.padding(padding).fillMaxSize()) }
}

/**
 * Material3's TopAppBar is marked experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BranchApplyTopBar(context: Context) {
    // The back button forwards to this dispatcher, so it behaves like the system back action,
    // including any registered back callbacks.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The safe calls in the navigation icon make the back tap do nothing when no dispatcher owner
    // is provided; the status-bar insets keep the title clear of the system bar.
    TopAppBar(
        title = {
            Text(
                "助农合伙人",
                fontSize = 20.sp,
                fontFamily = FontFamily(getFontShuHeiTiBold(context))
            )
        }, modifier = Modifier.fillMaxWidth(),
        navigationIcon = { IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        actions = { },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.largeTopAppBarColors(scrolledContainerColor = colorResource(com.alrezo.tornado.R.color.white)),
    )
}
