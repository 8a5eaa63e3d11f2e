/*
 * Holds the status chips and click handling for tenant rows. TenantStatusTags lays out up to three
 * chips in a row: an approaching-expiry label, a pending-invitation pill, and a leave button that
 * stores the tenant on a dialog state and opens it. onTenantClicked sends a tap to one of three
 * places: a toast, the join confirmation dialog, or a tenant switch. It uses
 * ConsoleRepository.currentTenantId as the record of the current tenant. Two private helpers each
 * work in a launched coroutine: one closes a dialog and refreshes the tenants, the other turns on
 * a loading indicator with a one-off delay and applies for a package.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.model.bean.UserBean

/**
 * Each chip is decided on its own, so chips can appear together. For example, the expiry label can
 * sit beside the pending pill, or beside the leave button. The pending pill and the leave button
 * never appear together.
 */
@Composable
internal fun TenantStatusTags(
    tenant: Tenant,
    dialogSate: CommonShowState,
    user: State<UserBean.Content>,
    joinDialogShown: MutableState<Boolean>,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This label depends only on the expiry tag being present. It does not check valid or
        // ownership.
        if (tenant.info.approachingExpireTag != null) {
            Text(
                text = "临近过期",
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(
                            id = when {
                                // valid == -2 takes precedence over the approaching-expiry tag, so
                                // expired tenants get a red border.
                                tenant.valid == -2 -> R.color.red
                                tenant.info.approachingExpireTag != null -> R.color.carbon_orange_500
                                else -> R.color.black
                            },
                        ).copy(alpha = 0.5f),
                        shape = RoundedCornerShape(5.dp),
                    )
                    .padding(horizontal = 3.dp),
                color = colorResource(id = R.color.orange),
                fontSize = 10.sp,
            )
        }
        // userId == 0 on userRole marks a pending invitation. A null userRole never counts as
        // pending.
        if (tenant.userRole?.userId == 0/*待通过*/) {
            // The pill is a circle shape: orange at 20% alpha fills it, orange at 50% alpha
            // outlines it, and the text is orangered.
            Text(
                text = "待加入",
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.orange).copy(alpha = 0.2f))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.orange).copy(alpha = 0.5f),
                        shape = CircleShape,
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                color = colorResource(id = R.color.orangered),
                fontSize = 12.sp,
            )
        }
        // Leave button: not for pending invitations or the current user's own tenant
        if (!(tenant.userRole?.userId == 0 || tenant.userId == user.value.userID || !joinDialogShown.value)) {
            // This also appears only while joinDialogShown is true.
            Text(
                text = "退出",
                color = colorResource(id = R.color.red),
                fontSize = 12.sp,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = remember(dialogSate, tenant) {
                        {
                            // The tenant is set before show so the dialog already has it when it
                            // appears.
                            dialogSate.other = tenant
                            dialogSate.show = true
                        }
                    })
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            )
        }
    }
}

/**
 * Pending invitations are handled first. An expired one (valid == -2) only shows a toast.
 * Otherwise the join confirmation opens with the tenant attached. While joinDialogShown is true,
 * clicks on other tenants do nothing.
 */
internal fun onTenantClicked(
    tenant: Tenant,
    dialogSate: CommonShowState,
    coroutineScope: CoroutineScope,
    viewModel: DrawerForMainActViewModel,
    joinDialogShown: MutableState<Boolean>,
    tenantLoading: LoadingState,
) {
    // Pending invitations are checked before the joinDialogShown guard, so a pending row still
    // reacts while that flag is true.
    if (tenant.userRole?.userId == 0/*待通过*/) {
        if (tenant.valid == -2) {
            ToastUtil.showToast("该控制台已过期，请联系归属管理员续期")
            return
        }
        // The tenant goes into other and the question text into content, and both are set before
        // show so the dialog reads complete values.
        dialogSate.other = tenant
        dialogSate.content = "确定加入控制台「${tenant.info.name}」吗？"
        dialogSate.show = true
        return
    }

    // For a tenant the user already belongs to, nothing at all happens while the flag is set, and
    // the drawer does not close.
    if (joinDialogShown.value) {
        return
    }

    // The id is stored before the coroutine starts, so a second tap before switchTenant finishes
    // takes the else branch instead of starting another switch.
    if (ConsoleRepository.currentTenantId != tenant.id) {
        ConsoleRepository.currentTenantId = tenant.id
        coroutineScope.launch {
            // The coroutine belongs to coroutineScope, so it is cancelled along with that scope.
            // The loading state is handed over so the switch can drive the indicator.
            switchTenantAndCloseDrawer(tenant, viewModel, tenantLoading)
        }
    } else {
        // Tapping the tenant that is already current only closes the drawer.
        viewModel.drawerStatus.value = false
    }
}

/**
 * Closes the confirmation dialog and then reloads the tenant list with the swipe-refresh and
 * loading states in a launched coroutine. The function itself returns at once.
 */
private fun onRefreshConfirmed(
    dialogSate: CommonShowState,
    coroutineScope: CoroutineScope,
    viewModel: ConsoleViewModel,
    swipeRefreshState: UltraSwipeRefreshState,
    tenantLoading: LoadingState,
) {
    // The dialog is hidden before the refresh starts, so it does not stay open while tenants
    // reload.
    dialogSate.show = false
    coroutineScope.launch {
        refreshTenants(
            viewModel,
            swipeRefreshState,
            tenantLoading,
        )
    }
}

/**
 * Turns on the loading indicator at once and passes the saved delay to applyTenantForPackage,
 * together with both dialog states.
 */
private fun showAfterDelay(
    tenantLoading: LoadingState,
    coroutineScope: CoroutineScope,
    viewModel: ConsoleViewModel,
    dialogSate: CommonShowState,
    joinDialogShown: CommonShowState,
) {
    // The delay is read before being reset, so only this call waits. For example, delayShow of 500
    // ms passes 500 ms to showDelayedTask and leaves zero for later calls.
    val delayTime = tenantLoading.delayShow
    tenantLoading.delayShow = Duration.ZERO
    // show is set before the coroutine starts, so the indicator is already on when this function
    // returns.
    tenantLoading.show = true
    coroutineScope.launch {
        applyTenantForPackage(
            viewModel,
            tenantLoading,
            delayTime,
            dialogSate,
            joinDialogShown
        )
    }
}
