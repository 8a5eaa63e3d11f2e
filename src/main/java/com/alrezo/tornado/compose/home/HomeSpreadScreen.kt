/*
 * Builds three Compose sections for a home page. Two of them are fixed-height two-column grids
 * that show the monitor list and the case list held as LiveData in Home2025ViewModel. Each grid
 * has a full-width header row, an optional error line and one cell per item. Each grid fills its
 * LiveData from the ConsoleRepository cache first and then replaces it with the fetched result. It
 * does this once on first composition when the list is empty, and again each time the passed
 * swipe-refresh state turns to refreshing. The third section is a share entry: logged-out users go
 * through LoginV2Activity for a result, while logged-in users fetch share content once into
 * ShareViewModel and then see the share bottom sheet.
 */
package com.alrezo.tornado.compose.home

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultShareMenuBottom
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.compose.helper.rememberShareBottomState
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
 * Shows the monitor entries from viewModel.monitorInfos as two-column cells under a header that
 * links to MonitorActivity. The caller's refreshState drives reloads, so the same state object
 * must be the one the surrounding refresh container uses.
 */
@Composable
fun HomeMonitorList(modifier: Modifier = Modifier,
                    viewModel: Home2025ViewModel = activityViewModel(),
                    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    val ctx = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // The cell size comes from the screen width in dp. For example, widthDp 360 gives itemWidth
    // (360 - 30) / 2 = 165, and mediaHeight 165 / 4 * 3 + 50 + 10 + 10 = 193.75. That is a 4:3
    // media area plus a 50dp text band and two gaps.
    val widthDp = LocalConfiguration.current.screenWidthDp
    val gap = 10f
    val itemWidth = (widthDp - 30).div(2f)
    val mediaHeight = itemWidth / 4 * 3 + 50 + gap + gap
    val loadState = remember { mutableStateOf<String?>(null) }
    val data by viewModel.monitorInfos.observeAsState()
    // The grid gets an explicit height from the row count instead of measuring its own content.
    // With 5 items and a 360dp screen, ceil(5 / 2f) = 3 rows, so the height is 60 + 193.75 * 3 =
    // 641.25dp, where the 60 covers the header. A null or empty list collapses the grid to 70dp,
    // which leaves room for the header and error line only.
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier
            .height(if (!data.isNullOrEmpty()) (60 + mediaHeight * ceil((data?.size ?: 0) / 2f)).dp else 70.dp)
            .fillMaxWidth()
            .background(color = colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(gap.dp), verticalArrangement = Arrangement.spacedBy(gap.dp),
        horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
        // The header spans both columns, so item cells start on the next row.
        item(span = { GridItemSpan(2) }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "应用场景", fontSize = 16.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    TextButton(onClick = {
                        ctx.startActivity(MonitorActivity.newIntent(ctx))
                    }) {
                        Text(text = "查看更多 \uE845", fontSize = 14.sp,
                            fontFamily = FontFamily(getFontIconfont(ctx)))
                    }
                }
                // loadState holds the message of the last failed load, and null hides the line. A
                // successful load sets it back to null, so a stale error disappears after a good
                // refresh.
                loadState.value?.let {
                    Text(text = it, modifier = Modifier.padding(10.dp),
                        color = colorResource(R.color.grey_v4))
                }
            }
        }
        // A null list renders no cells, only the header.
        items(data ?: listOf()) {
            monitorListItemContent(it, ctx)
        }
    }
    // Keyed on Unit, so this runs once each time the composable enters composition. It only loads
    // when the list is null or empty, so data already held by the activity-scoped view model is
    // reused without a request. The cache is written first, so something shows while the fetch
    // runs. On failure the cached list stays in place and only the message is set.
    LaunchedEffect(key1 = Unit) {
        if (data.isNullOrEmpty()) {
            viewModel.monitorInfos.value = ConsoleRepository.getHomeMonitorCache()
            viewModel.getMonitorInfos().onSuccess {
                loadState.value = null
                viewModel.monitorInfos.value = it
            }.onFailure {
                loadState.value = it.message ?: "加载数据异常"
            }
        }
    }
    // Restarts whenever isRefreshing changes but does work only while it is true. If refreshing is
    // already true on first composition and the list is empty, this effect and the one above both
    // load.
    LaunchedEffect(key1 = refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            viewModel.monitorInfos.value = ConsoleRepository.getHomeMonitorCache()
            viewModel.getMonitorInfos().onSuccess {
                loadState.value = null
                viewModel.monitorInfos.value = it
            }.onFailure {
                loadState.value = it.message ?: "加载数据异常"
            }
        }
    }
}

/**
 * Shows the entries from viewModel.cases as two-column cells. Its header holds a consultation
 * dialog instead of a link, and it loads through getArticleList with the same cache-then-fetch
 * pattern as the monitor grid.
 */
