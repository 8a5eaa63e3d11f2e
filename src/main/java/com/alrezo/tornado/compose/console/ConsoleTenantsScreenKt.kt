/*
 * Renders the console's tenant list in one lazy column and wires its controls to the view models
 * through coroutines launched on the caller's scope. Each tenant's userId is compared with the
 * signed-in user's userID, so every tenant lands in exactly one of the two sections. When no
 * tenant matches, a submit button asks ConsoleViewModel for a passive URL, then calls
 * passiveActivates while a second dialog reports progress; both dialog states live inside that
 * item. The trailing callback of ExpandActionContainer in either section passes the tenant's id
 * and userId to DrawerForMainActViewModel.setSubConsoleNumberState inside processLoadingState.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Tenant list of the console screen: the user's own tenants (with the passive connection
// entry and its two dialogs when there is none), then the other tenants under a sticky header.
@Composable
private fun ConsoleTenantsLazyColumn(
    refreshState: UltraSwipeRefreshState,
    listState: LazyListState,
    viewModel: ConsoleViewModel,
    loadingState: LoadingState,
    commonShowState: CommonShowState,
    otherShowState: CommonShowState,
    selectedState: State<*>,
    userState: State<UserBean.Content?>,
    tenants: State<List<Tenant>>,
    expandedState: MutableState<Boolean>,
    scope: CoroutineScope,
    drawerModel: DrawerForMainActViewModel
) {
    // Both sections share this one lazy list, so the keys given to the two items() calls must be
    // unique across the whole column. Compose rejects a key used twice, so a tenant id may appear
    // only once in tenants. The complementary filters keep one tenant from showing in both
    // sections.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
        // This header is emitted unconditionally, so it shows even when the user owns no tenant
        // and only the passive connection entry sits beneath it. The white background keeps rows
        // scrolling underneath from showing through while it is pinned.
        stickyHeader {
            // 当前主控
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(10.dp),
                    text = "主控制台",
                    fontSize = 16.sp
                )
            }
        }

        // The passive entry appears only when no tenant belongs to the signed-in user. Example:
        // userID 7 with tenant userIds [3, 5] makes find return null, so the entry is added; a
        // single tenant with userId 7 hides it. If userState holds null, the comparison is against
        // null, so only a tenant whose userId is also null counts as the user's own.
        if (tenants.value.find { it.userId == userState.value?.userID } == null) {
            item {
                // Both dialog states are remembered inside this item, so they last only while the
                // item stays composed. If the item is disposed, by scrolling away or by the
                // condition above turning false, an open dialog and its title are lost and start
                // fresh next time.
                val passiveShowState = rememberCommonShowState()
                if (passiveShowState.show) {
                    // This dialog reports the outcome of the submit request. Back press and
                    // outside taps are disabled, so it closes only through the cancel button or
                    // the timed hides in the submit handler.
                    AlertDialog(
                        onDismissRequest = { passiveShowState.show = false },
                        confirmButton = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                OutlinedButton(
                                    onClick = {
                                        scope.launch {
                                            // Cancel runs doAfterHidenDialog in a new coroutine on
                                            // scope, handing it this dialog's state together with
                                            // the view model, refresh and loading states. Unlike
                                            // the second dialog's button, it does not clear show
                                            // itself here.
                                            doAfterHidenDialog(passiveShowState, viewModel, refreshState, loadingState)
                                        }
                                    }
                                ) {
                                    Text(text = "取消")
                                }
                            }
                        },
                        title = { Text(text = "注意") },
                        text = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = passiveShowState.title,
                                    fontSize = 15.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        },
                        modifier = Modifier.background(
                            colorResource(id = R.color.white),
                            RoundedCornerShape(10.dp)
                        ),
                        shape = RoundedCornerShape(10.dp),
                        containerColor = Color.Transparent,
                        properties = DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        )
                    )
                }



                val passiveShowState2 = rememberCommonShowState()
                if (passiveShowState2.show) {
                    // This dialog tracks the activation wait started by the submit button. Its
                    // title moves from the waiting text to the success or expiry text once
                    // passiveActivates returns, and only its close button hides it.
                    AlertDialog(
                        onDismissRequest = { passiveShowState2.show = false },
                        confirmButton = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                OutlinedButton(
                                    onClick = {
                                        passiveShowState2.show = false
                                    }
                                ) {
                                    Text(text = "关闭")
                                }
                            }
                        },
                        title = { Text(text = "通知") },
                        text = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = passiveShowState2.title,
                                    fontSize = 15.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        },
                        modifier = Modifier.background(
                            colorResource(id = R.color.white),
                            RoundedCornerShape(10.dp)
                        ),
                        shape = RoundedCornerShape(10.dp),
                        containerColor = Color.Transparent,
                        properties = DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        )
                    )
                }


                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each press launches a separate coroutine on scope and runs the whole request
                    // inside processLoadingState with the shared loadingState.
                    Button(
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp),
                        onClick = {
                            scope.launch {
                                processLoadingState(loadingState = loadingState) {
                                    // getPassiveUrl gives either null or a response carrying
                                    // success, content and message. The branches below are chosen
                                    // from those: null, success with content, success without
                                    // content, and failure.
                                    val passiveLoginResponse = viewModel.getPassiveUrl()
                                    if (passiveLoginResponse != null) {
                                        // Example: success = true with content present starts
                                        // activation. success = true with content null takes the
                                        // next branch and shows message for one second. success =
                                        // false shows message for ten seconds.
                                        if (passiveLoginResponse.success && passiveLoginResponse.content != null) {
                                            // 连接成功，激活
                                            passiveShowState.show = false

                                            passiveShowState.title = "请前往您的手机APP进行激活操作"
                                            // The waiting dialog opens before passiveActivates is
                                            // called and keeps its title until that call returns,
                                            // so the progress text stays up for the whole wait.
                                            passiveShowState2.show = true

                                            passiveShowState2.title = "正在等待中..."
                                            // The content string has every occurrence of two fixed
                                            // wrapper fragments removed by plain text replacement,
                                            // not by JSON parsing, leaving the inner value. If
                                            // content comes in any other shape, the replacements
                                            // match nothing and the string passes through
                                            // unchanged.
                                            if (viewModel.passiveActivates(
                                                    ticket =  passiveLoginResponse.content.replace("{'tiket': '", "").replace("'}", "")
                                                )
                                            ) {
                                                // true is shown as a successful connection. false is
                                                // shown as the activation time limit having passed,
                                                // the only failure text this branch gives.
                                                passiveShowState2.title = "连接成功！"
                                            } else {
                                                passiveShowState2.title = "激活限时已过!"
                                            }


                                        } else if (passiveLoginResponse.success) {
                                            // The state writes and the auto-hide launch run on the
                                            // main dispatcher. The one-second hide runs in its own
                                            // coroutine on scope, so this block returns at once
                                            // and the loading wrapper is not held through the
                                            // delay.
                                            withContext(Dispatchers.Main) {
                                                passiveShowState.title =
                                                    passiveLoginResponse.message
                                                passiveShowState.show = true
                                                scope.launch {
                                                    delay(1000)
                                                    passiveShowState.show = false
                                                }
                                            }
                                        } else {
                                            // Failure keeps the message up ten times longer than
                                            // the success case above. It is again hidden by a
                                            // separate coroutine, so the request block finishes
                                            // immediately.
                                            withContext(Dispatchers.Main) {
                                                passiveShowState.title =
                                                    passiveLoginResponse.message
                                                passiveShowState.show = true
                                                scope.launch {
                                                    delay(10000)
                                                    passiveShowState.show = false
                                                }
                                            }
                                        }
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            passiveShowState.show = true
                                            passiveShowState.title = "响应异常"
                                            // Unlike the two branches above, this delay runs
                                            // inline. The processLoadingState block therefore does
                                            // not return until the ten-second error display has
                                            // ended and the dialog is hidden.
                                            delay(10000)
                                            passiveShowState.show = false
                                        }

                                    }
                                }
                            }

                        }
                    ) {
                        Text(text = "提交")
                    }

                    Text(
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.CenterHorizontally),
                        fontSize = 13.sp,
                        text = "让农业更高效，让农事更轻松",
                        textAlign = TextAlign.Center,
                        color = colorResource(id = R.color.carbon_grey_600)
                    )
                }

            }
        }

        // This uses the same userId test as the check above, so this list is empty exactly when
        // the passive entry is shown.
        items(
            tenants.value.filter { it.userId == userState.value?.userID },
            key = { it.id }
        ) { data ->
            data.ExpandActionContainer(
                modifier = Modifier.background(colorResource(id = R.color.white)),
                onPassiveData = {},
                onCommonData = {
                    commonShowState.title = "是否要更改主控制台？"

                },
                onOther = {
                    otherShowState.show = true
                    scope.launch {
                        // Each onOther call shows the shared otherShowState for two seconds
                        // through its own coroutine. The other-tenant rows use the same timing.
                        delay(2000)
                        otherShowState.show = false
                    }
                }) {
                scope.launch {
                    processLoadingState(loadingState) {
                        // This switches the drawer's console to this tenant, and a null id or
                        // userId is sent as 0. Example: id null with userId 12 gives number 0 and
                        // userID 12.
                        drawerModel.setSubConsoleNumberState(
                            number = data.id ?: 0,
                            userID = data.userId?: 0
                        )
                    }
                }



            }
        }

        // This note under the own-tenant section is always shown, whatever the number of tenants.
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally),
                    fontSize = 13.sp,
                    text = "注意事项：\n请在手机APP进行操作，将您的手机登录联系人加入到当前设备！",
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.carbon_grey_600)
                )
            }

        }


        // The second header is added only when at least one tenant belongs to someone else. With
        // no such tenants the section has neither header nor rows, but the closing note below
        // still shows.
        if (tenants.value.filter { it.userId != userState.value?.userID }
                .isNotEmpty()) {
            stickyHeader {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(10.dp),
                        text = "子控制台",
                        fontSize = 16.sp
                    )

                    // The weighted spacer takes the free width, so the toggle sits at the right
                    // edge of the header.
                    Spacer(modifier = Modifier.weight(1f))

                    // This flips expandedState, which the caller owns. The icon below reads the
                    // same value and shows the close drawable while it is true and the brush
                    // drawable while it is false.
                    IconButton(
                        modifier = Modifier.padding(end = 20.dp),
                        onClick = {
                            expandedState.value = !expandedState.value
                        }
                    ) {
                        Icon(
                            painterResource(
                                id = if (expandedState.value) R.drawable.ic_baseline_close_24 else R.drawable.ic_baseline_brush_24
                            ),
                            Modifier.size(16.dp),
                            colorResource(id = R.color.green_v5)
                        )
                    }
                }
            }
        }


        // This list is the complement of the own-tenant filter, so no tenant shows twice and keys
        // stay distinct between the two items() calls. Here onPassiveData and onCommonData set
        // only the title of commonShowState, not its show flag.
        items(
            tenants.value.filter { it.userId != userState.value?.userID },
            key = { it.id }
        ) { data ->
            data.ExpandActionContainer(
                modifier = Modifier
                    .background(colorResource(id = R.color.white)),
                onPassiveData = {
                    commonShowState.title = "请在手机APP绑定监理子账号！"
                },
                onCommonData = {
                    commonShowState.title = "更改为父控制台，获取主控权限"
                },
                onOther = {
                    otherShowState.show = true
                    scope.launch {
                        delay(2000)
                        otherShowState.show = false
                    }
                }) {
                scope.launch {
                    // This is the same switch as for own tenants: the drawer model gets this
                    // tenant's id and userId, each falling back to 0 when null.
                    processLoadingState(loadingState) {
                        drawerModel.setSubConsoleNumberState(
                            number = data.id ?: 0,
                            userID = data.userId ?: 0
                        )
                    }
                }

            }
        }

        // This closing note is emitted last and unconditionally, so it stays at the bottom whether
        // or not the other-tenant section exists.
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.CenterHorizontally),
                    fontSize = 13.sp,
                    text = "如果要恢复强权，请您在手机APP上操作。\n震颤与奖励，属于你们。",
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.carbon_grey_600)
                )
            }

        }
    }
}
