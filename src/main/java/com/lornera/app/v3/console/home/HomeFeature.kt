/*
 * Renders the feature area of the console home: a login prompt when the user id is 0, a claim
 * panel when the user has no tenants, and otherwise a grid of permission tiles that open screens
 * or a mini program. The tiles come from FengViewModel's consoleHomePerms flow, with a fixed tile
 * appended. The pull-to-refresh effect calls viewModel.consoleHome and writes that flow back,
 * which recomposes the grid. Whenever the derived tile list is empty, a second effect reloads
 * tenants through homeFeatureRefreshSelfTenants. One loadingState and a composition-scoped
 * coroutine scope are shared by the claim button, the success dialog and both effects.
 */
package com.lornera.app.v3.console.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.collectAsState
import com.google.accompanist.drawablepainter.DrawablePainter
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.myktx.compatDrawable
import com.alrezo.tornado.R
import com.lornera.app.v3.home.applyForMyPackageTask
import com.lornera.app.v3.home.lambda_1052732663
import com.lornera.app.v3.home.lambda_1161415826
import com.lornera.app.v3.home.lambda_1522890259
import com.lornera.app.v3.home.lambda_1812802688
import com.lornera.app.v3.home.lambda_408480137
import com.lornera.app.v3.console.ConsoleHomeActivity
import com.lornera.app.v3.console.nav2Feature
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity
import com.alrezo.tornado.ui.main.more.setting.SettingFragment
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.MonitorActivity
import com.alrezo.tornado.uiv2.wemedia.WeMediaHomeActivity
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.getFontJinBuTi
import com.alrezo.tornado.web.WebViewActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import kotlinx.coroutines.launch

/**
 * The refresh effect below reacts only to the isRefreshing of the refreshState passed in, so a
 * caller that wants pull-to-refresh here must pass the same state its swipe container drives; the
 * remembered default is not shared with anything else.
 */
