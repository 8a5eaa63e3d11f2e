/*
 * Draws the body of one valve device entry as a column that fills the free width of the caller's
 * Row. It shows one of two lines, chosen by model.isAdvance: in advanced mode, a console line with
 * a tenant id badge and the scrolling tenant name; otherwise, a visible-users line built from
 * usersState or, when that is empty, from the device's own visibleUserIds. A creation-time line
 * always follows. Tenant and user data are read from State values during composition, so updates
 * to them redraw the item. The onClick callback is wired only to the visible-users line.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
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
import com.lornera.app.http.model.api.agri.sys.JiaJia9Device
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

// Content of one valve item: the console line (advanced mode), the visible-user line
// (otherwise) and the creation time line.
@Composable
internal fun JiaJia9ValveItemContent(
    scope: RowScope,
    model: DeviceUpholdViewModel,
    tenantState: State<Tenant?>,
    device: JiaJia9Device,
    onClick: () -> Unit,
    usersState: State<List<AllUserForTenant>?>,
) {
    // Applying the caller's RowScope is what makes weight(1f) available below, so the column takes
    // whatever width the Row has left; this function only makes sense when called from inside a
    // Row's content.
    scope.apply {
        Column(
            modifier = Modifier
                .padding(top = 5.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This check and the negated one below are complementary, so exactly one of the
            // console and visible-user lines is drawn.
            if (model.isAdvance) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.padding(end = 10.dp),
                        text = "控制台　",
                        color = colorResource(id = R.color.carbon_grey_500)
                    )
                    // Reading tenantState.value here ties this part to tenant updates; a null
                    // tenant or null id skips the bordered badge but still draws the label and
                    // name.
                    val tenant = tenantState.value
                    tenant?.id?.let {
                        Row(
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.carbon_grey_300),
                                    RoundedCornerShape(5.dp)
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 20dp minimum width keeps a one-digit id from producing a badge
                            // narrower than its rounded border.
                            Text(
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                text = "$it",
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    // basicMarquee scrolls names that don't fit; a missing tenant, info or name
                    // falls back to "--".
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = tenantState.value?.info?.name ?: "--"
                    )
                }
            }
            if (!model.isAdvance) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "可见用户",
                        color = colorResource(id = R.color.carbon_grey_500)
                    )
                    // takeIf turns an empty list into null, so an empty list and one not yet
                    // loaded both use the fallback branch.
                    val users = usersState.value?.takeIf { it.isNotEmpty() }
                    if (users == null) {
                        // No user details loaded: show the visible-user count from the device itself.
                        val visibleUserIds = device.visibleUserIds
                        // One non-empty test picks the text, the colour and the boolean passed to
                        // clickableNoRipple. For example, null or no ids gives "全部" in black,
                        // while three ids give "共3人可见" in green.
                        Text(
                            "${if (visibleUserIds.isNullOrEmpty()) "全部" else "共${visibleUserIds.size}人可见"}",
                            color = colorResource(
                                id = if (!visibleUserIds.isNullOrEmpty()) R.color.green_v5 else R.color.black
                            ),
                            modifier = Modifier.clickableNoRipple(!visibleUserIds.isNullOrEmpty()) {
                                onClick()
                            }
                        )
                    } else {
                        // Both the avatar strip and the count pill sit inside this Row, so a tap
                        // anywhere on either one calls onClick.
                        Row(
                            modifier = Modifier.clickableNoRipple {
                                onClick()
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            OverlappingRow {
                                // At most six avatars are drawn. With 10 users, the first six
                                // appear, but the pill below still counts all 10.
                                users.take(6).forEach {
                                    // Clipping before drawing the border keeps the image and its
                                    // 1dp ring the same circle. The fixed 24dp size already makes
                                    // it square, so aspectRatio(1f) changes nothing here.
                                    AsyncImage(
                                        model = it.userImage,
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(R.color.carbon_grey_300),
                                                CircleShape
                                            )
                                            .size(24.dp)
                                            .aspectRatio(1f),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                            // The -12dp offset is half an avatar's width, so the pill overlaps the
                            // last avatar. The white background, applied after the clip, hides the
                            // avatar underneath.
                            Row(
                                modifier = Modifier
                                    .offset(-12.dp)
                                    .clip(CircleShape)
                                    .border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape)
                                    .height(24.dp)
                                    .background(colorResource(R.color.white))
                                    .padding(horizontal = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The count is capped for display: 99 users shows "共99人", and 150
                                // shows "共99+人".
                                Text(
                                    text = "共" + (if (users.size <= 99) "${users.size}" else "99+") + "人",
                                    color = colorResource(id = R.color.green_v5),
                                    maxLines = 1
                                )
                                // The down-arrow icon is tinted the same green as the count text,
                                // so the pill reads as one tappable control.
                                Icon(
                                    modifier = Modifier.size(14.dp),
                                    painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                    tint = colorResource(R.color.green_v5),
                                )
                            }
                        }
                    }
                }
            }
            // The creation-time row sits outside both mode checks, so it appears in either mode.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("创建时间", color = colorResource(id = R.color.carbon_grey_500))
                // createtime is shown exactly as the device model holds it, with no formatting or
                // null fallback here.
                Text(device.createtime)
            }
        }
    }
}