@Composable
fun HomeCases(modifier: Modifier = Modifier,
              viewModel: Home2025ViewModel = activityViewModel(),
              refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    val ctx = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val widthDp = LocalConfiguration.current.screenWidthDp
    val gap = 10f
    // The cells here use a 16:9 media area and a wider horizontal allowance. For example, widthDp
    // 360 gives itemWidth (360 - 50) / 2 = 155 and mediaHeight 155 / 16 * 9 + 10 + 50 + 10 + 10 =
    // 167.1875.
    val itemWidth = (widthDp - 50).div(2f)
    val mediaHeight = itemWidth / 16 * 9 + gap + 50 + gap + gap
    val loadState = remember { mutableStateOf<String?>(null) }
    val data by viewModel.cases.observeAsState()
    // An empty or null list gives 100dp here, not the 70dp used by the monitor grid. Otherwise the
    // height is 60 plus one mediaHeight per row of two.
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier
            .height(if (!data.isNullOrEmpty()) (60 + mediaHeight * ceil((data?.size ?: 0) / 2f)).dp else 100.dp)
            .fillMaxWidth()
            .background(color = colorResource(R.color.grey_v2)),
        contentPadding = PaddingValues(gap.dp), verticalArrangement = Arrangement.spacedBy(gap.dp),
        horizontalArrangement = Arrangement.spacedBy(gap.dp)) {
        item(span = { GridItemSpan(2) }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "应用方案", fontSize = 16.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    // wdState is a remembered visibility flag that lives inside the header item.
                    // The dialog below is composed only while it is true, and the header button
                    // sets it.
                    val wdState = rememberCommonShowState()
                    if (wdState.show) {
                        // Both buttons close the dialog. The second one also calls
                        // fengViewModel().getServiceIM() after closing.
                        AlertDialog(confirmButton = {
                            OutlinedButton(onClick = { wdState.show = false },
                                border = BorderStroke(1.dp, colorResource(R.color.grey_v2))) {
                                Text(text = "关闭")
                            }
                            OutlinedButton(onClick = {
                                wdState.show = false
                                fengViewModel().getServiceIM()
                            }, border = BorderStroke(1.dp, colorResource(R.color.grey_v2))) {
                                Text(text = "去咨询")
                            }
                        }, onDismissRequest = { wdState.show = false },
                            modifier = Modifier.background(colorResource(R.color.white),
                                RoundedCornerShape(10.dp)), title = {
                                Text(text = "业务咨询", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            }, text = {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Image(painter = painterResource(R.drawable.ic_wd_qrcode),
                                        contentDescription = "qr_code")
                                    Text(text = "请扫一扫进行咨询",
                                        modifier = Modifier.padding(horizontal = 16.dp))
                                }
                            }, shape = RoundedCornerShape(10.dp), containerColor = Color.Transparent,
                            properties = DialogProperties(false, dismissOnClickOutside = false))
                    }
                    TextButton(onClick = {
                        wdState.show = true
                    }) {
                        Text(text = "业务咨询 \uE848", fontSize = 14.sp,
                            fontFamily = FontFamily(getFontIconfont(ctx)))
                    }
                }
                loadState.value?.let {
                    Text(text = it, modifier = Modifier.padding(10.dp),
                        color = colorResource(R.color.grey_v4))
                }
            }
        }
        items(data ?: listOf()) {
            casesListItemContent(it, ctx)
        }
    }
    // Same one-time load as the monitor grid: the cases cache first, then getArticleList. On
    // failure the cache stays and the error text is set.
    LaunchedEffect(key1 = Unit) {
        if (data.isNullOrEmpty()) {
            viewModel.cases.value = ConsoleRepository.getHomeCasesCache()
            viewModel.getArticleList().onSuccess {
                loadState.value = null
                viewModel.cases.value = it
            }.onFailure {
                loadState.value = it.message ?: "加载数据异常"
            }
        }
    }
    // Reloads whenever the shared refresh state turns true, and does nothing when it turns back to
    // false.
    LaunchedEffect(key1 = refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            viewModel.cases.value = ConsoleRepository.getHomeCasesCache()
            viewModel.getArticleList().onSuccess {
                loadState.value = null
                viewModel.cases.value = it
            }.onFailure {
                loadState.value = it.message ?: "加载数据异常"
            }
        }
    }
}

/**
 * 顶部分享条,单项.
 */
