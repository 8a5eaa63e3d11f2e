/*
 * Three home-screen sections built on Compose and a shared `Home2025ViewModel`: a two-column
 * monitor grid, a two-column case grid and a share entry. Both grids work the same way. They show
 * repository cache data first, then fetch fresh data, keep any error text in local state, and size
 * themselves from their row count because their own scrolling is off. Each grid fetches once when
 * it first appears, unless data is already present, and fetches again each time the passed
 * `UltraSwipeRefreshState` starts refreshing. The share entry requires a login first, reuses a
 * share parameter that is already loaded, and otherwise loads one before opening the share sheet.
 */
package com.lornera.app.v3.console.home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Share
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import kotlin.math.ceil
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * Shows monitor entries two per row under a full-width header, with a link to `MonitorActivity`
 * and an optional error line.
 */
@Composable
fun HomeMonitorList(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val width = LocalConfiguration.current.screenWidthDp
    // Image height for one column at a 4:3 ratio. The 30 removed from the width covers the 10dp
    // content padding on each side plus the 10dp gap between columns. For a 360dp screen: (360 -
    // 30) / 2 = 165, then 165 / 4 * 3 = 123.75.
    val h = (width - 30) / 2f / 4f * 3f
    // Adds 70dp of fixed extra height per row to the image height, so the 360dp example gives
    // 193.75 per row.
    val itemHeight = h + 50 + 10 + 10

    // Holds the last fetch error shown under the header; null hides the line.
    val loadingInfo = remember {
        mutableStateOf<String?>(null)
    }

    // Writes the cached list first so something shows while the request runs. On failure the cache
    // stays in place and the message, or a fixed fallback text when it has none, is shown. On
    // success the message is cleared and the fresh list replaces the cache.
    val refreshMonitorList: suspend () -> Unit = {
        // pre fill data
        viewModel.monitorInfos.value = ConsoleRepository.homeMonitorCache

        val asyncResult = viewModel.getMonitorInfos()
        asyncResult.exceptionOrNull()?.let {
            loadingInfo.value = it.message ?: "加载数据异常"
        }
        if (asyncResult.isSuccess) {
            loadingInfo.value = null
            viewModel.monitorInfos.value = asyncResult.getOrThrow()
        }
    }

    // Every write to `monitorInfos` recomposes this grid, including the cache pre-fill inside the
    // refresh.
    val collected by viewModel.monitorInfos.collectAsState()
    // the grid gets an explicit height from its row count
    val monitorBoxHeight = if (collected != null && collected!!.isNotEmpty()) {
        (60 + itemHeight * ceil(collected!!.size / 2f)).dp
    } else {
        70.dp
    }

    // Null is treated as empty, so only the header item is emitted.
    val monitors = collected ?: emptyList()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .height(monitorBoxHeight)
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = false
    ) {

        // The header spans both columns, so the data items start on a fresh row.
        item(
            span = { GridItemSpan(2) },
            content = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(text = "应用场景", fontSize = 16.sp)

                        Spacer(modifier = Modifier.weight(1f))

                        TextButton(onClick = {
                            context.startActivity(MonitorActivity.newIntent(context))
                        }) {
                            Text(
                                text = "查看更多 \ue845",
                                fontSize = 14.sp,
                                fontFamily = FontFamily(context.getFontIconfont())
                            )
                        }
                    }

                    // Shown beside cached or empty data when the last fetch failed.
                    loadingInfo.value?.let {
                        Text(text = it, modifier = Modifier.padding(10.dp), color = colorResource(R.color.grey_v4))
                    }
                }
            }
        )

        // `HomeMonitorListItemContent` returns a composable function, which is called right away
        // with the grid item scope and the index.
        items(monitors.size) {
            HomeMonitorListItemContent(monitors, context)(this, it)
        }
    }

    // Keyed on Unit, so it runs once when the grid enters composition. It skips the fetch when the
    // view model already holds a non-empty list. A null or empty list triggers a load.
    LaunchedEffect(key1 = Unit, block = {
        collected?.let {
            if (it.isNotEmpty()) return@LaunchedEffect
        }
        refreshMonitorList()
    })

    // Restarts on every change of `isRefreshing` but loads only on the change to true. The same
    // refresh state may also drive `HomeCases`, so one pull can reload both sections.
    LaunchedEffect(key1 = refreshState.isRefreshing, block = {
        if (refreshState.isRefreshing) {
            refreshMonitorList()
        }
    })

}

/**
 * Shows case articles two per row under a header, with a consulting button that opens a
 * confirmation dialog. Loading, sizing and refreshing follow the same pattern as
 * `HomeMonitorList`.
 */
