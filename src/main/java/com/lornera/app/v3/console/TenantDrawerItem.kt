/*
 * Builds one row of the tenant drawer list from the tenant, the currently selected tenant and the
 * signed-in user. Comparing ids with the selected tenant sets the green border and the selected
 * flag. Comparing tenant.userId with the user's id decides whether the licence line or the owner
 * line is shown. A pending invitation, meaning a userRole with userId 0, gets an info glyph as its
 * icon. The badge slot is picked by a when: expired rows get a fixed label; rows with an expiry
 * tag, a pending invitation, or another owner while the owner filter is on get TenantStatusTags;
 * all other rows get nothing. Clicks go to onTenantClicked, which receives the owner filter as its
 * joinDialogShown guard.
 */
package com.lornera.app.v3.console

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.CoroutineScope

// One tenant row in the console list: its label with the tenant's name, id, license and
// owner lines, its icon, its badge and its click handling.
@Composable
fun LazyItemScope.tenantItemContent(
    modifier: Modifier = Modifier,
    showState: CommonShowState,
    tenantState: State<Tenant?>,
    loadingState: LoadingState,
    coroutineScope: CoroutineScope,
    model: DrawerForMainActViewModel,
    userState: State<UserBean.Content>,
    ownerFilter: MutableState<Boolean>,
    actionShowState: CommonShowState,
    tenant: Tenant,
) {
    // Border colour and the selected flag both come from comparing the selected tenant's id with
    // this row's id, so the two always agree.
    NavigationDrawerItem(
        modifier = modifier
            .animateItem()
            .padding(horizontal = 10.dp)
            .border(
                1.dp,
                colorResource(
                    if (tenantState.value?.id == tenant.id) R.color.green_v5
                    else R.color.grey_v2
                ),
                RoundedCornerShape(10.dp)
            ),
        label = {
            Column(
                modifier = Modifier.padding(vertical = 5.dp).animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                //租户名称
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The id chip is clipped and bordered with the same 5dp shape, so its grey
                    // outline follows the rounded corners.
                    Row(modifier = Modifier.padding(end = 5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The minimum width keeps a one-digit id in a box of the same size as
                        // longer ones.
                        Text(
                            modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                            text = tenant.id.toString(), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center,
                        )
                    }
                    // Newlines are stripped so the name fits the single ellipsised line.
                    Text(
                        text = tenant.info.name.replace("\n", ""),
                        color = colorResource(R.color.black_v1),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                //租户的许可证信息
                tenant.info.licenseExpireIn?.let {
                    // The licence line shows only for the current user's own tenants, and the
                    // owner line below only for others', so a row never shows both.
                    if (tenant.userId == userState.value.userID)
                        // substringBeforeLast drops the text after the last colon, so "a:b:c"
                        // becomes "a:b"; a value with no colon is shown whole.
                        Text(
                            text = "${tenant.info.licenseName ?: ""}许可证：${it.substringBeforeLast(":")}",
                            color = colorResource(
                                when {
                                    // A valid value of -2 wins over the expiry tag, matching the
                                    // badge order, so such a row is red here and carries the
                                    // expired badge.
                                    tenant.valid == -2 -> R.color.red
                                    // For example, valid 1 with approachingExpireTag set gives
                                    // orange, valid -2 gives red whatever the tag is, and any
                                    // other combination gives grey.
                                    tenant.info.approachingExpireTag != null -> R.color.orange
                                    else -> R.color.grey_v3
                                }
                            ),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                        )
                }
                //租户所有者名称
                tenant.userName?.let {
                    // Owner name is hidden for tenants the current user owns, because the licence
                    // line takes that place.
                    if (tenant.userId != userState.value.userID)
                        // For example, a tenant owned by someone else with userName set shows one
                        // line starting with 归属：. A null userName shows no owner line at all.
                        Text(
                            text = "归属：${it}", color = colorResource(R.color.grey_v3), fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                }
            }
        },
        selected = tenantState.value?.id == tenant.id,
        onClick = remember(showState, tenant, coroutineScope, loadingState, model) {
            {
                // Remembered on these keys so the click lambda is rebuilt only when one of them
                // changes.
                onTenantClicked(
                    tenant, showState, coroutineScope, model,
                    ownerFilter, loadingState
                )
            }
        },
        icon = {
            if (tenant.userRole?.userId == 0) {
                // A pending invitation shows the outline info drawable tinted grey in place of the
                // control_unchecked drawable that every other row uses.
                Icon(
                    painter = painterResource(R.drawable.ic_outline_info_24),
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.carbon_grey_400),
                )
            } else {
                // Every row that is not pending uses the same static drawable through AsyncImage,
                // and that includes rows whose userRole is null.
                AsyncImage(
                    model = R.drawable.control_unchecked,
                    modifier = Modifier.size(20.dp),
                )
            }
        },
        badge = when {
            // Branch order matters: a -2 row gets only the expired badge, never the action
            // content.
            tenant.valid == -2 -> {
                {
                    // The label text is always red. Only the border goes through the colour choice
                    // below, drawn at half alpha.
                    Text(
                        text = "已过期",
                        modifier = Modifier.border(
                            1.dp,
                            colorResource(
                                when {
                                    tenant.valid == -2 -> R.color.red
                                    tenant.info.approachingExpireTag != null -> R.color.carbon_orange_500
                                    else -> R.color.black
                                }
                            ).copy(alpha = 0.5f),
                            RoundedCornerShape(5.dp)
                        ).padding(horizontal = 3.dp),
                        color = colorResource(R.color.red),
                        fontSize = 10.sp
                    )
                }
            }

            // Action content appears for an expiry tag, a user role with id 0, or another user's
            // tenant while the owner filter is on; otherwise the badge is null and the slot stays
            // empty.
            tenant.info.approachingExpireTag != null || (tenant.userRole?.userId == 0) || (tenant.userId != userState.value.userID && ownerFilter.value) -> {
                {
                    // actionShowState is passed as the dialog state and ownerFilter as
                    // joinDialogShown, so the leave chip inside shows only while the owner filter
                    // is on.
                    TenantStatusTags(
                        tenant,
                        actionShowState,
                        userState,
                        ownerFilter
                    )
                }
            }

            else -> null
        },
        shape = RoundedCornerShape(10.dp)
    )
}