@Composable
fun HomeShareItem(modifier: Modifier = Modifier,
                  buttonStyle: Boolean = false,
                  viewModel: Home2025ViewModel = activityViewModel(),
                  shareViewModel: ShareViewModel = remember { ShareViewModel() },
) {
    // The user and tenant lists come from fengViewModel LiveData. Tenants start as an empty list,
    // so the card below appears for logged-in users only after a non-empty tenant list arrives.
    val ctx = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val user = fengViewModel.userModel.observeAsState()
    val tenants = fengViewModel.tenants.observeAsState(listOf())
    val commonState = rememberLoadingState(skipTime = 2.seconds)
    DefaultLoadingDialog(commonState)
    // The share sheet reads its content from shareViewModel, so shareParam must be set before the
    // sheet is opened with content.
    val commonBottomState = rememberShareBottomState()
    DefaultShareMenuBottom(titleShow = "分享农卷风...",
        state = commonBottomState, view = shareViewModel,
        platforms = generatePlatform(forceFirst = true))
    // If shareParam is already set, the sheet opens at once with platforms shown and menus hidden.
    // Otherwise a loading dialog and toast appear while getShareContent runs in the composition's
    // scope, and a success stores the result so later taps skip the request. When the fetch ends,
    // whatever its outcome, the loading dialog closes and the sheet opens the same way.
    val doShare = {
        if (shareViewModel.shareParam != null) {
            commonState.show = false
            commonBottomState.showPlatforms = true
            commonBottomState.showMenus = false
            commonBottomState.show = true
        } else {
            commonState.show = true
            ToastUtil.showToast("加载中...")
            scope.launch {
                shareViewModel.getShareContent(ctx).onSuccess { data ->
                    shareViewModel.shareParam = data
                }.onFailure {
                    ToastUtil.showToast(it.message)
                }
                commonState.show = false
                commonBottomState.showPlatforms = true
                commonBottomState.showMenus = false
                commonBottomState.show = true
            }
        }
    }
    // The login screen is started for a result, and sharing continues only if three things hold:
    // the result is RESULT_OK, FengSettings reports logged in, and the extra "extra_type_int"
    // equals 1. A missing extra reads as 0, so no share follows.
    val startForWeChatResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && FengSettings.isLogin()) {
                if ((result.data?.getIntExtra("extra_type_int", 0) == 1)) {
                    doShare()
                }
            }
        }
    // The button style is shown whatever the login or tenant state. The card style below is shown
    // only in some cases.
    if (buttonStyle) {
        IconButton(onClick = {
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                val intent = LoginV2Activity.newIntent(ctx, true, 1)
                startForWeChatResult.launch(intent)
            } else doShare()
        }, modifier = modifier,
                colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.transparency_white_60))) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "分享", modifier = Modifier.padding(end = 5.dp),
                        maxLines = 1, fontSize = 14.sp)
                Text(text = "\uE715", fontSize = 17.sp,
                    fontFamily = FontFamily(getFontIconfont(LocalContext.current)))
            }
        }
    } else if (!FengSettings.isLogin() || tenants.value?.isNotEmpty() == true) {
        // The order of modifiers matters here. The grey background fills the padded margin, and
        // then the clip and white background apply only inside it. CircleShape on a full-width box
        // gives the white area rounded pill ends.
        Box(modifier = modifier
                .background(colorResource(R.color.grey_v2))
                .padding(horizontal = 10.dp)
                .clip(CircleShape)
                .fillMaxWidth()
                .background(colorResource(R.color.white))) {
            // The banner image is drawn first at 15% opacity, so the list item sits on top of a
            // faint backdrop.
            AsyncImage(R.drawable.category_top, Modifier
                    .fillMaxWidth()
                    .height(66.dp), contentScale = ContentScale.FillWidth,
                    alpha = 0.15f)
            ListItem(headlineContent = {
                Text(text = "智慧农业平台", fontSize = 17.sp,
                    color = colorResource(R.color.black_v1), fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(getFontJinBuTi(ctx)))
            }, modifier = Modifier.align(Alignment.Center), supportingContent = {
                Text(text = "    属于你的智慧农业天地，一看\n就明白的农业服务。", color = colorResource(R.color.black_v1),
                    maxLines = 2, fontSize = 13.sp)
            }, leadingContent = {
                AsyncImage(R.drawable.icon_logo, Modifier.size(40.dp))
            }, trailingContent = {
                TextButton(onClick = {
                    if (!FengSettings.isLogin()) {
                        ToastUtil.showToast("请先登录")
                        val intent = LoginV2Activity.newIntent(ctx, true, 1)
                        startForWeChatResult.launch(intent)
                    } else doShare()
                }) {
                    // The label drops the 登录 prefix only when a user is loaded with a userID other
                    // than 0. A null user or a userID of 0 both show the prefix before the share
                    // text.
                    Text(text = (user.value?.let {
                        if (it.userID != 0)
                            ""
                        else
                            "登录"
                    } ?: "登录") + "分享 \uE715",
                        fontFamily = FontFamily(getFontIconfont(ctx)))
                }
            }, colors = ListItemDefaults.colors(containerColor = Color.Transparent))
        }
    }
}