@Composable
fun HomeCases(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val width = LocalConfiguration.current.screenWidthDp
    // 16:9 image height per column. The 50 removed from the screen width is larger than in the
    // monitor grid. For a 360dp screen: (360 - 50) / 2 = 155, and 155 / 16 * 9 = 87.1875.
    val h = (width - 50) / 2f / 16f * 9f
    // Adds 80dp of fixed extra height, giving 167.1875 per row on a 360dp screen.
    val itemHeight = h + 10 + 50 + 10 + 10

    val loadingInfo = remember {
        mutableStateOf<String?>(null)
    }

    // Same order as the monitor refresh: cache first, then `getArticleList`, keeping the cache and
    // showing the error text on failure.
    val refreshCases: suspend () -> Unit = {
        // pre fill data
        viewModel.cases.value = ConsoleRepository.homeCasesCache

        val asyncResult = viewModel.getArticleList()
        asyncResult.exceptionOrNull()?.let {
            loadingInfo.value = it.message ?: "加载数据异常"
        }
        if (asyncResult.isSuccess) {
            loadingInfo.value = null
            viewModel.cases.value = asyncResult.getOrThrow()
        }
    }

    val collected by viewModel.cases.collectAsState()
    // the grid gets an explicit height from its row count
    val casesBoxHeight = if (collected != null && collected!!.isNotEmpty()) {
        (60 + itemHeight * ceil(collected!!.size / 2f)).dp
    } else {
        // Taller than the monitor grid's 70dp empty height.
        100.dp
    }

    val cases = collected ?: emptyList()


    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .height(casesBoxHeight)
            .fillMaxWidth()
            .background(colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = false
    ) {

        // The header spans both columns, so the data items start on a fresh row.
        item(
            span = { GridItemSpan(2) },
            content = {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(text = "应用方案", fontSize = 16.sp)

                        Spacer(modifier = Modifier.weight(1f))

                        // Remembered inside the header item, so the dialog's open state is kept
                        // only while that item stays composed.
                        val showDialog = rememberCommonShowState()
                        if (showDialog.show) {
                            // Back press and outside taps are disabled, so the dialog closes only
                            // through its two buttons.
                            AlertDialog(
                                onDismissRequest = { showDialog.show = false },
                                confirmButton = {
                                    OutlinedButton(onClick = {
                                        showDialog.show = false
                                    }, border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))) {
                                        // Closes the dialog with no other action.
                                        Text(text = "暂不需要", fontSize = 12.sp)
                                    }
                                    OutlinedButton(onClick = {
                                        showDialog.show = false
                                        fengViewModel().apply { ->
                                            getServiceIM()
                                        }
                                    }, border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))) {
                                        // Closes the dialog, then calls `getServiceIM` on the
                                        // object returned by `fengViewModel()`.
                                        Text(text = "联系客服", fontSize = 12.sp)
                                    }
                                },
                                modifier = Modifier
                                    .background(
                                        colorResource(id = R.color.white), RoundedCornerShape(10.dp)
                                    ),
                                title = {
                                    Text(text = "温馨提示", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                },
                                text = {
                                    Text(
                                        text = "为您提供应用方案的咨询和查询服务。青禾运营团队在线，请放心咨询...", fontSize = 14.sp, textAlign = TextAlign.Justify
                                    )
                                },
                                shape = RoundedCornerShape(10.dp),
                                containerColor = Color.Transparent,
                                properties = DialogProperties(
                                    dismissOnBackPress = false, dismissOnClickOutside = false
                                )
                            )
                        }

                        // Only opens the dialog; no request is made until the second dialog button
                        // is pressed.
                        TextButton(onClick = {
                            showDialog.show = true
                        }) {
                            Text(
                                text = "业务咨询 \ue848",
                                fontSize = 14.sp,
                                fontFamily = FontFamily(context.getFontIconfont())
                            )
                        }
                    }

                    loadingInfo.value?.let {
                        Text(text = it, modifier = Modifier.padding(10.dp), color = colorResource(R.color.grey_v4))
                    }
                }

            }
        )

        items(cases.size) {
            // `Content` is called with the `HomeCasesItemContent` receiver in scope and the item
            // index.
            with(HomeCasesItemContent(cases, context)) { Content(it) }
        }
    }

    // Loads only when no non-empty case list is already held, as in the monitor grid.
    LaunchedEffect(key1 = Unit, block = {
        collected?.let {
            if (it.isNotEmpty()) return@LaunchedEffect
        }
        refreshCases()
    })

    // Reloads cases each time a pull-to-refresh starts.
    LaunchedEffect(key1 = refreshState.isRefreshing, block = {
        if (refreshState.isRefreshing) {
            refreshCases()
        }
    })
}

/**
 * Share entry drawn either as a round icon button or as a banner card, depending on `buttonStyle`.
 * Both forms use the same login-gated share action.
 */
