/*
 * Renders list-item cards for two valve device models, QotoDevice and JiaJia9Device, as Compose
 * layouts that differ only in where the device name comes from and how the ID badge is aligned.
 * Each card reads two LiveData streams from the model's localState, the visibility users and the
 * tenant, through observeAsState, so the card recomposes when either changes. A header row shows
 * an ID badge and a scrolling name. A detail column below it shows either the tenant row or the
 * visible-users row, chosen by DeviceUpholdViewModel.isAdvance, and then the creation time. Taps
 * on the visible-users area go to the caller through onClickVisible, and the card holds no state
 * of its own.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.OverlappingRow
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.sys.JiaJia9Device
import com.alrezo.tornado.model.api.agri.sys.QotoDevice

/**
 * Card for a QotoDevice. viewModel defaults to activityViewModel(), so callers normally pass only
 * the model and the click callback. onClickVisible is reached only from the visible-users row, so
 * it is never called while isAdvance is true.
 */
@Composable
fun QotoValveItem(model: QotoDevice, viewModel: DeviceUpholdViewModel = activityViewModel(), onClickVisible: () -> Unit) {
    // localState!! throws if the model has no local state, so it must be set before the item is
    // composed. observeAsState yields null until the LiveData holds a value, which is why every
    // later use of users and tenant tolerates null.
    val users by model.localState!!.visibilityUsers.observeAsState()
    // tenant is read through a delegated State in the same way as users, and a new value from
    // either LiveData recomposes the whole card.
    val tenant by model.localState!!.tenant.observeAsState()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Sets the default content color and body text style for the ID badge only. Texts that
            // pass their own color, such as the grey ID label, override the provided color.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // ID
                Box(contentAlignment = Alignment.CenterStart) {
                    // reserves a minimum width for the ID badge
                    Text(text = "　　　　")
                    // The bordered badge is drawn over the reserve text in the same Box. It is
                    // clipped and bordered with the same 5dp rounded shape, so the grey label
                    // background does not spill past the corners.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "ID",
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            color = colorResource(id = R.color.carbon_grey_500),
                        )
                        // widthIn(min = 20.dp) stops short IDs from shrinking the value cell, and
                        // centred alignment keeps a one-digit ID in the middle of that minimum
                        // width.
                        Text(
                            text = model.copyId().toString(),
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The name sits outside the CompositionLocalProvider, so it uses the surrounding
            // content color and text style at 16sp. basicMarquee scrolls it sideways when the
            // single line cannot hold it.
            Text(
                text = model.deviceInfo.name,
                modifier = Modifier.basicMarquee(),
                fontSize = 16.sp,
                maxLines = 1
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Repeats the header's color and style defaults for every text in the detail column.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // weight(1f) lets the column take all the width left in the row. The 5dp spacing
                // separates the tenant or visibility row from the creation-time row.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // isAdvance selects one of two rows that never appear together: tenant details
                    // when true, visible users when false. The creation-time row follows in both
                    // cases.
                    if(viewModel.isAdvance){
                        // 管家
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "控制台　",
                                modifier = Modifier.padding(end = 10.dp),
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // 管家ID
                            tenant?.id?.let { tenantId ->
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The tenant ID badge appears only when both tenant and its id
                                    // are non-null. Before the tenant LiveData emits, only the
                                    // label and the fallback name are shown.
                                    Text(
                                        text = tenantId.toString(),
                                        modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // A missing tenant, or a tenant without info or name, shows "--"
                            // instead of leaving an empty gap.
                            val tenantName: String = tenant?.info?.name ?: "--"
                            Text(
                                text = tenantName,
                                modifier = Modifier.basicMarquee()
                            )
                        }
                    }
                    // 可见用户
                    if(!viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // When no user list has loaded, or the list is empty, the row falls
                            // back to the model's own visibleUserIds. For example, three IDs give
                            // the count text in green with hasCustomView true, while a null or
                            // empty list gives the all-users text in black.
                            if (users.isNullOrEmpty()) {
                                val visibleUserIds = model.visibleUserIds
                                // hasCustomView also goes to clickableNoRipple as its first
                                // argument, before onClickVisible, so the fallback text's click
                                // setup follows the same flag as its wording and color.
                                val hasCustomView = !visibleUserIds.isNullOrEmpty()
                                Text(
                                    text = if (hasCustomView) "共${visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(hasCustomView, onClick = onClickVisible),
                                    color = colorResource(id = if (hasCustomView) R.color.green_v5 else R.color.black)
                                )
                            } else {
                                // Once users are loaded, the avatars and the count pill form one
                                // click target that calls onClickVisible.
                                Row(
                                    modifier = Modifier.clickableNoRipple(onClick = onClickVisible),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // users is a delegated State property, so Kotlin cannot
                                    // smart-cast it after the isNullOrEmpty check. The ?.let below
                                    // re-reads it as a non-null list.
                                    OverlappingRow {
                                        // take(6) caps the avatars at six. With ten users, six
                                        // images appear and the count pill still reports 10.
                                        users?.let { list ->
                                            val showUsers = list.take(6)
                                            // Each avatar is clipped to a circle, given a 1dp grey
                                            // ring and held to a 24dp square. ContentScale.Crop
                                            // fills the circle without stretching images that are
                                            // not square.
                                            showUsers.forEach { userInfo ->
                                                AsyncImage(
                                                    model = userInfo.userImage,
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            1.dp,
                                                            colorResource(id = R.color.carbon_grey_300),
                                                            CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    contentScale = ContentScale.Crop
                                                )
                                            }
                                        }
                                    }
                                    // offset(x = -12.dp) moves the count pill left by half an
                                    // avatar width after layout, so it overlaps the last avatar
                                    // while the row still reserves the unshifted space. The white
                                    // background keeps the avatar from showing through the pill.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -12.dp)
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(id = R.color.carbon_grey_300),
                                                CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The count is capped for display: 42 users show 42, and
                                        // 150 show 99+. In this branch the list was non-empty at
                                        // the check, so the count text is drawn.
                                        users?.let { list ->
                                            val count =
                                                if (list.size <= 99) list.size.toString() else "99+"
                                            Text(
                                                text = "共${count}人",
                                                color = colorResource(id = R.color.green_v5),
                                                maxLines = 1
                                            )
                                        }
                                        // The down-arrow icon uses the same green tint as the
                                        // count, so the pill reads as one control.
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // 创建时间
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "创建时间",
                            color = colorResource(id = R.color.carbon_grey_500)
                        )
                        // createtime is shown exactly as the model holds it, with no formatting or
                        // fallback here.
                        Text(text = model.createtime)
                    }
                }
            }
        }
    }
}

