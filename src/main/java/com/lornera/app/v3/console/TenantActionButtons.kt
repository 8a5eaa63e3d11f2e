/*
 * Renders the choice a user makes on a tenant invitation: a row with the reject and accept buttons
 * pushed to its end, above a grey note that rejecting means a new invitation is needed. Each
 * button hands off to a private function that launches a coroutine on the caller's scope. Reject
 * calls cancelTenantApply with only the dialog state, and accept calls joinTenant with the
 * swipe-refresh and loading states as well. A separate composable builds the confirmation text
 * shown when leaving a tenant.
 */
package com.lornera.app.v3.console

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reject and accept buttons for a tenant invitation, with a hint about rejecting.
@Composable
internal fun TenantActionButtons(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    swipeState: UltraSwipeRefreshState,
    loadingState: LoadingState,
    commonShowState: CommonShowState,
) {
    // The 5dp spacing separates the button row from the hint text, and both are centred across the
    // full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top alignment lines the two buttons up by their top edges if their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The weighted spacer takes up the free width, which pushes both buttons to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // Only the reject button gets the red ripple. The accept button is outside this
            // provider and keeps the default ripple.
            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                // The click returns at once, and the outcome comes from cancelTenantApply in the
                // launched coroutine.
                TextButton(
                    onClick = { rejectTenantAction(scope, model, tenant, commonShowState) }
                ) {
                    // The reject label keeps the default text size, while the accept label is set
                    // explicitly to 10sp with a 12sp line height.
                    Text(text = "拒绝")
                }
            }

            // The accept button is outlined, so it stands apart from the plain text reject button
            // beside it.
            OutlinedButton(
                onClick = { acceptTenantAction(scope, model, tenant, commonShowState, swipeState, loadingState) },
                content = {
                    Text(text = "加入", fontSize = 10.sp, textAlign = TextAlign.Center, lineHeight = 12.sp)
                },
            )
        }
        // The hint sits under the whole row and is centred by the column, so it is not aligned
        // with the buttons at the end.
        Text(text = "拒绝后需再次邀请才能加入该控制台", fontSize = 12.sp, color = colorResource(id = R.color.grey_v4))
    }
}

/**
 * Click handler for the reject button. It gets neither the swipe-refresh state nor the loading
 * state.
 */
private fun rejectTenantAction(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    commonShowState: CommonShowState,
) {
    // onClick cannot suspend, so the work is launched in the caller's scope and is cancelled if
    // that scope is cancelled.
    scope.launch { cancelTenantApply(model, tenant, commonShowState) }
}

/**
 * Click handler for the accept button. It returns before joinTenant runs, so any loading or
 * refresh feedback has to come from joinTenant through the states passed to it.
 */
private fun acceptTenantAction(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    commonShowState: CommonShowState,
    swipeState: UltraSwipeRefreshState,
    loadingState: LoadingState,
) {
    // Only accepting receives the swipe-refresh and loading states. The reject path is never given
    // them.
    scope.launch { joinTenant(model, tenant, commonShowState, swipeState, loadingState) }
}

/**
 * Only the tenant's name is read. Newlines in the name are kept as they are, unlike in the drawer
 * row, where they are stripped.
 */
@Composable
internal fun LeaveTenantDialogText(tenant: Tenant) {
    // The tenant name is placed inside the corner brackets. The blank line separates the question
    // from the caution.
    Text("确定退出「${tenant.info.name}」控制台吗？\n\n请谨慎操作。", fontSize = 14.sp)
}
