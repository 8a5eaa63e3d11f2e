/*
 * Builds the agency "mine" page: a title bar, a login gate, then a pull-to-refresh list with the
 * user header, an optional two-tab switch, and either the agency menu or the branch menu.
 * AgencyMineScreen loads agency info through AgencyMineViewModel.getAgencyInfo, writes it into the
 * view model's model flow and keeps a loading, content or error page state for DefaultStateLayout.
 * AgencyList and SubCompanyList read the same model flow. By default they get the view model from
 * viewModel() under the same store owner. The tab choice lives in viewModel.pagerState: tab clicks
 * write it, and the screen collects it to pick the list. Navigation goes through the goto
 * callbacks, and the QR-code entry may first fetch share data or send the user to log in and
 * resume afterwards.
 */
package com.lornera.app.v3.agency.mine

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.WaitLoginScreen
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontShuHeiTiBold
import com.alrezo.tornado.web.WebViewActivity
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.alrezo.tornado.R

/**
 * Root composable of the page. It gates on login, loads agency info once if none is cached, and
 * then shows the header, tabs and the selected menu. Pull-to-refresh and the error page's retry
 * both reload through the same refreshData lambda. The screen's shareViewModel is passed down to
 * AgencyList, so the QR-code callback and the list see the same share data.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AgencyMineScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
    gotoQrcode: (ShareParam) -> Unit,
    gotoMyManageBranch: () -> Unit,
    gotoUpgradeAgency: () -> Unit,
    gotoAgencyInfo: () -> Unit,
    gotoUpperAgency: () -> Unit,
    gotoBranchManage: () -> Unit,
) {
    val context = LocalContext.current
    // Scope for the retry and refresh launches; it is tied to this composable's lifetime, so a
    // reload still running when the screen leaves composition is cancelled.
    val scope = rememberCoroutineScope()

    // A null value means agency info has not been loaded yet; the header falls back to "--" and
    // the load effect below uses null to decide whether to fetch.
    val agencyInfo = viewModel.model.collectAsState()

    // Collected with initial 0, so the agency tab is selected until pagerState first emits.
    val pagerIndex = viewModel.pagerState.collectAsState(initial = 0)

    // The logged-in user drives both the login gate and the avatar and name in the header.
    val userModel = getFengViewModel().userModel.collectAsState()

    LaunchedEffect(key1 = userModel.value) {

    }

    // Remembered without keys, so the initial choice is made only once: LOADING when no info is
    // cached, CONTENT when the view model already holds a result. After that only refreshData
    // changes it.
    val pageState = remember {
        mutableStateOf(
            if (agencyInfo.value == null) {
                PageState.LOADING.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
        )
    }

    DefaultLoadingDialog(loadingState = rememberLoadingState())

    val refreshState = rememberUltraSwipeRefreshState()
    // Shared reload used by the first load, the retry button and pull-to-refresh. It is remembered
    // per viewModel and refreshState, so every caller runs the same lambda bound to the current
    // objects. getAgencyInfo yields a Result. On failure the page switches to ERROR with the
    // exception message and the previous model is kept. On success the page switches to CONTENT
    // and the value is stored. Both branches clear isRefreshing, so the pull indicator stops
    // whatever the outcome.
    val refreshData: suspend () -> Unit = remember(viewModel, refreshState) {
        {
            viewModel.apply {
                getAgencyInfo().onFailure {
                    pageState.value =
                        PageState.ERROR.obtain(StateData.defaultErrorData(tipTex = it.message))
                    refreshState.isRefreshing = false
                }.onSuccess {
                    pageState.value = PageState.CONTENT.obtain()
                    refreshState.isRefreshing = false
                    // Writing into model recomposes every collector of the flow (this screen,
                    // AgencyList and SubCompanyList). A non-null value also makes the load effect
                    // skip fetching the next time it enters composition.
                    this.model.value = it
                }
            }
        }
    }

    // Material 2 Scaffold; its content lambda receives the padding values that the inner layouts
    // pass to consumeWindowInsets.
    androidx.compose.material.Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(text = context.resources.getString(R.string.mine)) { }
        }
    ) {
        // A null user and a user whose userID is 0 are both treated as logged out. The waiting
        // screen is shown and the content lambda returns before the load effect is reached, so no
        // agency request is made until a logged-in userModel recomposes this block.
        if (userModel.value == null || userModel.value?.userID == 0) {
            WaitLoginScreen(modifier = Modifier
                .fillMaxSize()
                .consumeWindowInsets(it))
            return@Scaffold
        }

        // Keyed on Unit, so it runs each time this point enters composition, for example right
        // after login. It fetches only when nothing is cached; a retained view model with data
        // skips the request.
        LaunchedEffect(key1 = Unit) {
            if (agencyInfo.value == null) {
                refreshData()
            }
        }

        // Swaps between the loading, error and content layouts from pageState; retry reloads in
        // the screen scope.
        DefaultStateLayout(
            modifier = Modifier.consumeWindowInsets(it),
            pageStateData = pageState.value,
            onRetry = { scope.launch {
                refreshData()
            } },
        ) {
            // isRefreshing is set before the reload is launched, and refreshData clears it on
            // success and on failure alike.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    refreshState.isRefreshing = true
                    scope.launch {
                        refreshData()
                    }
                },
                onLoadMore = {

                },
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.grey_v2)),
                loadMoreEnabled = true,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { ClassicRefreshFooter(it) }
            ) {
                // Three items in order: the user header, the tab row shown only for branch
                // partners, and the crossfading menu.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2))
                ) {
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .background(colorResource(id = R.color.white))
                                .padding(vertical = 10.dp)
                                .padding(bottom = 30.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The avatar comes from the user model, not the agency info. It is
                            // clipped before sizing, so the 48 dp box is drawn as a circle.
                            AsyncImage(
                                model = userModel.value?.userImage,
                                modifier = Modifier
                                    .padding(start = 20.dp, end = 10.dp)
                                    .clip(CircleShape)
                                    .size(48.dp)
                            )
                            Column(modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 20.dp)
                            ) {
                                Text(
                                    text = userModel.value?.userName.orEmpty(),
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    fontSize = 18.sp
                                )
                                // Label followed by the agency name in a darker span. "--" is
                                // shown both before the first load and when the field is null.
                                Text(
                                    text = buildAnnotatedString {
                                        append("认证姓名：")
                                        withStyle(
                                            style = SpanStyle(
                                                color = colorResource(id = R.color.black_v1)
                                            )
                                        ) {
                                            append(agencyInfo.value?.agencyName ?: "--")
                                        }
                                    },
                                    color = colorResource(id = R.color.grey_v3),
                                    fontSize = 14.sp
                                )
                                // Same label-and-value pattern for the auth time, with the same
                                // "--" fallback.
                                Text(
                                    text = buildAnnotatedString {
                                        append("认证时间：")
                                        withStyle(
                                            style = SpanStyle(
                                                color = colorResource(id = R.color.black_v1)
                                            )
                                        ) {
                                            append(agencyInfo.value?.authDatetime ?: "--")
                                        }
                                    },
                                    color = colorResource(id = R.color.grey_v3),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                    item {
                        // The switch appears only for branchType 1 or 2. For any other value,
                        // including null info, the row is left out and the tab cannot be changed
                        // from this page.
                        if (agencyInfo.value?.branchType == 1 || agencyInfo.value?.branchType == 2) {
                            // 分公司合伙人
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.white))
                                    .padding(bottom = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each tab derives its border, fill and text colour from whether
                                // pagerIndex equals its index. A click writes the index into
                                // viewModel.pagerState, and the collected flow then recomposes
                                // both tabs and the Crossfade. The clip comes before clickable so
                                // the touch ripple stays inside the pill shape.
                                Text(
                                    text = "代理商",
                                    modifier = Modifier.clip(CircleShape)
                                        .clickable { viewModel.pagerState.value = 0 }
                                        .border(
                                            1.dp,
                                            if (pagerIndex.value == 0) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_300),
                                            CircleShape
                                        )
                                        .background(if (pagerIndex.value == 0) MaterialTheme.colorScheme.primary.copy(0.2f) else colorResource(id = R.color.white))
                                        .padding(horizontal = 25.dp, vertical = 10.dp),
                                    color = if (pagerIndex.value == 0) MaterialTheme.colorScheme.primary else colorResource(
                                        id = R.color.carbon_grey_700
                                    )
                                )
                                Text(
                                    text = "分公司",
                                    modifier = Modifier.clip(CircleShape)
                                        .clickable { viewModel.pagerState.value = 1 }
                                        .border(1.dp, if (pagerIndex.value == 1) MaterialTheme.colorScheme.primary else colorResource(id = R.color.carbon_grey_300), CircleShape)
                                        .background(if (pagerIndex.value == 1) MaterialTheme.colorScheme.primary.copy(0.2f) else colorResource(id = R.color.white))
                                        .padding(horizontal = 25.dp, vertical = 10.dp),
                                    color = if (pagerIndex.value == 1) MaterialTheme.colorScheme.primary else colorResource(
                                        id = R.color.carbon_grey_700
                                    )
                                )
                            }
                        }
                    }
                    item {
                        // Animates between the two menus when the index changes: 0 shows
                        // AgencyList, and any other value shows SubCompanyList.
                        Crossfade(targetState = pagerIndex.value, label = "") { targetState ->
                            if (targetState == 0) {
                                // AgencyList calls onShowQrcode directly only after it has checked
                                // that shareParam is non-null on this same shareViewModel
                                // instance.
                                AgencyList(
                                    shareViewModel = shareViewModel,
                                    onShowQrcode = { gotoQrcode(shareViewModel.shareParam!!) },
                                    gotoMyManageBranch = gotoMyManageBranch,
                                    gotoUpgradeAgency = gotoUpgradeAgency,
                                    gotoAgencyInfo = gotoAgencyInfo,
                                    gotoUpperAgency = gotoUpperAgency
                                )
                            } else {
                                SubCompanyList(gotoBranchManage = gotoBranchManage)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Menu shown on the agency tab. It covers the QR-code entry (with a login detour if needed),
 * branch management when the agency manages any branches, an upgrade entry for non-partners, info
 * pages, the upper-agency entry and customer service. Which items appear is decided from the
 * shared agency info.
 */
