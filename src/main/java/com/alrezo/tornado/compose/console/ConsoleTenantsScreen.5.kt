/*
 * Composable and click helpers for a tenant list, sharing one CommonShowState dialog in which
 * `other` holds the selected Tenant. A badge click or a click on a pending invitation fills that
 * state and then sets `show`. Other clicks switch ConsoleRepository.currentTenantId and hand the
 * work to coroutines on the caller's scope.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ConsoleRepository
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders at most two badges: a non-clickable pending tag when the role's userId is 0, or a
 * clickable exit tag.
 */
@Composable
private fun TenantItemBadges(
    item: Tenant,
    deleteConfirmState: CommonShowState,
    userState: State<UserBean.Content?>,
    isIncludeUserRole: MutableState<Boolean>
) {
    // A user id of 0 on the role marks an invitation that has not been accepted yet
    if (item.userRole?.userId == 0) {
        Text(
            text = "待加入",
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(id = R.color.orange).copy(alpha = 0.2f))
                .border(
                    1.dp,
                    colorResource(id = R.color.orange).copy(alpha = 0.5f),
                    CircleShape
                )
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = colorResource(id = R.color.orangered),
            fontSize = 12.sp,
        )
    }
    // A null userRole counts as not pending here, since null != 0 is true; the exit tag also needs
    // the tenant's userId to differ from the logged-in user's and isIncludeUserRole to be on.
    if (item.userRole?.userId != 0 && userState.value?.userID != item.userId && isIncludeUserRole.value) {
        Text(
            text = "退出",
            modifier = Modifier
                .clip(CircleShape)
                .clickable {
                    // `other` is set before `show` so the dialog already has its tenant when it
                    // appears.
                    deleteConfirmState.other = item
                    deleteConfirmState.show = true
                }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = colorResource(id = R.color.red),
            fontSize = 12.sp,
        )
    }
}

/**
 * Pending invitations open the join dialog; other tenants switch or close the drawer.
 */
private fun onTenantClick(
    item: Tenant,
    deleteConfirmState: CommonShowState,
    scope: CoroutineScope,
    drawerVM: DrawerForMainActViewModel,
    isIncludeUserRole: MutableState<Boolean>,
    loadingState: LoadingState,
) {
    // Same pending test as the badge, so a null role skips the join dialog.
    if (item.userRole?.userId == 0) {
        deleteConfirmState.other = item
        deleteConfirmState.content = "确定加入控制台「${item.info.name}」吗？"
        deleteConfirmState.show = true
        return
    }
    // While isIncludeUserRole is on, clicks on joined tenants do nothing.
    if (isIncludeUserRole.value) return
    // The id is stored before the coroutine starts, so a second click on the same tenant takes the
    // else branch.
    if (ConsoleRepository.currentTenantId != item.id) {
        ConsoleRepository.currentTenantId = item.id
        scope.launch { switchTenantAndLoad(item, drawerVM, loadingState) }
    } else {
        // Already on this tenant: just close the drawer
        drawerVM.drawerStatus.value = false
    }
}

private fun onExitConfirm(
    deleteConfirmState: CommonShowState,
    scope: CoroutineScope,
    viewModel: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState,
) {
    // The dialog is hidden before the coroutine is launched, so it closes even while the follow-up
    // work is still running.
    deleteConfirmState.show = false
    scope.launch { refreshAfterExit(viewModel, refreshState, loadingState) }
}

private fun onDelayedShow(
    loadingState: LoadingState,
    scope: CoroutineScope,
    viewModel: ConsoleViewModel,
    refreshState: CommonShowState,
    tenantOperateState: CommonShowState,
) {
    // Show the loading indicator at once; the previous delay is handed to the coroutine
    val delay = loadingState.delayShow
    // The old value is read before zeroing, so a 500 ms delayShow still reaches showAfterDelay as
    // 500 ms while the state reads zero.
    loadingState.delayShow = Duration.ZERO
    loadingState.show = true
    scope.launch { showAfterDelay(viewModel, loadingState, delay, refreshState, tenantOperateState) }
}
