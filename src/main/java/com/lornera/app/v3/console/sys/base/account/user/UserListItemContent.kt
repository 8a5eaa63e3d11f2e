/*
 * Renders one row of a console user list: an ID badge, a status area, and an optional switch. The
 * class implements a composable function type, so callers hold an instance and invoke it during
 * composition. All data arrives through constructor values, and userState and checkedState are
 * read inside invoke, so changes to them recompose the row. The status area picks its icon, label
 * and colour from the tenant's userId, valid and pending fields. Toggling the switch is handed to
 * UserCheckedChangeListener, which receives the same scope, loading state, view model, tenant and
 * checked state.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean

import kotlinx.coroutines.CoroutineScope

/**
 * One instance is built per row; checkedState is passed both to the switch as its displayed value
 * and to the listener.
 */
internal class UserListItemContent(
    private val tenant: AllUserForTenant,
    private val scope: CoroutineScope,
    private val loadingState: LoadingState,
    private val model: UsersViewModel,
    private val userState: State<UserBean.Content?>,
    private val checkedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Box stacks both children at the start. The blank text under the badge is never
            // visible, but it makes the Box at least as wide as four full-width spaces in
            // bodyMedium, which gives every badge the same minimum width whatever the ID length.
            Box(contentAlignment = Alignment.CenterStart) {
                Text(
                    text = "　　　　",
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp))
                ) {
                    Text(
                        text = "ID",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                        color = colorResource(R.color.carbon_grey_500),
                    )
                    // widthIn(20.dp) sets only a minimum width, so a long ID widens the badge past
                    // the reserved blank width.
                    Text(
                        text = "${tenant.id}",
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .widthIn(20.dp)
                            .padding(horizontal = 2.dp),
                    )
                }
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only rows whose userId is 0 get the warning icon. Its tint uses the same
                // red-or-orange rule as statusColor below.
                if (tenant.userId == 0) {
                    Icon(
                        painter = painterResource(R.drawable.ic_baseline_error_24),
                        tint = colorResource(if (listOf(-100, -101).contains(tenant.valid)) R.color.red else R.color.orange),
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The avatar is drawn only when userImage is non-null, with a placeholder painter
                // passed to the helper.
                tenant.userImage?.let {
                    AsyncImage(
                        model = it,
                        placeholder = painterResource(id = R.drawable.nong),
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
                            .size(24.dp)
                    )
                }
                // For userId 0 the checks run in order, so valid is tested before pending. For
                // example, valid -100 with pending 1 still shows the first label, and valid 0 with
                // pending 2 falls through to "--". Any non-zero userId shows userString() instead.
                val statusString = when {
                    tenant.userId == 0 -> {
                        when {
                            tenant.valid == -100 -> {
                                "已拒绝"
                            }
                            tenant.valid == -101 -> {
                                "用户主动退出控制台"
                            }
                            tenant.pending == 0 -> {
                                "用户未注册"
                            }
                            tenant.pending == 1 -> {
                                "待用户确认"
                            }
                            else -> "--"
                        }
                    }
                    else -> tenant.userString()
                }

                // The colour mirrors the icon tint: black whenever userId is non-zero. Otherwise
                // it is red for valid -100 or -101 and orange for every other case, including
                // "--".
                val statusColor = colorResource(id = when {
                    tenant.userId != 0 -> {
                        R.color.black
                    }
                    else -> {
                        if (listOf(-100, -101).contains(tenant.valid)) R.color.red
                        else R.color.orange
                    }
                })
                // maxLines 1 together with basicMarquee scrolls a long label sideways instead of
                // wrapping it. The parent's weight(1f) gives this text whatever width the badge
                // and switch leave.
                Text(
                    text = statusString,
                    fontSize = 16.sp,
                    color = statusColor,
                    maxLines = 1,
                    modifier = Modifier.basicMarquee()
                )
            }
            // No switch is shown on the row whose userId equals the current user's userID.
            if (tenant.userId != userState.value?.userID) {
                CustomISwitchCopy(
                    checked = checkedState.value,
                    onCheckedChange = remember(scope, loadingState, model, tenant) {
                        UserCheckedChangeListener(
                            scope = scope,
                            loadingState = loadingState,
                            model = model,
                            tenant = tenant,
                            checkedState = checkedState
                        )
                    }
                )
            }
        }
    }
}