@Composable
private fun AgencyList(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    shareViewModel: ShareViewModel = viewModel(),
    onShowQrcode: () -> Unit,
    gotoMyManageBranch: () -> Unit,
    gotoUpgradeAgency: () -> Unit,
    gotoAgencyInfo: () -> Unit,
    gotoUpperAgency: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val agencyInfo = viewModel.model.collectAsState()

    // This dialog is bound to its own loading state, which is shown while share data for the QR
    // code is being fetched.
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    // If share data is already cached, the loading dialog is hidden and the QR screen opens at
    // once. Otherwise the dialog is shown and shareQrCode runs in this scope with the loading
    // state, view model, callback and context. The trailing Unit is needed because the else branch
    // ends in scope.launch, which returns a Job. Without it the lambda would not have the () ->
    // Unit type that the login result handler calls.
    val onQrcodeClick = remember(shareViewModel, loadingState, onShowQrcode, scope, context) { {
        if (shareViewModel.shareParam != null) {
            loadingState.show = false
            onShowQrcode()
        } else {
            loadingState.show = true
            scope.launch {
                shareQrCode(loadingState, shareViewModel, onShowQrcode, context)
            }
        }
        Unit
    } }
    // Handles the login screen's result. Only RESULT_OK combined with a logged-in state counts.
    // The extra defaults to 0 when absent and is null when no data intent came back. Value 1
    // matches the resultInt passed when launching login below. For example, RESULT_OK with extra 1
    // resumes the QR action, while RESULT_OK with no data does nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == android.app.Activity.RESULT_OK && FengSettings.isLogin()) {
            val type = it.data?.getIntExtra("extra_type_int", 0)
            if (type == 1) {
                onQrcodeClick()
            }
        }
    }

    Box() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2))
        ) {
            ListItem(
                headlineContent = { Text(text = "获取专属二维码") },
                modifier = Modifier.clickable {
                    // A logged-out tap shows a toast and starts login for a result tagged 1, so
                    // the launcher above can carry on with the QR action once login succeeds.
                    if (!FengSettings.isLogin()) {
                        ToastUtil.showToast("请先登录")
                        launcher.launch(LoginV2Activity.newIntent(context,
                            needResult = true,
                            resultInt = 1
                        ))
                    } else {
                        onQrcodeClick()
                    }
                },
                leadingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_qr_code_24),
                    contentDescription = null
                ) },
                trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                    contentDescription = null
                ) }
            )
            // A null count is treated as 0, and the entry appears only when the agency manages at
            // least one branch; the trailing text repeats the count.
            if ((agencyInfo.value?.manageBranches ?: 0) > 0) {
                ListItem(
                        headlineContent = { Text(text = "我管理的分公司")},
                        modifier = Modifier.clickable { gotoMyManageBranch() },
                        leadingContent = { Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_business_24),
                                contentDescription = null
                        ) },
                        trailingContent = { Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "${agencyInfo.value?.manageBranches ?: 0}", fontSize = 15.sp)
                            Icon(
                                    painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24)
                            )
                        } }
                )
            }
            // Shown exactly when the screen hides its tab row: branchType is neither 1 nor 2, and
            // this includes info that is still null. The title uses a bold custom font and a
            // two-colour gradient brush.
            if (agencyInfo.value?.branchType != 1 && agencyInfo.value?.branchType != 2) {
                // 分公司合伙人
                ListItem(
                    headlineContent = { Text(text = "升级分公司合伙人",
                        fontSize = 17.sp,
                        fontFamily = FontFamily(getFontShuHeiTiBold(context)),
                        style = TextStyle(brush = Brush.linearGradient(colors = listOf(
                            Color(0xFF26BD71),
                            Color(0xFF4D6AFF)
                        )))
                    ) },
                    modifier = Modifier.clickable { gotoUpgradeAgency() },
                    leadingContent = { Icon(
                            painter = painterResource(id = R.drawable.ic_outline_upgrade_24),
                            contentDescription = null,
                            tint = Color(0xFF0A54B1)
                    ) },
                    trailingContent = { Icon(
                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                            contentDescription = null,
                            tint = Color(0xFF0A54B1)
                    ) }
                )
            }
            // Always shown; opens the agency info destination supplied by the caller.
            ListItem(
                headlineContent = { Text(text = "我的代理商信息")},
                modifier = Modifier.clickable { gotoAgencyInfo() },
                leadingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_info_24),
                    contentDescription = null
                ) },
                trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                    contentDescription = null
                ) }
            )
            // Opens a fixed article page inside the app's WebViewActivity instead of an external
            // browser.
            ListItem(
                headlineContent = { Text(text = "花生客-业务线")},
                modifier = Modifier.clickable {
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context,
                            "https://www.agency.example/site/system_article_index.html?keyID=62"
                        )
                    )
                },
                leadingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    contentDescription = null
                ) },
                trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    contentDescription = null
                ) }
            )
            // Same web-article pattern as the entry above, with a different article id and a
            // bitmap icon sized to 24 dp to match the vector icons.
            ListItem(
                headlineContent = { Text(text = "如何获得产业带助农奖补资金？")},
                modifier = Modifier.clickable {
                    context.startActivity(
                        WebViewActivity.newIntent(
                            context,
                            "https://www.agency.example/site/system_article_index.html?keyID=81"
                        )
                    )
                },
                leadingContent = { Image(
                        painter = painterResource(id = R.drawable.ic_bonus),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                ) },
                trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    contentDescription = null
                ) }
            )
            // Only an explicit true shows the entry; null info or a null flag hides it.
            if (agencyInfo.value?.hasUpAgency == true) {
                //上级代理商信息
                ListItem(
                    headlineContent = { Text(text = "上级代理商信息")},
                    modifier = Modifier.clickable { gotoUpperAgency() },
                    leadingContent = { Icon(
                        painter = painterResource(id = R.drawable.ic_outline_supervisor_account_24),
                        contentDescription = null
                    ) },
                    trailingContent = { Icon(
                        painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                        contentDescription = null
                    ) }
                )
            }
            // Customer service is started through getFengViewModel().getServiceIM() rather than
            // through a navigation callback.
            ListItem(
                headlineContent = { Text(text = "客服咨询")},
                modifier = Modifier.clickable { getFengViewModel().getServiceIM() },
                leadingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_message_24),
                    contentDescription = null
                ) },
                trailingContent = { Icon(
                        painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                        contentDescription = null
                ) }
            )
        }
    }

}

