/*
 * Renders one concentrator device as a Compose block: a header with an ID badge and a scrolling
 * name, then detail rows and the creation time. Two state flows on the device's localState, the
 * visible users and the tenant, are collected so the block recomposes when either changes. The
 * isAdvance flag of a DeviceUpholdViewModel chooses whether the tenant row or the visible-users
 * row is shown. By default that view model is scoped to the hosting activity. Taps on the
 * visible-users area go back to the caller through onClickVisible, so the caller decides what
 * opening the full list means.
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
import com.lornera.app.http.model.api.agri.sys.ConcentratorDevice
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.OverlappingRow
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.myktx.getActivity
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.R
import java.util.Date

/**
 * The model must already carry a non-null localState. The viewModel parameter can be overridden.
 * Otherwise it resolves to the activity-scoped instance, so every item on the same screen reads
 * the same isAdvance flag.
 */
@Composable
internal fun ConcentratorItem(
    model: ConcentratorDevice,
    viewModel: DeviceUpholdViewModel = run {
        val context = LocalContext.current
        // The view model is requested with the activity as its ViewModelStoreOwner rather than the
        // nearest owner. If getActivity yields null, error throws IllegalStateException and
        // composition fails.
        viewModel<DeviceUpholdViewModel>(context.getActivity() ?: error("Current context is not a viewModelStoreOwner."))
    },
    onClickVisible : ()->Unit
) {
    // The double-bang throws NullPointerException when localState is missing, so callers must
    // populate it before this item is composed.
    val localState = model.localState!!
    // collectAsState subscribes for as long as this item is in composition; reading .value below
    // ties recomposition to new emissions.
    val visibilityUsers = localState.visibilityUsers.collectAsState()
    val tenantState = localState.tenant.collectAsState()
    Column (Modifier.fillMaxWidth()){
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically) {
            // The default content color and body text style are provided once for the badge, so
            // its texts only override color where they differ.
            CompositionLocalProvider(LocalContentColor provides colorResource(R.color.black_v1), LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                Box(contentAlignment = Alignment.CenterStart){
                    // Placeholder text that gives the ID badge a minimum width
                    Text(text = "　　　　")
                    // The badge is stacked over the placeholder in the same start-aligned Box, so
                    // the Box is at least as wide as the placeholder. It is clipped before the
                    // border is drawn, so the grey "ID" segment's background follows the rounded
                    // corners.
                    Row(modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), RoundedCornerShape(5.dp)),verticalAlignment = Alignment.CenterVertically){
                        Text(text = "ID",modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp),color = colorResource(id = R.color.carbon_grey_500))
                        // widthIn keeps a one-digit id at least 20dp wide, and the text is centred
                        // inside that width.
                        Text(text = model.copyId().toString(),modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),textAlign = TextAlign.Center)
                    }
                }
            }
            // A single line plus basicMarquee makes a long name scroll horizontally instead of
            // wrapping or being cut off.
            Text(text = model.name,fontSize = 16.sp,modifier = Modifier.basicMarquee(), maxLines = 1)
        }
        Row(horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(LocalContentColor provides colorResource(R.color.black_v1), LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                // weight(1f) gives this column all the row width left over.
                Column(modifier = Modifier
                    .padding(top = 5.dp)
                    .weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    // The isAdvance check and its negation below are exclusive, so exactly one of
                    // the tenant row or the visible-users row is composed.
                    if (viewModel.isAdvance){
                        Row(horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "控制台　",modifier = Modifier.padding(end = 10.dp),color = colorResource(id = R.color.carbon_grey_500))
                            // The tenant id badge appears only when both the tenant and its id are
                            // non-null. The name text next to it falls back to "--" on its own.
                            tenantState.value?.id?.let { tid ->
                                Row(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .border(
                                            1.dp,
                                            colorResource(id = R.color.carbon_grey_300),
                                            RoundedCornerShape(5.dp)
                                        ), horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "$tid", modifier = Modifier
                                            .widthIn(min = 20.dp)
                                            .padding(horizontal = 2.dp), textAlign = TextAlign.Center)
                                }
                            }
                            Text(text = tenantState.value?.info?.name ?: "--",modifier = Modifier.basicMarquee())
                        }
                    }
                    if (!viewModel.isAdvance){
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "可见用户",color = colorResource(id = R.color.carbon_grey_500))
                            // takeIf turns an empty list into null, so an empty list and a missing
                            // list both fall through to the run branch below.
                            visibilityUsers.value?.takeIf { it.isNotEmpty() }?.let {
                                Row(horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top,modifier = Modifier
                                    .clickableNoRipple(onClick = onClickVisible)) {
                                    OverlappingRow {
                                        // At most six avatars are drawn. The count pill still
                                        // reports the full list size.
                                        for (us in it.take(6)){
                                            AsyncImage(
                                                model = us.userImage,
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
                                    // The negative offset pulls the pill 12dp left so it overlaps
                                    // the last avatar. offset does not change the measured size,
                                    // so 12dp of blank space remains after it. The background
                                    // comes after the clip, so it is painted inside the circle
                                    // shape, which gives the pill round ends.
                                    Row(modifier = Modifier
                                        .offset(x = (-12).dp)
                                        .clip(CircleShape)
                                        .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                                        .height(24.dp)
                                        .background(colorResource(id = R.color.white))
                                        .padding(horizontal = 5.dp), horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
                                        // The count is capped for display. For example, 45 users
                                        // give "共45人", while 120 users give "共99+人".
                                        Text(text = "共${
                                            if(it.size <= 99) {
                                                it.size.toString()
                                            } else {
                                                "99+"
                                            }
                                        }人", color = colorResource(id = R.color.green_v5), maxLines = 1)
                                        Icon(
                                            painter = painterResource(R.drawable.ic_outline_keyboard_arrow_down_24),
                                            modifier = Modifier.size(14.dp),
                                            tint = colorResource(id = R.color.green_v5)
                                        )
                                    }
                                }
                            } ?: run{
                                // With no loaded user list, the label comes from the model's
                                // visibleUserIds. For example, three ids give "共3人可见" in green and
                                // the label is tappable. A null or empty list gives "全部" in black
                                // with the click disabled.
                                Text(
                                    text = if (!model.visibleUserIds.isNullOrEmpty()) "共${model.visibleUserIds?.size}人可见" else "全部",
                                    modifier = Modifier.clickableNoRipple(
                                        enabled = !model.visibleUserIds.isNullOrEmpty(),
                                        onClick = onClickVisible
                                    ),
                                    color = colorResource(id = if(!model.visibleUserIds.isNullOrEmpty()) R.color.green_v5 else R.color.black)
                                )
                            }
                        }

                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "创建时间",color = colorResource(id = R.color.carbon_grey_500))
                        // createTime is a string parsed as epoch milliseconds for Date. A null or
                        // non-numeric value, such as "abc", yields null from toLongOrNull and
                        // shows "--".
                        Text(text = model.createTime?.toLongOrNull()?.let { simple_yyyyMMddHHmmss.format(
                            Date(it)) } ?: "--"
                        )
                    }
                }
            }
        }
    }
}
