/*
 * Renders the home screen's farming-base card: a header, the base's photo, name, leader and phone,
 * then four tappable counters for land area, plot count, crops and planting batches. The data
 * lives in an activity-scoped Home2025ViewModel as overviewBaseInfo, while a local loadingInfo
 * string holds the login, loading, empty or error message shown above it. A LaunchedEffect keyed
 * on the current tenant does the first load and reloads after a tenant switch. It tags the result
 * with the tenant id so that an unchanged tenant reuses the stored overview. A lifecycle observer
 * reloads on every resume after the first, and swipe-refresh reuses that same observer to reload.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.home.Home2025ViewModel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.agri.BaseOverviewSchema

/**
 * The default view model is scoped to the hosting activity found through the context, so other
 * callers that ask for it the same way share one overviewBaseInfo. If no activity is found, the
 * default throws IllegalStateException. refreshState is only read here, to start a reload when
 * isRefreshing turns true.
 */
@Composable
fun HomeFarmingBase(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = viewModel(LocalContext.current.getActivity() ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
) {
    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    // The user and tenant come from the getFengViewModel flows as delegated State objects, so the
    // lifecycle observer below reads their latest values when it runs, not the values from when it
    // was built.
    val user by getFengViewModel().userModel.collectAsState()
    // Null means no status line. Otherwise it holds the login prompt, the loading text, a failure
    // message or the no-data text. It is remembered, so it survives recomposition but not leaving
    // the composition.
    var loadingInfo by remember {
        mutableStateOf<String?>(null)
    }
    val currentTenant by getFengViewModel().currentTenant.collectAsState()
    val currentRoleTreeState = getFengViewModel().currentRoleTree.collectAsState()
    // Held by the view model rather than in remember, so the loaded overview outlives this
    // composable and can be reused when the card returns under the same tenant.
    val overviewBaseInfo by viewModel.overviewBaseInfo.collectAsState()
    // The grey outer box supplies side and top padding, and the inner Column draws the white card
    // with 20dp rounded corners.
    Box(
        modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.grey_v2))
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = com.alrezo.tornado.R.color.white),
                shape = RoundedCornerShape(20.dp)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted Spacer pushes the header button to the right edge, while the title
            // stays on the left.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text("基地概况", fontSize = 16.sp, modifier = Modifier.padding(horizontal = 10.dp))
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = {

                }, modifier = Modifier.alpha(0f)) {

                    // The label mixes text with a glyph from the icon font loaded through
                    // getFontIconfont, so it needs that FontFamily for the icon to render.
                    Text("编辑 \ue845", fontFamily = androidx.compose.ui.text.font.FontFamily(context.getFontIconfont()), fontSize = 14.sp)
                }
            }
            HorizontalDivider(modifier = Modifier.padding(bottom = 10.dp), thickness = 1.dp, color = colorResource(id = R.color.grey_v2))
            // Keeps the card body at least 60dp tall even when neither the status text nor the
            // overview is present.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The status line and the overview can show together: a failed resume reload sets
                // loadingInfo but leaves the previous overview in place.
                loadingInfo?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.grey_v4)
                    )
                }
                // Everything below renders only once an overview exists. The tenant effect sets
                // the overview to null before each of its loads, so an earlier base is not shown
                // while the new one loads.
                overviewBaseInfo?.let { baseInfo ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        AsyncImage(
                            model = baseInfo.imageUrl,
                            placeholder = painterResource(R.drawable.nong),
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(60.dp)
                                .background(colorResource(id = R.color.grey_v2))
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(5.dp)
                        ) {
                            // Falls back from name to fullName, then to "--". An empty name is
                            // shown as empty because only null triggers the fallback.
                            Text("${baseInfo.name ?: baseInfo.fullName ?: "--"}", fontSize = 16.sp)
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(20.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text("负责人：", color = colorResource(id = R.color.carbon_grey_500))
                                    SelectionContainer {
                                        // Unlike the name, an empty leader string is treated like
                                        // null and shown as "--". SelectionContainer lets the user
                                        // copy the value.
                                        Text("${baseInfo.leader?.takeIf { it.isNotEmpty() } ?: "--"}", maxLines = 1)
                                    }
                                }
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text("电话：", color = colorResource(id = R.color.carbon_grey_500))
                                    // Flag for the phone dialog: tapping the number sets it to
                                    // true, and every dialog action, including dismissal, sets it
                                    // back to false.
                                    val callState = rememberCommonShowState()
                                    if (callState.show) {
                                        // Read during composition because the onClick lambda below
                                        // is not composable and cannot read LocalUriHandler
                                        // itself.
                                        val uriHandler = LocalUriHandler.current
                                        // The white 10dp-rounded background comes from the
                                        // modifier while containerColor is transparent, so the
                                        // dialog's look is set by the modifier rather than the
                                        // container.
                                        AlertDialog(
                                            modifier = Modifier.background(
                                                colorResource(id = com.alrezo.tornado.R.color.white),
                                                shape = RoundedCornerShape(10.dp)
                                            ),
                                            onDismissRequest = { callState.show = false },
                                            confirmButton = {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                                                    verticalAlignment = Alignment.Top
                                                ) {
                                                    TextButton(onClick = { callState.show = false }) {
                                                        Text("关闭")
                                                    }
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    // Closes the dialog first, then hands the context
                                                    // and the whole overview to navigateToBase.
                                                    OutlinedButton(
                                                        onClick = {
                                                            callState.show = false
                                                            navigateToBase(context, baseInfo)
                                                        },
                                                        border = BorderStroke(
                                                            1.dp,
                                                            colorResource(id = R.color.grey_v2)
                                                        )
                                                    ) {
                                                        Text("导航")
                                                    }
                                                    // Closes the dialog, then opens a tel: URI built
                                                    // from contactNumber through the composition's URI
                                                    // handler.
                                                    OutlinedButton(
                                                        onClick = {
                                                            callState.show = false
                                                            uriHandler.openUri("tel:${baseInfo.contactNumber}")
                                                        },
                                                        border = BorderStroke(
                                                            1.dp,
                                                            colorResource(id = R.color.grey_v2)
                                                        )
                                                    ) {
                                                        Text("拨打")
                                                    }
                                                }
                                            },
                                            title = {
                                                Text("提示")
                                            },
                                            text = {
                                                Text("${baseInfo.contactNumber} 可能是一个电话号码", fontSize = 15.sp, lineHeight = 20.sp)
                                            },
                                            shape = RoundedCornerShape(10.dp),
                                            containerColor = Color.Transparent
                                        )
                                    }
                                    // The number is both selectable and tappable. An empty or null
                                    // number shows "--", and tapping it still opens the dialog.
                                    SelectionContainer {
                                        Text(
                                            baseInfo.contactNumber?.takeIf { it.isNotEmpty() } ?: "--",
                                            modifier = Modifier.clickableNoRipple { callState.show = true },
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The four counters are spread with SpaceAround. Each is clickable only when
                    // its matching Pid field is non-null and non-empty, so a base with landAreaPid
                    // = "" shows its area but ignores taps on it.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !baseInfo.landAreaPid.isNullOrEmpty()) {
                                    // Receives the whole overview rather than only the pid, and
                                    // runs only while the enabled check above holds.
                                    openLandAreaNav(context, baseInfo)
                                }
                        ) {
                            // landArea is passed to Text directly, while the three counts below
                            // are wrapped in string templates. Each shows "--" when null.
                            Text(baseInfo.landArea ?: "--", fontSize = 18.sp)
                            Text("基地面积(亩)", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                        }
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !baseInfo.landCountPid.isNullOrEmpty()) {
                                    openLandCountNav(context, baseInfo)
                                }
                        ) {
                            // Same pattern as the area counter, gated on landCountPid and opening
                            // openLandCountNav.
                            Text("${baseInfo.landCount ?: "--"}", fontSize = 18.sp)
                            Text("地块数量(块)", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                        }
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !baseInfo.cropCountPid.isNullOrEmpty()) {
                                    openCropCountNav(context, baseInfo)
                                }
                        ) {
                            // Gated on cropCountPid and opening openCropCountNav.
                            Text("${baseInfo.cropCount ?: "--"}", fontSize = 18.sp)
                            Text("种养作物(种)", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                        }
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !baseInfo.batchCountPid.isNullOrEmpty()) {
                                    openBatchCountNav(context, baseInfo)
                                }
                        ) {
                            // Gated on batchCountPid and opening openBatchCountNav.
                            Text("${baseInfo.batchCount ?: "--"}", fontSize = 18.sp)
                            Text("种植批次(批)", color = colorResource(id = R.color.carbon_grey_500), fontSize = 12.sp)
                        }
                    }
                }

            }
        }
    }

    // Keyed on currentTenant, so it runs on first composition and again on every tenant change. A
    // change of key cancels a running overviewBase call and restarts the effect.
    LaunchedEffect(currentTenant) {
        // Keep the loaded overview when it already belongs to the current tenant
        if (overviewBaseInfo != null && currentTenant?.id == overviewBaseInfo?.localTenantId) {
            return@LaunchedEffect
        }
        // Clearing before loading hides the earlier base while the new one loads.
        viewModel.overviewBaseInfo.value = null
        // A userID of 0 is treated as not logged in: the card shows a login prompt and no request
        // is made. Any other id shows the loading text and continues.
        loadingInfo = if (user!!.userID == 0) "请登录后查看" else "加载中..."
        if (user!!.userID == 0) {
            return@LaunchedEffect
        }
        // overviewBase returns a Kotlin Result. A failure puts the exception message in the status
        // line, and a success may still carry a null overview.
        viewModel.overviewBase()
            .onFailure {
                loadingInfo = it.message
            }
            .onSuccess {
                loadingInfo = null
                // Tags the overview with ConsoleRepository.currentTenantId so the check at the top
                // can skip the reload next time. For example, when the card re-enters with tenant
                // 7 and the stored overview has localTenantId 7, no request is made.
                viewModel.overviewBaseInfo.value = it?.apply { localTenantId = ConsoleRepository.currentTenantId }
                // A success with null data leaves the card body empty and shows the no-data text
                // instead.
                if (it == null) {
                    loadingInfo = "暂无数据"
                }
            }
    }

    // Remembered so the flag survives recomposition. addObserver replays ON_RESUME to a new
    // observer when the owner is already resumed, and that first call is skipped because the
    // tenant effect already loads then.
    var isFirstResume by remember {
        mutableStateOf(true)
    }
    // A new observer object is built on every recomposition. Only the instance from the first
    // composition is registered by the DisposableEffect below, and the refresh effect uses the
    // instance from the composition that launched it.
    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (isFirstResume) {
                isFirstResume = false
                return
            }
            // Skips the reload when there is no tenant or the user id is 0.
            if (currentTenant == null || user?.userID == 0) {
                return
            }
            // Runs in the composition's coroutine scope, so the request is cancelled if the card
            // leaves. Unlike the tenant effect, it does not clear the current overview first, so
            // old data stays visible during the reload.
            coroutineScope.launch {
                viewModel.overviewBase()
                    .onFailure {
                        loadingInfo = it.message
                    }
                    .onSuccess {
                        // On success the message and the overview are replaced together, and a
                        // null overview empties the card and shows the no-data text. This path
                        // stores the result without setting localTenantId.
                        loadingInfo = if (it == null) "暂无数据" else null
                        viewModel.overviewBaseInfo.value = it
                    }
            }
        }
    }

    // Restarts whenever isRefreshing flips, and only a change to true triggers a reload.
    LaunchedEffect(refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            // Reuses the resume logic, so a pull refresh has the same tenant and user checks. If
            // no resume has been seen yet, the call only clears the first-resume flag instead of
            // loading.
            observer.onResume(lifeCycleOwner)
        }
    }

    // Keyed on Unit, so the observer is added once when the card enters composition and removed
    // when it leaves. The lifecycle used is that of the owner current at the first composition.
    DisposableEffect(Unit) {
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

}
