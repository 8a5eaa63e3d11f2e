/*
 * Renders one row of a tenant's user list: an ID badge, a status-or-name area that takes the
 * remaining width, and a switch. A userId of 0 marks an entry not yet linked to a user, whose text
 * and icon colour come from valid and pending instead of a name. The switch shows the caller's
 * checkedState and writes back to it through a handler built by UserRowSwitchAction from the
 * caller's scope, loadingState and viewModel.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.bean.UserBean

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns checkedState, so the switch position lives outside this composable and changes
 * made here reach the caller's state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RowScope.UserRowContent(
    tenant: AllUserForTenant,
    userState: State<UserBean.Content?>,
    scope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: UsersViewModel,
    checkedState: MutableState<Boolean>
) {
    // Delegating to checkedState means reads here recompose when it changes, and the assignment in
    // the switch callback updates the caller's state directly.
    var checked by checkedState
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The Box stacks the blank text beneath the badge, so the badge slot is always at least as
        // wide as that text, even for short IDs.
        Box(contentAlignment = Alignment.CenterStart) {
            Text("　　　　", style = MaterialTheme.typography.bodyMedium)
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.carbon_grey_300),
                        shape = RoundedCornerShape(5.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "ID",
                    modifier = Modifier
                        .background(
                            colorResource(id = R.color.carbon_grey_200),
                        )
                        .padding(horizontal = 3.dp),
                    color = colorResource(id = R.color.carbon_grey_500),
                    style = MaterialTheme.typography.bodyMedium
                )
                // widthIn(20.dp) sets only a minimum, so a long ID widens the badge past it.
                Text(
                    text = "${tenant.id}",
                    modifier = Modifier
                        .widthIn(20.dp)
                        .padding(horizontal = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // weight(1f) gives this area all width left after the badge and switch, so a long name
        // scrolls through the marquee instead of pushing the switch aside.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null userId shows no icon. The tint is red for valid -100 or -101 and orange
            // otherwise, the same rule the text colour uses below.
            if (tenant.userId == 0) {
                Icon(
                    painterResource(id = R.drawable.ic_baseline_error_24),
                    Modifier.size(16.dp),
                    tint = colorResource(
                        id = if (listOf(
                                -100,
                                -101
                            ).contains(tenant.valid)
                        ) R.color.red else R.color.orange
                    )
                )
            }
            // The avatar appears only when userImage is non-null, with the placeholder shown until
            // the image loads.
            tenant.userImage?.let {
                AsyncImage(
                    model = it,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            colorResource(id = R.color.grey_v2),
                            CircleShape
                        )
                        .size(24.dp),
                    placeholder = painterResource(R.drawable.nong)
                )
            }
            Text(
                text = if (tenant.userId != null && tenant.userId == 0) {
                    // valid is checked before pending, so -100 or -101 wins whatever pending
                    // holds. For example, valid 5 with pending 1 shows the awaiting-confirmation
                    // text, and a pending value other than 0 or 1 falls through to "--".
                    when {
                        tenant.valid == -100 -> "已拒绝"
                        tenant.valid == -101 -> "用户主动退出控制台"
                        tenant.pending == 0 -> "用户未注册"
                        tenant.pending == 1 -> "待用户确认"
                        else -> "--"
                    }
                } else {
                    // For linked entries, the first non-null of userName, updalsTassy, userPhone
                    // and phone is shown. For example, with userName and updalsTassy both null,
                    // userPhone is shown.
                    tenant.userName ?: tenant.updalsTassy ?: tenant.userPhone ?: tenant.phone
                    ?: "--"
                },
                modifier = Modifier.basicMarquee(),
                color = colorResource(
                    id =
                    if (tenant.userId != null && tenant.userId == 0) {
                        if (listOf(-100, -101).contains(tenant.valid)) R.color.red else R.color.orange
                    } else {
                        R.color.black
                    }
                ),
                fontSize = 16.sp,
                maxLines = 1
            )
        }
        // The switch is hidden on the row whose userId equals userState's userID. When userState
        // holds null, rows with a null userId hide it too.
        if (tenant.userId != userState.value?.userID) {
            CustomISwitchCopy(
                checked = checked,
                onCheckedChange = remember(
                    scope,
                    loadingState,
                    viewModel,
                    tenant,
                ) {
                    UserRowSwitchAction(
                        scope, loadingState,
                        viewModel, tenant
                    ) {
                        // Whatever Boolean UserRowSwitchAction passes to this lambda is written to
                        // checkedState, and that write is what moves the switch.
                        checked = it
                    }
                },
            )
        }
    }
}
