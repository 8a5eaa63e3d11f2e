/*
 * Draws one device card per call, in two near-identical composables that differ only in how the
 * device name is chosen and how the ID badge is aligned. Each reads the model's localState
 * LiveData for visibility users and tenant through observeAsState, so the card recomposes when
 * either value changes. The card shows a header with an ID badge and the name, then one details
 * row chosen by viewModel.isAdvance(): the tenant in that mode, otherwise the visible users. A
 * creation-time row always comes last. The caller must pass a model whose localState is non-null,
 * and onClickVisible runs when the user list area is tapped.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.OverlappingRow
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.sys.OBiaoDevice
import com.alrezo.tornado.model.api.agri.sys.YunnognfuSluice

/**
 * Card for a YunnognfuSluice, laid out as a header row plus a details column. The view model is
 * only read through isAdvance() to pick which details row to show, and it defaults to whatever
 * activityViewModel() returns when the caller passes none.
 */
@Composable
fun YunnognfuSluiceItem(
    model: YunnognfuSluice,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit,
) {
    // The !! is a precondition: if localState is null this throws NullPointerException during
    // composition. observeAsState starts from the LiveData's current value, which may be null
    // until something is posted, and then recomposes on each change.
    val users by model.localState!!.visibilityUsers.observeAsState()
    // The tenant is read the same way; while it is null the advanced row shows only the "--" name,
    // with no id badge.
    val tenant by model.localState!!.tenant.observeAsState()

    // Full-width vertical stack with the header first and the details below; nothing scrolls here,
    // so the caller's list handles overflow.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Header: the ID badge and the name sit 10dp apart, centered vertically against each
        // other.
        Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
            // Everything inside inherits the black_v1 color and the bodyMedium style; Text calls
            // that pass their own color, such as the grey "ID" label, override the inherited
            // color.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {

                // A Box takes the size of its largest child, so the invisible full-width-space
                // Text gives the badge a minimum width. A short id still leaves a badge of steady
                // width, and the bordered Row is drawn over it from the start edge, centered
                // vertically.
                Box (contentAlignment = Alignment.CenterStart) {
                    Text("　　　　")
                    Row(modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, color = colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp))
                        , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        // Grey-filled "ID" tag that forms the left part of the badge; the Row's
                        // clip keeps its background inside the rounded 5dp corners.
                        Text(
                            "ID",
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            color = colorResource(id = R.color.carbon_grey_500)
                        )
                        // The id shown is whatever copyId() returns, converted with toString().
                        // The 20dp minimum width with centered text keeps a one-digit id from
                        // making the box narrower than the label.
                        Text(
                            model.copyId().toString(), modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }
            // The name from moreInfo wins when moreInfo and its name are both non-null; otherwise
            // relaysInfo.relays_name is used, so that field must hold a String.
            val name = model.moreInfo?.name ?: model.relaysInfo.relays_name
            // With maxLines = 1 a long name stays on one line, and basicMarquee scrolls it
            // sideways instead of wrapping it.
            Text(name, modifier = Modifier.basicMarquee(), fontSize = 16.sp, maxLines = 1)
        }

        // Second row of the card, holding the details column below the header.
        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {

                // weight(1f) gives this column all the width the Row has left, so marquee text
                // inside it has a bounded width to scroll within. The 5dp spacing separates the
                // detail rows.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {

                    // Advanced mode shows the owning tenant in place of the visible users. This
                    // branch and the one below test isAdvance() separately, so exactly one appears
                    // whenever both calls return the same value.
                    if (viewModel.isAdvance()) {
                        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                            Text("控制台　", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = R.color.carbon_grey_500))
                            // The bordered tenant id badge is drawn only when both tenant and its
                            // id are non-null, and it uses the same 20dp minimum width as the
                            // device id.
                            tenant?.id?.let {tenantId ->
                                Row(modifier = Modifier
                                    .padding(end = 5.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .border(1.dp, color = colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp))
                                , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                                    Text(tenantId.toString(), modifier = Modifier
                                        .widthIn(min = 20.dp)
                                        .padding(horizontal = 2.dp), textAlign = TextAlign.Center)
                                }
                            }
                            // The tenant name falls back to "--" when tenant or its info name is
                            // missing, and it scrolls when it is too long for the remaining width.
                            Text(tenant?.info?.name ?: "--", modifier = Modifier.basicMarquee())
                        }
                    }
                    // Non-advanced mode: a grey label followed either by avatars of the loaded
                    // users or by a summary built from the model's own id list.
                    if (!viewModel.isAdvance()) {
                        Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
                            Text("可见用户", color = colorResource(id = R.color.carbon_grey_500))
                            // takeIf turns an empty list into null, so an empty list and a list
                            // not yet loaded both fall through to the run block below. The whole
                            // avatar group, count included, is one no-ripple click target that
                            // calls onClickVisible.
                            users?.takeIf { it.isNotEmpty() }?.let { users ->
                                Row(modifier = Modifier.clickableNoRipple(onClick = onClickVisible), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top ) {
                                    // At most six avatars are drawn, whatever the list size, each
                                    // clipped to a 24dp grey-bordered circle and cropped to fill
                                    // it; OverlappingRow controls how they stack.
                                    OverlappingRow(
                                        content = {
                                            users.take(6).forEach { user ->
                                                AsyncImage(
                                                    model = user.userImage,
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            width = 1.dp,
                                                            color = colorResource(id = R.color.carbon_grey_300),
                                                            shape = CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    contentScale = ContentScale.Crop,
                                                )
                                            }
                                        }
                                    )
                                    // The count pill is shifted 12dp to the left, half an avatar's
                                    // 24dp width, so it overlaps the last avatar. Clip and border
                                    // come before background, so the white fill is drawn inside
                                    // the circle shape.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -(12.dp))
                                            .clip(
                                                shape = CircleShape
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = colorResource(
                                                    id = R.color.carbon_grey_300
                                                ),
                                                shape = CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Shows the full list size, not the six drawn: 7 users
                                        // read "共7人", and 150 users go past the 99 limit and read
                                        // "共99+人".
                                        Text(
                                            text = "共${if (users.size <= 99) users.size.toString() else "99+"}人",
                                            color = colorResource(id = R.color.green_v5),
                                            maxLines = 1,
                                        )
                                        // A 14dp green down-arrow next to the count; it has no
                                        // click handler of its own, since taps are caught by the
                                        // enclosing Row.
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5),
                                        )
                                    }
                                }

                            } ?: run {
                                // No loaded user list: fall back to the configured visible user ids
                                Text(
                                    when {
                                        // With visibleUserIds = [4, 9, 12] this reads "共3人可见". A
                                        // null or empty list reads "全部", and the clickable
                                        // modifier is then disabled, so onClickVisible cannot
                                        // fire.
                                        model.visibleUserIds.isNullOrEmpty().not() ->  "共${model.visibleUserIds?.size?.toString()}人可见"
                                        else -> "全部"
                                    },
                                    modifier = Modifier.clickableNoRipple(enabled = !model.visibleUserIds.isNullOrEmpty(), onClick = onClickVisible),
                                    color = colorResource(
                                        id = when {
                                            // The color follows the same test as the text: green
                                            // for the countable, clickable state, plain black for
                                            // "全部".
                                            model.visibleUserIds.isNullOrEmpty().not() ->  R.color.green_v5
                                            else -> R.color.black
                                        }
                                    )
                                )
                            }
                        }
                    }
                    // Shown in both modes, under the tenant row or the users row.
                    Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
                        Text("创建时间", color = colorResource(id = R.color.carbon_grey_500))
                        // createtime is shown exactly as stored, with no parsing or formatting
                        // here.
                        Text(model.createtime)
                    }
                }

            }
        }
    }
}

