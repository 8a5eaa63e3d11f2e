/*
 * Builds three Compose sections for a home screen: a two-column grid of monitor entries, a
 * two-column grid of case articles, and a share entry that requires login first. Both grids read a
 * LiveData list from the activity-scoped Home2025ViewModel. They size themselves to an estimated
 * height worked out from screen width and row count, rather than filling their parent. Each grid
 * first shows the ConsoleRepository cache, then replaces it with the fetched list, or puts the
 * error text in its header. It reloads whenever the shared refresh state turns refreshing. The
 * share entry sends logged-out users through the login activity and resumes sharing from its
 * result. It loads the share drawable before opening the bottom share sheet.
 */
package com.lornera.app.v3.home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultShareMenuBottom
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.rememberShareBottomState
import com.lornera.myktx.openExternalBrowser
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.MonitorActivity
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.generatePlatform
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.time.Duration.Companion.seconds

/**
 * Two-column grid of monitor cards under a full-width header. Tapping the header button opens
 * MonitorActivity, and tapping a card opens MonitorV3Activity for that item's id. It loads once on
 * entry if the list is empty, and again on every pull-to-refresh.
 */
@Composable
fun HomeMonitorList(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    //根据配置改变宽高比
    val horizontalSpacing = 10f
    val verticalSpacing = 10f
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val singleColumn = 2
    val innerPadding = 15 * 2 // 内容边距
    val textHeight = 50 // 文字占位高度
    // Each card is half the usable width, and its image is 3/4 of that width. For a 360dp screen:
    // (360 - 30) / 2f = 165, then 165 / 4 * 3 = 123.75dp. The subtraction is integer, and the
    // division becomes float at 2f.
    val imageHeight = (screenWidth - innerPadding) / 2f / 4 * 3 // 图片占位高度 ，即 Ratio-4￥3
    // Adds the text block and two spacings. For the 360dp example: 50 + 123.75 + 10 + 10 =
    // 193.75dp per row.
    val singleHeight = textHeight + imageHeight + verticalSpacing + verticalSpacing // 计算单个 Item 的高度

    val infoTextState = remember { mutableStateOf<String?>(null) }

    val source = viewModel.monitorInfos.observeAsState()

    //修正 LazyVerticalGrid 的高度为 Item 的高度乘以行数
    val sourceList = source.value
    // A null list (LiveData not yet set) and an empty list both leave room for the header alone.
    // Otherwise 60dp is reserved for the header and full rows are counted by rounding up. For
    // example, 5 items give ceil(2.5) = 3 rows, so 60 + 193.75 * 3 = 641.25dp on a 360dp screen.
    val lazyGridHeight = if (sourceList.isNullOrEmpty()) {
        70.dp
    } else {
        (60 + (singleHeight * ceil(sourceList.size / 2f))).dp
    }

    // The grid gets the bounded height estimated above. If the real cards are taller than the
    // estimate, the remainder scrolls inside the grid instead of growing it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .height(lazyGridHeight)
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(horizontalSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
    ) {
        //标题占满整行（span)
        item(span = { GridItemSpan(singleColumn) }) {
            // Stacks the title row over an optional status message.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalSpacing.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "应用场景", fontSize = 16.sp)
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = {
                        val intent = MonitorActivity.newIntent(context)
                        context.startActivity(intent)
                    }) {
                        // The escaped character is drawn as a glyph from the icon font loaded by
                        // getFontIconfont, so it needs that font family.
                        Text(
                            text = "查看更多 \uE845",
                            fontFamily = FontFamily(getFontIconfont(context)),
                            fontSize = 14.sp
                        )
                    }
                }
                // Set by the load effects below when a request fails, and cleared to null on
                // success, which removes this line.
                infoTextState.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(10.dp),
                        color = colorResource(R.color.grey_v4)
                    )
                }
            }
        }
        // Treats a null LiveData value as an empty list, so only the header item is laid out.
        items(source.value ?: emptyList()) { item ->
            item.run {
                // Inside item.run, bare names such as cover, tenantID, name and description refer
                // to the current entry.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(com.alrezo.tornado.R.color.white))
                    .clickable {
                        context.startActivity(MonitorV3Activity.newIntent(context, item.id))
                    }
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3),
                        contentAlignment = Alignment.Center) {
                        AsyncImage(
                            cover,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )
                        // A play mark covering 20% of the image box, tinted with the translucent
                        // white color.
                        Icon(
                            painter = painterResource(R.drawable.video_play_alpha),
                            contentDescription = "takeshapot method",
                            modifier = Modifier.fillMaxSize(.2f),
                            tint = colorResource(R.color.transparency_white_60)
                        )
                        // The tenant badge appears only for a logged-in user whose stored tenant
                        // id equals this entry's tenantID.
                        if (FengSettings.isLogin() && tenantID == FengSettings.getTenantId()) {
                            Icon(
                                painter = painterResource(R.drawable.icon_tenant_share),
                                contentDescription = "tenantID",
                                modifier = Modifier.size(35.dp),
                                tint = colorResource(R.color.theme_color)
                            )
                        }
                    }
                    // The title uses at most two lines and the description one line. The
                    // textHeight placeholder above is meant to cover this block.
                    Column(
                        modifier = Modifier.padding(vertical = 10.dp, horizontal = 10.dp)
                    ) {
                        Text(
                            text = "${this.name}",
                            color = colorResource(R.color.black_v1),
                            fontSize = 15.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Text(
                            text = "${this.description}",
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.grey_v3),
                            fontSize = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                }
            }
        }

    }

    // Keyed on Unit, so it runs once each time this composable enters composition. It does nothing
    // if the LiveData already holds a non-empty list, as it can when the activity-scoped view
    // model outlives the screen.
    LaunchedEffect(Unit) {
        //缓存策略
        val sourceValue = source.value
        if (sourceValue.isNullOrEmpty()) {
            // Shows the cached list at once, so cards appear while the request is in flight.
            viewModel.monitorInfos.value = ConsoleRepository.homeMonitorCache

            val resultList = viewModel.getMonitorInfos()
            // The message is read before branching. A failure with a null message falls back to
            // the generic load-error text.
            val temMessage = resultList.exceptionOrNull()?.message
            if (resultList.isFailure) {
                infoTextState.value = temMessage ?: "加载数据异常"
            }
            if (resultList.isSuccess) {
                infoTextState.value = null
                // Cannot throw here, because isSuccess was checked just above. A successful result
                // replaces the cached list shown earlier.
                viewModel.monitorInfos.value = resultList.getOrThrow()
            }
        }
    }

    //刷新状态取值
    val isRefreshing = refreshState.isRefreshing
    // Restarts whenever isRefreshing changes but loads only on the change to true. Each refresh
    // first resets the grid to the cache, then fetches like the entry effect above.
    LaunchedEffect(isRefreshing) {
        if (refreshState.isRefreshing) {
            //缓存策略
            viewModel.monitorInfos.value = ConsoleRepository.homeMonitorCache

            val resultList = viewModel.getMonitorInfos()
            val temMessage = resultList.exceptionOrNull()?.message
            if (resultList.isFailure) {
                infoTextState.value = temMessage ?: "加载数据异常"
            }
            if (resultList.isSuccess) {
                infoTextState.value = null
                viewModel.monitorInfos.value = resultList.getOrThrow()
            }
        }
    }
}

