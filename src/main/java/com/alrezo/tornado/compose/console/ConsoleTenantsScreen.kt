/*
 * Renders the console-switching drawer: a header row, a pull-to-refresh list of tenants drawn by
 * ConsoleTagView, and three dialogs for joining, quitting and reporting invite results. Tenants,
 * the user model and the current tenant come from LiveData on fengViewModel; joining and quitting
 * go through ConsoleViewModel, and switching goes through
 * DrawerForMainActViewModel.setConsoleContext. A pending invite in joinShareModel is consumed once
 * by a LaunchedEffect, which scrolls to the matching tenant and opens either the join dialog or an
 * explanatory one. Handlers store the target Tenant in a dialog state's other field before setting
 * show, and the dialog body casts it back.
 */
package com.alrezo.tornado.compose.console

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.material.MaterialHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.SimpleDialog
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.launch

/**
 * Everything shown is read from the two view models passed in and from fengViewModel, so callers
 * can pass their own view models in place of the defaults.
 */
@Composable
fun ConsoleTenantsScreen(
        viewModel: ConsoleViewModel = activityViewModel(),
        drawerForMainActViewModel: DrawerForMainActViewModel = activityViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // Null until the LiveData emits; it is handed on unchanged as the token to getTenants and
    // setConsoleContext.
    val userModel by fengViewModel.userModel.observeAsState()
    // The empty-list initial value lets the LazyColumn and the invite lookup run before the first
    // emission without a null check.
    val tenants by fengViewModel.tenants.observeAsState(emptyList())
    val currentTenant by fengViewModel.currentTenant.observeAsState()

    val joinShareModel by drawerForMainActViewModel.joinShareModel.observeAsState()

    var showSearch by remember { mutableStateOf(false) }
    // The loading dialog is composed unconditionally; only the show and dismiss calls made on
    // loadingState in the handlers below change what it displays.
    val loadingState = rememberLoadingState()

    DefaultLoadingDialog(loadingState)

    // Shared by the pull gesture and the join flow, which both set isRefreshing so the header
    // indicator reflects either kind of reload.
    val swipeRefreshState = rememberUltraSwipeRefreshState()

    // Shared by the LazyColumn, the invite effect's scroll and MoveUpwardsButton, so all three act
    // on the same scroll position.
    val lazyListState = rememberLazyListState()

    // The constructor argument seeds the title; the invite effect overwrites title and content
    // before showing it.
    val applyDialogState = rememberCommonShowState("加入控制台")
    if (applyDialogState.show) {
        // The cast requires other to hold a Tenant whenever show is true; the invite effect and
        // onLongClick both assign other before setting show.
        val value = applyDialogState.other as Tenant
        SimpleDialog(applyDialogState, title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(applyDialogState.title)
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = {
                    applyDialogState.show = false
                }) {
                    Icon(Icons.Rounded.Close, contentDescription = null)
                }
            }
        }, content = {
            Row {
                OutlinedButton(onClick = {
                    applyDialogState.show = false
                }) {
                    Text("取消")
                }
                // The dialog is hidden before the coroutine starts, so the loading dialog replaces
                // it rather than stacking on top of it.
                OutlinedButton(onClick = {
                    applyDialogState.show = false
                    scope.launch {
                        loadingState.show("正在加入控制台", true)
                        viewModel.joinTenant(value)
                        loadingState.dismiss()
                        // Setting isRefreshing to true starts a pull-to-refresh. Its onRefresh
                        // guard skips the reload whenever isRefreshing is already true, so the
                        // reload runs here and the flag is cleared afterwards.
                        swipeRefreshState.isRefreshing = true
                        fengViewModel.getTenants(token = userModel)
                        swipeRefreshState.isRefreshing = false
                    }
                }) {
                    Text("加入")
                }
            }
        })
    }

    // Used only for the paused-tenant case in onSelected's onFinish, which assigns other before
    // show.
    val quitDialogState = rememberCommonShowState()
    if (quitDialogState.show) {
        // Same contract as the join dialog: other must already be a Tenant when show becomes true.
        val value = quitDialogState.other as Tenant
        AlertDialog(onDismissRequest = {
            quitDialogState.show = false
        }, confirmButton = {
            OutlinedButton(onClick = {
                quitDialogState.show = false
            }) {
                Text("取消")
            }
            OutlinedButton(onClick = {
                quitDialogState.show = false
                scope.launch {
                    // Unlike the join flow, no list reload follows the quit; the tenants list
                    // changes only if the view models update the LiveData themselves.
                    loadingState.show("正在退出控制台", true)
                    viewModel.quitTenant(value)
                    loadingState.dismiss()
                }
            }) {
                Text("退出")
            }
        }, modifier = Modifier.background(color = colorResource(id = R.color.white), shape = RoundedCornerShape(10.dp)), title = {
            Text("退出控制台")
        }, text = {
            Text("确定退出「${value.info.name}」控制台吗？\n\n请谨慎操作。", fontSize = 14.sp)
        }, shape = RoundedCornerShape(10.dp), containerColor = Color.Transparent)
    }

    // Composed on every pass; the invite effect fills in title and content and flips show to
    // display it.
    val failureDialogState = rememberCommonShowState()
    SimpleDialog(failureDialogState)

    // The effect restarts whenever joinShareModel changes; clearing it to null below restarts it
    // once more, but the let block skips null, so each invite is handled exactly once.
    LaunchedEffect(key1 = joinShareModel) {
        joinShareModel?.let { shareModel ->
            drawerForMainActViewModel.joinShareModel.value = null

            // Reads tenants as captured when the effect launched; an invite whose tenantId is
            // absent from that list, including while it is still empty, falls to the
            // invalid-invite branch.
            val tenant = tenants.find {
                it.id == shareModel.tenantId
            }
            if (tenant != null) {
                // The list index doubles as the LazyColumn index because tenant items come before
                // the trailing MoveUpwardsButton item; runCatching swallows any exception from the
                // scroll so the dialog below still opens.
                runCatching {
                    val index = tenants.indexOf(tenant)
                    lazyListState.animateScrollToItem(index)
                }
                // A null userRole gives null != 0, which is true, so it is treated as already
                // joined; only a userId of exactly 0 opens the join dialog. Example: userId 0
                // shows the apply dialog, userId 42 or a missing role shows the already-joined
                // notice.
                if (tenant.userRole?.userId != 0) {
                    failureDialogState.title = "应邀加入控制台"
                    failureDialogState.content = "您已加入该「${tenant.info.name}」控制台，无需重复操作。"
                    failureDialogState.show = true
                } else {
                    applyDialogState.other = tenant
                    applyDialogState.title = "应邀加入控制台"
                    applyDialogState.content = "确定应邀加入控制台「${tenant.info.name}」吗？"
                    applyDialogState.show = true
                }
            } else {
                // Reuses the same dialog state as the already-joined notice, only with different
                // content.
                failureDialogState.title = "应邀加入控制台"
                failureDialogState.content = "抱歉！\n您的邀请无效或已过期，请联系该控制台管理员确认。"
                failureDialogState.show = true
            }
        }
    }

    // Pads for the system bars minus the status bar, so the navigation bar is avoided while the
    // sheet still extends under the status bar.
    ModalDrawerSheet(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.systemBars.exclude(WindowInsets.statusBars)
        ),
        drawerContainerColor = colorResource(id = R.color.white)
    ) {
        // The fixed 300 dp width sets the drawer's visible width regardless of screen size.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(300.dp)
                .background(color = colorResource(id = R.color.white))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.about_header_background_color)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Closing runs inside scope.launch rather than directly in the click handler.
                IconButton(
                    modifier = Modifier.padding(start = 10.dp),
                    onClick = {
                        scope.launch {
                            DrawerForMainAct.close()
                        }
                    }
                ) {
                    Icon(
                        Icons.Rounded.ArrowBack,
                        contentDescription = null,
                        tint = colorResource(id = R.color.about_title_color)
                    )
                }

                Text(
                    text = "控制台切换",
                    modifier = Modifier
                        .padding(all = 8.dp),
                    color = colorResource(id = R.color.about_title_color),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                IconButton(
                    modifier = Modifier.padding(end = 10.dp),
                    onClick = {
                        showSearch = !showSearch
                    }
                ) {
                    Icon(
                        Icons.Rounded.Search,
                        contentDescription = null,
                        tint = colorResource(id = R.color.about_title_color)
                    )
                }
            }

            // Leaves a 1 dp gap between the header row and the list.
            Spacer(modifier = Modifier.padding(top = 1.dp))

            UltraSwipeRefresh(
                state = swipeRefreshState,
                indicator = {
                    MaterialHeader(it)
                },
                onRefresh = {
                    if (!swipeRefreshState.isRefreshing) {
                        // Once getTenants returns, the flag is cleared so the indicator retracts;
                        // the gesture itself is what set it to true.
                        scope.launch {
                            fengViewModel.getTenants(token = userModel)
                            swipeRefreshState.isRefreshing = false
                        }
                    }
                }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(8.dp),
                    state = lazyListState
                ) {
                    // Keys are tenant ids, so each id must appear once in the list, because
                    // LazyColumn rejects duplicate keys. needUpdate needs both the debug
                    // classification and a symbolTagId containing "debug" in any case; a tag of
                    // "MyDebugTag" passes, and a null tag yields null, which `true ==` turns into
                    // false.
                    items(
                        count = tenants.size,
                        key = {
                            tenants[it].id
                        },
                        itemContent = {
                            val tenant = tenants[it]
                            ConsoleTagView(
                                tenant = tenant,
                                selected = currentTenant?.id == tenant.id,
                                manuallyCloseable = tenant.isManuallyCloseable(),
                                needUpdate = tenant.classification == Tenant.CLASSIFICATION_DEBUG && true == tenant.tags.symbolTagId?.lowercase()
                                    ?.contains(
                                        "debug"
                                    ),
                                onSelected = {
                                    if (currentTenant?.id == tenant.id) {
                                        // Tapping the already-selected tenant does nothing, so no
                                        // context switch or loading dialog is started.
                                        return@ConsoleTagView
                                    }

                                    drawerForMainActViewModel.setConsoleContext(
                                        tenant = tenant,
                                        token = userModel,
                                        onError = {

                                        },
                                        onStart = {
                                            loadingState.show("正在切换控制台", true)
                                        },
                                        onFinish = {
                                            if (it.classification == Tenant.CLASSIFICATION_FEEDS && it.tags.symbolTagId?.lowercase()
                                                    ?.contains("paused") == true && it.userRole?.isDeveloper() != true
                                            ) {
                                                // Runs when the switched-to tenant is a feeds tenant
                                                // whose tag contains "paused" and the user is not a
                                                // developer; a null userRole counts as
                                                // non-developer, so the quit dialog is offered
                                                // instead of closing the drawer.
                                                loadingState.dismiss()
                                                scope.launch {
                                                    // Stores the tenant passed to onFinish, not the
                                                    // tapped one, so the quit dialog names whatever
                                                    // setConsoleContext reports.
                                                    quitDialogState.other = it
                                                    quitDialogState.show = true
                                                }
                                            } else {
                                                // Every other outcome just hides the loading dialog
                                                // and closes the drawer.
                                                loadingState.dismiss()
                                                scope.launch {
                                                    DrawerForMainAct.close()
                                                }
                                            }
                                        }
                                    )
                                },
                                onLongClick = {
                                    if (it.explicitId <= 0) {
                                        // An explicitId of 0 or below sends the long press to the
                                        // join dialog and never switches context; the title and
                                        // content are left as they were last set.
                                        scope.launch {
                                            applyDialogState.other = tenant
                                            applyDialogState.show = true
                                        }
                                        return@ConsoleTagView
                                    }

                                    scope.launch {
                                        // Unlike onSelected, this path does not skip the current
                                        // tenant and runs no paused check, so onFinish always
                                        // closes the drawer.
                                        drawerForMainActViewModel.setConsoleContext(
                                            tenant = tenant,
                                            token = userModel,
                                            onError = {

                                            },
                                            onStart = {
                                                loadingState.show("正在切换控制台", true)
                                            },
                                            onFinish = {
                                                loadingState.dismiss()
                                                scope.launch {
                                                    DrawerForMainAct.close()
                                                }
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    )

                    // Placed after all tenant items so tenant positions stay equal to their list
                    // indices; it shares lazyListState with the list it scrolls.
                    item {
                        MoveUpwardsButton(lazyListState)
                    }
                }
            }
        }
    }
}
