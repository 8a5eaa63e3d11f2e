/*
 * Renders a card with a base's overview (image, name, leader, phone and four counts) and keeps
 * that data loaded from Home2025ViewModel. Data flows from viewModel.overviewBase() into the
 * overviewBaseInfo LiveData, which the card observes, while a local loadingInfo string carries the
 * login, loading, error and empty-result messages. Loading has three triggers: a tenant change,
 * every lifecycle resume after the first, and a pull-to-refresh, which reuses the resume handler.
 * The user and tenant come from the view model returned by getFengViewModel(), and a userID of 0
 * stops any request.
 */
package com.alrezo.tornado.compose.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.getFontIconfont
import kotlinx.coroutines.launch

/**
 * Draws the overview card and starts its loads. refreshState is only read here: a reload runs when
 * isRefreshing turns true, and nothing in this composable sets it back to false.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeFarmingBase(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleScope = rememberCoroutineScope()
    // The tenant effect below dereferences this with !!, so userModel must already hold a value
    // when that effect first runs, or it throws.
    val userModel by getFengViewModel().userModel.observeAsState()
    // Null hides the message line. It is drawn above the overview content rather than instead of
    // it, so both can show at once, for example when a refresh fails while earlier data is still
    // stored.
    var loadingInfo by remember { mutableStateOf<String?>(null) }
    val currentTenant by getFengViewModel().currentTenant.observeAsState()
    val currentRoleTree by getFengViewModel().currentRoleTree.observeAsState()
    // The card is drawn from whatever was last assigned to this LiveData, and the effects below
    // write to it directly through value.
    val overviewBaseInfo by viewModel.overviewBaseInfo.observeAsState()

    Box(
        modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.grey_v2))
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(20.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("基地概况", Modifier.padding(horizontal = 10.dp), fontSize = 16.sp)
                Spacer(Modifier.weight(1.0f))
                // At zero alpha the button is not visible but still takes up layout space, so the
                // header row keeps the button's height.
                TextButton({}, Modifier.alpha(0f)) {
                    // Using this font family makes the escaped character in the label draw from
                    // the icon font rather than the default font.
                    val iconfont = FontFamily(getFontIconfont(context))
                    Text(
                        text = "编辑 \uE845",
                        fontFamily = iconfont,
                        fontSize = 14.sp,
                    )
                }
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(id = R.color.grey_v2),
                modifier = Modifier.padding(bottom = 10.dp)
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(10.dp)
            ) {
                // Shows the status text, centred, whenever one is set: the login prompt, the
                // loading text, a failure message or the no-data text.
                loadingInfo?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.grey_v4)
                    )
                }

                overviewBaseInfo?.let { schema ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(bottom = 10.dp)
                    ) {
                        // The placeholder painter is passed for when imageUrl gives no image, and
                        // the grey background fills the 60dp circle behind it.
                        AsyncImage(
                            schema.imageUrl,
                            Modifier
                                .clip(CircleShape)
                                .size(60.dp)
                                .background(colorResource(id = R.color.grey_v2)),
                            placeholder = painterResource(R.drawable.nong),
                        )
                        Column(
                            Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Falls back step by step: name "A" shows "A", a null name with
                            // fullName "B" shows "B", and both null show "--".
                            Text(
                                schema.name ?: schema.fullName ?: "--",
                                fontSize = 16.sp
                            )
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(20.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp)
                            ) {
                                Row(verticalAlignment = Alignment.Top) {
                                    Text(
                                        "负责人：",
                                        color = colorResource(id = R.color.carbon_grey_500),
                                    )
                                    SelectionContainer {
                                        // Unlike the name, an empty string also falls back: leader
                                        // "" or null both show "--".
                                        Text(
                                            schema.leader.takeIf { !it.isNullOrEmpty() }
                                                ?: "--",
                                            maxLines = 1
                                        )
                                    }
                                }
                                Row(verticalAlignment = Alignment.Top) {
                                    Text(
                                        "电话：",
                                        color = colorResource(id = R.color.carbon_grey_500),
                                    )
                                    // The dialog's visibility state is remembered at this position
                                    // in the tree, so each rendered phone row has its own open or
                                    // closed flag.
                                    val confirmDialog = rememberCommonShowState()
                                    if (confirmDialog.show) {
                                        // The URI handler is read here during composition because
                                        // a CompositionLocal cannot be read inside the button's
                                        // onClick lambda.
                                        val uriHandler = LocalUriHandler.current
                                        AlertDialog(
                                            onDismissRequest = { confirmDialog.show = false },
                                            confirmButton = {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                                                ) {
                                                    TextButton({ confirmDialog.show = false }) {
                                                        Text("取消")
                                                    }
                                                    Spacer(Modifier.weight(1.0f))
                                                    OutlinedButton(
                                                        {
                                                            // Each action closes the dialog first, so it does
                                                            // not stay open after the copy or the call is
                                                            // started.
                                                            confirmDialog.show = false
                                                            // Puts the raw contactNumber on the system clipboard
                                                            // as plain text with a null label.
                                                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                            clipboard.setPrimaryClip(
                                                                ClipData.newPlainText(null, schema.contactNumber)
                                                            )
                                                        },
                                                        border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))
                                                    ) {
                                                        Text("复制")
                                                    }
                                                    OutlinedButton(
                                                        {
                                                            confirmDialog.show = false
                                                            // Hands a tel: URI built from the number to the
                                                            // platform URI handler, which opens a dialer instead
                                                            // of placing the call directly.
                                                            uriHandler.openUri("tel:${schema.contactNumber}")
                                                        },
                                                        border = BorderStroke(1.dp, colorResource(id = R.color.grey_v2))
                                                    ) {
                                                        Text("拨打电话")
                                                    }
                                                }
                                            },
                                            modifier = Modifier.background(
                                                colorResource(id = R.color.white),
                                                RoundedCornerShape(10.dp)
                                            ),
                                            title = { Text("提示") },
                                            text = {
                                                Text(
                                                    "${schema.contactNumber} 可能是一个电话号码",
                                                    fontSize = 15.sp,
                                                    lineHeight = 20.sp
                                                )
                                            },
                                            shape = RoundedCornerShape(10.dp),
                                            containerColor = Color.Transparent
                                        )
                                    }
                                    SelectionContainer {
                                        Text(
                                            schema.contactNumber.takeIf { !it.isNullOrEmpty() }
                                                ?: "--",
                                            modifier = Modifier
                                                .clickableNoRipple {
                                                    // A tap opens the copy/call dialog. Because the text
                                                    // sits in a SelectionContainer, a long press still
                                                    // selects it.
                                                    confirmDialog.show = true
                                                },
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Four stat columns, evenly spaced. Each column is clickable only when its
                    // matching pid is non-empty.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // 有对应 pid 时才可点击进入详情
                        Column(
                            Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !schema.landAreaPid.isNullOrEmpty()) {
                                    // When landAreaPid is null or "", the clickable is disabled
                                    // and this jump never fires. The same rule holds for the three
                                    // columns after it.
                                    jumpToPidPage(context, schema.landAreaPid)
                                }
                        ) {
                            Text(schema.landArea ?: "--", fontSize = 18.sp)
                            Text(
                                "基地面积(亩)",
                                color = colorResource(id = R.color.carbon_grey_500),
                                fontSize = 12.sp
                            )
                        }
                        Column(
                            Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !schema.landCountPid.isNullOrEmpty()) {
                                    jumpToPidPage(context, schema.landCountPid)
                                }
                        ) {
                            // Elvis is applied before toString, so a landCount of 12 shows "12"
                            // and a null shows "--". The same pattern is used for cropCount and
                            // batchCount.
                            Text((schema.landCount ?: "--").toString(), fontSize = 18.sp)
                            Text(
                                "地块数量(块)",
                                color = colorResource(id = R.color.carbon_grey_500),
                                fontSize = 12.sp
                            )
                        }
                        Column(
                            Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !schema.cropCountPid.isNullOrEmpty()) {
                                    jumpToPidPage(context, schema.cropCountPid)
                                }
                        ) {
                            Text((schema.cropCount ?: "--").toString(), fontSize = 18.sp)
                            Text(
                                "种养作物(种)",
                                color = colorResource(id = R.color.carbon_grey_500),
                                fontSize = 12.sp
                            )
                        }
                        Column(
                            Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .clickableNoRipple(enabled = !schema.batchCountPid.isNullOrEmpty()) {
                                    jumpToPidPage(context, schema.batchCountPid)
                                }
                        ) {
                            Text((schema.batchCount ?: "--").toString(), fontSize = 18.sp)
                            Text(
                                "种植批次(批)",
                                color = colorResource(id = R.color.carbon_grey_500),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }

    //如果用户更换租户时要修改基地概况信息
    LaunchedEffect(currentTenant) {
        // Skips the reload when the stored info already belongs to the current tenant. For
        // example, tenant id 5 and localTenantId 5 return at once, while a switch to tenant 6
        // falls through and reloads.
        if (overviewBaseInfo != null && currentTenant?.id == overviewBaseInfo?.localTenantId) return@LaunchedEffect
        viewModel.overviewBaseInfo.value = null //切换租户时先清空

        // A userID of 0 is handled as not logged in: the card shows the login prompt instead of
        // the loading text, and the next check ends the effect without a request.
        loadingInfo = if (userModel!!.userID == 0) {
            "请登录后查看"
        } else {
            "加载中..."
        }

        if (userModel!!.userID == 0) return@LaunchedEffect

        // overviewBase() returns a Result. On failure, its message replaces the loading text and
        // overviewBaseInfo stays null from the clear above.
        viewModel.overviewBase()
            .onFailure { loadingInfo = it.message }
            .onSuccess {
                // The status line is cleared first, so on success only the null case below leaves
                // a message.
                loadingInfo = null
                viewModel.overviewBaseInfo.value =
                    it?.also { schema -> schema.localTenantId == ConsoleRepository.currentTenantId }
                // A successful but null result leaves the card empty apart from this no-data text.
                if (it == null) loadingInfo = "暂无数据"
            }
    }

    // Remembered across recompositions, so the skip of the first resume happens once per time this
    // composable enters composition.
    var isFirstResume by remember { mutableStateOf(true) }
    // A new observer object is built on each recomposition, but it reads isFirstResume,
    // currentTenant and userModel through their State delegates. Whichever instance runs therefore
    // sees the latest values.
    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // 首次进入由上面的 LaunchedEffect 加载
            if (isFirstResume) {
                isFirstResume = false
                return
            }
            // Reloads only with a tenant and a user other than 0. A null userModel makes the
            // comparison false, so it does not block the reload.
            if (currentTenant == null || userModel?.userID == 0) return
            // The scope from rememberCoroutineScope is cancelled when this composable leaves
            // composition, which also ends any reload still in flight.
            lifecycleScope.launch {
                viewModel.overviewBase()
                    .onFailure { loadingInfo = it.message }
                    .onSuccess {
                        loadingInfo = null
                        // Unlike the tenant effect, a null result here is stored without the
                        // no-data text, so the card goes blank. A failure keeps the earlier info
                        // and shows the message above it.
                        viewModel.overviewBaseInfo.value = it
                    }
            }
        }
    }

    // 下拉刷新时按回到页面的方式重新加载
    LaunchedEffect(refreshState.isRefreshing) {
        // A refresh runs the same path as a resume. If no resume has been seen yet, the refresh
        // only clears isFirstResume and loads nothing.
        if (refreshState.isRefreshing) {
            observer.onResume(lifecycleOwner)
        }
    }

    DisposableEffect(Unit) {
        // addObserver brings a new observer up to the lifecycle's current state. If the owner is
        // already resumed, onResume fires right away, and isFirstResume absorbs that call so the
        // tenant effect does the first load alone.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer on dispose stops later resumes from calling into a composable
            // that is no longer shown.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

}
