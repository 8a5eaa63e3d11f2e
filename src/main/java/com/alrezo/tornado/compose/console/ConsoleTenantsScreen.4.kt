/*
 * Draws one tenant row of a lazy drawer list as a Material3 NavigationDrawerItem. The row counts
 * as selected when its tenant id equals the current tenant's id, and that same test sets the
 * colour of its circular border. A click launches a coroutine in the supplied scope that asks the
 * view model to switch to this tenant. Whether the tenant's userId matches the signed-in user's
 * userID decides the extra lines: your own tenants show licence text, and other users' tenants
 * show the owner's name.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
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
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One tenant entry of the drawer list: id badge, name, licence and owner lines.
@Composable
fun LazyItemScope.itemContent(
    commonShowState: CommonShowState,
    coroutineScope: CoroutineScope,
    homeloadingState: LoadingState,
    viewModel: DrawerForMainActViewModel,
    currentTenant: State<Tenant?>,
    user: State<UserBean.Content?>,
    openResetPasswordDialog: MutableState<Boolean>,
    tenantNameLongClickState: CommonShowState,
    modifier: Modifier = Modifier,
    tenant: Tenant
) {
    // The function is an extension on LazyItemScope because animateItem needs that scope. The
    // border is added with then() so it follows the padding and outlines the padded item.
    NavigationDrawerItem(
        modifier = modifier
            .animateItem()
            .padding(horizontal = 10.dp)
            .then(
                (if (currentTenant.value?.id != tenant.id) {
                    // A row that is not the current tenant gets a grey outline.
                    R.color.grey_v2
                } else {
                    // The current tenant gets a green outline. The same id comparison feeds the
                    // selected flag below, so outline and highlight always agree.
                    R.color.green_v5
                }).let{
                    Modifier.border(1.dp,colorResource(it), CircleShape)
                }
            ),
        icon = {
            if(tenant.userRole?.userId == 0){
                // An info icon replaces the usual image when the tenant's role has a userId of 0.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    modifier = Modifier.size(20.dp),
                    tintColor = colorResource(id = R.color.carbon_grey_400)
                )
            }else{
                // This branch also runs when userRole is null, because null == 0 is false, so
                // tenants without a role object show the unchecked image.
                AsyncImage(
                    R.drawable.control_unchecked,
                    Modifier
                        .size(20.dp)
                )
            }
        },
        // Shown for tenants without a role, or for tenants of other users while the flag is set
        badge = if (tenant.userRole?.userId == 0 ||
            (tenant.userId != user.value?.userID && openResetPasswordDialog.value)
        ) {
            {
                // The info icon is used as a badge on rows without a real role user. It also
                // appears on other users' tenants, but only while openResetPasswordDialog is true.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    modifier = Modifier.size(20.dp),
                    tintColor = colorResource(id = R.color.carbon_grey_400)
                )
            }
        } else {
            // A null badge means the item draws nothing in the badge slot.
            null
        },
        selected = (currentTenant.value?.id == tenant.id),
        onClick = remember(commonShowState,tenant,coroutineScope,homeloadingState,viewModel){{
            // The remember keys rebuild this lambda whenever the tenant, scope or view model
            // changes, so a recycled row never switches to a stale tenant. The suspend call runs
            // in the caller's scope instead of inside the click handler.
            coroutineScope.launch {
                // 切换到选定的租户
                viewModel
                    .switchToThisTenant(tenant.id)
            }
        }},
        label = {
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically){
                    // Small rounded box holding the tenant id. The minimum width of 20dp keeps
                    // one-digit ids from shrinking the box.
                    Row (
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.carbon_grey_300),
                                shape = RoundedCornerShape(5.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically){
                        Text(
                            text = tenant.id.toString(),
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(vertical = 0.dp, horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                    // Newlines are removed so that maxLines = 1 with an ellipsis works on a single
                    // line; for example, "A\nB" is shown as "AB".
                    Text(
                        text = tenant.info.name.replace("\n",""),
                        color = colorResource(id = R.color.black_v1),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Shown only when the tenant belongs to the signed-in user and has a non-null
                // expiry string.
                tenant.info.licenseExpireIn?.takeIf {
                    tenant.userId == user.value?.userID
                }?.let {
                    // substringBeforeLast drops the text after the last colon, so "12:30:45"
                    // becomes "12:30"; a string without a colon is shown whole. This line sets no
                    // maxLines, so it can wrap.
                    Text(
                        text = tenant.info.licenseName + "许可证：" +
                                it.substringBeforeLast(":"),
                        color = colorResource(id = R.color.grey_v3),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // This condition is the opposite of the licence check, so a row shows at most one
                // of the licence line and the owner line.
                tenant.userName?.takeIf { tenant.userId != user.value?.userID }?.let {
                    Text(
                        text = "归属：$it",
                        color = colorResource(id = R.color.grey_v3),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    )
}