@Composable
fun HomeShareItem(
    modifier: Modifier = Modifier,
    buttonStyle: Boolean = false,
    viewModel: Home2025ViewModel = activityViewModel(),
    shareViewModel: ShareViewModel = remember { ShareViewModel() }
) {

    // `lifecycleOwner` is read but not used; `scope` runs the share loading outside composition.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    val user by fengViewModel.userModel.collectAsState()
    val tenants by fengViewModel.tenants.collectAsState(emptyList())

    // Starts hidden. The 2-second value is passed to `rememberLoadingState` as given.
    val loadingState = rememberLoadingState(false, 2.seconds)
    DefaultLoadingDialog(loadingState)

    val shareState = rememberShareBottomState()
    val platforms = generatePlatform(shareMini = true)
    // Always composed; it appears only when `shareState.show` becomes true.
    DefaultShareMenuBottom(
        title = "分享青禾...",
        shareBottomState = shareState,
        shareViewModel = shareViewModel,
        platforms = platforms
    )
    // A share parameter that is already loaded opens the sheet directly, with the platform list
    // shown and the menu list hidden. Otherwise a loading dialog and toast appear, and
    // `shareHomeQrCode` receives the same states to finish the job.
    val onShare = {
        if (shareViewModel.shareParam != null) {
            loadingState.show = false
            shareState.showPlatforms = true
            shareState.showMenus = false
            shareState.show = true
        } else {
            loadingState.show = true
            ToastUtil.showToast("加载中...")
            scope.launch {
                shareHomeQrCode(
                    context, loadingState, shareViewModel, shareState
                )
            }
        }
    }

    // Resumes sharing after login only when the result is OK, the user is now logged in, and the
    // result extra `extra_type_int` equals 1. A missing extra reads as 0 and does nothing.
    val loginLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
            val type = it.data?.getIntExtra("extra_type_int", 0)
            if (type == 1) {
                onShare()
            }
        }
    }

    // Logged-out users are sent to login and the share stops here. The launcher callback above may
    // restart it.
    val onLoginShare = lambda@{
        if (!FengSettings.isLogin()) {
            ToastUtil.showToast("请先登录")
            // Opens the login screen with the arguments `true` and `1`. Its result goes to
            // `loginLauncher`.
            loginLauncher.launch(
                LoginV2Activity.newIntent(context, true, 1)
            )
            return@lambda
        }

        onShare()
    }

    // Icon-only form on a translucent white background. It is never hidden by login or tenant
    // checks.
    if (buttonStyle) {
        IconButton(onClick = onLoginShare, modifier = modifier, colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.transparency_white_40))) {
            Icon(
                imageVector = Icons.TwoTone.Share,
                contentDescription = "share",
                tint = colorResource(id = R.color.white)
            )
        }
    }

    // The card shows for any logged-out user, and for a logged-in user only when `tenants` is not
    // null or empty. A logged-in user with no tenants sees nothing.
    if (!buttonStyle && (!FengSettings.isLogin() || !tenants.isNullOrEmpty())) {
        // Modifier order matters here: grey is painted across the full width, then the padded
        // inner area is clipped to a pill shape and filled white.
        Box(
            modifier = modifier
                .background(colorResource(id = R.color.grey_v2))
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .clip(CircleShape)
                .fillMaxWidth()
                .background(colorResource(R.color.white))
        ) {
            // Box stacks its children, so this 66dp top image sits behind the list item drawn
            // next.
            AsyncImage(
                model = R.drawable.category_top, modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp), contentScale = ContentScale.FillWidth
            )
            // Transparent colors let the white box and the top image show through behind the row.
            ListItem(
                leadingContent = {
                    AsyncImage(
                        model = R.drawable.more_app_icon_v3_rounded,
                        modifier = Modifier
                            .size(46.dp)
                            .clip(CircleShape)
                    )
                },
                headlineContent = {
                    Text(
                        text = "智慧农业平台",
                        fontSize = 17.sp,
                        color = colorResource(R.color.black_v1),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(context.getFontJinBuTi())
                    )
                },
                supportingContent = {
                    Text(
                        text = "提供青禾产品演示与咨询，轻松体验...", fontSize = 12.sp, color = colorResource(R.color.grey_v3)
                    )
                },
                modifier = Modifier.align(Alignment.Center),
                trailingContent = {
                    TextButton(onClick = {
                        onLoginShare()
                    }) {
                        // The label gets a login prefix unless a user with a nonzero `userID` is
                        // loaded. A null user or an ID of 0 both count as logged out here.
                        val text = if (user != null && user!!.userID != 0) {
                            ""
                        } else {
                            "登录"
                        }
                        Text(
                            text = text + "分享 \ue715",
                            fontFamily = FontFamily(context.getFontIconfont())
                        )
                    }
                },
                colors = ListItemDefaults.colors(containerColor = Color.Transparent)
            )

        }

    }
}
