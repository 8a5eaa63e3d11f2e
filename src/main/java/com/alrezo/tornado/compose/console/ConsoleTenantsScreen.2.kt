/*
 * Handles the console's tenant data and the choice on a tenant invite. refreshSelfTenants reloads
 * the user's own tenants and turns off the pull-to-refresh and loading indicators on both failure
 * and success. trySwitchTenant makes a tenant current and shows loading while its data refreshes.
 * TenantInviteRejectedContent shows reject and accept buttons for one invite and passes the
 * refresh and loading states on to the accept handler.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Lets a MutableState<Boolean> flag be read as a plain value.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writes go straight to the state value, so anything that reads it will see the new flag.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal suspend fun refreshSelfTenants(
    model: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState,
    showState: LoadingState
) {
    // The indicators are turned off on both failure and success, so neither stays on after the
    // call, but only a successful result passes the tenants to flushTenantData.
    val result = model.consoleSelfTenants()
    result.exceptionOrNull()?.let {
        refreshState.isRefreshing = false
        showState.show = false
    }
    result.onSuccess {
        refreshState.isRefreshing = false
        showState.show = false
        FengViewModel.flushTenantData(it)
    }
}

internal suspend fun trySwitchTenant(
    showState: LoadingState,
    tenant: Tenant?,
    onSwitchComplete: (() -> Unit)?
) {
    // A null tenant clears the stored tenant id and the current tenant, with no loading shown and
    // no call to onSwitchComplete.
    if (tenant == null) {
        ConsoleRepository.currentTenantId = null
        fengViewModel.currentTenant.value = null
        return
    }
    // Loading is shown only while the refresh is suspended, and the callback runs after it is
    // hidden.
    showState.show = true
    FengViewModel.refreshSingleTenantData(tenant)
    showState.show = false
    onSwitchComplete?.let { it() }
}

@Composable
private fun TenantInviteRejectedContent(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    refreshState: UltraSwipeRefreshState,
    showState: LoadingState,
    showHomeAnimation: CommonShowState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes all the free width and pushes both buttons to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            // Only the reject button gets the red ripple, because only it sits inside this
            // provider.
            CompositionLocalProvider(
                LocalRippleConfiguration provides rippleRedM3
            ) {
                // The click lambda is remembered against its inputs, so it is rebuilt only when
                // scope, model, tenant or the animation state changes.
                TextButton(
                    onClick = remember(scope, model, tenant, showHomeAnimation) {
                        {
                            declineTenantInvite(
                                scope, model, tenant, showHomeAnimation
                            )
                        }
                    }, content = rejectLabel
                )
            }

            // The accept lambda also depends on the refresh and loading states, so a change to
            // either of them rebuilds it.
            OutlinedButton(
                onClick = remember(scope, model, tenant, refreshState, showState, showHomeAnimation) {
                    {
                        acceptTenantInvite(
                            scope, model, tenant, showHomeAnimation, refreshState, showState
                        )
                    }
                },
                content = acceptLabel
            )
        }
        // A grey 12sp note under the buttons says that after rejecting, a new invitation is needed
        // to join this console.
        Text(
            text = "拒绝后需再次邀请才能加入该控制台",
            color = colorResource(R.color.grey_v4),
            fontSize = 12.sp
        )
    }
}
