/*
 * Renders the list-row cards for two fertilizer device models, one for ShengdaGwFertilizer records
 * and one for ScientoSwitchSelectAllByAdmin records. Both cards follow the same layout: a header
 * row with a bordered ID badge and a marquee title, then a details column. In that column the view
 * model's isAdvance() picks between a tenant ("控制台") row and a visible-users row, and a
 * creation-time row closes the card. Live data comes from each model's localState, whose
 * visibilityUsers and tenant LiveData are observed as Compose state. Changes to either LiveData
 * recompose the card, and taps on the visible-users area go to the caller's onClickVisible.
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
import com.alrezo.tornado.model.api.agri.sys.ScientoSwitchSelectAllByAdmin
import com.alrezo.tornado.model.api.agri.sys.ShengdaGwFertilizer

/**
 * Card for a ShengdaGwFertilizer record; the title is model.info.name. onClickVisible is only
 * wired into the visible-users area, so in advance mode the card has no click target from this
 * composable. viewModel defaults to the activity-scoped instance, so all cards in one activity
 * read the same isAdvance() result.
 */
@Composable
fun SDFertilizerItem(
    model: ShengdaGwFertilizer,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit,
) {
    // Needs model.localState to be non-null; the `!!` throws NullPointerException otherwise.
    // observeAsState subscribes for as long as this composable stays in composition. Its value is
    // null until the LiveData holds something, which the null-safe reads below rely on.
    val visibilityUsers = model.localState!!.visibilityUsers.observeAsState()
    // Tenant state is only read in the advance branch, but it is observed unconditionally. A
    // tenant change therefore recomposes the card even when that branch is hidden.
    val tenant = model.localState!!.tenant.observeAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Sets the default text colour and style for the ID badge only. The title Text sits
            // outside this provider and sets its own 16.sp size.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // The Box stacks the invisible placeholder text under the badge. The badge
                // therefore takes at least the placeholder's footprint and lines up at the start,
                // vertically centred.
                Box(contentAlignment = Alignment.CenterStart) {
                    // Four full-width spaces draw nothing visible. They only reserve a minimum
                    // width and height in the current text style, so short and long IDs give
                    // headers of similar size.
                    Text("　　　　")
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp,colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            "ID",
                            color = colorResource(R.color.carbon_grey_500),
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp)
                        )
                        // widthIn(min = 20.dp) keeps a one-digit ID from shrinking the badge's
                        // value cell below 20dp, and the text is centred within that cell.
                        Text(
                            model.copyId().toString(),
                            modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // maxLines = 1 together with basicMarquee scrolls a long device name sideways instead
            // of wrapping it.
            Text(
                text = model.info.name,
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // weight(1f) lets the details column take the row's remaining width, which bounds
                // the marquee texts inside it.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Advance mode shows the tenant row. The check below with the negated call
                    // shows the visible-users row otherwise, so one evaluation of isAdvance()
                    // yields exactly one of the two rows.
                    if (viewModel.isAdvance()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "控制台　",
                                modifier = Modifier.padding(end = 10.dp),
                                color = colorResource(R.color.carbon_grey_500)
                            )

                            // The bordered tenant-ID chip appears only when both the observed
                            // tenant and its id are non-null. With no tenant loaded, only the
                            // label and the "--" name remain.
                            tenant.value?.id?.let {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Text(
                                        text = it.toString(),
                                        modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            // Falls back to "--" when the tenant, its info or its name is null.
                            // For example, before the LiveData emits, tenant.value is null and
                            // "--" is shown.
                            Text(
                                text = tenant.value?.info?.name ?: "--",
                                modifier = Modifier.basicMarquee()
                            )
                        }
                    }
                    // Visible-users row. It has two mutually exclusive branches: an avatar strip
                    // when the observed user list has entries, and a text summary when it is null
                    // or empty.
                    if (!viewModel.isAdvance()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text("可见用户", color = colorResource(R.color.carbon_grey_500))

                            // takeIf turns an empty list into null, so an empty list skips the
                            // avatar strip exactly like a missing one. The size is captured from
                            // the full list, not from the six avatars drawn.
                            visibilityUsers.value?.takeIf { it.isNotEmpty() }?.let {
                                val size = it.size

                                // The whole avatar strip plus the count pill forms a single click
                                // target that calls onClickVisible without a ripple.
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier.clickableNoRipple(
                                        onClick = onClickVisible
                                    )
                                ) {
                                    OverlappingRow {
                                        // At most six avatars are drawn however many users there
                                        // are. For example, 10 users give 6 overlapping images,
                                        // while the pill still reports 10.
                                        it.take(6).forEach { user ->
                                            AsyncImage(
                                                model = user.userImage,
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                                    .size(24.dp)
                                                    .aspectRatio(1f),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    }
                                    // The -12dp horizontal offset pulls the count pill back over
                                    // the last avatar so that it overlaps like the avatars do. The
                                    // white background hides the image under it.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start,
                                        modifier = Modifier
                                            .offset(x = (-12).dp)
                                            .clip(CircleShape)
                                            .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp)
                                    ) {
                                        // Counts cap at two digits: 42 users show "共42人", 99 show
                                        // "共99人", and 100 or more show "共99+人".
                                        Text(
                                            text = "共${if (size <= 99) "$size" else "99+" }人",
                                            maxLines = 1,
                                            color = colorResource(R.color.green_v5)
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            tint = colorResource(id = R.color.green_v5),
                                            modifier = Modifier.size(14.dp)
                                        )
                                    }
                                }
                            }

                            // This branch runs when the observed list is null or empty. It falls
                            // back to the model's own visibleUserIds, which may be set even before
                            // the user details have loaded.
                            if(visibilityUsers.value.isNullOrEmpty()) {
                                // With visibleUserIds of size 3 this shows "共3人可见" in green and is
                                // clickable. A null or empty list shows "全部" in black. Because
                                // `true.not()` is false, enabled is true only when visibleUserIds
                                // is non-null and non-empty, so "全部" ignores taps.
                                Text(
                                    text = if (!model.visibleUserIds.isNullOrEmpty()) "共${model.visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = model.visibleUserIds?.isEmpty() == true.not(),
                                        onClick = onClickVisible
                                    ),
                                    color = colorResource(
                                        id = if (!model.visibleUserIds.isNullOrEmpty()) R.color.green_v5 else R.color.black
                                    )
                                )
                            }
                        }
                    }
                    // The creation-time row is shown in both modes and prints model.createtime as
                    // given, with no formatting here.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text("创建时间", color = colorResource(R.color.carbon_grey_500))
                        Text(text = model.createtime)
                    }
                }
            }
        }
    }
}

