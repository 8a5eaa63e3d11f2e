/*
 * Renders list cards for two kinds of fertilizer device records. Each card has an ID badge and the
 * device name, then a body section, then the creation time. The body depends on the
 * activity-scoped DeviceUpholdViewModel's isAdvance flag: in advance mode it shows the owning
 * tenant, otherwise it shows who may see the device. Each card collects the tenant and
 * visibility-user StateFlows held in the record's localState, so it recomposes when those values
 * change. Taps on the visibility section are reported through onClickVisible, and the cards keep
 * no state of their own.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lornera.app.http.model.api.agri.sys.ScientoSwitchSelectAllByAdmin
import com.lornera.app.http.model.api.agri.sys.ShengdaGwFertilizer
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R

/**
 * Card for a ShengdaGwFertilizer record. The default model comes from viewModel() keyed to the
 * activity that getActivity() returns, so every card on a screen shares one DeviceUpholdViewModel.
 * When getActivity() yields null, error() throws IllegalStateException during composition.
 */
@Composable
fun SDFertilizerItem(fertilizer: ShengdaGwFertilizer,
                     model: DeviceUpholdViewModel = viewModel(LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")),
                     onClickVisible: () -> Unit
) {
    // Precondition: localState must already be set on the record, otherwise the !! throws
    // NullPointerException before anything is drawn.
    val localState = fertilizer.localState!!
    // collectAsState() with no initial value is only defined on StateFlow, so both flows always
    // have a current value. Their emissions trigger recomposition of this card.
    val usersState = localState.visibilityUsers.collectAsState()
    val tenantState = localState.tenant.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gives every Text in the badge a shared colour and bodyMedium style, so only the grey
            // "ID" label needs its own colour.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // The Box sizes to its largest child, so the blank text and the badge overlap and
                // the badge sits vertically centred at the start.
                Box(
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Four full-width spaces give the badge slot a minimum width even when the ID
                    // text is short, which keeps names in neighbouring cards roughly aligned.
                    Text(text = "　　　　")
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(modifier = Modifier
                            .background(colorResource(R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                            text = "ID",
                            color = colorResource(R.color.carbon_grey_500)
                        )
                        // widthIn(min = 20.dp) keeps a one-digit ID from shrinking the badge below
                        // a readable size. The value is whatever copyId() returns, rendered
                        // through a string template.
                        Text(modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                            text = "${fertilizer.copyId()}",
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // With maxLines = 1, basicMarquee scrolls a long device name horizontally instead of
            // wrapping it.
            Text(
                text = fertilizer.info.name,
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // weight(1f) lets this column take the remaining row width, so the marquee texts
                // inside it have a bounded width to scroll within.
                Column(modifier = Modifier
                    .padding(top = 5.dp)
                    .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // isAdvance selects between two mutually exclusive sections. This one shows
                    // the tenant, and the block below shows the visibility users.
                    if (model.isAdvance) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "控制台　",
                                color = colorResource(R.color.carbon_grey_500),
                                modifier = Modifier.padding(end = 10.dp)
                            )
                            // The tenant may be null until it is filled in. The id badge is drawn
                            // only when both the tenant and its id are non-null, while the name
                            // line always appears and falls back to "--".
                            tenantState.value.let { tent: Tenant? ->
                                tent?.id?.let {
                                    Row(
                                        modifier = Modifier
                                            .padding(end = 5.dp)
                                            .clip(RoundedCornerShape(5.dp))
                                            .border(
                                                1.dp,
                                                colorResource(R.color.carbon_grey_300),
                                                RoundedCornerShape(5.dp)
                                            )
                                        ,
                                        verticalAlignment = Alignment.CenterVertically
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
                                // Shows "--" when either the tenant or its info is missing, so the
                                // row keeps its label and height.
                                Text(
                                    text = tent?.info?.name ?: "--",
                                    modifier = Modifier.basicMarquee()
                                )
                            }
                        }
                    }
                    // Non-advance mode describes visibility. It prefers loaded user details and
                    // falls back to the raw ID list that came with the record.
                    if (!model.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // An empty user list is turned into null, so "nothing loaded yet" and
                            // "loaded but empty" both take the fallback branch below.
                            val waiter: List<AllUserForTenant>? = usersState.value.let {
                                if (it.isNullOrEmpty()) null
                                else it
                            }
                            if (waiter == null) { // 用户详情为空时，返回服务器原信息
                                val ids = fertilizer.visibleUserIds
                                // A null or empty visibleUserIds means the device is visible to
                                // all users, shown as "全部" in black and not clickable. For
                                // example, three IDs give "共3人可见" in green, and a tap calls
                                // onClickVisible.
                                Text(
                                    text = if (ids.isNullOrEmpty()) "全部" else "共${ids.size}人可见",
                                    modifier = Modifier.clickableNoRipple(enabled = !ids.isNullOrEmpty()) { onClickVisible() },
                                    color = colorResource(if(ids.isNullOrEmpty()) R.color.black else R.color.green_v5)
                                )
                            } else {
                                // The whole avatar group is one click target. Unlike the fallback
                                // text, it is always enabled, because this branch is reached only
                                // with at least one user.
                                Row(modifier = Modifier.clickableNoRipple(onClick = onClickVisible),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    OverlappingRow {
                                        // At most six avatars are drawn, so a list of 40 users
                                        // shows the first six faces. The count badge still reports
                                        // all 40.
                                        waiter.take(6).forEach { ten ->
                                            AsyncImage(
                                                model = ten.userImage,
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(
                                                        1.dp,
                                                        colorResource(R.color.carbon_grey_300),
                                                        CircleShape
                                                    )
                                                    .size(24.dp)
                                                    .aspectRatio(1.0f),
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                    // The negative 12.dp offset slides the count badge halfway
                                    // over the last 24.dp avatar, so it reads as part of the
                                    // stack. The white background hides the avatar underneath.
                                    Row(modifier = Modifier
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
                                        verticalAlignment = Alignment.CenterVertically) {
                                        // The count is capped for display: 42 users render "共42人",
                                        // and 150 render "共99+人". maxLines = 1 keeps the pill at a
                                        // single line inside its fixed 24.dp height.
                                        Text(
                                            text = "共${ if (waiter.size>99) "99+" else waiter.size }人",
                                            color = colorResource(R.color.green_v5),
                                            maxLines = 1
                                        )
                                        Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The creation time row is shown in both modes. createtime is printed exactly
                    // as the record stores it, with no formatting.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "创建时间",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        Text(
                            text = fertilizer.createtime,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card for a ScientoSwitchSelectAllByAdmin record, with the same layout, ViewModel resolution and
 * preconditions as SDFertilizerItem. It differs only in where the title comes from and in the
 * badge alignment.
 */
@Composable
fun ScientoFertilizerItem(admin: ScientoSwitchSelectAllByAdmin,
                          model: DeviceUpholdViewModel = viewModel(LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")),
                          onClickVisible: () -> Unit) {
    // As above, localState must be non-null or the !! throws before the flows are collected.
    val localState = admin.localState!!
    val usersState = localState.visibilityUsers.collectAsState()
    val tenantState = localState.tenant.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // TopStart pins the ID badge to the upper left of the spacer text, whereas
                // SDFertilizerItem centres it vertically.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(text = "　　　　")
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(5.dp))
                            .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(modifier = Modifier
                            .background(colorResource(R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),
                            text = "ID",
                            color = colorResource(R.color.carbon_grey_500)
                        )
                        Text(modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                            text = "${admin.copyId()}",
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            // The title falls back in order: the gateway name, then the gateway id as text, then
            // the eui. For example, a null name with id 17 gives "17". If all three are null, the
            // text below shows "--".
            val name = admin.gateway.run { name ?:  id?.toString() ?: eui }
            Text(
                text = name ?: "--",
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                Column(modifier = Modifier
                    .padding(top = 5.dp)
                    .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // The tenant section is the same as in SDFertilizerItem: the id badge appears
                    // only when tenant and id exist, and the name falls back to "--".
                    if (model.isAdvance) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "控制台　",
                                color = colorResource(R.color.carbon_grey_500),
                                modifier = Modifier.padding(end = 10.dp)
                            )
                            tenantState.value.let { tent: Tenant? ->
                                tent?.id?.let {
                                    Row(
                                        modifier = Modifier
                                            .padding(end = 5.dp)
                                            .clip(RoundedCornerShape(5.dp))
                                            .border(
                                                1.dp,
                                                colorResource(R.color.carbon_grey_300),
                                                RoundedCornerShape(5.dp)
                                            )
                                        ,
                                        verticalAlignment = Alignment.CenterVertically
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
                                    text = tent?.info?.name ?: "--",
                                    modifier = Modifier.basicMarquee()
                                )
                            }
                        }
                    }
                    // Visibility falls back to admin.visibleUserIds when no user details are
                    // loaded. An empty loaded list counts as not loaded, because of the null
                    // mapping just below.
                    if (!model.isAdvance) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "可见用户",
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // Mapping empty to null here is what routes an empty user list to the
                            // server-ID fallback rather than to an avatar row with no faces.
                            val waiter: List<AllUserForTenant>? = usersState.value.let {
                                if (it.isNullOrEmpty()) null
                                else it
                            }
                            if (waiter == null) { // 用户详情为空时，返回服务器原信息
                                val ids = admin.visibleUserIds
                                Text(
                                    text = if (ids.isNullOrEmpty()) "全部" else "共${ids.size}人可见",
                                    modifier = Modifier.clickableNoRipple(enabled = !ids.isNullOrEmpty()) { onClickVisible() },
                                    color = colorResource(if(ids.isNullOrEmpty()) R.color.black else R.color.green_v5)
                                )
                            } else {
                                // Taps anywhere on the avatars or the count pill call
                                // onClickVisible. The parent decides what to open.
                                Row(modifier = Modifier.clickableNoRipple(onClick = onClickVisible),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    OverlappingRow {
                                        // Only the first six users get avatars. AsyncImage
                                        // receives userImage unchanged, with a crop scale inside a
                                        // 24.dp circle.
                                        waiter.take(6).forEach { ten ->
                                            AsyncImage(
                                                model = ten.userImage,
                                                modifier = Modifier
                                                    .clip(CircleShape)
                                                    .border(
                                                        1.dp,
                                                        colorResource(R.color.carbon_grey_300),
                                                        CircleShape
                                                    )
                                                    .size(24.dp)
                                                    .aspectRatio(1.0f),
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                    // Same overlap trick as above: the -12.dp offset tucks the
                                    // white count pill under the avatar stack's trailing edge.
                                    Row(modifier = Modifier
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
                                        verticalAlignment = Alignment.CenterVertically) {
                                        // More than 99 users renders "99+". Exactly 99 still shows
                                        // the number.
                                        Text(
                                            text = "共${ if (waiter.size>99) "99+" else waiter.size }人",
                                            color = colorResource(R.color.green_v5),
                                            maxLines = 1
                                        )
                                        Icon(painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "创建时间",
                            color = colorResource(R.color.carbon_grey_500),
                        )
                        // Shown unchanged from the record. Nothing here parses or localises the
                        // time.
                        Text(
                            text = admin.createtime,
                        )
                    }
                }
            }
        }
    }
}