@Composable
fun HomeFeature(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
) {
    // Tile clicks, the learn-more button, the font lookups and the mini program path string all
    // use this composition context.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Work launched from the dialog and claim buttons runs in this scope and is cancelled when
    // HomeFeature leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // width of the shorter window side minus the side margins, split into five cells
    val width = pxToDp(minOf(LocalWindowInfo.current.containerSize.width, LocalWindowInfo.current.containerSize.height)) - 20.dp - 20.dp
    // For example, a 400dp shorter side gives 400 - 40 = 360dp, and each cell is 72dp wide.
    val widthCard = width / 5

    // A null or empty tenant list selects the claim panel instead of the tile grid.
    val tenants by getFengViewModel().tenants.collectAsState()
    // Only userID is read from this, to choose the login prompt.
    val userBean by getFengViewModel().userModel.collectAsState()
    // The initial perms come from the repository only when logged in. Otherwise they are null and
    // perms2 starts empty.
    val perms by getFengViewModel().consoleHomePerms.collectAsState(
        initial = if (FengSettings.isLogin()) ConsoleRepository.consoleHomePerms else null
    )
    // Every tile list ends with the fixed "local-more" tile, so 4 perms give 5 tiles, one full row
    // of cells. When perms is null, no tiles at all are shown, not even this one.
    val perms2 = perms?.let { it + listOf(Permission(
        id = "local-more",
        name = "更多农服",
        icon = "https://image2.vendor-site.example/cdn/icon/icon_more.png"
    ) ) } ?: emptyList()
    // One loading state serves the claim button and every tenant reload.
    // homeFeatureRefreshSelfTenants hides it on both success and failure, but in this function
    // only the claim button turns it on.
    val loadingState = rememberLoadingState()
    // Placed before every branch, so the loading dialog is available whichever of the three
    // layouts below is shown.
    DefaultLoadingDialog(loadingState)
    // Success dialog of the claim. Its only button closes it and then reloads tenants, so a
    // successful claim is always followed by a fresh tenant request.
    val commonState1 = rememberCommonShowState()
    // Back press and outside taps are disabled, so the button is the only way to close this
    // dialog.
    if (commonState1.show) {
        // The white rounded fill comes from the modifier, while containerColor is transparent, so
        // only the modifier's background shows behind the content.
        AlertDialog(
            modifier = Modifier.background(
                colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            onDismissRequest = {
                commonState1.show = false
            }, confirmButton = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Hides the dialog before refreshing. The refresh runs in the composition's
                    // scope, so it is cancelled if this screen leaves composition.
                    OutlinedButton(onClick = {
                        commonState1.show = false
                        coroutineScope.launch {
                            // This reload does not turn the loading dialog on; it only hides it
                            // when the reload ends.
                            homeFeatureRefreshSelfTenants(viewModel, loadingState)
                        }
                    }, content = lambda_408480137)
                }
            },
            title = lambda_1052732663,
            text = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // The message is whatever title was stored in commonState1 before show was
                    // set, so both must be set together.
                    Text(text = commonState1.title, fontSize = 15.sp, lineHeight = 20.sp)
                }
            },
            shape = RoundedCornerShape(10.dp),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            containerColor = Color.Transparent
        )
    }
    // Failure dialog of the claim. Unlike commonState1, closing it triggers no reload.
    val commonState2 = rememberCommonShowState()
    if (commonState2.show) {
        AlertDialog(
            modifier = Modifier.background(
                colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            onDismissRequest = {
                commonState2.show = false
            }, confirmButton = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Closing is the only action, so after a failure the claim panel stays until
                    // the user presses the claim button again.
                    OutlinedButton(onClick = {
                        commonState2.show = false
                    }, content = lambda_1161415826)
                }
            },
            title = lambda_1812802688,
            text = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Shows the error text stored in commonState2.title.
                    Text(text = commonState2.title, fontSize = 15.sp, lineHeight = 20.sp)
                }
            },
            shape = RoundedCornerShape(10.dp),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            containerColor = Color.Transparent
        )
    }
    // Only the top corners are rounded, and clip is applied before background so the grey fill
    // follows that shape.
    Box(modifier = modifier
        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .fillMaxWidth()
        .background(colorResource(id = R.color.grey_v2))
    ) {
        // A userID of 0 is treated as not logged in, and only the login prompt is shown.
        if (userBean.userID == 0) {
            // Centred prompt inside a 10dp inset; the text adds padding on every side except the
            // bottom.
            Box(modifier = Modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center) {
                Text(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp), text = "请登录以解锁相关功能", color = colorResource(id = R.color.grey_v4),)
            }
        } else {
            // With no tenants, the create/refresh panel replaces the tile grid entirely.
            if (tenants.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        ) {
                    // The banner is drawn at 15% opacity as a faint backdrop behind the panel.
                    AsyncImage(
                        R.drawable.category_top,
                        Modifier
                            .fillMaxWidth()
                            .height(66.dp),
                        contentScale = ContentScale.FillWidth,
                        alpha = 0.15f
                    )
                    // Stacked over the faint banner in the same Box, so the 66dp image sits behind
                    // the top of this content rather than above it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .padding(bottom = 10.dp)
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Heading row: logo and title on the left, with the learn-more link
                            // pushed to the right edge.
                            Row(
                                modifier = Modifier
                                    .padding(start = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    AsyncImage(
                                        R.drawable.nongjuanfenglogolite,
                                        Modifier
                                            .padding(end = 5.dp)
                                            .width(50.dp),
                                        contentScale = ContentScale.FillWidth
                                    )
                                    Text("智慧农业平台",
                                        color = colorResource(R.color.black_v1),
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = FontFamily(getFontJinBuTi(context))
                                    )
                                }
                                // The weighted spacer takes all remaining row width, which pushes
                                // the text button to the end of the row.
                                Spacer(modifier = Modifier.weight(1f))
                                // Opens the platform's web page inside WebViewActivity rather than
                                // an external browser.
                                TextButton(onClick = {
                                    context.startActivity(
                                        WebViewActivity.newIntent(context, "https://home.vendor-site.example/")
                                    )
                                }) { Text(text = "了解更多 \ue845", fontSize = 14.sp, fontFamily = FontFamily(getFontIconfont(context))) }
                            }
                            // The claim of the platform's use permission: its success dialog is
                            // commonState1, its failure dialog commonState2.
                            Button(onClick = {
                                loadingState.show = true
                                coroutineScope.launch {
                                    // The loading dialog is switched on before launching, so it
                                    // appears even before the task starts; the delay argument is
                                    // read from loadingState at click time.
                                    applyForMyPackageTask(viewModel, loadingState, loadingState.delayShow, commonState2, commonState1)
                                }
                            }, modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp), content = lambda_1522890259)
                            Text(
                                "让农业更高效，让农事更轻松",
                                modifier = Modifier.padding(10.dp).align(Alignment.CenterHorizontally),
                                color = colorResource(R.color.carbon_grey_600),
                                fontSize = 13.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            } else {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp)) {
                    // If this screen's width equals the shorter window side, a 400dp side leaves
                    // 380dp inside the padding. Five 72dp cells with four 3dp gaps take 372dp, so
                    // four perms plus the more tile fill exactly one row. A wider screen keeps the
                    // same cell width and fits more tiles per row.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // remember inside this loop is positional, so each interaction source
                        // belongs to a tile's index in perms2, not to its id; reordering the list
                        // hands sources to different tiles.
                        perms2.forEach {
                            // mutable interactionSource
                            val interactionSource = remember { MutableInteractionSource() }
                            // The ripple is unbounded with a 45dp radius, so it spreads past the
                            // 36dp icon and beyond the cell's edges.
                            Column(modifier = Modifier
                                .width(widthCard)
                                .clickable(
                                    indication = ripple(bounded = false, radius = 45.dp),
                                    interactionSource = interactionSource
                                ) {
                                    // Ids with a local prefix open fixed screens here. Every other
                                    // id is routed through nav2Feature.
                                    when (it.id) {
                                        "android-local-intelli-agri" -> {
                                            // Opens the monitor screen with no extra arguments.
                                            context.startActivity(
                                                MonitorActivity.newIntent(context)
                                            )
                                        }
                                        "android-local-xiang-chou" -> {
                                            // 乡愁
                                            context.startActivity(
                                                WeMediaHomeActivity.newIntent(context)
                                            )
                                        }
                                        "android-local-xiang-chou-tik" -> {
                                            // 乡愁
                                            context.startActivity(
                                                XcTikActivity.newIntent(context)
                                            )
                                        }
                                        "android-local-mini-live" -> {
                                            // Share type 3 opens the monitor screen directly
                                            // instead of launching the WeChat mini program.
                                            if (FengSettings.getShareMiniType() == 3) {
                                                // Built with a plain Intent here, not with
                                                // MonitorActivity.newIntent as the intelli-agri tile
                                                // uses.
                                                context.startActivity(Intent(context,
                                                    MonitorActivity::class.java))
                                                return@clickable
                                            } else {
                                                // Stops with a toast before building the request
                                                // when WeChat is not installed.
                                                if (!WXApi().isWXAppInstalled) {
                                                    ToastUtil.showToast("请安装微信客户端")
                                                    return@clickable
                                                }
                                                // Request for the WeChat Open SDK to launch a mini
                                                // program; the path set below decides which page
                                                // opens.
                                                val req = WXLaunchMiniProgram.Req()
                                                req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序的id
                                                // The mini program path is the string resource
                                                // filled with the device token and the user token,
                                                // in that order.
                                                val page = context.resources.getString(R.string.mini_program_live_list, Constants.DEVICE_TOKEN, TokenUtil.getToken()) // 拉起的小程序的path
                                                // The tokens are read at click time, so the path
                                                // carries the token current at that moment.
                                                req.path = page
                                                if ("3.0.3".contains("beta")) {
                                                    ToastUtil.showToastDebug("[${SettingFragment.miniProgramType[
                                                        FengSettings.getShareMiniType()]}]小程序")
                                                    req.miniprogramType = FengSettings.getShareMiniType() // 0-正式，1-测试，2-体验
                                                }
                                                // 可选打开 开发版，体验版和正式版
                                                WXApi().sendReq(req)
                                            }
                                        }
                                        "android-local-zhunong" -> {
                                            // A logged-in agency user (isAgency == 1) gets the
                                            // manager screen, and any other logged-in user gets
                                            // the branch application screen. Guests are sent to
                                            // login.
                                            if (FengSettings.isLogin()) {
                                                // Reads FengViewModel.userBean at click time, not
                                                // the userBean collected above.
                                                if (FengViewModel.userBean.isAgency == 1) {
                                                    context.startActivity(AgencyManagerActivity.newIntent(context))
                                                } else {
                                                    context.startActivity(BranchApplyActivity.newIntent(context))
                                                }
                                            } else {
                                                context.startActivity(LoginV2Activity.newIntent(context, 0))
                                            }
                                        }
                                        "local-more" -> context.startActivity(ConsoleHomeActivity.newIntent(context, true))
                                        else -> {
                                            // Any id not matched above, including unknown ones,
                                            // goes to nav2Feature with the whole Permission.
                                            context.nav2Feature(it)
                                        }
                                    }
                                }, verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                // The placeholder drawable is drawn at alpha 51 of 255, about 20%
                                // opacity, until the icon loads.
                                AsyncImage(it.icon, Modifier.size(36.dp), placeholder = DrawablePainter(LocalContext.current.compatDrawable(R.drawable.nong)!!.apply { alpha = 51 }))
                                // Setting minLines and maxLines both to 2 keeps tiles the same
                                // height whether a name takes one or two lines. A null name shows
                                // "--".
                                Text(text = it.name ?: "--", fontSize = 12.sp, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2, minLines = 2)
                            }
                        }
                    }
                }
            }
        }
    }

    // Keyed on the refresh flag, so it restarts each time the flag flips. The early return means
    // only the switch to refreshing does any work, and nothing runs when the flag turns false.
    LaunchedEffect(key1 = refreshState.isRefreshing) {
        if (!refreshState.isRefreshing) return@LaunchedEffect
        // If the flag flips while this call is suspended, this run is cancelled and a new run
        // starts with the new value.
        val e = viewModel.consoleHome()
        // Any failure leads to a tenant refresh. When the message says the console does not exist
        // ("控制台不存在"), the cached perms are cleared first so the grid stops showing them.
        e.exceptionOrNull()?.let { throwable ->
            if (throwable.message?.contains("控制台不存在") == true) {
                // Clearing it also empties perms2, so the effect keyed on perms2 asks for tenants
                // as well.
                getFengViewModel().consoleHomePerms.value = null
            }
            // Runs before the success check. A failed result never passes that check, so on
            // failure the perms stay as they were unless they were cleared just above.
            homeFeatureRefreshSelfTenants(viewModel, loadingState)
        }
        if (e.isSuccess) {
            // Uses the response's own perms first. If those are null, it falls back to the "agri"
            // node of the current role tree, flattens its two nested levels and keeps the first 4.
            // For example, groups holding 3 and 2 leaves give 5 leaves, and 4 of them are kept.
            val perms = e.getOrNull()?.perms
                ?: getFengViewModel().currentRoleTree.value?.permissions
                    ?.firstOrNull { it.id == "agri" }?.permissions
                    ?.flatMap { group -> group.permissions?.flatMap { it.permissions ?: emptyList() } ?: emptyList() }
                    ?.take(4)
            // This can be set to null when neither source has perms, which empties perms2 and so
            // triggers the tenant refresh in the effect keyed on perms2.
            getFengViewModel().consoleHomePerms.value = perms
        }
    }

    // LaunchedEffect compares keys with equals, so rebuilding perms2 on each recomposition with
    // the same content does not restart this. It runs on first composition whenever perms is null,
    // including when logged out.
    LaunchedEffect(key1 = perms2) {
        // perms2 is empty only when perms is null, because any non-null list, even an empty one,
        // gains the local-more tile. An empty perms list from the server therefore shows just that
        // tile and skips this reload.
        if (perms2.isEmpty()) {
            // 请求自己的租户
            homeFeatureRefreshSelfTenants(viewModel, loadingState)
        }
    }
}
