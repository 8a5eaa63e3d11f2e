/*
 * Shows a drawer sheet that lists the console tenants from fengViewModel, with a header button
 * that toggles a managing mode, and hosts every dialog that a row or an invitation can open. The
 * rows share the dialog states created here, so a row opens a dialog by filling that state. A
 * LaunchedEffect takes the pending invitation from drawerForMainActViewModel once, clears it, and
 * then opens either the join dialog or a failure dialog. The switch and leave actions run in this
 * composable's coroutine scope, wrapped by the shared loading state so that its dialog shows while
 * they work.
 */
package com.lornera.app.v3.console

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.fengViewModel
import kotlinx.coroutines.launch

@Composable
fun ConsoleTenantsScreen(
    viewModel: ConsoleViewModel = activityViewModel<ConsoleViewModel>(),
    drawerForMainActViewModel: DrawerForMainActViewModel = activityViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current

    // The State objects are kept as well as their delegated values so that each row can read the
    // current user and tenant directly.
    val loginUserState = fengViewModel.userModel.collectAsState()
    val loginUser by loginUserState
    val tenants by fengViewModel.tenants.collectAsState()
    val currentTenantState = fengViewModel.currentTenant.collectAsState()
    val tenant by currentTenantState
    // Managing mode shows the leave action on tenants owned by others
    val editable = remember { mutableStateOf(false) }

    val joinShareModel by drawerForMainActViewModel.joinShareModel.collectAsState()
    var autoJoinTenant by remember { mutableStateOf(false) }

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)

    val refreshState = rememberUltraSwipeRefreshState()
    val lazyListState = rememberLazyListState()

    // The rows and the invitation effect both open this dialog, and each must put a Tenant into
    // other before setting show, or the casts below fail during composition.
    val applyDialogState = rememberCommonShowState("加入控制台")
    if (applyDialogState.show) {
        val tenant = applyDialogState.other as Tenant

        SimpleDialog(
            state = applyDialogState,
            text = {
                Text(text = (applyDialogState.other as Tenant).info.name)
            },
            // An invitation is answered here: reject (-100) or join (100), as TenantActionButtons offers.
            confirmButton = {
                TenantActionButtons(coroutineScope, viewModel, tenant, refreshState, loadingState, applyDialogState)
            },
        )
    }

    val changeTenantCsd = rememberCommonShowState()
    if (changeTenantCsd.show) {
        val tenant = changeTenantCsd.other as Tenant

        AlertDialog(
            onDismissRequest = { changeTenantCsd.show = false },
            title = {
                Text(text = "切换控制台")
            },
            text = {
                Text(text = "确定要切换控制台到「${tenant.info.name}」吗？")
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        coroutineScope.launch {
                            // The dialog is hidden only after the switch inside withLoading
                            // returns, so it stays on screen while the loading dialog is shown.
                            loadingState.withLoading {
                                switchTenantAndCloseDrawer(tenant, drawerForMainActViewModel, loadingState)
                            }
                            changeTenantCsd.show = false
                        }
                    },
                ) {
                    Text("切换")
                }
            },
            containerColor = Color.Transparent,
            modifier = Modifier
                .background(colorResource(id = R.color.white), RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
        )
    }

    // Unlike the other dialogs, this one is composed without an outer show check; the invitation
    // effect fills in its title and content and then sets show.
    val failureDialogState = rememberCommonShowState()
    SimpleDialog(state = failureDialogState)

    val leaveDialogState = rememberCommonShowState("退出控制台")
    if (leaveDialogState.show) {
        val leaving = leaveDialogState.other as Tenant
        SimpleDialog(
            state = leaveDialogState,
            text = { LeaveTenantDialogText(leaving) },
            confirmButton = {
                TextButton(onClick = {
                    coroutineScope.launch {
                        loadingState.withLoading {
                            exitTenant(viewModel, leaving, leaveDialogState, loadingState)
                        }
                    }
                }) {
                    Text("退出")
                }
            },
        )
    }

    // Handles a pending invitation: scrolls to the invited tenant and asks to join it,
    // or reports that it is already joined or no longer valid.
    LaunchedEffect(joinShareModel) {
        // The effect restarts whenever joinShareModel changes, and a null value means there is no
        // pending invitation.
        val shareModel = joinShareModel ?: return@LaunchedEffect

        // Clearing the shared value consumes the invitation, so it is handled once; the effect
        // then restarts with null and returns at once.
        drawerForMainActViewModel.joinShareModel.value = null

        // The id is matched against the tenant list as it is at this moment, so an id that is not
        // in the list yet falls through to the invalid-invitation message.
        val tenant = tenants.firstOrNull { tenant -> tenant.id == shareModel.tenantId }
        if (tenant != null) {
            // A failed scroll is ignored, so the dialog below still opens even if scrolling does
            // not complete.
            runCatching {
                lazyListState.animateScrollToItem(tenants.indexOf(tenant))
            }

            // Only a tenant whose userRole is present with userId 0 reaches the join dialog; a
            // null userRole or any other userId, for example 42, shows the already-joined message
            // instead.
            if (tenant.userRole == null || tenant.userRole!!.userId != 0) {
                failureDialogState.title = "应邀加入控制台"
                failureDialogState.content = "您已加入该「${tenant.info.name}」控制台，无需重复操作。"
                failureDialogState.show = true
                return@LaunchedEffect
            }

            // other is set before show, so the cast at the top of the apply dialog sees this
            // tenant on the next composition.
            applyDialogState.other = tenant
            applyDialogState.title = "应邀加入控制台"
            applyDialogState.content = "确定应邀加入控制台「${tenant.info.name}」吗？"
            applyDialogState.show = true
            return@LaunchedEffect
        }

        // This point is reached only when no tenant in the list has the invitation's tenantId.
        failureDialogState.title = "应邀加入控制台"
        failureDialogState.content = "抱歉！\n您的邀请无效或已过期，请联系该控制台管理员确认。"
        failureDialogState.show = true
    }

    // The sheet is padded for the system bars except the status bar, so the bottom and side insets
    // are kept clear while the top is not padded.
    ModalDrawerSheet(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.systemBars.exclude(
                WindowInsets.statusBars
            )
        ),
        drawerContainerColor = colorResource(id = R.color.white)
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The invitation effect uses this same list state to scroll to the invited tenant.
            LazyColumn(state = lazyListState) {
                item {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "控制台列表", modifier = Modifier.weight(1f), fontSize = 18.sp)
                        // The flag is passed to every row as ownerFilter, so toggling it
                        // recomposes each row in or out of managing mode.
                        TextButton(onClick = { editable.value = !editable.value }) {
                            Text(text = if (editable.value) "完成" else "管理")
                        }
                    }
                }
                // Keying rows by id keeps each row's identity across list updates; LazyColumn
                // requires the keys to be unique, so duplicate ids would make it throw.
                items(tenants, key = { it.id }) {
                    // applyDialogState and leaveDialogState are the same instances that drive the
                    // dialogs above, which is how a tap on a row opens them.
                    tenantItemContent(
                        showState = applyDialogState,
                        tenantState = currentTenantState,
                        loadingState = loadingState,
                        coroutineScope = coroutineScope,
                        model = drawerForMainActViewModel,
                        userState = loginUserState,
                        ownerFilter = editable,
                        actionShowState = leaveDialogState,
                        tenant = it,
                    )
                }
            }
        }

    }

}