/**
 * Menu shown on the branch tab. It has branch management, two web articles and customer service.
 * Agency info is read only to choose which article the info entry opens.
 */
@Composable
private fun SubCompanyList(
    modifier: Modifier = Modifier,
    viewModel: AgencyMineViewModel = viewModel(),
    gotoBranchManage: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Read only by the info entry below; a null value selects that entry's second article.
    val agencyInfo = viewModel.model.collectAsState()

    Column() {
        // Branch management is handed to the caller's navigation callback.
        ListItem(
            headlineContent = { Text(text = "分公司管理")},
            modifier = Modifier.clickable { gotoBranchManage() },
            leadingContent = { Icon(
                painter = painterResource(id = R.drawable.ic_baseline_business_center_24),
                contentDescription = null
            ) },
            trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                    contentDescription = null
            ) }
        )
        // Opens a fixed article page in WebViewActivity.
        ListItem(
            headlineContent = { Text(text = "花生客小店业务线")},
            modifier = Modifier.clickable {
                context.startActivity(
                    WebViewActivity.newIntent(
                        context,
                        "https://www.agency.example/site/system_article_index.html?keyID=82"
                    )
                )
            },
            leadingContent = { Icon(
                painter = painterResource(id = R.drawable.ic_outline_more_24),
                contentDescription = null
            ) },
            trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    contentDescription = null
            ) }
        )
        // The article id is chosen when the item is clicked. One id is used when branchProvince is
        // set, and another when it or the whole info is null.
        ListItem(
            headlineContent = { Text(text = "我的代理商/分公司信息")},
            modifier = Modifier.clickable {
                context.startActivity(
                    WebViewActivity.newIntent(
                        context,
                        "https://www.agency.example/site/system_article_index.html?keyID=${if (agencyInfo.value?.branchProvince != null) 80 else 79}"
                    )
                )
            },
            leadingContent = { Icon(
                painter = painterResource(id = R.drawable.ic_baseline_info_24),
                contentDescription = null
            ) },
            trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_help_24),
                    contentDescription = null
            ) }
        )
        // Same customer-service action as the agency menu, shown with a different icon and title.
        ListItem(
            headlineContent = { Text(text = "联系客服")},
            modifier = Modifier.clickable { getFengViewModel().getServiceIM() },
            leadingContent = { Icon(
                painter = painterResource(id = R.drawable.ic_outline_headset_mic_24),
                contentDescription = null
            ) },
            trailingContent = { Icon(
                    painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                    contentDescription = null
            ) }
        )
    }
}

/** Title bar of the agency "mine" page: the title text and the given actions. */
@Composable
private fun TopBar(text: String, actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    // Flat white Material 2 app bar with elevation 0, so no shadow separates it from the white
    // header below; the screen passes an empty actions slot.
    androidx.compose.material.TopAppBar(
        title = { androidx.compose.material.Text(text) },
        actions = actions,
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp,
    )
}
