/*
 * Renders the text column of a valve list item that sits inside a row. The view model's
 * isAdvance() picks the middle section: a tenant id badge with the tenant name, or a summary of
 * the users who can see the valve. The creation time row is shown in both modes. Tenant and user
 * data arrive as Compose State holders and are read through weizhiValveTenant and weizhiValveUsers
 * during composition, so the column recomposes when those states change. Tapping the user summary
 * only calls onGetVisibleUsers, so the caller decides what that tap does.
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
import com.lornera.app.http.model.api.agri.device.weizhi.WeizhiValve
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

// Builds the content column of a weizhi valve item: the console label with the
// tenant badge and name (advanced mode) or the visible users, then the creation time.
@Composable
private fun RowScope.WeizhiValveContent(
    model: DeviceUpholdViewModel,
    tenantInfo: State<Tenant?>,
    valve: WeizhiValve,
    onGetVisibleUsers: () -> Unit,
    deviceVisibleUsers: State<List<AllUserForTenant>>,
) {
    // weight(1f) needs the RowScope receiver and makes the column take the row's remaining width
    // after its siblings are measured.
    Column(
        modifier = Modifier.padding(top = 5.dp).weight(1f),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Two separate checks of isAdvance() rather than if/else. Exactly one section shows as
        // long as isAdvance() returns the same value on both calls in one composition.
        if (model.isAdvance()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label ends with a full-width space, and the 10dp end padding adds further
                // gap before the badge or name.
                Text(
                    text = "控制台　",
                    modifier = Modifier.padding(end = 10.dp),
                    color = colorResource(R.color.carbon_grey_500),
                )
                // The tenant is read here only for the badge; the name text below reads it again
                // through a separate call.
                val tenant = weizhiValveTenant(tenantInfo)
                // The badge appears only when both the tenant and its id are non-null. Otherwise
                // the name text follows the label directly.
                tenant?.id?.let {
                    Row(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The minimum width of 20dp keeps a one-digit id such as 7 from producing
                        // a sliver-thin bordered box, and the text is centred inside that width.
                        Text(
                            text = "$it",
                            modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // Falls back to "--" when the tenant, its info or the name is null. The marquee
                // scrolls a long name on one line instead of wrapping it.
                Text(
                    text = (weizhiValveTenant(tenantInfo)?.info?.name ?: "--"),
                    modifier = Modifier.basicMarquee(),
                )
            }
        }
        if (!model.isAdvance()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = "可见用户",
                    color = colorResource(R.color.carbon_grey_500)
                )
                // takeIf turns an empty list into null, so both a null and an empty user list fall
                // through to the run branch below.
                weizhiValveUsers(deviceVisibleUsers)?.takeIf { it.isNotEmpty() }?.let {
                    Row(
                        modifier = Modifier.clickableNoRipple(onClick = onGetVisibleUsers),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        OverlappingRow {
                            // Only the first six avatars are drawn, but the count pill uses the
                            // full list size.
                            it.take(6).forEach {
                                AsyncImage(
                                    it.userImage,
                                    modifier = Modifier.clip(CircleShape).border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape).size(24.dp).aspectRatio(1f),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        // The -12dp offset is half the 24dp avatar size, so the pill slides over
                        // the last avatar. Its white background covers the overlapped part.
                        Row(
                            modifier = Modifier.offset(x = -12.dp).clip(CircleShape).border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape).height(24.dp).background(color = colorResource(R.color.white)).padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The count is capped for display: 5 users gives "共5人", and 150 users
                            // gives "共99+人".
                            Text(
                                text = "共${if (it.size <= 99) it.size.toString() else "99+"}人",
                                color = colorResource(R.color.green_v5),
                                maxLines = 1,
                            )
                            Icon(
                                painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                modifier = Modifier.size(14.dp),
                                tint = colorResource(R.color.green_v5),
                            )
                        }
                    }
                } ?: run {
                    // When no user list is available, the text uses the valve's own
                    // visibleUserIds. If these are null or empty, it shows "全部" in black and is
                    // not clickable. Three ids give "共3人可见" in green, and that text calls
                    // onGetVisibleUsers when tapped.
                    Text(
                        text = when (valve.visibleUserIds.isNullOrEmpty()){
                            true -> "全部"
                            else -> "共${valve.visibleUserIds?.size}人可见"
                        },
                        modifier = Modifier.clickableNoRipple(enabled = !valve.visibleUserIds.isNullOrEmpty(), onClick = onGetVisibleUsers),
                        color = colorResource(
                            when (valve.visibleUserIds.isNullOrEmpty()){
                                true -> R.color.black
                                else -> R.color.green_v5
                            }
                        ),
                    )
                }
            }
        }
        // This row is outside both mode checks, so it always shows.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = "创建时间",
                color = colorResource(R.color.carbon_grey_500)
            )
            // createtime is shown exactly as stored, with no parsing or formatting.
            Text(
                text = valve.createtime,
            )
        }
    }
}