/**
 * Card for a JiaJia9Device with the same layout and state flow as QotoValveItem. It differs in the
 * ID box's top-start alignment and in building the name from dataInfo.
 */
@Composable
fun JiaJia9ValveItem(model: JiaJia9Device, viewModel: DeviceUpholdViewModel = activityViewModel(), onClickVisible: () -> Unit){
    // Same precondition as the Qoto card: localState must be non-null, or the !! throws during
    // composition.
    val users by model.localState!!.visibilityUsers.observeAsState()
    val tenant by model.localState!!.tenant.observeAsState()
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color and text-style defaults here cover only the ID badge. The device name below
            // keeps the surrounding style.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // ID
                Box(contentAlignment = Alignment.TopStart) {
                    // reserves a minimum width for the ID badge
                    Text(text = "　　　　")
                    // The enclosing Box uses TopStart here. If the badge and the reserve text
                    // differ in height, the badge sits at the top instead of being centred.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "ID",
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            color = colorResource(id = R.color.carbon_grey_500),
                        )
                        // The minimum width and centring keep the value cell steady for one- and
                        // two-digit IDs.
                        Text(
                            text = model.copyId().toString(),
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The name falls back in order: dataInfo.name, then dataInfo.imei, then "--". The
            // elvis applies to the whole let result, so a null dataInfo gives "--". For example, a
            // dataInfo with a null name and a present imei shows the imei.
            val deviceName = model.dataInfo?.let { dataInfo ->
                if (dataInfo.name != null) {
                    dataInfo.name
                } else {
                    dataInfo.imei
                }
            } ?: "--"
            // Marquee scrolling, one line and 16sp match the Qoto header, so both cards align in a
            // shared list.
            Text(
                text = deviceName,
                modifier = Modifier.basicMarquee(),
                fontSize = 16.sp,
                maxLines = 1
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // Takes the remaining row width, spacing the optional tenant or visibility row 5dp
                // from the creation time.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // True shows the tenant row. False shows the visible-users row further down.
                    // Only one of the two is ever composed.
                    if(viewModel.isAdvance){
                        // 管家
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "控制台　",
                                modifier = Modifier.padding(end = 10.dp),
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // 管家ID
                            tenant?.id?.let { tenantId ->
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Shown only once tenant and tenant.id are both present.
                                    // Otherwise the row holds just the label and the name.
                                    Text(
                                        text = tenantId.toString(),
                                        modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // Falls back to "--" whenever tenant, its info or the name is null.
                            val tenantName: String = tenant?.info?.name ?: "--"
                            Text(
                                text = tenantName,
                                modifier = Modifier.basicMarquee()
                            )
                        }
                    }
                    // 可见用户
                    if(!viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(id = R.color.carbon_grey_500)
                            )
                            // Empty or unloaded users fall back to the count of visibleUserIds. A
                            // null or empty ID list shows the all-users wording in black.
                            if (users.isNullOrEmpty()) {
                                val visibleUserIds = model.visibleUserIds
                                val hasCustomView = !visibleUserIds.isNullOrEmpty()
                                Text(
                                    text = if (hasCustomView) "共${visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(hasCustomView, onClick = onClickVisible),
                                    color = colorResource(id = if (hasCustomView) R.color.green_v5 else R.color.black)
                                )
                            } else {
                                Row(
                                    modifier = Modifier.clickableNoRipple(onClick = onClickVisible),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    OverlappingRow {
                                        // The ?.let is needed because the delegated users property
                                        // cannot be smart-cast. At most six avatars are taken from
                                        // it.
                                        users?.let { list ->
                                            val showUsers = list.take(6)
                                            showUsers.forEach { userInfo ->
                                                AsyncImage(
                                                    model = userInfo.userImage,
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            1.dp,
                                                            colorResource(id = R.color.carbon_grey_300),
                                                            CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    contentScale = ContentScale.Crop
                                                )
                                            }
                                        }
                                    }
                                    // The negative offset overlaps the pill onto the avatars
                                    // without changing the space the layout measured.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -12.dp)
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(id = R.color.carbon_grey_300),
                                                CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Lists of 99 or fewer show their exact size, and larger
                                        // lists show 99+.
                                        users?.let { list ->
                                            val count =
                                                if (list.size <= 99) list.size.toString() else "99+"
                                            Text(
                                                text = "共${count}人",
                                                color = colorResource(id = R.color.green_v5),
                                                maxLines = 1
                                            )
                                        }
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // 创建时间
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "创建时间",
                            color = colorResource(id = R.color.carbon_grey_500)
                        )
                        // Displayed in both isAdvance modes, below whichever row was chosen.
                        Text(text = model.createtime)
                    }
                }
            }
        }
    }
}