/**
 * Same layout and loading pattern as HomeMonitorList, but for case articles from viewModel.cases.
 * The cards use 16:9 images and open their webUrl. The header button opens a confirm dialog for
 * contacting customer service.
 */
@Composable
fun HomeCases(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    //根据配置改变宽高比
    val horizontalSpacing = 10f
    val verticalSpacing = 10f
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val singleColumn = 2
    val innerPadding = 25 * 2 // 内容边距
    val textHeight = 50 // 文字占位高度
    // Uses 25dp padding per side and a 16:9 image. For a 360dp screen: (360 - 50) / 2f = 155, and
    // 155 / 16 * 9 = 87.1875dp.
    val imageHeight = (screenWidth - innerPadding) / 2f / 16 * 9 // 图片占位高度 ，即 Ratio-16￥9
    // Adds three spacings, one more than the monitor grid. For the 360dp example: 87.1875 + 10 +
    // 50 + 10 + 10 = 167.1875dp per row.
    val singleHeight = imageHeight + verticalSpacing + textHeight + verticalSpacing + verticalSpacing // 计算单个 Item 的高度

    val infoTextState = remember { mutableStateOf<String?>(null) }

    val source = viewModel.cases.observeAsState()

    //修正 LazyVerticalGrid 的高度为 Item 的高度乘以行数
    val sourceList = source.value
    // The header-only height is 100dp here. For example, 4 items give 2 rows, so 60 + 167.1875 * 2
    // = 394.375dp.
    val lazyGridHeight = if (sourceList.isNullOrEmpty()) {
        100.dp
    } else {
        (60 + (singleHeight * ceil(sourceList.size / 2f))).dp
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .height(lazyGridHeight)
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(horizontalSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
        horizontalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
    ) {
        //标题占满整行（span)
        item(span = { GridItemSpan(singleColumn) }) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalSpacing.dp, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "应用方案", fontSize = 16.sp)
                    Spacer(Modifier.weight(1f))
                    // The dialog's visibility state is remembered inside the header item. The
                    // TextButton below sets it to true, and both dialog buttons set it back to
                    // false.
                    val state = rememberCommonShowState()
                    if (state.show) {
                        // Back press and outside taps are disabled, so the dialog closes only
                        // through its two buttons.
                        AlertDialog(
                            onDismissRequest = { state.show = false },
                            confirmButton = {
                                OutlinedButton(
                                    onClick = {
                                        state.show = false
                                    },
                                    border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                                ) {
                                    Text("知道了", maxLines = 1)
                                }
                                OutlinedButton(
                                    onClick = {
                                        state.show = false
                                        fengViewModel().getServiceIM()
                                    },
                                    border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
                                ) {
                                    // The second button hides the dialog before calling
                                    // getServiceIM on fengViewModel.
                                    Text("联系客服", maxLines = 1)
                                }
                            },
                            title = { Text(text = "联系客服") },
                            text = {
                                Text(
                                    text = "是否联系客服?",
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            },
                            modifier = Modifier.background(
                                colorResource(com.alrezo.tornado.R.color.white),
                                shape = RoundedCornerShape(10.dp)
                            ),
                            shape = RoundedCornerShape(10.dp),
                            containerColor = Color.Transparent,
                            properties = DialogProperties(
                                dismissOnBackPress = false,
                                dismissOnClickOutside = false,
                            )
                        )
                    }
                    TextButton(onClick = {
                        state.show = true
                    }) {
                        Text(
                            text = "业务咨询 \uE848",
                            fontFamily = FontFamily(getFontIconfont(context)),
                            fontSize = 14.sp
                        )
                    }
                }
                infoTextState.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(10.dp),
                        color = colorResource(R.color.grey_v4)
                    )
                }
            }
        }
        // Inside item.run, cover, title, forwardNum and webUrl come from the current case entry.
        items(source.value ?: emptyList()) { item ->
            item.run {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(com.alrezo.tornado.R.color.white))
                    .clickable {
                        // Passes the entry's webUrl to openExternalBrowser with orCustomTab set to
                        // true.
                        context.openExternalBrowser(this.webUrl, orCustomTab = true)
                    }
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9),
                        contentAlignment = Alignment.Center) {
                        AsyncImage(
                            cover,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    Column(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        Text(
                            text = this.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.black_v1),
                            fontSize = 15.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Shows forwardNum as plain number text, with no label.
                        Text(
                            text = this.forwardNum.toString() ,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.grey_v3),
                            fontSize = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }

    // Runs once on entry and only when the cases list is null or empty. It shows homeCasesCache
    // first, then the result of getArticleList.
    LaunchedEffect(Unit) {
        //缓存策略
        val casesValue = source.value
        if (casesValue.isNullOrEmpty()) {
            viewModel.cases.value = ConsoleRepository.homeCasesCache

            val resultList = viewModel.getArticleList()
            val temMessage = resultList.exceptionOrNull()?.message
            if (resultList.isFailure) {
                // On failure the cached list stays visible, and the header shows the error
                // message.
                infoTextState.value = temMessage ?: "加载数据异常"
            }
            if (resultList.isSuccess) {
                infoTextState.value = null
                viewModel.cases.value = resultList.getOrThrow()
            }
        }
    }

    //刷新状态取值
    val isRefreshing = refreshState.isRefreshing
    // Pull-to-refresh for the cases grid. It loads only on the change to true and resets to the
    // cache before fetching.
    LaunchedEffect(isRefreshing) {
        if (refreshState.isRefreshing) {
            //缓存策略
            viewModel.cases.value = ConsoleRepository.homeCasesCache

            val resultList = viewModel.getArticleList()
            val temMessage = resultList.exceptionOrNull()?.message
            if (resultList.isFailure) {
                infoTextState.value = temMessage ?: "加载数据异常"
            }
            if (resultList.isSuccess) {
                infoTextState.value = null
                viewModel.cases.value = resultList.getOrThrow()
            }
        }
    }
}

/**
 * Share entry drawn either as an icon button (buttonStyle) or as a full-width banner. Both call
 * onLoginOrShare. The default ShareViewModel is remembered, so its loaded share parameters last
 * only while this composable stays in composition.
 */
@Composable
fun HomeShareItem(
    modifier: Modifier = Modifier,
    buttonStyle: Boolean = false,
    viewModel: Home2025ViewModel = activityViewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() },
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // The user model decides the banner button label. The tenant list, which starts empty, decides
    // whether the banner shows for logged-in users.
    val userState = fengViewModel.userModel.observeAsState()
    val tenantState = fengViewModel.tenants.observeAsState(emptyList())

    // Creates the loading dialog state hidden. DefaultLoadingDialog draws it whenever
    // loadingState.show is set.
    val loadingState = rememberLoadingState(false, 2.seconds)
    DefaultLoadingDialog(loadingState)

    val layoutShareSheet = rememberShareBottomState()
    // The sheet is composed up front and stays hidden until layoutShareSheet.show is set. Its
    // platforms come from generatePlatform with the given flags.
    DefaultShareMenuBottom("分享农卷风...", layoutShareSheet, shareViewModel = shareViewModel, shareItems = generatePlatform(false, true, false))

    // Loads the share drawable and stores only the first element of the returned pair. The loading
    // dialog is hidden only after the load finishes, and then the sheet opens with platforms shown
    // and menus hidden.
    suspend fun doShare() {
        //预先加载分享渲染图片
        val shareBody = shareViewModel.loadShareDrawable(context)
        shareViewModel.updateShareDrawable(shareBody.first)

        loadingState.show = false
        layoutShareSheet.showPlatforms = true
        layoutShareSheet.showMenus = false
        layoutShareSheet.show = true
    }

    // If shareParam is already set, the sheet opens at once with the same flags as doShare.
    // Otherwise it shows the loading dialog and a toast, then runs doShare in the composition
    // scope, which is cancelled if this composable leaves composition.
    fun onShare() {
        val shareParam = shareViewModel.shareParam
        if (shareParam != null) {
            //说明已加载好分享参数
            loadingState.show = false
            layoutShareSheet.showPlatforms = true
            layoutShareSheet.showMenus = false
            layoutShareSheet.show = true
        } else {
            loadingState.show = true
            ToastUtil.showToast("加载中...")
            scope.launch {
                doShare()
            }
        }
    }

    // Sharing resumes only if three things hold: the login activity returned RESULT_OK, the user
    // is now logged in, and the result carries type 1. A missing extra reads as 0, and a null data
    // intent gives null, so neither starts a share.
    val launcherLogin = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        if (!FengSettings.isLogin()) return@rememberLauncherForActivityResult
        val type = it.data?.getIntExtra("extra_type_int", 0)
        if (type == 1) {
            onShare()
        }
    }

    fun onLoginOrShare() {
        if (!FengSettings.isLogin()) {
            ToastUtil.showToast("请先登录")
            // Passes type = 1, the value the result callback checks before calling onShare.
            launcherLogin.launch(LoginV2Activity.newIntent(context, isNewTask = false, type = 1))
            return
        }
        onShare()
    }

    // The icon button uses the translucent white container color and the caller's modifier.
    if (buttonStyle) {
        IconButton(onClick = {
            onLoginOrShare()
        }, modifier, colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.transparency_white_60))) {
            Icon(painter = painterResource(R.drawable.icon_share), "share")
        }
    }
    // In banner mode, it shows for logged-out users, and for logged-in users only when the tenant
    // list is non-empty. A logged-in user with no tenants sees nothing.
    if (!buttonStyle && (!FengSettings.isLogin() || !tenantState.value.isNullOrEmpty())) {
        // Modifier order matters here. The grey background fills the full width including the side
        // padding, then the inset area is clipped to a circle shape. The white background drawn
        // after the clip gives a white pill on a grey strip.
        Box(
            modifier = modifier
                .background(colorResource(R.color.grey_v2))
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .clip(CircleShape)
                .fillMaxWidth()
                .background(colorResource(com.alrezo.tornado.R.color.white)),
        ) {
            // A faint image at 15% alpha sits under the list item. It shows through because the
            // ListItem container is transparent.
            AsyncImage(R.drawable.category_top, modifier = Modifier
                .fillMaxWidth()
                .height(66.dp), contentScale = ContentScale.FillWidth, alpha = .15f)
            ListItem(headlineContent = {
                Text("智慧农业平台",
                    color = colorResource(R.color.black_v1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(getFontJinBuTi(context))
                )
            },
                modifier = Modifier.align(Alignment.Center),
                leadingContent = {
                    AsyncImage(
                        R.drawable.ic_to_shopping,
                        modifier = Modifier.size(38.dp),
                    )
                },
                supportingContent = {
                    Text("做懂农业的数字化",
                        color = colorResource(R.color.theme_color),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(getFontJinBuTi(context))
                    )
                },
                trailingContent = {
                    TextButton(onClick = {
                        onLoginOrShare()
                    }) {
                        // Adds the login word before the share label when there is no user model
                        // or its userID is 0. Otherwise the label is just share followed by an
                        // icon-font glyph.
                        Text(
                            text = (if (userState.value == null || userState.value?.userID == 0) "登录" else "") + "分享 \uE715",
                            fontFamily = FontFamily(getFontIconfont(context)),
                        )
                    }
                },
                colors = ListItemDefaults.colors(Color.Transparent)
            )
        }
    }
}
