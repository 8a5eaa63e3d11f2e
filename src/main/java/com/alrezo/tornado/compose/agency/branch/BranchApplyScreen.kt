/*
 * Renders a sign-up page with two cards, one for becoming an agency and one for becoming a branch
 * partner, shown only once a logged-in user with a non-zero userID is present. Agency review data
 * comes from the view model's LiveData, and refreshData fills it on first entry or on retry while
 * switching the page between loading, error and content states. The agency card's button label
 * follows the review state, and the branch card's button opens the upgrade screen only after
 * approval. Otherwise the branch button shows a toast, scrolls back up and shakes the agency card
 * horizontally. The list position, the shake offset, the page state and the observed review data
 * are shared by the two cards and the loader.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.WaitLoginScreen
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity
import com.alrezo.tornado.uiv2.seller.auth.UpgradeBranchActivity
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * BranchApplyScreen是一个Compose函数，用于显示分公司申请页面。
 *
 * @param modifier 可组合函数的修饰符。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BranchApplyScreen(modifier: Modifier=Modifier,model: BranchApplyScreenViewModel= viewModel()) {

    // The Activity context is captured once and reused by every click lambda below to start
    // activities and load the bold font.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Observes the shared user LiveData; a null value or a userID of 0 both fall through to the
    // login-wait screen at the bottom.
    val userContent by getFengViewModel().userModel.observeAsState()
    // Review info for the agency application; it stays null until the first successful fetch, and
    // every label and click rule below reads it through safe calls.
    val authInfoData by model.model.observeAsState()
    // The initial state is picked only once, from whatever the LiveData held at first composition,
    // so data already cached in the view model opens straight into content with no loading
    // spinner; later changes come only from refreshData.
    var pageState by remember {
        mutableStateOf(if (authInfoData == null) obtain(PageState.LOADING)
        else obtain(PageState.CONTENT))
    }
    // Shared by the LazyColumn and by shakeHint, so the branch button can scroll the list
    // programmatically.
    val scrollState = rememberLazyListState()

    // Horizontal pixel offset of the agency card; it rests at 0 and is only moved by the shake
    // animation.
    val offsetX = remember {
        Animatable(0f)
    }
    // 左右抖动：依次 -10、0、10 循环
    val shakeSpec = keyframes<Float> {
        // Each keyframe is placed at durationMillis / 10 * i, which is 80 ms per step for an 800
        // ms total.
        durationMillis = 800
        val easing = FastOutLinearInEasing
        // i runs 1..8, giving -10 at 80 ms, 0 at 160, 10 at 240, -10 at 320, 0 at 400, 10 at 480,
        // -10 at 560 and 0 at 640; the remaining time to 800 ms eases to the target value passed
        // to animateTo.
        for (i in 1 until 9) {
            val value = when (i % 3) {
                0 -> 10f
                1 -> -10f
                else -> 0f
            }
            // The easing applies to the segment that starts at this keyframe, so each swing speeds
            // up towards its next position.
            value at durationMillis / 10 * i using easing
        }
    }

    // Draws the shared loading dialog driven by a freshly remembered loading state; nothing on
    // this screen toggles that state directly.
    DefaultLoadingDialog(loadingState = rememberLoadingState())

    // Pull-to-refresh is turned off further down, so this state matters mainly because refreshData
    // clears isRefreshing on both outcomes.
    val refreshState = rememberUltraSwipeRefreshState()

    // Remembered against the model and refresh state so that the initial LaunchedEffect and the
    // retry button call the same lambda instance; it writes pageState, which lives in this
    // composable's scope.
    val refreshData = remember<suspend () -> Unit>(model, refreshState) {
        {
            // getAgencyInfo returns a Result, so failures never throw here; the error message is
            // turned into the error page data and the retry button becomes the only way to fetch
            // again.
            model.getAgencyInfo().onFailure {
                pageState = obtain(PageState.ERROR,StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }.onSuccess {
                pageState = obtain(PageState.CONTENT)
                refreshState.isRefreshing = false
                // Writing the fetched value back into the LiveData is what makes authInfoData
                // update, which recomposes the button labels and refreshes the branch click lambda
                // keyed on it.
                model.model.value = it
            }
        }
    }

    // The top bar holds only a back arrow and the title; the body receives the bar's padding so
    // content starts below it.
    Scaffold(topBar = {
        val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        val colors = TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        )
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            colors = colors,
            windowInsets = WindowInsets.statusBars,
            navigationIcon = {
                IconButton(onClick = {
                    backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                }) {
                    // contentDescription is null, so accessibility services get no label for the
                    // back button.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = { },
            title = {
                Text(
                    text = "助农合伙人",
                    fontSize = 20.sp,
                    fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                )
            },
        )
    }, modifier = modifier) { paddingValues ->

        userContent?.takeIf { it.userID != 0 }?.let {
            // Keyed on Unit, so it runs once each time the logged-in branch enters composition;
            // when the user logs out and back in, it runs again.
            LaunchedEffect(Unit) {
                // Skips the network call when the view model still holds data from an earlier
                // visit, which keeps the page from reloading on every return.
                if (authInfoData == null) refreshData()
            }

            // Switches between the loading, error and content layouts according to pageState;
            // onRetry starts refreshData in the remembered scope, so the coroutine is cancelled
            // when the screen leaves composition.
            DefaultStateLayout(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxSize(),
                state =  pageState, onRetry =  {
                    coroutineScope.launch { refreshData() }
                }) {

                // Declared inside the content lambda so it can reach scrollState, offsetX and
                // shakeSpec; it must run in a coroutine because both steps suspend.
                suspend fun shakeHint() = with(scrollState) {
                    // Brings the list back to the first item with a 235 px scroll offset, so the
                    // agency card sits in view before it shakes.
                    animateScrollToItem(0, scrollOffset = 235)
                    // Runs only after the scroll finishes; the value ends at 0f, so the card
                    // always comes back to its resting place.
                    offsetX.animateTo(targetValue = 0f, animationSpec = shakeSpec)
                }

                // Refresh is disabled and both callbacks are empty, so this wrapper adds no data
                // loading of its own; the page background colour is set here.
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = { },
                    onLoadMore = { },
                    refreshEnabled = false,
                    loadMoreEnabled = true,
                    footerIndicator = { },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2))
                ) {

                    // The 30 dp bottom padding keeps the last agreement link clear of the screen
                    // edge when scrolled to the end.
                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        state = scrollState, contentPadding = PaddingValues(bottom = 30.dp)
                    ) {
                        // A small top gap above the heading; scrollOffset in shakeHint is measured
                        // from this first item.
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        item {
                            Text(
                                modifier = with(Modifier) { padding(top = 20.dp).padding(horizontal = 10.dp) },
                                text = "加入禾丰，你将拥有一个平台的运营权",
                                fontSize = 21.sp,
                                fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                                color = colorResource(R.color.carbon_orange_500),
                                lineHeight = 21.sp
                            )
                        }

                        // The agency card; it alone carries the shake offset, so the branch
                        // button's hint moves only this card.
                        item {
                            Box(
                                modifier = with(Modifier) {
                                    // The offset is applied in its lambda form, so the animated
                                    // value is read during placement and each shake frame moves
                                    // the card without recomposing its contents.
                                    padding(top = 25.dp)
                                        .padding(horizontal = 5.dp)
                                        .fillMaxWidth()
                                        .offset { IntOffset(offsetX.value.toInt(), 0) }
                                        .clip(RoundedCornerShape(20.dp))
                                        .border(
                                            width = 1.dp,
                                            color = Color(0xFF26BD71),
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                        .background(
                                            color = colorResource(id = R.color.white),
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                },
                                contentAlignment = Alignment.TopStart
                            ) {
                                //背景图
                                AsyncImage(
                                    model = "https://image.app.example/join_branch_bottom.png",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter),
                                    contentScale = ContentScale.FillWidth,
                                    alpha = 0.5f
                                )

                                // The card content is laid over the half-transparent background
                                // image, which is pinned to the card's bottom edge.
                                Column(
                                    modifier = Modifier.padding(20.dp),
                                    verticalArrangement = Arrangement.spacedBy(5.dp)
                                ) {

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The green title colour matches the card's border colour.
                                        Text(
                                            text = "代理商",
                                            fontSize = 22.sp,
                                            fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                                            color = Color(0xFF26BD71)
                                        )

                                        // Keyed only on context, because the agency screen opens
                                        // in every review state, including after approval.
                                        val onAgencyClick: () -> Unit = remember(context) {
                                            {
                                                context.startActivity(
                                                    AuthAgencyActivity.newIntent(
                                                        context
                                                    )
                                                )
                                            }
                                        }

                                        // The button is always enabled; its label, not its
                                        // availability, reflects the review state.
                                        Button(
                                            onClick = onAgencyClick,
                                            shape = CircleShape,
                                        ) {
                                            // With no review data, or a null state, the label is
                                            // empty.
                                            Text(
                                                text = authInfoData?.state?.let {
                                                    // Negative values mean not yet applied, 0 to 3 map
                                                    // to under review, approved, rejected and submitted,
                                                    // and any value above 3 gives an empty label.
                                                    when {
                                                        it < 0 -> "马上申请"
                                                        it == 0 -> "审核中"
                                                        it == 1 -> "审核通过"
                                                        it == 2 -> "审核不通过"
                                                        it == 3 -> "已提交"
                                                        else -> ""
                                                    }
                                                } ?: "",
                                                color = colorResource(id = R.color.white)
                                            )
                                        }
                                    }

                                    // The list is rebuilt on every recomposition; the index only
                                    // produces the visible 1-based numbering.
                                    listOf(
                                        "网上签约，零门槛开通平台代理，获得整个平台推广运营权",
                                        "拥有“助农合伙人”管理操作系统，管理自己会员的一切权限",
                                        "通过线上线下分享平台任何一个界面出去即可锁定会员",
                                        "锁定的会员购买产品或自己销售产品即可获得分佣",
                                        "锁定的会员成为了代理，还可以获得服务费",
                                        "锁定一定数级会员和销售产值可获取平台股份",
                                        "其他衍生运营权"
                                    ).forEachIndexed { index, text ->
                                        Row(verticalAlignment = Alignment.Top) {
                                            // The number sits in its own Text inside a top-aligned
                                            // Row, so a wrapped benefit line stays indented past
                                            // the number.
                                            Text(
                                                text = (index + 1).toString() + "、",
                                                fontSize = 15.sp,
                                                lineHeight = 22.sp
                                            )
                                            Text(
                                                text = text,
                                                fontSize = 15.sp,
                                                lineHeight = 22.sp
                                            )
                                        }
                                    }

                                    // Only the title in brackets is blue and underlined, but the
                                    // whole Text is clickable, including the plain leading words.
                                    val ruleText = buildAnnotatedString {
                                        append("详见")
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(R.color.blue),
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ) {
                                            append("《禾丰平台代理商运营暨数据变现变股权和代理融资协议》")
                                        }
                                    }
                                    // Opens the agency agreement article in the in-app web view.
                                    val onRuleClick: () -> Unit = remember(context) {
                                        {
                                            context.startActivity(
                                                WebViewActivity.newIntent(
                                                    context,
                                                    "https://www.app.example/article/system_article_index.html?keyID=62"
                                                )
                                            )
                                        }
                                    }

                                    // clickableNoRipple gives no press feedback, so the underline
                                    // is the only hint that this text is tappable.
                                    Text(
                                        text = ruleText,
                                        modifier = Modifier
                                            .padding(top = 5.dp)
                                            .clickableNoRipple(onClick = onRuleClick),
                                        color = colorResource(R.color.carbon_grey_600),
                                        fontSize = 13.sp
                                    )

                                }
                            }
                        }

                        // The branch-partner card; unlike the agency card it has no offset
                        // modifier and never shakes.
                        item {
                            // It uses the same padding, clip, border and background chain as the
                            // agency card, with a blue border colour.
                            Box(
                                modifier = with(Modifier) {
                                    padding(top = 25.dp)
                                        .padding(horizontal = 5.dp)
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(20.dp))
                                        .border(
                                            width = 1.dp,
                                            color = Color(0xFF4D6AFF),
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                        .background(
                                            color = colorResource(id = R.color.white),
                                            shape = RoundedCornerShape(20.dp)
                                        )
                                },
                                contentAlignment = Alignment.TopStart
                            ) {
                                //背景图
                                AsyncImage(
                                    model = "https://image.app.example/join_branch_bottom.png",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter),
                                    contentScale = ContentScale.FillWidth,
                                    alpha = 0.5f
                                )

                                Column(
                                    modifier = Modifier.padding(20.dp),
                                    verticalArrangement = Arrangement.spacedBy(5.dp)
                                ) {
                                    // The title on the left and the action button on the right are
                                    // pushed apart by SpaceBetween.
                                    Row(
                                        modifier = with(Modifier) { fillMaxWidth() },
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        Text(
                                            text = "分公司合伙人",
                                            fontSize = 22.sp,
                                            fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                                            color = Color(0xFF4D6AFF)
                                        )

                                        // Keyed on authInfoData so the lambda sees the newest
                                        // review state; with context as its only key it would keep
                                        // checking the value captured at first composition.
                                        val onBranchClick: () -> Unit = remember(authInfoData, coroutineScope, scrollState, offsetX, context) {
                                            {
                                                // Only a review state of exactly 1 counts as
                                                // approved; null data and every other state,
                                                // including submitted, take the hint path.
                                                authInfoData?.takeIf { it.state == 1 }?.let {
                                                    context.startActivity(UpgradeBranchActivity.newIntent(context))
                                                } ?: run {
                                                    // The toast tells the user to apply for and pass the
                                                    // agency review first, and the shake then points at
                                                    // the card that needs to be completed.
                                                    ToastUtil.showToast("请先申请并通过代理审核")
                                                    // Launched in the remembered scope because onClick
                                                    // is not a suspend context.
                                                    coroutineScope.launch { shakeHint() }
                                                }
                                            }
                                        }
                                        // As with the agency button, it is always enabled, and the
                                        // approval check happens inside the click handler.
                                        Button(
                                            onClick = onBranchClick,
                                            shape = CircleShape,
                                        ) {
                                            // The label depends only on hasBranchIntent; a null
                                            // value and false both show the submit label, whatever
                                            // the review state.
                                            Text(
                                                text = if (authInfoData?.hasBranchIntent == true) "洽谈意向中" else "提交意向",
                                                color = colorResource(id = R.color.white)
                                            )
                                        }
                                    }

                                    // Seven benefit lines are numbered the same way as in the
                                    // agency card.
                                    listOf(
                                        "需要有公司、资源、有农业情怀，线下洽谈签约授权",
                                        "拥有平台代理商的一切权限",
                                        "拥有“助农合伙人”管理操作系统，管理该区域的一切权限",
                                        "负责该区域管理和发展代理商，获得服务费",
                                        "负责该区域管理和发展商家，获得入驻费（暂缓实现）",
                                        "通过自运营锁定一定数级会员和销售产值可获取平台股份",
                                        "其他衍生运营权"
                                    ).forEachIndexed { index, text ->
                                        Row(verticalAlignment = Alignment.Top) {
                                            Text(
                                                text = (index + 1).toString() + "、",
                                                fontSize = 15.sp,
                                                lineHeight = 22.sp
                                            )
                                            Text(
                                                text = text,
                                                fontSize = 15.sp,
                                                lineHeight = 22.sp
                                            )
                                        }
                                    }

                                    // The city-level agreement link; this card has two links, and
                                    // each needs its own annotated string and click handler.
                                    val ruleText = buildAnnotatedString {
                                        append("详见")
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(R.color.blue),
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ) {
                                            append("《禾丰现代农业在线平台落地XX省XX市成立分公司暨数据变现变股权和代理融资的战略合作协议（市级分公司）》")
                                        }
                                    }

                                    // Opens the city-level agreement article in the web view; the
                                    // article is picked by the keyID in the link.
                                    val onCityClick: () -> Unit = remember(context) {
                                        {
                                            context.startActivity(
                                                WebViewActivity.newIntent(
                                                    context,
                                                    "https://www.app.example/article/system_article_index.html?keyID=79"
                                                )
                                            )
                                        }
                                    }
                                    Text(
                                        text = ruleText,
                                        modifier = Modifier
                                            .padding(top = 5.dp)
                                            .clickableNoRipple(onClick = onCityClick),
                                        color = colorResource(R.color.carbon_grey_600),
                                        fontSize = 13.sp
                                    )

                                    // The province-level agreement link, built the same way as the
                                    // city one.
                                    val provinceText = buildAnnotatedString {
                                        append("详见")
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(R.color.blue),
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ) {
                                            append("《禾丰现代农业在线平台落地XX省成立分公司暨数据变现变股权和代理融资的战略合作协议（省级分公司）》")
                                        }
                                    }

                                    // Opens the province-level agreement article in the web view.
                                    val onProvinceClick: () -> Unit = remember(context) {
                                        {
                                            context.startActivity(
                                                WebViewActivity.newIntent(
                                                    context,
                                                    "https://www.app.example/article/system_article_index.html?keyID=80"
                                                )
                                            )
                                        }
                                    }
                                    // This is the last item in the list, so the LazyColumn's
                                    // bottom content padding follows this link.
                                    Text(
                                        text = provinceText,
                                        modifier = Modifier
                                            .padding(top = 5.dp)
                                            .clickableNoRipple(onClick = onProvinceClick),
                                        color = colorResource(R.color.carbon_grey_600),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } ?: WaitLoginScreen(Modifier.padding(paddingValues).fillMaxSize())

    }
}
