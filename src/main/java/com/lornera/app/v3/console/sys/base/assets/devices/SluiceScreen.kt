/*
 * Renders a two-row list card for a sluice-type device, in two near-identical composables that
 * differ in the model type, the title source and the alignment of the ID badge box. Each reads two
 * StateFlows from the model's localState, the tenant and the visibility users, and recomposes
 * whenever either emits. The top row shows an "ID" badge holding the value of copyId() and a
 * scrolling title. The lower column shows either a tenant row or a visible-users row, chosen by
 * the view model's isAdvance flag, and then the creation time. Taps on the visible-users area are
 * handed out through onClickVisible and not handled here.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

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
import androidx.compose.runtime.collectAsState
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
import com.lornera.app.http.model.api.agri.sys.OBiaoDevice
import com.lornera.app.http.model.api.agri.sys.YunnognfuSluice
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

/**
 * Card for a YunnognfuSluice. onClickVisible is invoked only from the visible-users area, which is
 * composed only when viewModel.isAdvance is false, so in advanced mode this composable never calls
 * the callback.
 */
@Composable
fun YunnognfuSluiceItem(
    model: YunnognfuSluice,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit
) {
    // localState is dereferenced with !!, so every model passed here must already carry a
    // localState or composition throws a NullPointerException. collectAsState without an initial
    // value subscribes to a StateFlow and starts from its current value, so the card redraws
    // whenever the user list changes.
    val visibleUsers by model.localState!!.visibilityUsers.collectAsState()
    // Nullable tenant; the tenant row below handles a null tenant and a tenant whose id or name is
    // null.
    val tenant by model.localState!!.tenant.collectAsState()

    // Full-width column that stacks the header row above the details row, with every child
    // start-aligned.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row. The 10dp spacing separates badge and title, and vertical centring lines up
        // the 16sp title with the smaller badge text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gives the badge texts a default color of black_v1 and the bodyMedium style. A Text
            // that passes its own color, such as the grey "ID" label, overrides the color but
            // keeps the style. The title Text sits outside this provider and uses the outer
            // defaults.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // The Box overlays the blank spacer text and the badge at the same start position,
                // so the slot is at least as wide as the spacer and grows when the badge is wider.
                // CenterStart centres the badge vertically against the spacer.
                Box(
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Blank text reserving a minimum width for the ID badge
                    Text(text = "　　　　")
                    // Border and clip use the same 5dp rounded shape, so the grey "ID" fill is cut
                    // to the same corners as the outline.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Label segment on a grey_200 fill. The background comes before the
                        // padding, so the fill also covers the 3dp horizontal padding.
                        Text(
                            modifier = Modifier
                                .background(colorResource(R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            text = "ID",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        // Value segment. widthIn(min = 20.dp) keeps a one- or two-digit id from
                        // shrinking the badge, and TextAlign.Center centres a short id inside that
                        // minimum width. Whatever copyId() returns is shown through toString().
                        Text(
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            text = model.copyId().toString(),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // Title prefers moreInfo?.name and falls back to relaysInfo.relays_name when moreInfo
            // or its name is null. With maxLines = 1 and basicMarquee, a name wider than the
            // remaining row scrolls horizontally instead of wrapping.
            Text(
                modifier = Modifier
                    .basicMarquee(),
                text = model.moreInfo?.name ?: model.relaysInfo.relays_name,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
        // Details row. Its single child column takes weight(1f), so it fills the width left in the
        // row.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // Stacks the mode-specific row and the creation-time row 5dp apart, and places
                // them 5dp below the header.
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Advanced mode shows a "控制台" (console) label followed by the tenant. This
                    // branch and the next test the same flag in opposite senses, so exactly one of
                    // the two rows is composed on each pass.
                    if (viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier.padding(end = 10.dp),
                                text = "控制台　",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // The bordered id badge appears only when both the tenant and its id
                            // are non-null; otherwise the label is followed directly by the name.
                            tenant?.id?.let {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        text = it.toString(),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                            // Tenant name, with a "--" placeholder when tenant, info or name is
                            // null. The marquee scrolls names that are too long.
                            Text(
                                modifier = Modifier.basicMarquee(),
                                text = "${tenant?.info?.name ?: "--"}",
                            )
                        }
                    }
                    // Normal mode shows a "可见用户" (visible users) label followed either by avatars
                    // from the flow or by a summary built from model.visibleUserIds.
                    if (!viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // The Row is built only for a non-empty flow list. let returns the Row
                            // call's Unit, which is non-null, so the elvis run block below runs
                            // only when the list is null or empty. The whole avatar group is one
                            // click target.
                            visibleUsers?.takeIf { it.isNotEmpty() }?.let { allowUsers ->
                                Row(
                                    modifier = Modifier.clickableNoRipple {
                                        onClickVisible()
                                    },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    OverlappingRow {
                                        // At most six avatars are drawn, overlapped by
                                        // OverlappingRow. With 10 users, 6 images appear and the
                                        // count pill reports 10. Each image is clipped to a
                                        // circle, bordered, and cropped to fill a 24dp square.
                                        allowUsers.take(6).forEach { item ->
                                            AsyncImage(
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(
                                                        1.dp,
                                                        colorResource(R.color.carbon_grey_300),
                                                        CircleShape
                                                    )
                                                    .size(24.dp)
                                                    .aspectRatio(1f),
                                                model = item.userImage,
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                    // Count pill with a white fill. The -12dp offset, half the
                                    // 24dp avatar size, slides it over the last avatar. Offset
                                    // moves only where the pill is drawn, so the row still
                                    // measures it at its unshifted place and leaves 12dp of empty
                                    // space after it.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -12.dp)
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(R.color.carbon_grey_300),
                                                CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(R.color.white))
                                            .padding(horizontal = 5.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Shows "共N人" (N people in all) using the full list size,
                                        // not the six avatars drawn. For example, size 42 passes
                                        // takeIf and prints "42", while size 150 fails it and
                                        // prints "99+".
                                        Text(
                                            text = "共${allowUsers.size.takeIf { it <= 99 }?.toString() ?: "99+"}人",
                                            maxLines = 1,
                                            color = colorResource(R.color.green_v5),
                                        )
                                        Icon(
                                            modifier = Modifier.size(14.dp),
                                            painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                            tint = colorResource(R.color.green_v5),
                                        )
                                    }
                                }
                            } ?: run {
                                // Fallback when the flow list is null or empty. With three
                                // visibleUserIds it reads "共3人可见" in green_v5 and a tap calls
                                // onClickVisible. With null or empty ids it reads "全部" (all) in
                                // black, and the click is disabled through enabled = false.
                                Text(
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = !(model.visibleUserIds.isNullOrEmpty()),
                                    ) {
                                        onClickVisible()
                                    },
                                    text = model.visibleUserIds?.takeIf { it.isNotEmpty() }
                                        ?.let { "共${model.visibleUserIds?.size}人可见" }
                                        ?: "全部",
                                    color = model.visibleUserIds?.takeIf { it.isNotEmpty() }
                                        ?.let { colorResource(R.color.green_v5) }
                                        ?: colorResource(R.color.black),
                                )
                            }
                        }
                    }
                    // Creation-time row, shown in both modes below the mode-specific row.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "创建时间",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        // createtime is shown exactly as the model holds it, with no formatting,
                        // in the provider's black_v1 default.
                        Text(
                            text = model.createtime
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card for an OBiaoDevice with the same layout, state wiring and callback rules as
 * YunnognfuSluiceItem; only the title source and the badge box alignment differ.
 */
@Composable
fun OBiaoSluiceItem(
    model: OBiaoDevice,
    viewModel: DeviceUpholdViewModel = activityViewModel(),
    onClickVisible: () -> Unit
) {
    // Same precondition as the other card: a null localState throws here through !!. The flow is
    // collected as state, so emissions trigger recomposition.
    val visibleUsers by model.localState!!.visibilityUsers.collectAsState()
    val tenant by model.localState!!.tenant.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // TopStart, unlike CenterStart in the other card, pins the badge to the top of the
                // spacer text. The difference shows only when the badge and the spacer differ in
                // height.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // Blank text reserving a minimum width for the ID badge
                    Text(text = "　　　　")
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier
                                .background(colorResource(R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            text = "ID",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        Text(
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            text = model.copyId().toString(),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // Title is deviceInfo.name, or "--" when that name is null; deviceInfo is a non-null
            // property here. A long name scrolls on one line.
            Text(
                modifier = Modifier
                    .basicMarquee(),
                text = model.deviceInfo.name ?: "--",
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Advanced mode shows the tenant row exactly as in the other card, and the
                    // opposite check below composes the visibility row instead.
                    if (viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier.padding(end = 10.dp),
                                text = "控制台　",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // The id badge is shown only when the tenant and its id are both
                            // non-null.
                            tenant?.id?.let {
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp),
                                        text = it.toString(),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                            Text(
                                modifier = Modifier.basicMarquee(),
                                text = "${tenant?.info?.name ?: "--"}",
                            )
                        }
                    }
                    // Normal-mode visibility row. A non-empty user list from the flow takes
                    // precedence over model.visibleUserIds.
                    if (!viewModel.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // A non-empty user list builds a clickable avatar group; a null or
                            // empty list falls through to the summary text.
                            visibleUsers?.takeIf { it.isNotEmpty() }?.let { allowUsers ->
                                Row(
                                    modifier = Modifier.clickableNoRipple {
                                        onClickVisible()
                                    },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    OverlappingRow {
                                        // Caps the avatars at six, while the pill below still
                                        // counts the full list.
                                        allowUsers.take(6).forEach { item ->
                                            AsyncImage(
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(
                                                        1.dp,
                                                        colorResource(R.color.carbon_grey_300),
                                                        CircleShape
                                                    )
                                                    .size(24.dp)
                                                    .aspectRatio(1f),
                                                model = item.userImage,
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                    // The -12dp offset overlaps the pill onto the last 24dp avatar
                                    // without reducing the row's measured width.
                                    Row(
                                        modifier = Modifier
                                            .offset(x = -12.dp)
                                            .clip(CircleShape)
                                            .border(
                                                1.dp,
                                                colorResource(R.color.carbon_grey_300),
                                                CircleShape
                                            )
                                            .height(24.dp)
                                            .background(colorResource(R.color.white))
                                            .padding(horizontal = 5.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // A count over 99 collapses to "99+". For example, 100
                                        // users shows "共99+人" and 99 users shows "共99人".
                                        Text(
                                            text = "共${allowUsers.size.takeIf { it <= 99 }?.toString() ?: "99+"}人",
                                            maxLines = 1,
                                            color = colorResource(R.color.green_v5),
                                        )
                                        Icon(
                                            modifier = Modifier.size(14.dp),
                                            painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                            tint = colorResource(R.color.green_v5),
                                        )
                                    }
                                }
                            } ?: run {
                                // Summary text. Non-empty ids give a green "共N人可见" that calls
                                // onClickVisible on tap; null or empty ids give a black "全部" with
                                // clicks disabled.
                                Text(
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = !(model.visibleUserIds.isNullOrEmpty()),
                                    ) {
                                        onClickVisible()
                                    },
                                    text = model.visibleUserIds?.takeIf { it.isNotEmpty() }
                                        ?.let { "共${model.visibleUserIds?.size}人可见" }
                                        ?: "全部",
                                    color = model.visibleUserIds?.takeIf { it.isNotEmpty() }
                                        ?.let { colorResource(R.color.green_v5) }
                                        ?: colorResource(R.color.black),
                                )
                            }
                        }
                    }
                    // Creation-time row, composed in both modes after the mode-specific row.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "创建时间",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        // The raw createtime string is rendered as is, inheriting black_v1 and
                        // bodyMedium from the provider.
                        Text(
                            text = model.createtime
                        )
                    }
                }
            }
        }
    }
}
