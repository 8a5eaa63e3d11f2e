/*
 * Renders the detail column for one valve device entry, filled from a Ysiot_dev_simple record and
 * from two Compose State holders for the tenant and the user list. The caller's model.isAdvance()
 * picks what the middle row shows. When it is true, the column shows the owning tenant as an id
 * badge plus a name. Otherwise it shows the visible users as avatars and a count, falling back to
 * the device's own visibleUserIds when the State list is null or empty. Both States are read
 * during composition through two small helpers, so a new value in either one recomposes the
 * column.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

// Detail column of a valve device item: its codes, the owning console or the
// visible users, and its creation time.
@Composable
private fun RowScope.ysiotValveItemDetails(
    model: DeviceUpholdViewModel,
    ysiot_dev_simple: Ysiot_dev_simple,
    state: State<Tenant?>,
    onShowVisibleUser: () -> Unit,
    state2: State<List<AllUserForTenant>?>,
) {
    // weight(1f) comes from the RowScope receiver, so this column fills whatever width the
    // enclosing Row leaves and can only be called inside a Row.
    Column(
        modifier = Modifier
            .padding(top = 5.dp)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "设备编号",
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(R.color.carbon_grey_500)
            )
            // A null devCode shows "--" instead of an empty cell. The devId row below does the
            // same.
            Text(
                text = ysiot_dev_simple.info.simple.devCode ?: "--"
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "设备ID　",
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(R.color.carbon_grey_500)
            )
            Text(
                text = ysiot_dev_simple.info.simple.devId ?: "--"
            )
        }
        // Only one of the two States is read in each composition. The tenant State is read in this
        // branch, the user State in the else branch, so changes to the other one do not affect
        // this column.
        if (model.isAdvance()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "控制台　",
                    modifier = Modifier.padding(end = 10.dp),
                    color = colorResource(R.color.carbon_grey_500)
                )
                // The bordered id badge is composed only when both the tenant and its id are
                // non-null. The name Text below still renders on its own, so a null tenant leaves
                // just the label and "--".
                ysiotValveItemTenant(state)?.id?.let {
                    Row(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .border(
                                1.dp,
                                colorResource(R.color.carbon_grey_300),
                                RoundedCornerShape(5.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 20dp minimum width keeps the badge from shrinking to a sliver around
                        // a one-digit id.
                        Text(
                            text = it.toString(),
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                Text(
                    text = ysiotValveItemTenant(state)?.info?.name ?: "--"
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "可见用户",
                    color = colorResource(R.color.carbon_grey_500)
                )
                // A null list and an empty list both fall through to the run block below. Only a
                // non-empty list draws avatars and the clickable count pill.
                ysiotValveItemUsers(state2)?.takeIf { it.isNotEmpty() }?.let { users ->
                    Row(
                        modifier = Modifier.clickableNoRipple { onShowVisibleUser() },
                        verticalAlignment = Alignment.Top,
                    ) {
                        OverlappingRow {
                            // At most six avatars are drawn, but the count pill uses the full list
                            // size. For example, 8 users give six avatars and a count of 8.
                            users.take(6).forEach { item ->
                                AsyncImage(
                                    model = item.userImage,
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .border(
                                            1.dp,
                                            colorResource(R.color.carbon_grey_300),
                                            CircleShape
                                        )
                                        .size(24.dp)
                                        .aspectRatio(1f),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        // The negative 12dp offset, half of the 24dp avatar size, pulls the count
                        // pill back over the last avatar. The white background hides the
                        // overlapped part.
                        Row(
                            modifier = Modifier
                                .offset(x = (-12).dp)
                                .clip(CircleShape)
                                .border(
                                    1.dp,
                                    colorResource(R.color.carbon_grey_300),
                                    CircleShape
                                )
                                .height(24.dp)
                                .background(colorResource(R.color.white))
                                .padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Sizes up to 99 are printed exactly, and anything larger is capped as
                            // "99+". For example, 42 prints 42 and 150 prints 99+.
                            Text("共" + (if (users.size <= 99) "${users.size}" else "99+") + "人", color = colorResource(R.color.green_v5), maxLines = 1)
                            Icon(
                                painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                modifier = Modifier.size(14.dp),
                                tint = colorResource(R.color.green_v5),
                            )
                        }
                    }
                } ?: run {
                    // This fallback reads visibleUserIds stored on the device record, not the
                    // State list. That means a count can still appear while the user list is
                    // unavailable.
                    val visibleUserIds = ysiot_dev_simple.visibleUserIds
                    Text(
                        text = when {
                            // A null or empty id list shows the first label in black with clicking
                            // disabled. Otherwise the count is shown in green and is clickable.
                            // For example, three ids give a count of 3.
                            visibleUserIds.isNullOrEmpty() -> "全部"
                            else -> "共${visibleUserIds.size}人可见"
                        },
                        modifier = Modifier.clickableNoRipple(
                            enabled = !visibleUserIds.isNullOrEmpty(),
                        ) {
                            // The same callback is used as for the avatar row, so the caller
                            // cannot tell which of the two views was tapped.
                            onShowVisibleUser()
                        },
                        color = colorResource(
                            if (visibleUserIds.isNullOrEmpty()) R.color.black else R.color.green_v5
                        )
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "创建时间",
                color = colorResource(R.color.carbon_grey_500)
            )
            // createtime is passed straight to Text with no formatting or null placeholder, unlike
            // the code rows above.
            Text(
                text = ysiot_dev_simple.createtime
            )
        }
    }
}

/**
 * Reading State.value inside a composable ties the calling scope to that State, which is why the
 * column reacts to list updates.
 */
@Composable
private fun ysiotValveItemUsers(users: State<List<AllUserForTenant>?>): List<AllUserForTenant>? {
    // Both branches hand back the same value, so the result is the State's current list unchanged,
    // null included.
    return when (val state = users.value) {
        null -> null
        else -> state
    }
}

/**
 * Works the same way as the user helper, but for the tenant State. It is called twice per
 * composition, once for the id and once for the name.
 */
@Composable
private fun ysiotValveItemTenant(tenant: State<Tenant?>): Tenant? {
    return when (val state = tenant.value) {
        null -> null
        else -> state
    }
}
