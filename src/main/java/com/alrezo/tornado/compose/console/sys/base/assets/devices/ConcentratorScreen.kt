/*
 * Renders one concentrator device as a card: a top row with an ID badge and the device name, then
 * a details column with a creation time. The details also show one of two things. When the view
 * model's isAdvance() is true they show the tenant; when it is false they show who can see the
 * device. The item reads the device's localState and observes its visibilityUsers and tenant
 * LiveData, so it recomposes when either emits. Taps on the visible-user summary go to the
 * caller's onClickVisible.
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
import com.alrezo.tornado.model.api.agri.sys.ConcentratorDevice

@Composable
fun ConcentratorItem(
    model: ConcentratorDevice,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit
) {
    // localState must be set before this item is composed; the !! throws if it is null.
    val vm = model.localState!!

    // observeAsState starts as null until the LiveData emits, so code below must treat null as
    // "not loaded yet".
    val visibilityUsers by vm.visibilityUsers.observeAsState()

    val tenant by vm.tenant.observeAsState()

    Column(Modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Black content color and bodyMedium style apply only to the ID badge; the device name
            // below sits outside this provider and keeps the surrounding defaults.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {

                // The Box is at least as wide as the whitespace Text, so the badge keeps a minimum
                // width for short IDs, and the bordered Row is drawn over it from the start edge.
                Box(
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text("　　　　")
                    // Clipping before the border rounds the grey label background to the same 5dp
                    // corners as the outline.
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(
                                1.dp,
                                colorResource(id = R.color.carbon_grey_300),
                                RoundedCornerShape(5.dp)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            text = "ID",
                            color = colorResource(id = R.color.carbon_grey_500)
                        )

                        Text(
                            model.copyId().toString(),
                            Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }

            }
            // With maxLines = 1, basicMarquee scrolls a long name sideways instead of wrapping it.
            Text(
                model.name,
                Modifier.basicMarquee(),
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
                // weight(1f) lets this column take the row's leftover width after any other
                // children are measured.
                Column(Modifier
                    .padding(top = 5.dp)
                    .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    if (viewModel.isAdvance()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("控制台　", modifier = Modifier.padding(end = 10.dp), color = colorResource(
                                id = R.color.carbon_grey_500
                            ))

                            // The bordered tenant-ID box appears only when both tenant and its id
                            // are non-null, so nothing shows while the tenant is still loading.
                            tenant?.id?.let {
                                Row(
                                    Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.carbon_grey_300),
                                            RoundedCornerShape(5.dp)
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        it.toString(),
                                        Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // A missing tenant or tenant name falls back to "--", so the row still
                            // shows a value.
                            Text(tenant?.info?.name ?: "--", Modifier.basicMarquee())
                        }
                    }
                    // This branch shows the visibility summary in place of the tenant row when
                    // isAdvance() is false.
                    if (!viewModel.isAdvance()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "可见用户",
                                color = colorResource(id = R.color.carbon_grey_500)
                            )

                            // takeIf turns an empty list into null, so an empty observed list and
                            // an unloaded one both fall through to the device's own visibleUserIds
                            // below.
                            val activeUsers = visibilityUsers?.takeIf { it.isNotEmpty() }
                            if (activeUsers != null) {

                                // Avatars and the count badge are wrapped in one clickable Row
                                // without ripple, so a tap on either calls onClickVisible.
                                Row(
                                    modifier = Modifier
                                        .clickableNoRipple(onClick = onClickVisible),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    OverlappingRow {
                                        // Only the first six users get avatars, but the badge
                                        // counts the whole list; with 120 users, six faces show
                                        // next to the text "共99+人".
                                        activeUsers
                                            .take(6)
                                            .forEach { user ->
                                                AsyncImage(
                                                    model = user.userImage,
                                                    Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            1.dp,
                                                            colorResource(id = R.color.carbon_grey_300),
                                                            CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    contentScale = ContentScale.Crop,
                                                )
                                            }
                                    }
                                    // Shifting left by 12dp, half an avatar's 24dp size, makes the
                                    // badge overlap the last avatar. offset moves only the
                                    // drawing, not the space the layout reserves for the badge.
                                    Row(
                                        Modifier
                                            .offset((-12).dp)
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
                                        Text(
                                            buildString {
                                                append("共")
                                                // Counts up to 99 are printed exactly; 100 or more
                                                // become "99+", which keeps the badge width bounded.
                                                if (activeUsers.size <= 99) append(activeUsers.size)
                                                else {
                                                    append("99+")
                                                }
                                                append("人")
                                            },
                                            color = colorResource(id = R.color.green_v5),
                                            maxLines = 1
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5)
                                        )
                                    }
                                }
                            } else {
                                // The fallback reads the device's visibleUserIds field rather than
                                // the observed user list.
                                val ownedUserIds = model.visibleUserIds
                                // A null or empty id list shows the "全部" text in black with clicks
                                // disabled. Otherwise the count text shows in green and is
                                // clickable; for example, three ids give "共3人可见".
                                val isEmpty = ownedUserIds.isNullOrEmpty()
                                // requireNotNull cannot throw in the else branch, because isEmpty
                                // is false only when ownedUserIds is non-null.
                                val showText = if (isEmpty) {
                                    "全部"
                                } else {
                                    "共${requireNotNull(ownedUserIds).size}人可见"
                                }
                                Text(
                                    showText,
                                    Modifier.clickableNoRipple(enabled = !isEmpty, onClick = onClickVisible),
                                    color = colorResource(id = if (isEmpty) R.color.black else R.color.green_v5)
                                )
                            }
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "创建时间",
                            color = colorResource(id = R.color.carbon_grey_500)
                        )

                        // A missing creation time shows as "--" rather than an empty cell.
                        Text(model.createTime ?: "--")
                    }


                }
            }


        }
    }
}