/**
 * Card for an OBiaoDevice, built with the same structure, state handling and click behavior as
 * YunnognfuSluiceItem. It differs only in where the name comes from and in the badge's top-start
 * alignment.
 */
@Composable
fun OBiaoSluiceItem(
    model: OBiaoDevice,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit,
) {
    // localState has the same non-null precondition here, and a null value throws during
    // composition.
    val users by model.localState!!.visibilityUsers.observeAsState()
    // The tenant is read in the same way; a null tenant leaves only the "--" name in the advanced
    // row.
    val tenant by model.localState!!.tenant.observeAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {

                // TopStart pins the bordered badge to the top edge of the placeholder, where the
                // other card centers it vertically. The effect shows only if the placeholder text
                // is taller than the badge.
                Box (contentAlignment = Alignment.TopStart) {
                    Text("　　　　")
                    Row(modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, color = colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp))
                        , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        Text(
                            "ID",
                            modifier = Modifier
                                .background(colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            color = colorResource(id = R.color.carbon_grey_500)
                        )
                        // The id again comes from copyId() as text, centered in a box at least
                        // 20dp wide.
                        Text(
                            model.copyId().toString(), modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }
            // Only deviceInfo.name is consulted, and "--" is shown when it is null; an empty
            // string is shown as it is, since only null triggers the fallback.
            val name = model.deviceInfo.name ?: "--"
            // A long device name scrolls on a single line, as in the other card.
            Text(name, modifier = Modifier.basicMarquee(), fontSize = 16.sp, maxLines = 1)
        }

        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {

                // Takes the row's remaining width so the marquee text in the details has a bounded
                // width.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                ) {

                    // Advanced mode shows the tenant, and the separate negated check below shows
                    // the users otherwise.
                    if (viewModel.isAdvance()) {
                        Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                            Text("控制台　", modifier = Modifier.padding(end = 10.dp), color = colorResource(id = R.color.carbon_grey_500))
                            // The tenant id badge appears only when the tenant and its id are both
                            // present.
                            tenant?.id?.let {tenantId ->
                                Row(modifier = Modifier
                                    .padding(end = 5.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .border(1.dp, color = colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp))
                                , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                                    Text(tenantId.toString(), modifier = Modifier
                                        .widthIn(min = 20.dp)
                                        .padding(horizontal = 2.dp), textAlign = TextAlign.Center)
                                }
                            }
                            // Same "--" fallback for a missing tenant or tenant name.
                            Text(tenant?.info?.name ?: "--", modifier = Modifier.basicMarquee())
                        }
                    }
                    // Non-advanced mode lists who can see this device.
                    if (!viewModel.isAdvance()) {
                        Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
                            Text("可见用户", color = colorResource(id = R.color.carbon_grey_500))
                            // An empty or unloaded list falls through to the id-count summary; a
                            // non-empty one becomes a single tap target that calls onClickVisible.
                            users?.takeIf { it.isNotEmpty() }?.let { users ->
                                Row(modifier = Modifier.clickableNoRipple(onClick = onClickVisible), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top ) {
                                    OverlappingRow(
                                        content = {
                                            users.take(6).forEach { user ->
                                                AsyncImage(
                                                    model = user.userImage,
                                                    modifier = Modifier
                                                        .clip(CircleShape)
                                                        .border(
                                                            width = 1.dp,
                                                            color = colorResource(id = R.color.carbon_grey_300),
                                                            shape = CircleShape
                                                        )
                                                        .size(24.dp)
                                                        .aspectRatio(1f),
                                                    contentScale = ContentScale.Crop,
                                                )
                                            }
                                        }
                                    )
                                    // Shifted 12dp left to overlap half of the last 24dp avatar,
                                    // with a white fill clipped to the circle.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -(12.dp))
                                            .clip(
                                                shape = CircleShape
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = colorResource(
                                                    id = R.color.carbon_grey_300
                                                ),
                                                shape = CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(id = R.color.white))
                                            .padding(horizontal = 5.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // 99 users read "共99人", and 100 users or more read
                                        // "共99+人".
                                        Text(
                                            text = "共${if (users.size <= 99) users.size.toString() else "99+"}人",
                                            color = colorResource(id = R.color.green_v5),
                                            maxLines = 1,
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5),
                                        )
                                    }
                                }

                            } ?: run {
                                // No loaded user list: fall back to the configured visible user ids
                                Text(
                                    when {
                                        // Uses this model's own visibleUserIds: two ids give
                                        // "共2人可见", and a null or empty list gives the
                                        // non-clickable "全部".
                                        model.visibleUserIds.isNullOrEmpty().not() ->  "共${model.visibleUserIds?.size?.toString()}人可见"
                                        else -> "全部"
                                    },
                                    modifier = Modifier.clickableNoRipple(enabled = !model.visibleUserIds.isNullOrEmpty(), onClick = onClickVisible),
                                    color = colorResource(
                                        id = when {
                                            // Green marks the clickable count, black the "全部"
                                            // state.
                                            model.visibleUserIds.isNullOrEmpty().not() ->  R.color.green_v5
                                            else -> R.color.black
                                        }
                                    )
                                )
                            }
                        }
                    }
                    // The creation-time row closes the card in both modes.
                    Row (horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically){
                        Text("创建时间", color = colorResource(id = R.color.carbon_grey_500))
                        // The stored createtime string is displayed without any conversion.
                        Text(model.createtime)
                    }
                }

            }
        }
    }
}
