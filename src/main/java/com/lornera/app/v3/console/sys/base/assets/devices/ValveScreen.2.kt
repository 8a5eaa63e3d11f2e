/*
 * Renders the middle column of a Qoto valve list entry inside a caller's Row, and picks one of two
 * variants by calling model.isAdvance(). In advanced mode it shows the tenant's console id and
 * name; otherwise it shows who may see the device. The visible-user variant prefers the loaded
 * visibleUsers state, and when that list is empty it falls back to the ids carried on the device
 * itself. Taps on the user display are forwarded to the caller's onVisibleUserClicked, and the
 * code keeps no state of its own beyond reading the two State values.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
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

import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.OverlappingRow
import com.alrezo.tornado.R

// Body of a valve item: the console (advanced mode) or the visible users, then the creation time.
@Composable
private fun RowScope.qotoValveItemContent(model: DeviceUpholdViewModel,tenantInfo:State<Tenant?>,device: Qoto_device,onVisibleUserClicked:()->Unit,visibleUsers:State<List<AllUserForTenant>>) {
    // Being a RowScope extension is what makes weight(1f) available, so the column fills whatever
    // width the caller's row leaves after its other children.
    Column(Modifier.padding(top = 5.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            // isAdvance() is checked again with the opposite sense for the visible-user row, so
            // exactly one of the two rows appears in each composition.
            if(model.isAdvance())
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "控制台　",
                    color = colorResource(R.color.carbon_grey_500),
                    modifier = Modifier.padding(end = 10.dp)
                )

                // The bordered id badge is drawn only once the tenant and its id are loaded; until
                // then the label is followed directly by the name.
                tenantInfo.value?.id?.let { id->
                    Row(
                        Modifier.padding(end = 5.dp).clip(RoundedCornerShape(5.dp)).border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(id.toString(), modifier = Modifier.widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp), textAlign = TextAlign.Center)
                    }
                }

                // A missing tenant or name shows "--" rather than leaving an empty gap.
                Text(tenantInfo.value?.info?.name?:"--")
            }

            if(!model.isAdvance())
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("可见用户", color = colorResource(R.color.carbon_grey_500))

            // Only a non-empty list takes this branch, because takeIf turns an empty list into
            // null and the elvis fallback below runs instead. The let returns the Row's Unit,
            // never null, so the fallback cannot also run after the avatars are drawn.
            visibleUsers.value?.takeIf { it.isNotEmpty() }?.let{users->
                Row(Modifier.clickableNoRipple(onClick = onVisibleUserClicked), horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    OverlappingRow {
                        // No more than six avatars are drawn, however many users there are, and
                        // the pill after them carries the full count.
                        for(user in users.take(6)) {
                            AsyncImage(
                                user.userImage,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape)
                                    .size(24.dp)
                                    .aspectRatio(1f),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    // The -12dp offset, half the 24dp avatar size, pulls the count pill back over
                    // the last avatar.
                    Row(
                        Modifier
                            .offset((-12).dp)
                            .clip(CircleShape)
                            .border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape)
                            .height(24.dp)
                            .background(colorResource(R.color.white))
                            .padding(horizontal = 5.dp), horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Counts above 99 are capped in the label, so 42 users reads 共42人 and 150
                        // users reads 共99+人.
                        Text("共${if (users.size<=99) users.size else "99+"}人", color = colorResource(R.color.green_v5), maxLines = 1)
                        Icon(
                            painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                            modifier = Modifier.size(14.dp),
                            tint = colorResource(R.color.green_v5)
                        )
                    }
                }
            }?:let{
                // This fallback uses the device's own id list. With 3 ids it reads 共3人可见 in green
                // and is tappable; with a null or empty list it reads 全部 in black and taps are
                // disabled.
                Text(
                    (device.visibleUserIds?.takeIf { it.isNotEmpty() }?.let { v->
                        "共${v.size}人可见"
                    }) ?: "全部",
                    modifier = Modifier.clickableNoRipple(enabled = device.visibleUserIds?.isNotEmpty() == true, onClick = onVisibleUserClicked),
                    color = colorResource(if (device.visibleUserIds?.isNotEmpty() == true) R.color.green_v5 else R.color.black),
                )
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("创建时间", color = colorResource(R.color.carbon_grey_500))
            // The creation time string is shown exactly as the device model holds it, with no
            // formatting.
            Text(device.createtime)
        }
    }
}