/**
 * Card for a ScientoSwitchSelectAllByAdmin record with the same structure and rules as
 * SDFertilizerItem. It differs in that the title comes from the model's gateway fields and the ID
 * badge box aligns top-start instead of centre-start.
 */
@Composable
fun ScientoFertilizerItem(
    model: ScientoSwitchSelectAllByAdmin,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit,
) {
    // The same precondition applies: model.localState must be non-null, or the `!!` throws before
    // anything is drawn.
    val visibilityUsers = model.localState!!.visibilityUsers.observeAsState()
    val tenant = model.localState!!.tenant.observeAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // TopStart pins the badge to the top of the placeholder box rather than centring
                // it vertically.
                Box(contentAlignment = Alignment.TopStart) {
                    Text("　　　　")
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            "ID",
                            color = colorResource(R.color.carbon_grey_500),
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp)
                        )
                        Text(
                            model.copyId().toString(),
                            modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The title takes the first non-null of gateway name, gateway id as text, and gateway
            // eui, then "--". For example, with name null and id 17 the title is "17", and with
            // name, id and eui all null it is "--".
            Text(
                text = model.gateway.name ?: model.gateway.id?.toString() ?: model.gateway.eui ?: "--",
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The tenant row appears only in advance mode. The chip text "$it" renders the
                    // id exactly as toString() would.
                    if (viewModel.isAdvance()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "控制台　",
                                modifier = Modifier.padding(end = 10.dp),
                                color = colorResource(R.color.carbon_grey_500)
                            )

                            tenant.value?.id?.let {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Text(
                                        text = "$it",
                                        modifier = Modifier.widthIn(min = 20.dp).padding(horizontal = 2.dp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }

                            Text(
                                text = tenant.value?.info?.name ?: "--",
                                modifier = Modifier.basicMarquee()
                            )


                        }
                    }

                    // Non-advance mode shows the visible-users row, using the same
                    // avatar-or-summary split as the other card.
                    if (!viewModel.isAdvance()) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            Text("可见用户", color = colorResource(R.color.carbon_grey_500))

                            // An empty observed list is treated like a missing one, so the avatar
                            // strip needs at least one user. size counts every user, not only the
                            // six drawn avatars.
                            visibilityUsers.value?.takeIf { it.isNotEmpty() }?.let {
                                val size = it.size

                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier.clickableNoRipple(
                                        onClick = onClickVisible
                                    )
                                ) {
                                    OverlappingRow {
                                        it.take(6).forEach { user ->
                                            AsyncImage(
                                                model = user.userImage,
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                                    .size(24.dp)
                                                    .aspectRatio(1f),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    }
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start,
                                        modifier = Modifier
                                            .offset(x = (-12).dp)
                                            .clip(CircleShape)
                                            .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp)
                                    ) {
                                        // The same cap as the other card applies: up to 99 is
                                        // shown exactly, and anything larger becomes "99+".
                                        Text(
                                            text = "共${if (size <= 99) "$size" else "99+" }人",
                                            maxLines = 1,
                                            color = colorResource(R.color.green_v5)
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            tint = colorResource(id = R.color.green_v5),
                                            modifier = Modifier.size(14.dp)
                                        )
                                    }
                                }
                            }

                            // This fallback reads the model's visibleUserIds when no user details
                            // are observed. A non-empty list gives a green clickable count;
                            // otherwise "全部" is shown, black and not clickable.
                            if(visibilityUsers.value.isNullOrEmpty()) {
                                Text(
                                    text = if (!model.visibleUserIds.isNullOrEmpty()) "共${model.visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = model.visibleUserIds?.isEmpty() == true.not(),
                                        onClick = onClickVisible
                                    ),
                                    color = colorResource(
                                        id = if (!model.visibleUserIds.isNullOrEmpty()) R.color.green_v5 else R.color.black
                                    )
                                )
                            }
                        }
                    }
                    // The creation-time row is always present, whatever the isAdvance() result,
                    // and shows the raw createtime string.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text("创建时间", color = colorResource(R.color.carbon_grey_500))
                        Text(text = model.createtime)
                    }

                }
            }
        }
    }
}
